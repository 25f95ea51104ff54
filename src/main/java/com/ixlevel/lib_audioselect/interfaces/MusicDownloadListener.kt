/*
 * Callback interface receiving an AudioMediaEntity and its Int position on download success.
 */
package com.ixlevel.lib_audioselect.interfaces

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

interface MusicDownloadListener {
    fun onDownloadSuccess(audioMediaEntity:AudioMediaEntity,position:Int)
}
