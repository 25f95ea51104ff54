package com.ixlevel.lib_audioselect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener;
import com.ixlevel.lib_audioselect.utils.GlideWrapper;
import com.bumptech.glide.Glide;
import com.shineyie.android.oss.entity.MsCategoryItem;

import java.util.List;

/**
 * Fills a grid with category tiles, one per list item. getView reuses a recycled row through its
 * ViewHolder tag and sets the name text. It loads the banner through GlideWrapper and Glide, or
 * falls back to a bundled cover image. A click on the cover is sent to the listener with the
 * position and the item. getItemId uses the position as the id.
 */
public class OnlineMusicCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<MsCategoryItem> soundCategoryEntityList;
    private OnListClickListener<MsCategoryItem> onListClickListener;

    public OnlineMusicCategoryAdapter(Context mContext, List<MsCategoryItem> mList) {
        this.mContext = mContext;
        this.soundCategoryEntityList = mList;
    }

    public void setOnListClickListener(OnListClickListener<MsCategoryItem> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @Override
    public int getCount() {
        return soundCategoryEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return soundCategoryEntityList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is recycled. Its views are cached in the tag so later
        // reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.recommend_category_item_layout, parent, false);
            holder = new ViewHolder();
            holder.ivCover = convertView.findViewById(R.id.ivCover);
            holder.tvCategoryName = convertView.findViewById(R.id.tvCategoryName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MsCategoryItem soundCategoryEntity = soundCategoryEntityList.get(position);
        // A null name is shown as empty text, so a reused row never keeps the previous item's
        // name.
        holder.tvCategoryName.setText(soundCategoryEntity.getRes_type_name() == null ? "" : soundCategoryEntity.getRes_type_name());

        // A null or empty URL uses the bundled image, which also replaces whatever picture a
        // recycled row still shows.
        if (!TextUtils.isEmpty(soundCategoryEntity.getBannerUrl())) {
            GlideWrapper glideWrapper = new GlideWrapper(soundCategoryEntity.getBannerUrl());
            Glide.with(mContext).load(glideWrapper.getUrl()).into(holder.ivCover);
        } else {
            holder.ivCover.setImageResource(R.mipmap.icon_music_cover_02);
        }
        // A new handler is set on every bind, replacing the one from the row's earlier position.
        // The listener is read at click time, so with no listener set the click does nothing.
        holder.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListClickListener != null) {
                    onListClickListener.itemClick(position, soundCategoryEntity);
                }
            }
        });


        return convertView;
    }

    public static class ViewHolder {
        public ImageView ivCover;
        public TextView tvCategoryName;
    }
}
