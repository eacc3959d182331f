/*
 * Supplies a RecyclerView adapter over one list of items and leaves holder creation and binding to
 * subclasses. RecyclerView calls the payload form of onBindViewHolder, which forwards to bindItem,
 * and onCreateViewHolder forwards to createItemHolder. Items are replaced through setItems, which
 * refreshes the whole list.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItems and getItemList both return this same live list, so changes made through them skip
     * notifyDataSetChanged.
     */
    public List<T> items = new ArrayList<>();

    public final List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 数据绑定在带 payloads 的重载中完成
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation calls the two-argument onBindViewHolder, which is empty here, so
        // all binding happens in bindItem.
        super.onBindViewHolder(holder, position, payloads);
        bindItem(holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public final @NonNull List<T> getItemList() {
        return items;
    }

    public final @NonNull View inflateItemView(@NonNull ViewGroup parent,
                                               @LayoutRes int layoutID) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false);
    }

    /**
     * 创建ViewHolder
     * @param parent parent
     * @return ViewHolder
     */
    public abstract RecyclerView.ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 绑定
     * @param holder RecyclerView.ViewHolder
     * @param position position
     * @param payloads payloads
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads);


    public void setItems(List<T> dataList){
        items.clear();
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    public void removeItems(List<T> dataList){
        List<T> rest = new ArrayList<>(items);
        // removeAll drops every element equal to any given one, so items [a, b, a, c] minus [a]
        // leaves [b, c]. Routing through setItems lets overrides such as ViewTypeAdapter refresh
        // their own state.
        rest.removeAll(dataList);
        setItems(rest);
    }

}
