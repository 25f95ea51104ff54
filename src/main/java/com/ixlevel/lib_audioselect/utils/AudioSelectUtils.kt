/*
 * Holds process-wide selection state: one shared list of chosen audio entities, the registered
 * list-refresh listeners and two nullable callbacks. Callers change the list through add and
 * remove, then call callBackRefreshList so every registered list redraws from the new contents.
 */
package com.ixlevel.lib_audioselect.utils

import android.text.TextUtils
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.interfaces.OnSelectStatusListener
import com.ixlevel.lib_audioselect.interfaces.OnSingleUseListener

object AudioSelectUtils {
    val alreadySelectData: ArrayList<AudioMediaEntity> = ArrayList()

    var refreshFragmentList:ArrayList<OnRefreshListListener> = ArrayList()

    var onSelectStatusListener:OnSelectStatusListener? = null

    /**单个选择模式时有对应的处理方式*/
    var onSingleUseListener: OnSingleUseListener? = null

    /**
     * Membership uses AudioMediaEntity's own equals, whereas remove matches on uri.
     */
    fun checkIsAlreadyAdd(audioMediaEntity: AudioMediaEntity):Boolean{
        return alreadySelectData.contains(audioMediaEntity)
    }

    fun remove(audioMediaEntity: AudioMediaEntity){
        // Drops every entry whose uri equals the given one's; TextUtils.equals also treats two
        // null uris as equal.
        alreadySelectData.removeAll{TextUtils.equals(it.uri,audioMediaEntity.uri)}
    }

    fun add(audioMediaEntity: AudioMediaEntity){
        // Skipping entries that are already present keeps the list free of duplicates under entity
        // equality.
        if(checkIsAlreadyAdd(audioMediaEntity))return
        alreadySelectData.add(audioMediaEntity)
    }

    fun addRefreshListener(listener: OnRefreshListListener){
        refreshFragmentList.add(listener)
    }

    fun removeRefreshListener(listener: OnRefreshListListener){
        refreshFragmentList.remove(listener)
    }

    fun callBackRefreshList(){
        // Listeners run in registration order, and a listener added twice is called twice.
        refreshFragmentList.forEach {
            it.refreshData()
        }
    }
}
