/*
 * Lets one adapter show several row layouts: typeHolderMap maps each view type to an ItemType that
 * holds a layout resource and a bind callback. createItemHolder inflates that layout for the
 * requested view type and wraps it in a BindingHolder, whose bind calls the callback with the
 * adapter, holder, item and position. The map must be set before the RecyclerView asks for
 * holders, and it needs a key for every value getViewType returns.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

public abstract class MultiTypeAdapter extends ViewTypeAdapter {

    public Map<Integer, ? extends ItemType<?>> typeHolderMap;

    public final void setTypeHolderMap(Map<Integer, ? extends ItemType<?>> typeHolderMap) {
        this.typeHolderMap = typeHolderMap;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The key is the value from getItemViewType, which ViewTypeAdapter takes from viewTypes.
        ItemType<?> itemType = typeHolderMap.get(viewType);
        assert itemType != null;
        View itemView = inflateItemView(parent, itemType.getType());
        return new BindingHolder<>(itemView, itemType.getBindListener());
    }

    public final class BindingHolder<T> extends BaseViewHolder<T> {

        private final Function4<BaseAdapter<T>, BaseViewHolder<T>, T, Integer, Unit> bindListener;

        @SuppressWarnings("unchecked")
        public BindingHolder(@NonNull View view,
                             @NonNull Function4<? super BaseAdapter<T>, ? super BaseViewHolder<T>, ? super T, ? super Integer, Unit> bindDataListener) {
            super(view);
            // The unchecked cast only narrows the wildcard bounds so invoke can take concrete
            // arguments; generics are erased, so nothing is checked at run time.
            this.bindListener = (Function4<BaseAdapter<T>, BaseViewHolder<T>, T, Integer, Unit>) bindDataListener;

        }

        @Override
        public void bind(BaseAdapter<T> adapter, T item, int position, List<?> payLoad) {
            // Payloads are ignored, so partial updates re-run the full callback.
            bindListener.invoke(adapter, this, item, position);
        }
    }

    public static final class ItemType<T> {

        public final int type;
        public final Function4<BaseAdapter<?>, BaseViewHolder<?>, T, Integer, Unit> bindListener;

        /**
         * @param type 布局ID
         * @param bindDataListener bindDataListener
         */
        @SuppressWarnings("unchecked")
        public ItemType(int type,
                        @NonNull Function4<? super BaseAdapter<?>, ? super BaseViewHolder<?>, ? super T, ? super Integer, Unit> bindDataListener) {
            this.type = type;
            this.bindListener = (Function4<BaseAdapter<?>, BaseViewHolder<?>, T, Integer, Unit>) bindDataListener;

        }

        public int getType() {
            return type;
        }

        public Function4<BaseAdapter<?>, BaseViewHolder<?>, T, Integer, Unit> getBindListener() {
            return bindListener;
        }
    }
}
