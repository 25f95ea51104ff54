/*
 * Shows mix option strings as a list with one highlighted row, tracked by selectPosition, which
 * starts at the first item. Tapping another row moves the selection and rebinds every row so only
 * the new one gets the selected background. It then passes that position and string to the
 * inherited click listener.
 */
package com.ixlevel.module_audioeditor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.lib_audioselect.adapter.BaseSingleRVAdapter
import com.ixlevel.module_audioeditor.R
import com.ixlevel.module_audioeditor.databinding.ItemAudioMixLayoutBinding

class AudioMixMenuAdapter(context: Context, parameterList: MutableList<String>) :
    BaseSingleRVAdapter<String, ItemAudioMixLayoutBinding>(context, parameterList) {

    var selectPosition = 0

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemAudioMixLayoutBinding {
        return ItemAudioMixLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemAudioMixLayoutBinding,
        entity: String,
        position: Int
    ) {
        binding.tvMixName.text = entity
        if (selectPosition == position) {
            binding.tvMixName.setBackgroundResource(R.drawable.shape_mix_item_sel_bg)
        } else {
            binding.tvMixName.setBackgroundResource(R.drawable.shape_mix_item_nor_bg)
        }
        binding.tvMixName.setOnClickListener {
            // Tapping the row that is already selected does nothing, so the listener is never told
            // twice about the same choice.
            if (selectPosition == position) return@setOnClickListener
            selectPosition = position
            notifyDataSetChanged()
            onListClickListener?.itemClick(position, entity)
        }
    }

    fun getSelectData(): String? {
        if (selectPosition == -1) return null
        return data[selectPosition]
    }

}
