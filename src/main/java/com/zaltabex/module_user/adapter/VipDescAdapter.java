/*
 * Shows a list of Function entries as cards in a RecyclerView, one item per entry, filling the
 * icon, title and description from the entry at the bound position.
 */
package com.zaltabex.module_user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_user.databinding.VipDescItemLayouBinding;
import com.zaltabex.module_user.model.Function;

import java.util.List;

/**
 * The VIP feature cards.
 */
public class VipDescAdapter extends RecyclerView.Adapter<VipDescAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder reaches the card's views without looking them up again.
         */
        final VipDescItemLayouBinding binding;

        public ViewHolder(VipDescItemLayouBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Held by reference, not copied: later changes to this list appear only after the adapter is
     * notified of them.
     */
    private final List<Function> functionList;

    public VipDescAdapter(List<Function> functionList) {
        this.functionList = functionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView adds the item view
        // itself.
        return new ViewHolder(VipDescItemLayouBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Function function = functionList.get(position);
        holder.binding.ivImage.setImageResource(function.getIcon());
        holder.binding.tvTitle.setText(function.getTitle());
        holder.binding.tvDesc.setText(function.getDesc());
    }

    @Override
    public int getItemCount() {
        return functionList.size();
    }
}
