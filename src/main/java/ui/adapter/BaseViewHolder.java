/*
 * An abstract RecyclerView holder whose subclass binds its own item. bind receives the owning
 * BaseAdapter, the item, its position and the payload list.
 */
package ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据
     * @param adapter adapter
     * @param item item
     * @param position position
     * @param payLoad payloads
     */
    public abstract void bind(BaseAdapter<T> adapter, T item, int position, List<?> payLoad);
}
