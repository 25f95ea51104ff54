/*
 * Shows a horizontal strip of the selected audio entities, a count text and an import button, all
 * read from AudioSelectUtils' shared list. initAdapter must run before refreshData can fill the
 * strip; until then only the count changes. Tapping an item deselects it, redraws this view,
 * notifies every registered list and calls gone once nothing remains.
 */
package com.ixlevel.lib_audioselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.lib_audioselect.adapter.BottomPreviewAdapter
import com.ixlevel.lib_audioselect.databinding.AudioSelectBottomPreviewLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.HorItemDecoration
import com.blankj.utilcode.util.ConvertUtils

class BottomPreviewView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    lateinit var binding: AudioSelectBottomPreviewLayoutBinding

    var bottomPreviewAdapter: BottomPreviewAdapter? = null

    var onImportClickListener: View.OnClickListener? = null

    init {
        // Inflating without a parent leaves the root with no layout params, so they are set here
        // before it is added.
        binding = AudioSelectBottomPreviewLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    fun initAdapter(){
        // Forwarding at click time lets onImportClickListener be set or replaced at any point.
        binding.tvImport.setOnClickListener {
            onImportClickListener?.onClick(this)
        }
        binding.rvSelectView.layoutManager = LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.rvSelectView.addItemDecoration(HorItemDecoration(ConvertUtils.dp2px(15f)))
        bottomPreviewAdapter = getContext()?.let { BottomPreviewAdapter(it, ArrayList()) }
        bottomPreviewAdapter?.setOnListClickListener(object :OnListClickListener<AudioMediaEntity>{
            override fun itemClick(position: Int, data: AudioMediaEntity) {
                // The shared list is updated first, so refreshData and the registered lists all
                // read the state after removal.
                AudioSelectUtils.remove(data)
                refreshData()
                AudioSelectUtils.callBackRefreshList()
                if(AudioSelectUtils.alreadySelectData.size == 0) {
                    gone()
                }
            }
        })
        binding.rvSelectView.adapter = bottomPreviewAdapter
    }

    fun refreshData(){
        binding.tvCurrentCount.text = "已经选择 "+AudioSelectUtils.alreadySelectData.size+ " 个素材"
        bottomPreviewAdapter?.refreshData(AudioSelectUtils.alreadySelectData)
    }
}
