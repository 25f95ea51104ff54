/*
 * Shows one page-loaded list of online tracks, either for a category id or for the recommended
 * list, inside a pull-to-refresh layout whose refresh and load-more gestures call the view model.
 * The view model answers through three LiveData streams: the full list, the adapter position of a
 * row whose download state changed, and a finished track. Row clicks either play a cached track
 * through the host activity, hand it to a single-use callback, or start a download whose
 * completion then plays it. The fragment registers itself with AudioSelectUtils in initView and
 * unregisters in onDestroyView, so shared refresh requests reach it only while its view exists.
 */
package com.ixlevel.lib_audioselect.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.github.piasy.rxandroidaudio.RxAudioPlayer

/**
 * Keys shared by newInstance and initView; both must use the same strings or the arguments are
 * read back as defaults.
 */
val KEY_CATEGORY_ID = "category_id"
val KEY_FROM_RECOMMEND = "from_recommend"

class OnLineMusicListFragment : BaseViewModelFragment<AudioViewModel, FragmentOnLineMusicListBinding>(),
    OnRefreshListListener {

    companion object {
        /**
         * Without this bundle, initView skips all loading and observing, so the fragment should be
         * created through this factory.
         */
        fun newInstance(categoryId: Int, isFromRecommend: Boolean): OnLineMusicListFragment {
            val fragment = OnLineMusicListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_CATEGORY_ID, categoryId)
            bundle.putBoolean(KEY_FROM_RECOMMEND, isFromRecommend)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var localAudioInfoAdapter: LocalAudioInfoAdapter? = null
    /**
     * Stays -1 only until initView reads the arguments, where a missing key yields 0 from getInt
     * instead.
     */
    private var categoryId = -1
    private var isFromRecommend = false;

    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun createViewBinding(): FragmentOnLineMusicListBinding {
        return FragmentOnLineMusicListBinding.inflate(layoutInflater)
    }

    /**
     * initList runs first so the adapter exists before any observer or refresh callback touches
     * it.
     */
    override fun initView(view: View) {
        AudioSelectUtils.addRefreshListener(this)
        initList()

        val arguments = arguments

        if (arguments != null) {
            categoryId = arguments.getInt(KEY_CATEGORY_ID)
            isFromRecommend = arguments.getBoolean(KEY_FROM_RECOMMEND, false)

            // One stream serves both refresh and load-more, so each delivery stops both spinners
            // and replaces the adapter's data.
            model.musicListData.observe(viewLifecycleOwner, Observer {
                hideRefresh()
                localAudioInfoAdapter?.refreshData(it)
            })

            // These two observers are tied to the view lifecycle too, so a recreated view does not
            // add a second pair while the fragment is kept.
            model.downloadInfoData.observe(viewLifecycleOwner, Observer {
                // The value is an adapter position, so only that row is rebound.
                localAudioInfoAdapter?.notifyItemChanged(it)
            })

            model.downloadCompleteData.observe(viewLifecycleOwner, Observer {
                // Do not start the downloaded track while another one is already playing
                if (RxAudioPlayer.getInstance().mediaPlayer != null && RxAudioPlayer.getInstance().mediaPlayer.isPlaying) {
                    LogUtils.d("当前以正在播放中。。。。。。。。。。")
                    return@Observer
                }

                // Each host activity type is checked separately; under any other host the finished
                // track is not played.
                if (activity is MusicSelectActivity) {
                    (activity as MusicSelectActivity).playMusic(it)
                }

                if (activity is OnLineMusicListActivity) {
                    (activity as OnLineMusicListActivity).playMusic(it)
                }
            })

            // With auto load-more off, the next page is requested only when the user pulls up.
            binding.smartRefreshLayout.setEnableAutoLoadMore(false)
            binding.smartRefreshLayout.setOnRefreshListener {
                if (isFromRecommend) {
                    model.loadRecommendMusicList(model.REFRESH)
                } else {
                    model.loadMusicList(model.REFRESH, categoryId)
                }
            }
            binding.smartRefreshLayout.setOnLoadMoreListener {
                if (isFromRecommend) {
                    model.loadRecommendMusicList(model.LOAD_MORE)
                } else {
                    model.loadMusicList(model.LOAD_MORE, categoryId)
                }
            }

            // This fires the refresh listener set above, so the first page comes through the
            // REFRESH path; it must follow the listener setup.
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    private fun hideRefresh() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    override fun initData() {
    }

    /**
     * Pairs with addRefreshListener in initView so refreshData is not called after the view and
     * its adapter are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AudioSelectUtils.removeRefreshListener(this)
    }

    private fun initList() {
        val dividerItemDecoration =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // If there is no context the adapter stays null, every block below is skipped and the list
        // gets no adapter.
        localAudioInfoAdapter = context?.let { context -> LocalAudioInfoAdapter(context, ArrayList()) }
        localAudioInfoAdapter?.let {
            it.setOnListClickListener(object : OnListClickListener<AudioMediaEntity> {
                override fun itemClick(pos: Int, data: AudioMediaEntity) {
                    // Every listener drops rapid repeat taps and ignores rows whose isDownload
                    // flag is set.
                    if(QuickClickUtils.isFastClick()){
                        return
                    }

                    if(data.isDownload){
                        return;
                    }

                    LogUtils.d("当前文件是否下载：${CacheUtils.checkOnLineMusicIsDownload(data)}")
                    // A cached track plays at once; otherwise download gets the row position so
                    // progress updates rebind that row and the completion observer plays it.
                    if (CacheUtils.checkOnLineMusicIsDownload(data)) {
                        if (activity is MusicSelectActivity) {
                            (activity as MusicSelectActivity).playMusic(data)
                        }

                        if (activity is OnLineMusicListActivity) {
                            (activity as OnLineMusicListActivity).playMusic(data)
                        }
                    } else {
                        model.download(pos, data)
                    }
                }
            })
        }

        localAudioInfoAdapter?.let {
            it.onSingleUseListener = object : OnListClickListener<AudioMediaEntity> {
                override fun itemClick(pos: Int, data: AudioMediaEntity) {
                    if(QuickClickUtils.isFastClick()){
                        return
                    }

                    if(data.isDownload){
                        return;
                    }

                    // A cached track is passed to the shared single-use callback, which does
                    // nothing if unset; only the standalone list activity is then closed.
                    if (CacheUtils.checkOnLineMusicIsDownload(data)) {
                        AudioSelectUtils.onSingleUseListener?.onSingleCallBack(data)

                        if (activity is OnLineMusicListActivity) {
                            activity?.finish()
                        }
                    } else {
                        model.download(pos, data)
                    }
                }
            }
        }

        localAudioInfoAdapter?.let {
            it.onStartDownloadListener = object : OnListClickListener<AudioMediaEntity> {
                override fun itemClick(pos: Int, data: AudioMediaEntity) {
                    if(QuickClickUtils.isFastClick()){
                        return
                    }

                    if(data.isDownload){
                        return;
                    }

                    // This listener never plays: an already cached track is left alone, and a new
                    // download plays later through the completion observer.
                    if (!CacheUtils.checkOnLineMusicIsDownload(data)) {
                        model.download(pos, data)
                    }
                }
            }
        }


        binding.rvMusicView.layoutManager = linearLayoutManager
        binding.rvMusicView.addItemDecoration(dividerItemDecoration)
        binding.rvMusicView.adapter = localAudioInfoAdapter
    }

    /**
     * Called through the registration with AudioSelectUtils; rebinds every row from the adapter's
     * current data without asking the view model to reload.
     */
    override fun refreshData() {
        localAudioInfoAdapter?.notifyDataSetChanged();
    }

}
