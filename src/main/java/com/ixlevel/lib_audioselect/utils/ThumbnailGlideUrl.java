/*
 * Glide URL whose cache key drops the query string when that query contains auth_key=, so the same
 * image fetched with different keys shares one cache entry.
 */
package com.ixlevel.lib_audioselect.utils;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class ThumbnailGlideUrl extends GlideUrl {
    private String mUrl;

    public ThumbnailGlideUrl(String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        if(TextUtils.isEmpty(mUrl)){
            return super.getCacheKey();
        }

        int index = mUrl.indexOf("?");
        if(index < 0) {
            return super.getCacheKey();
        }

        try {
            String sub = mUrl.substring(index + 1);
            if (sub.contains("auth_key=")) {
                // For "img/a.jpg?auth_key=x" the key becomes "img/a.jpg"; any other query keeps
                // Glide's default key.
                return mUrl.substring(0, index);
            }

        }catch (Exception e){
            e.printStackTrace();

        }
        return super.getCacheKey();
    }


}
