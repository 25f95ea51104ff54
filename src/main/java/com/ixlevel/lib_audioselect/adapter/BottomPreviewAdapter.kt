/*
 * Renders the already-selected audio entities as bottom preview rows, each with its name and a
 * delete button. A delete tap is only reported through onListClickListener, so the listener's
 * owner must remove the entity and refresh the list.
 */
package com.ixlevel.lib_audioselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevel.lib_audioselect.databinding.ItemBottomSelectPreviewLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

/**
 * 底部已选音频预览适配器
 */
class BottomPreviewAdapter(context: Context, mediaList: List<AudioMediaEntity>) :
    BaseSingleRVAdapter<AudioMediaEntity, ItemBottomSelectPreviewLayoutBinding>(context, mediaList) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemBottomSelectPreviewLayoutBinding {
        return ItemBottomSelectPreviewLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemBottomSelectPreviewLayoutBinding,
        entity: AudioMediaEntity,
        position: Int
    ) {
        binding.tvAudioName.setText(entity.mediaName)

        //删除事件回调
        binding.ivDelete.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Reports the position and entity from this bind; the adapter changes nothing
                // itself.
                onListClickListener?.itemClick(position,entity)
            }
        })

    }

}
