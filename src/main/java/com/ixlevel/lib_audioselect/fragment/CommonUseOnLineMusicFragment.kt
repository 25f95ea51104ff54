/*
 * Shows the commonly used online music list in a RecyclerView and routes row taps to playback, the
 * single-use callback or a download. initView registers the fragment with AudioSelectUtils for
 * global refreshes, builds the adapter, observes musicListData and then asks the view model to
 * load the list, which arrives through that observer. Each adapter listener drops fast repeat taps
 * and rows with isDownload set, then checks the download cache to choose between using the file
 * and calling model.download with the row position. onDestroyView undoes the registration.
 */
package com.ixlevel.lib_audioselect.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.activity.OnLineMusicListActivity
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentOnLineMusicListBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.utils.QuickClickUtils
import com.blankj.utilcode.util.LogUtils
import java.util.ArrayList

class CommonUseOnLineMusicFragment:
    BaseViewModelFragment<AudioViewModel,FragmentOnLineMusicListBinding>(),OnRefreshListListener{
    private var localAudioInfoAdapter:LocalAudioInfoAdapter? = null
    override fun createViewModel(): AudioViewModel =AudioViewModel()

    override fun createViewBinding(): FragmentOnLineMusicListBinding =FragmentOnLineMusicListBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        // Registration happens before the adapter exists, which is harmless because refreshData
        // uses a safe call.
        AudioSelectUtils.addRefreshListener(this)

        // The adapter is created before the observer is attached and the load is started, so
        // emitted lists have somewhere to go.
        initList()

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment instance lives on.
        model.musicListData.observe(viewLifecycleOwner,object : Observer<List<AudioMediaEntity>> {
            override fun onChanged(list: List<AudioMediaEntity>) {
                localAudioInfoAdapter?.refreshData(list)
            }

        })

        model.loadCommonUseList()
    }

    override fun initData() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, AudioSelectUtils would keep calling refreshData on this fragment after its
        // view is gone.
        AudioSelectUtils.removeRefreshListener(this)
    }

    private fun initList() {
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A detached fragment has no context, leaving the adapter null and every later adapter
        // call a no-op.
        localAudioInfoAdapter = context?.let { LocalAudioInfoAdapter(it, ArrayList()) }

        localAudioInfoAdapter?.setOnListClickListener(object :
            OnListClickListener<AudioMediaEntity> {
            override fun itemClick(pos: Int, data: AudioMediaEntity) {
                if (QuickClickUtils.isFastClick()){
                    return
                }
                // Rows flagged isDownload are ignored before the cache is even checked.
                if (data.isDownload){
                    return
                }
                LogUtils.d("当前文件是否下载：${CacheUtils.checkOnLineMusicIsDownload(data)}")
                // A cached file plays through whichever of the two host activities holds this
                // fragment; any other host gets nothing.
                if (CacheUtils.checkOnLineMusicIsDownload(data)){
                    //已下载过
                    //播放音频
                    if (activity is MusicSelectActivity){
                        (activity as MusicSelectActivity).playMusic(data)
                    }
                    if (activity is OnLineMusicListActivity){
                        (activity as OnLineMusicListActivity).playMusic(data)
                    }
                }else{
                    //没有开始下载
                    //开始下载
                    model.download(pos,data)
                }
            }
        })
        //单个使用监听
        localAudioInfoAdapter?.onSingleUseListener = object : OnListClickListener<AudioMediaEntity>{
            override fun itemClick(pos: Int, data: AudioMediaEntity) {
                if (QuickClickUtils.isFastClick()){
                    return
                }
                if (data.isDownload){
                    return
                }
                // Only a cached file reaches the global single-use callback; an uncached one
                // starts a download instead.
                if (CacheUtils.checkOnLineMusicIsDownload(data)){
                    //已下载过
                    //回调单个音频
                    AudioSelectUtils.onSingleUseListener?.onSingleCallBack(data)
                    // Only the standalone online list activity closes after a choice; inside
                    // MusicSelectActivity the screen stays open.
                    if (activity is OnLineMusicListActivity){
                        activity?.finish()
                    }
                }else{
                    //没有开始下载
                    //开始下载
                    model.download(pos,data)
                }
            }

        }
        localAudioInfoAdapter?.onStartDownloadListener = object : OnListClickListener<AudioMediaEntity> {
            override fun itemClick(pos: Int, data: AudioMediaEntity) {
                if (QuickClickUtils.isFastClick()){
                    return
                }
                if (data.isDownload){
                    return
                }
                // Download button: unlike the other listeners, a file already in the cache leads
                // to no action.
                if (!CacheUtils.checkOnLineMusicIsDownload(data)){
                    model.download(pos,data)
                }
            }
        }

        binding.rvMusicView.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(decoration)
            adapter = localAudioInfoAdapter
        }
    }

    /**
     * Redraws every row from the data the adapter already holds; nothing is reloaded from the view
     * model.
     */
    override fun refreshData() {
        localAudioInfoAdapter?.notifyDataSetChanged()
    }
}
