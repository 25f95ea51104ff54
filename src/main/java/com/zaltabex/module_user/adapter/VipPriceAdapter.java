/*
 * Renders goods as price cards and highlights one of them as the current choice. Each bind reads
 * the goods at its position and writes its name and a price prefixed with the yuan sign. It then
 * picks the selected or normal colours and images by comparing the position with the stored
 * current position. A tap moves the selection through setCurrentPosition, which redraws every row,
 * and then passes the position and goods to the optional click listener. The list is held by
 * reference, and refreshData swaps it out without touching the current position.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSel;
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public ConstraintLayout bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSel = itemView.findViewById(R.id.ivSel);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            bg = itemView.findViewById(R.id.clItem);
        }
    }

    private List<GoodsEntity> goodsEntityList;

    /**
     * Starts at 0, so the first card shows as selected before any tap or setCurrentPosition call;
     * it is never checked against the list size.
     */
    private int currentPosition = 0;

    private Context mContext;

    private OnListClickListener<GoodsEntity> onItemClick;

    private SpannableString spannableString;
    private StrikethroughSpan strikethroughSpan;

    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        // Stored by reference, not copied, so edits the caller makes to this list appear once the
        // adapter redraws.
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    @NonNull
    @Override
    public VipPriceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.vip_price_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull VipPriceAdapter.ViewHolder holder, int position) {
        GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        holder.tvVipName.setSelected(true);

        holder.tvFirstPrice.setText("¥" + goodsEntity.getGoods_price());

        // Both branches set every styled view because recycled holders keep whatever an earlier
        // row left on them; for example, a holder bound as selected at position 0 and reused at
        // position 3 is reset to grey here.
        if (currentPosition == position) {
            int color = Color.parseColor("#FFFFFF");
            holder.tvFirstPrice.setTextColor(color);
            holder.tvVipName.setTextColor(color);
            holder.bg.setBackgroundResource(R.mipmap.bg_payment_sel);
            holder.ivSel.setImageResource(R.mipmap.icon_zq_sel);
        } else {
            int color = Color.parseColor("#808080");
            holder.tvFirstPrice.setTextColor(color);
            holder.tvVipName.setTextColor(color);
            holder.bg.setBackgroundResource(R.mipmap.bg_payment_nor);
            holder.ivSel.setImageResource(R.mipmap.icon_zq_nor);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated and the whole list redrawn before the listener runs, so
                // the listener already sees the new current position. The position is read first,
                // since the redraw leaves the holder without one until the next layout.
                int clickedPosition = holder.getAbsoluteAdapterPosition();
                setCurrentPosition(clickedPosition);
                if (onItemClick != null) {
                    // The goods passed on is the one captured when this row was last bound, while
                    // the position is the one read at tap time.
                    onItemClick.itemClick(clickedPosition, goodsEntity);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        // notifyDataSetChanged rebinds every row, which is how the old card loses its highlight
        // and the new one gains it.
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void refreshData(List<GoodsEntity> goodsEntityList) {
        // The current position is kept, so if the new list is shorter it can point past the end,
        // and then no card matches and none is highlighted.
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

}
