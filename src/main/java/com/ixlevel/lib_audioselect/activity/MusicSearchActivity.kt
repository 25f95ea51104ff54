package com.ixlevel.lib_audioselect.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.adapter.MusicSearchWordAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelActivity
import com.ixlevel.lib_audioselect.databinding.ActivityMusicSearchBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.entity.MusicSearchWord
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.extension.visible
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.view.PlayAudioView
import com.kongzue.dialog.v3.CustomDialog

/**
 * Music search: history words (newest first), local name matches plus the server's, load more.
 */
class MusicSearchActivity : BaseViewModelActivity<AudioViewModel, ActivityMusicSearchBinding>(),
    OnRefreshListListener {

    var customDialog: CustomDialog? = null
    private var searchWord = ""
    private lateinit var wordAdapter: MusicSearchWordAdapter
    private lateinit var resultAdapter: LocalAudioInfoAdapter

    override fun createViewModel(): AudioViewModel = AudioViewModel()

    override fun createViewBinding(): ActivityMusicSearchBinding = ActivityMusicSearchBinding.inflate(layoutInflater)

    override fun initView() {
        AudioSelectUtils.addRefreshListener(this)
        wordAdapter = MusicSearchWordAdapter(this, ArrayList())
        wordAdapter.setOnListClickListener(object : OnListClickListener<MusicSearchWord> {
            override fun itemClick(position: Int, data: MusicSearchWord) {
                binding.etInputContent.setText(data.word)
                search(data.word)
            }
        })
        binding.rvSearchHistoryView.layoutManager = LinearLayoutManager(this)
        binding.rvSearchHistoryView.adapter = wordAdapter
        model.searchHistoryData.observe(this) {
            wordAdapter.refreshData(it)
            if (it.isEmpty() || binding.searchContainer.visibility == View.VISIBLE) binding.searchHistoryContainer.gone()
            else binding.searchHistoryContainer.visible()
        }

        initResultList()
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            model.searchByWord(application, model.LOAD_MORE, searchWord)
        }
        model.searchMusicData.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            // A failed server page posts an empty load-more list: the matches gathered so far (the local ones) stay.
            val list = if (it.second == model.LOAD_MORE && it.first.isEmpty()) model.searchMusicDataList else it.first
            resultAdapter.refreshData(ArrayList(list))
        }
        model.loadNoMoreData.observe(this) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
        }

        binding.etInputContent.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString().trim())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.ivIcon.setOnClickListener { search(binding.etInputContent.text.toString().trim()) }
        binding.ivClearContent.setOnClickListener {
            binding.etInputContent.setText("")
            binding.searchContainer.gone()
            if (wordAdapter.itemCount > 0) binding.searchHistoryContainer.visible()
        }
        binding.ivDelete.setOnClickListener {
            model.deleteSearchHistory()
            wordAdapter.refreshData(ArrayList())
            binding.searchHistoryContainer.gone()
        }
        binding.tvCancel.setOnClickListener { finish() }
        model.getHistoryData()
    }

    private fun search(word: String) {
        if (word.isEmpty()) {
            showToast("请先输入关键词")
            return
        }
        KeyboardUtils.hideSoftInput(this)
        searchWord = word
        binding.searchHistoryContainer.gone()
        binding.searchContainer.visible()
        binding.smartRefreshLayout.setEnableLoadMore(true)
        model.searchByWord(application, model.REFRESH, word)
    }

    /**
     * Rows behave as in the online list: a local or downloaded track plays, any other downloads first.
     */
    private fun initResultList() {
        resultAdapter = LocalAudioInfoAdapter(this, ArrayList())
        val playOrDownload = readyOrDownload(::playMusic)
        resultAdapter.setOnListClickListener(playOrDownload)
        resultAdapter.onStartDownloadListener = playOrDownload
        resultAdapter.onSingleUseListener = readyOrDownload(::useSingle)
        model.downloadInfoData.observe(this) { resultAdapter.notifyItemChanged(it) }
        model.downloadCompleteData.observe(this) {
            if (RxAudioPlayer.getInstance().mediaPlayer?.isPlaying != true) playMusic(it)
        }
        binding.rvSearchNetListView.layoutManager = LinearLayoutManager(this)
        binding.rvSearchNetListView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvSearchNetListView.adapter = resultAdapter
    }

    /** [action] on a local or downloaded track; any other is downloaded first (one download at a time a row). */
    private fun readyOrDownload(action: (AudioMediaEntity) -> Unit) = object : OnListClickListener<AudioMediaEntity> {
        override fun itemClick(position: Int, data: AudioMediaEntity) {
            if (data.isDownload) return
            if (!data.isOnLine || CacheUtils.checkOnLineMusicIsDownload(data)) action(data)
            else model.download(position, data)
        }
    }

    private fun useSingle(entity: AudioMediaEntity) {
        AudioSelectUtils.onSingleUseListener?.onSingleCallBack(entity)
        finish()
    }

    fun playMusic(audioMediaEntity: AudioMediaEntity) {
        stopPlay()
        customDialog = showPlayDialog(PlayAudioView(this), audioMediaEntity) { useSingle(it) }
    }

    fun stopPlay() {
        customDialog?.doDismiss()
        customDialog = null
    }

    override fun refreshData() {
        resultAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        stopPlay()
        AudioSelectUtils.removeRefreshListener(this)
        super.onDestroy()
    }
}
