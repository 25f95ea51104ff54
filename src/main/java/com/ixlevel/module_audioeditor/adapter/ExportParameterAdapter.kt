/*
 * Lists ParameterType choices as single-select items and highlights the row at selectPosition with
 * its own background and text color. A tap on another row only updates selectPosition and rebinds
 * every row. No click listener is called, so callers read the current choice through
 * getSelectData.
 */
package com.ixlevel.module_audioeditor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.lib_audioselect.adapter.BaseSingleRVAdapter
import com.ixlevel.module_audioeditor.R
import com.ixlevel.module_audioeditor.constants.ParameterType
import com.ixlevel.module_audioeditor.databinding.ItemExportParameterLayoutBinding

class ExportParameterAdapter(context: Context, parameterList: List<ParameterType>) :
    BaseSingleRVAdapter<ParameterType, ItemExportParameterLayoutBinding>(context,parameterList)  {
    var selectPosition = 0
    /**
     * Text colors for the selected and unselected states, parsed once when the adapter is created
     * rather than on each bind.
     */
    val selectColor = Color.parseColor("#00CCAE")
    val normalColor = Color.parseColor("#808080")

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemExportParameterLayoutBinding {
        return ItemExportParameterLayoutBinding.inflate(from, parent,false)
    }

    override fun bindView(
        binding: ItemExportParameterLayoutBinding,
        entity: ParameterType,
        position: Int
    ) {
        binding.tvParameterName.text = entity.parameterName
        binding.tvParameterName.setOnClickListener {
            if (selectPosition == position) return@setOnClickListener
            selectPosition = position
            notifyDataSetChanged()
        }
        // Each branch sets both the background and the text color, because a recycled view keeps
        // whatever the previous row left on it.
        if (selectPosition == position){
            binding.tvParameterName.setBackgroundResource(R.drawable.shape_parameter_item_sel_bg)
            binding.tvParameterName.setTextColor(selectColor)
        }else {
            binding.tvParameterName.setBackgroundResource(R.drawable.shape_parameter_item_nor_bg)
            binding.tvParameterName.setTextColor(normalColor)
        }
    }

    fun getSelectData(): ParameterType? {
        if (selectPosition == -1) return null
        return data[selectPosition]
    }
}
