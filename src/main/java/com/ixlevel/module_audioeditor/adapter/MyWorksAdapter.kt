/*
 * Binds saved work entries to rows that show the name, formatted duration and formatted creation
 * time. Two listeners handle the actions: a tap on the whole row goes to the inherited
 * onListClickListener, and a tap on the more icon goes to onMoreActionListener. Both receive the
 * bound position and entity.
 */
package com.ixlevel.module_audioeditor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.lib_audioselect.adapter.BaseSingleRVAdapter
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.module_audioeditor.database.MyWorksEntity
import com.ixlevel.module_audioeditor.databinding.ItemMyWorksInfoLayoutBinding
import com.zaltabex.libbasecoreui.utils.TimeUtils

class MyWorksAdapter(context: Context, parameterList: MutableList<MyWorksEntity>) :
    BaseSingleRVAdapter<MyWorksEntity, ItemMyWorksInfoLayoutBinding>(context, parameterList) {

    /**
     * Null by default, so taps on the more icon are ignored until a listener is set.
     */
    private var onMoreActionListener: OnListClickListener<MyWorksEntity>? = null

    fun getOnMoreActionListener(): OnListClickListener<MyWorksEntity>? {
        return onMoreActionListener
    }

    fun setOnMoreActionListener(onMoreActionListener: OnListClickListener<MyWorksEntity>?) {
        this.onMoreActionListener = onMoreActionListener
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemMyWorksInfoLayoutBinding {
        return ItemMyWorksInfoLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemMyWorksInfoLayoutBinding,
        entity: MyWorksEntity,
        position: Int
    ) {
        binding.tvAudioName.text = entity.name
        binding.tvDuration.text = TimeUtils.msecToTime(entity.duration).toString()
        binding.tvCreateTime.text = TimeUtils.getDetailTime(entity.createTime).toString()
        // Both click lambdas capture the position from this bind, so the list must be rebound
        // after items move for the reported position to match the entity.
        binding.root.setOnClickListener {
            onListClickListener?.itemClick(position,entity)

        }
        binding.ivMoreAction.setOnClickListener {
            getOnMoreActionListener()?.itemClick(position,entity)
        }

    }

}
