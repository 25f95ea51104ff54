/*
 * View helpers: a click listener that drops clicks QuickClickUtils flags as too fast, plus
 * shorthands for hiding (GONE) and showing.
 */
package com.ixlevel.lib_audioselect.extension

import android.view.View
import com.ixlevel.lib_audioselect.utils.QuickClickUtils

fun View.setOnFastClickListener(listener:(View)->Unit){
    setOnClickListener(object :View.OnClickListener{
        override fun onClick(v: View?) {
            if (QuickClickUtils.isFastClick()){
                return
            }else{
                // Passes the receiver view rather than the nullable v.
                listener(this@setOnFastClickListener)
            }
        }
    })
}

fun View.gone(){
    visibility = View.GONE
}

fun View.visible(){
    visibility = View.VISIBLE
}
