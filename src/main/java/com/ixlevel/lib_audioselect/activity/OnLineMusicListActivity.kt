/*
 * Hosts a fragment that lists online tracks for one category, whose id and name arrive through
 * start() as intent extras, and previews a chosen track in a bottom CustomDialog holding a
 * PlayAudioView. playMusic tears down any earlier dialog, builds a new player and dialog, and
 * starts playback from the dialog's show listener. Dismissing the dialog stops that player.
 * Confirming the track in the player passes it to AudioSelectUtils.onSingleUseListener and closes
 * the activity. stopPlay does the same teardown without opening a new player.
 */
package com.ixlevel.lib_audioselect.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.base.BaseViewModelActivity
import com.ixlevel.lib_audioselect.databinding.ActivityOnLineMusicListBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.fragment.OnLineMusicListFragment
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.view.PlayAudioView
import com.kongzue.dialog.interfaces.OnDismissListener
import com.kongzue.dialog.interfaces.OnShowListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog

/**
 * 在线歌曲列表
 */
class OnLineMusicListActivity : BaseViewModelActivity<AudioViewModel, ActivityOnLineMusicListBinding>() {

    /**
     * At most one player and one dialog are held at a time; playMusic and stopPlay clear both
     * before anything new is built.
     */
    var playAudioView: PlayAudioView? = null;           //自定义播放器view
    var customDialog: CustomDialog? = null;             //音频播放器弹窗


    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Int, categoryName: String) {
            Intent(context, OnLineMusicListActivity::class.java).apply {
                putExtra("CATEGORY_ID", categoryId)
                putExtra("CATEGORY_NAME", categoryName)
            }.run {
                context.startActivity(this)
            }
        }
    }


    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun createViewBinding(): ActivityOnLineMusicListBinding {
        return ActivityOnLineMusicListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing id falls back to 0 and is still passed to the fragment.
        val categoryId = intent.getIntExtra("CATEGORY_ID", 0)
        val categoryName = intent.getStringExtra("CATEGORY_NAME")

        binding.tvTitle.setText(categoryName)
        binding.ivBack.setOnClickListener { finish() }

        val fragment = OnLineMusicListFragment.newInstance(categoryId, false)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    /**
     * 播放音频
     */
    fun playMusic(audioMediaEntity: AudioMediaEntity) {
        // Dropping the old references first means the teardown below only has to deal with the
        // previous dialog, whose dismiss listener stops its own captured player.
        playAudioView = null

        //停止弹窗
        if (customDialog != null) {
            //移除所有Custom弹窗的view
            customDialog?.doDismiss()
        }
        // customDialog is still non-null here only if it existed above, so these two calls are
        // skipped on the first play.
        customDialog?.refreshView()
        customDialog = null

        playAudioView =
            PlayAudioView(
                this
            )
        // Captured so that the dismiss listener keeps pointing at this dialog's player.
        val playView = playAudioView
        playAudioView?.onSingleClickListener = object : OnListClickListener<AudioMediaEntity> {
            override fun itemClick(position: Int, entity: AudioMediaEntity) {
                //调用成功回调
                AudioSelectUtils.onSingleUseListener?.onSingleCallBack(entity)
                // Choosing a track ends the screen right after the callback runs.
                finish()
            }
        }

        //设置播放底部弹窗
        customDialog = CustomDialog.build(
            this,
            playAudioView
        )
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setOnDismissListener(object : OnDismissListener {
                // Closing the dialog, whether by the user or after an error, stops the playback
                // this dialog started, also after playAudioView has moved on.
                override fun onDismiss() {
                    //停止播放
                    playView?.stop()
                }
            })
            .setOnShowListener(object : OnShowListener {
                override fun onShow(dialog: BaseDialog?) {
                    // Reads the field at show time, so data is set and playback starts only once
                    // the dialog is on screen.
                    playAudioView?.setPlayData(audioMediaEntity)

                    //开始播放
                    playAudioView?.play()
                }
            })
            .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // On a playback error the dialog is dismissed, which in turn triggers the dismiss
        // listener's stop.
        playAudioView?.playCallBack = object : PlayAudioView.PlayCallBack {
            override fun onError() {
                customDialog?.doDismiss()
            }
        }

        //设置动态的适配方式
        playAudioView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Showing fires onShow, which is what actually starts playback.
        customDialog?.show()
    }

    /**
     * 停止当前正在播放的view
     */
    fun stopPlay(){
        // Same teardown as at the start of playMusic; dismissing triggers the dismiss listener,
        // which stops the current player.
        playAudioView = null

        //停止弹窗
        if (customDialog != null) {
            //移除所有Custom弹窗的view
            customDialog?.doDismiss()
        }
        customDialog?.refreshView()
        customDialog = null
    }

}
