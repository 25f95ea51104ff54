/*
 * Lists audio found on the device and forwards taps: a row tap plays the item in
 * MusicSelectActivity, and the single-use action passes it to the global callback. initView
 * registers for global refreshes, observes audioMediaData and builds the adapter, while initData
 * asks the view model to load all audio. Unlike the online list, no fast-click guard or download
 * check is applied.
 */
package com.ixlevel.lib_audioselect.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentLocalAudioLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import java.util.ArrayList

class LocalAudioFragment :
    BaseViewModelFragment<AudioViewModel, FragmentLocalAudioLayoutBinding>(), OnRefreshListListener {

    private var localAudioInfoAdapter: LocalAudioInfoAdapter? = null

    override fun createViewModel(): AudioViewModel = AudioViewModel()

    override fun createViewBinding(): FragmentLocalAudioLayoutBinding =
        FragmentLocalAudioLayoutBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        AudioSelectUtils.addRefreshListener(this)
        // Observed with the fragment itself as owner; each emitted list replaces the adapter
        // contents, and the safe call skips any emission that arrives while the adapter is still
        // null.
        model.audioMediaData.observe(this, object : Observer<List<AudioMediaEntity>> {
            override fun onChanged(list: List<AudioMediaEntity>) {
                localAudioInfoAdapter?.refreshData(list)
            }

        })
        initAdapter()
    }

    override fun initData() {
        context?.let {
            // Uses the application context rather than the fragment's; nothing loads while
            // detached.
            model.loadAllAudio(it.applicationContext)
        }
    }

    fun initAdapter() {
        // While detached, nothing is built here, so the adapter stays null and the RecyclerView is
        // left without an adapter.
        context?.let {
            localAudioInfoAdapter =
                LocalAudioInfoAdapter(it, ArrayList<AudioMediaEntity>())

            localAudioInfoAdapter?.setOnListClickListener(object : OnListClickListener<AudioMediaEntity>{
                override fun itemClick(pos: Int, data: AudioMediaEntity) {
                    // Playback happens only inside MusicSelectActivity; under any other host the
                    // tap is ignored.
                    if (activity is MusicSelectActivity)(activity as MusicSelectActivity).playMusic(data)
                }

            })
            localAudioInfoAdapter?.onSingleUseListener = object : OnListClickListener<AudioMediaEntity>{
                override fun itemClick(pos: Int, data: AudioMediaEntity) {
                    // Does nothing when no global single-use listener is set.
                    AudioSelectUtils.onSingleUseListener?.onSingleCallBack(data)
                }
            }
            binding.rvAudioListView.apply {
                layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                adapter = localAudioInfoAdapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops AudioSelectUtils from calling refreshData after the view is destroyed.
        AudioSelectUtils.removeRefreshListener(this)
    }

    override fun refreshData() {
        // Redraws all rows from the adapter's current list without querying the device again.
        localAudioInfoAdapter?.notifyDataSetChanged()
    }
}
