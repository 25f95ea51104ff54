/*
 * Loads url into the view with Glide, whose request follows the lifecycle of the view's host.
 */
package com.zaltabex.libbasecoreui.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoadManager {

    @JvmStatic
    fun loadForImageView(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
