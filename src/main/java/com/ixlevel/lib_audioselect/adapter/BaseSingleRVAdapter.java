/*
 * Shows a list in a RecyclerView with one view binding per row. onCreateViewHolder asks the
 * subclass for a binding and wraps it in a BaseViewHolder. onBindViewHolder passes that binding,
 * and the item at the same position, to bindView. The item count and every bound item come from
 * the same data field, so replacing that field through refreshData keeps the two consistent. The
 * click listener is only stored here, as a protected field that subclasses can read.
 */
package com.ixlevel.lib_audioselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.interfaces.OnListClickListener;

import java.util.List;

/**
 * RecyclerView adapter for a single item type whose item views are created through a view binding.
 * Subclasses supply the binding in {@link #getViewBinding} and fill it in {@link #bindView}.
 */
public abstract class BaseSingleRVAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseSingleRVAdapter.BaseViewHolder<V>> {

    /**
     * Backing list. Its size is the item count and positions index straight into it, so it must be
     * non-null before the RecyclerView asks for items.
     */
    protected List<T> data;
    protected Context context;

    protected OnListClickListener<T> onListClickListener;

    /**
     * @param context   上下文：Context
     * @param mDataList data：T
     */
    public BaseSingleRVAdapter(Context context, List<T> mDataList) {
        this.data = mDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType stays at the default 0 unless a subclass overrides getItemViewType. The
        // inflater comes from the adapter's context, not the parent's.
        V binding = getViewBinding(viewType, LayoutInflater.from(context), parent);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
        bindView(holder.binding, data.get(position), position);
    }

    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the field itself, not a copy, so edits made through it only show after a notify
     * call.
     */
    public List<T> getData() {
        return data;
    }

    protected abstract V getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    protected abstract void bindView(V binding, T item, int position);

    public static class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
        public V binding;

        public BaseViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void refreshData(List<T> mDataList) {
        this.data = mDataList;
        notifyDataSetChanged();
    }
}
