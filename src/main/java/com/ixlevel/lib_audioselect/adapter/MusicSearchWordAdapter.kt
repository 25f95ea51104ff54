/*
 * Fills the two hooks of BaseSingleRVAdapter to show search words: getViewBinding inflates one
 * row, and bindView writes the word into it and forwards taps on the text to onListClickListener.
 */
package com.ixlevel.lib_audioselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.lib_audioselect.databinding.ItemMusicSearchHistoryLayoutBinding
import com.ixlevel.lib_audioselect.entity.MusicSearchWord

class MusicSearchWordAdapter(context: Context, data: List<MusicSearchWord>) :
    BaseSingleRVAdapter<MusicSearchWord, ItemMusicSearchHistoryLayoutBinding>(context, data) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemMusicSearchHistoryLayoutBinding {
        return ItemMusicSearchHistoryLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemMusicSearchHistoryLayoutBinding,
        entity: MusicSearchWord,
        position: Int
    ) {
        binding.tvContent.text = entity.word
        binding.tvContent.setOnClickListener {
            // The ?. call does nothing when no listener is set; the position passed is the value
            // captured when this row was bound.
            onListClickListener?.itemClick(
                position,
                entity
            )
        }
    }
}
