/*
 * Wraps a URL for image loading: a non-empty URL becomes a ThumbnailGlideUrl, and getUrl returns
 * an empty String instead of null when the URL was null or empty.
 */
package com.ixlevel.lib_audioselect.utils;

import android.text.TextUtils;

public class GlideWrapper {
    private ThumbnailGlideUrl myGlideUrl;

    public GlideWrapper(String url) {
        if (!TextUtils.isEmpty(url)) {
            myGlideUrl = new ThumbnailGlideUrl(url);
        }

    }

    public Object getUrl() {
        if(myGlideUrl != null) {
            return myGlideUrl;
        }

        return "";
    }

    public ThumbnailGlideUrl getMyGlideUrl() {
        return myGlideUrl;
    }
}
