/*
 * Shows a list of image URLs as avatar tiles and reports the URL of a tapped tile to an optional
 * listener. The constructor copies the URLs into the adapter's own list. Each bind loads one URL
 * into its row's image view. The click handler looks the URL up again from the row's position at
 * the moment of the tap.
 */
package com.zaltabex.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.utils.ImageLoadManager;
import com.zaltabex.module_user.R;

import java.util.ArrayList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
        }
    }

    /**
     * Filled once by the constructor, so later changes to the caller's list are not seen here and
     * the item count stays fixed.
     */
    private final List<String> imgUrlList = new ArrayList<>();

    public AvatarAdapter(List<String> imgUrlList, OnBaseClick<String> picklistener) {
        this.imgUrlList.addAll(imgUrlList);
        this.picklistener = picklistener;
    }

    @NonNull
    @Override
    public AvatarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_user_item_avatar, parent, false));
    }

    private final OnBaseClick<String> picklistener;

    @Override
    public void onBindViewHolder(@NonNull AvatarAdapter.ViewHolder holder, int position) {
        ImageLoadManager.loadForImageView(holder.avatar, imgUrlList.get(position));
        // The position is read when the row is tapped, not captured at bind, so a row that has
        // moved still reports its current URL; with a null listener taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picklistener != null) {
                    picklistener.onClick(imgUrlList.get(holder.getAbsoluteAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgUrlList.size();
    }

}
