/*
 * Lists the user's finished works from the model, plays one in a bottom dialog when it is tapped,
 * and offers delete or share through a bottom sheet. The adapter's more-action stores the chosen
 * entry in currentClickData, and the sheet's delete and share buttons then act on it. Two model
 * streams update the list, and both toggle the empty-state tips view. Playback is owned by one
 * CustomDialog and PlayAudioView pair at a time, and playMusic and stopPlay tear down the old pair
 * before anything else.
 */
package com.ixlevel.module_audioeditor.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.extension.visible
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.module_audioeditor.adapter.MyWorksAdapter
import com.ixlevel.module_audioeditor.database.MyWorksEntity
import com.ixlevel.module_audioeditor.databinding.ActivityMyWorksBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.ixlevel.module_audioeditor.view.PlayAudioView
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_data.constants.EventBusConstants
import com.zaltabex.lib_data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import org.greenrobot.eventbus.EventBus
import java.io.File

class MyWorksActivity : BaseViewModelActivity2<AudioEditModel, ActivityMyWorksBinding>() {
    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    var myWorksAdapter: MyWorksAdapter? = null
    var customDialog: CustomDialog? = null
    var playAudioView: PlayAudioView? = null
    /**
     * Entry last picked via the more-action; it is not cleared after delete or share, so the sheet
     * acts on the most recent pick.
     */
    var currentClickData: MyWorksEntity? = null
    /**
     * Assigned near the end of initView and null before that, which the safe calls in the
     * listeners tolerate.
     */
    var behavior: BottomSheetBehavior<View>? = null

    override fun createViewBinding(): ActivityMyWorksBinding {
        return ActivityMyWorksBinding.inflate(layoutInflater)
    }

    override fun initView() {
        myWorksAdapter = MyWorksAdapter(this, mutableListOf())
        myWorksAdapter?.setOnListClickListener(object : OnListClickListener<MyWorksEntity> {
            override fun itemClick(position: Int, data: MyWorksEntity) {
                try {
                    // Any exception while setting up playback is caught and shown as a toast
                    // instead of crashing the screen.
                    playMusic(data)
                } catch (e: Exception) {
                    showToast("播放失败")
                }
            }
        })
        myWorksAdapter?.setOnMoreActionListener(object : OnListClickListener<MyWorksEntity> {
            override fun itemClick(position: Int, data: MyWorksEntity) {
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                currentClickData = data
            }
        })
        binding.rvWorksView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvWorksView.adapter = myWorksAdapter
        model.myWorksData.observe(this, { list ->
            myWorksAdapter?.refreshData(list)
            if (list.isNotEmpty()) {
                binding.baseTipsView.gone()
            } else {
                binding.baseTipsView.visible()
            }
        })
        // Posts the jump-to-home event, then finishes this screen.
        binding.baseTipsView.setActionListener { EventBus.getDefault().post(EventEntity<Any>(EventBusConstants.JUMP_TO_HOME_PAGE)).apply { finish() } }
        binding.tvDeleteDraft.setOnClickListener {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            currentClickData?.let {
                model.deleteDraft(it)
            }
        }
        binding.tvShareAudio.setOnClickListener {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            currentClickData?.let {
                shareToMore(it.path)
            }
        }
        // Unlike myWorksData, this stream carries no list: the adapter is only told its data
        // changed, and emptiness is read from model.myWorksList directly.
        model.draftRefreshData.observe(this, {
            myWorksAdapter?.notifyDataSetChanged()
            if (model.myWorksList.isNotEmpty()) {
                binding.baseTipsView.gone()
            } else {
                binding.baseTipsView.visible()
            }
        })
        model.getMyWorks()
        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts hidden and is expanded only by the more-action.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed is never kept: a drag down to collapsed goes straight to hidden, so
                // the sheet is either expanded or hidden.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        })
    }

    override fun onBackPressed() {
        // Back closes an open sheet first, and the screen's normal back runs only when the sheet
        // is not expanded.
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            super.onBackPressed()
        }
    }

    fun shareToMore(path: String) {
        try {
            val shareIntent = Intent()
            val file = File(path)
            // If the file is missing, nothing is shared and no message is shown.
            if (file.exists()) {
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "*/*"
                // From Android 7.0 a FileProvider content URI is used, with the package name plus
                // ".fileProvider" as authority; if no provider matches, getUriForFile throws and
                // the catch below shows the toast. Older versions pass a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //判断版本是否在7.0以上
                    val uri = FileProvider.getUriForFile(this, this.packageName + ".fileProvider", file)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//临时授予目标应用写入该Uri的权限
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...") //主题
                shareIntent.putExtra(Intent.EXTRA_TEXT, "发送文件...") //内容
                startActivity(Intent.createChooser(shareIntent, "Share File")) //设置标题
            }
        } catch (e: Exception) {
            // Any failure while building or starting the share intent ends here with a toast.
            ToastUtils.showShort("分享失败！")
        }
    }

    fun playMusic(myWorksEntity: MyWorksEntity) {
        // Tears down any previous dialog before making a new one; dismissing it fires that
        // dialog's own dismiss listener, which stops its player.
        playAudioView = null
        customDialog?.doDismiss()
        customDialog?.refreshView()
        customDialog = null
        playAudioView = PlayAudioView(this)
        val playView = playAudioView
        // Playback stops whenever the dialog closes, also after playAudioView has moved on, and it
        // starts only once the dialog is shown.
        customDialog = CustomDialog.build(this, playAudioView).setAlign(BaseDialog.ALIGN.BOTTOM).setOnDismissListener {
            playView?.stop()
        }.setOnShowListener {
            // Reads the field at show time, when it holds the view created just above.
            playAudioView?.setPlayData(myWorksEntity)
            playAudioView?.play()
        }.setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        playAudioView?.playCallBack = object : PlayAudioView.PlayCallBack {
            override fun onError() {
                // A playback error closes the dialog, and its dismiss listener then stops the
                // player.
                customDialog?.doDismiss()
            }
        }
        playAudioView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        customDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog here also stops playback through its dismiss listener.
        stopPlay()
    }

    fun stopPlay() {
        // Same teardown as at the start of playMusic, leaving no dialog or player referenced.
        playAudioView = null
        customDialog?.doDismiss()
        customDialog?.refreshView()
        customDialog = null
    }
}
