package com.ixlevel.lib_audioselect.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.adapter.CommPagerAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelActivity
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.databinding.ActivityLibMusicSelectBinding
import com.ixlevel.lib_audioselect.databinding.AudioTabItemLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.extension.applyPermission
import com.ixlevel.lib_audioselect.extension.setOnFastClickListener
import com.ixlevel.lib_audioselect.fragment.LocalAudioFragment
import com.ixlevel.lib_audioselect.fragment.OnLineMusicFragment
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.interfaces.OnSelectStatusListener
import com.ixlevel.lib_audioselect.interfaces.OnSingleUseListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import com.ixlevel.lib_audioselect.view.PlayAudioView
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.shineyie.android.oss.entity.MsCategoryItem

/**
 * The picker: local and online tabs, search, the bottom bar of picked tracks and import.
 */
class MusicSelectActivity : BaseViewModelActivity<AudioViewModel, ActivityLibMusicSelectBinding>(),
    OnSelectStatusListener {

    var playAudioView: PlayAudioView? = null
    var customDialog: CustomDialog? = null

    override fun createViewModel(): AudioViewModel = AudioViewModel()

    override fun createViewBinding(): ActivityLibMusicSelectBinding =
        ActivityLibMusicSelectBinding.inflate(layoutInflater)

    override fun initView() {
        AudioSelectUtils.onSelectStatusListener = this
        AudioSelectUtils.onSingleUseListener = object : OnSingleUseListener {
            override fun onSingleCallBack(audioMediaEntity: AudioMediaEntity) {
                callBackResult(listOf(audioMediaEntity))
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnFastClickListener {
            startActivity(Intent(this, MusicSearchActivity::class.java))
        }
        binding.bottomPreview.initAdapter()
        binding.bottomPreview.onImportClickListener = View.OnClickListener {
            val minCount = AudioConfig.getInstance().minCount
            if (AudioSelectUtils.alreadySelectData.size < minCount) {
                showToast(getString(R.string.lib_audio_min_count, minCount))
            } else {
                callBackResult(AudioSelectUtils.alreadySelectData)
            }
        }
        refreshBottomData()
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE
        applyPermission(arrayOf(permission)) { granted ->
            if (!granted) showToast(getString(R.string.lib_audio_no_permission))
            initViewPager()
        }
    }

    private fun initViewPager() {
        val onLineMusicFragment = OnLineMusicFragment()
        onLineMusicFragment.onListClickListener = object : OnListClickListener<MsCategoryItem> {
            override fun itemClick(position: Int, data: MsCategoryItem) {
                OnLineMusicListActivity.start(this@MusicSelectActivity, data.id, data.res_type_name)
            }
        }
        val fragments = arrayListOf<Fragment>(LocalAudioFragment(), onLineMusicFragment)
        binding.viewPager.adapter = CommPagerAdapter(
            fragments, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        arrayOf(R.string.lib_audio_tab_local, R.string.lib_audio_tab_online).forEachIndexed { index, title ->
            val tab = AudioTabItemLayoutBinding.inflate(layoutInflater, binding.magicIndicator, false)
            tab.tvTabName.setText(title)
            tab.root.setOnClickListener { selectTab(index) }
            binding.magicIndicator.addView(tab.root)
        }
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        binding.viewPager.setCurrentItem(position, false)
        binding.magicIndicator.onPageSelected(position)
    }

    /**
     * Hands the picked tracks to the caller's listener and closes; online ones are kept as commonly used.
     */
    private fun callBackResult(list: List<AudioMediaEntity>) {
        val result = ArrayList(list)
        AudioMediaDataBase.getInstance().audioMediaDao.insertList(result.filter { it.isOnLine })
        AudioConfig.getInstance().onSelectResultListener?.onResult(result)
        finish()
    }

    override fun refreshBottomData() {
        binding.bottomPreview.visibility =
            if (AudioSelectUtils.alreadySelectData.isEmpty()) View.GONE else View.VISIBLE
        binding.bottomPreview.refreshData()
    }

    /**
     * 播放音频
     */
    fun playMusic(audioMediaEntity: AudioMediaEntity) {
        stopPlay()
        val view = PlayAudioView(this)
        playAudioView = view
        customDialog = showPlayDialog(view, audioMediaEntity) {
            AudioSelectUtils.onSingleUseListener?.onSingleCallBack(it)
        }
    }

    fun stopPlay() {
        playAudioView = null
        customDialog?.doDismiss()
        customDialog = null
    }

    override fun onDestroy() {
        stopPlay()
        super.onDestroy()
        AudioSelectUtils.alreadySelectData.clear()
        AudioSelectUtils.onSelectStatusListener = null
        AudioSelectUtils.onSingleUseListener = null
        AudioSelectorBuilder.destroy()
    }
}

/**
 * Shows [playAudioView] for [entity] in a bottom dialog and plays once it shows; closing the dialog, or a
 * playback error, stops playback. [onUse] gets the track when "use" is tapped (SINGLE mode).
 */
internal fun AppCompatActivity.showPlayDialog(
    playAudioView: PlayAudioView,
    entity: AudioMediaEntity,
    onUse: (AudioMediaEntity) -> Unit
): CustomDialog {
    playAudioView.onSingleClickListener = object : OnListClickListener<AudioMediaEntity> {
        override fun itemClick(position: Int, data: AudioMediaEntity) = onUse(data)
    }
    playAudioView.layoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val dialog = CustomDialog.build(this, playAudioView)
        .setAlign(BaseDialog.ALIGN.BOTTOM)
        .setOnDismissListener { playAudioView.stop() }
        .setOnShowListener {
            playAudioView.setPlayData(entity)
            playAudioView.play()
        }
        .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    playAudioView.playCallBack = object : PlayAudioView.PlayCallBack {
        override fun onError() {
            dialog.doDismiss()
        }
    }
    dialog.show()
    return dialog
}
