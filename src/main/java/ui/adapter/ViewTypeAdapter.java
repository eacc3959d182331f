/*
 * Keeps viewTypes parallel to the items list, filled from getViewType for each item whenever
 * setItems runs, and reports entry i as the view type of row i.
 */
package ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewTypeAdapter extends BaseAdapter<Object> {

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    public final List<Integer> viewTypes = new ArrayList<>();

    public abstract int getViewType(Object item);

    @Override
    public void setItems(List<Object> dataList) {
        viewTypes.clear();
        for (Object item : dataList) {
            // The types are computed before super.setItems so they exist when notifyDataSetChanged
            // leads RecyclerView to query them.
            viewTypes.add(getViewType(item));
        }
        super.setItems(dataList);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ((BaseViewHolder) holder).bind(this, getItemList().get(position), position, payloads);
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
