/*
 * Callback taking one AudioMediaEntity; AudioSelectUtils keeps one nullable instance of it.
 */
package com.ixlevel.lib_audioselect.interfaces

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

interface OnSingleUseListener {
    fun onSingleCallBack(audioMediaEntity: AudioMediaEntity)

}
