/*
 * Builds an audio export panel as a RelativeLayout. It shows a grid of output formats and a grid
 * of sample rates, lets the user rename the output, previews the file at audioPath and hands the
 * name, suffix and rate to onActionListener on save. Callers set functionType and audioPath, then
 * call initDataView, which picks the name and the format list and hides the sample-rate grid.
 * Preview plays through the shared RxAudioPlayer singleton, and isPlay reads its MediaPlayer to
 * toggle between startPlay and stopPlay. The play button's rotation and the ivPlayBar flag
 * animations follow playback, and detaching the view stops playback.
 */
package com.ixlevel.module_audioeditor.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.module_audioeditor.R
import com.ixlevel.module_audioeditor.adapter.ExportParameterAdapter
import com.ixlevel.module_audioeditor.constants.ExportParameter
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.constants.FunctionType.FUNC_FORMAT_CHANGE
import com.ixlevel.module_audioeditor.constants.FunctionType.FUNC_SPEED_AND_TONE
import com.ixlevel.module_audioeditor.constants.ParameterType
import com.ixlevel.module_audioeditor.constants.ParameterType.FORMAT_FLAC
import com.ixlevel.module_audioeditor.constants.ParameterType.FORMAT_MP3
import com.ixlevel.module_audioeditor.constants.ParameterType.FORMAT_WAV
import com.ixlevel.module_audioeditor.constants.ParameterType.FRAME_441
import com.ixlevel.module_audioeditor.constants.ParameterType.FRAME_480
import com.ixlevel.module_audioeditor.databinding.ExportViewLayoutBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.widget.GridSpacingItemDecoration
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.kongzue.dialog.v3.InputDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class ExportBaseView : RelativeLayout {
    var functionType: FunctionType? = null
    lateinit var binding: ExportViewLayoutBinding
    var onActionListener: OnActionListener? = null
    /**
     * When this is empty, startPlay shows a toast and returns without touching the player.
     */
    var audioPath = "" //播放的音频路径
    /**
     * Empty until initDataView runs, after which the rename dialog may replace it; onClickSave
     * receives it without an extension.
     */
    var saveAudioName = "" //保存音频的名称
    lateinit var formatParameterAdapter: ExportParameterAdapter
    lateinit var frameParameterAdapter: ExportParameterAdapter

    /**
     * Every constructor ends in initView, so binding and both adapters exist however the view is
     * created, from code or from XML.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * 初始化View
     */
    fun initView() {
        // The layout is inflated without a parent, so its layout params are set by hand before
        // addView attaches it.
        binding = ExportViewLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            // The inflated layout fills this view in both directions.
            this.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(binding.root)
        // The format grid starts with all three formats; initDataView may later swap this list
        // based on functionType.
        formatParameterAdapter = ExportParameterAdapter(context, arrayListOf(FORMAT_MP3, FORMAT_WAV, FORMAT_FLAC))
        frameParameterAdapter = ExportParameterAdapter(context, arrayListOf(FRAME_441, FRAME_480))
        // Both grids use three columns, and the spacing decorations below use the same span count
        // of 3 with 15dp gaps.
        binding.rvExportFormatView.layoutManager = GridLayoutManager(context, 3)
        binding.rvExportFrameView.layoutManager = GridLayoutManager(context, 3)
        binding.rvExportFrameView.addItemDecoration(GridSpacingItemDecoration(3, ConvertUtils.dp2px(15f), true))
        binding.rvExportFormatView.addItemDecoration(GridSpacingItemDecoration(3, ConvertUtils.dp2px(15f), true))
        binding.rvExportFrameView.adapter = frameParameterAdapter
        binding.rvExportFormatView.adapter = formatParameterAdapter
        binding.ivStartPlay.setOnClickListener {
            // Taps that come too soon after the last one are dropped, so a double tap cannot start
            // and then stop playback.
            if (QuickClickUtils.isFastClick()) return@setOnClickListener
            // The toggle reads the player's real state rather than a stored flag, so it stays
            // correct after playback is stopped elsewhere.
            if (isPlay()) {
                //正在播放时，点击暂停
                stopPlay()
            } else {
                //未播放时，点击播放
                startPlay()
            }
        }
        binding.tvSave.setOnClickListener {
            val selectFormatData = formatParameterAdapter.getSelectData()
            // With no format selected, the suffix falls back to "mp3"; otherwise the parameter's
            // name is used as is.
            val fileSuffix = selectFormatData?.parameterName ?: "mp3"
            // "HZ" is removed from the selected rate's name, so a name such as "48000HZ" becomes
            // "48000"; with no selection the rate is "44100".
            val selectFrameData = frameParameterAdapter.getSelectData()?.parameterName?.replace("HZ", "") ?: "44100"
            LogUtils.d("导出参数为：$saveAudioName   $fileSuffix  $selectFrameData")
            onActionListener?.onClickSave(saveAudioName, fileSuffix, selectFrameData)
        }
        binding.ivEditName.setOnClickListener {
            showEditNameDialog()
        }
        // Both flag animations are loaded only once and then reused by startAnimation and
        // pauseAnimation.
        if (mDiskFlagPlayAnimation == null) {
            mDiskFlagPlayAnimation = AnimationUtils.loadAnimation(context, R.anim.music_disk_flag_play)
        }
        if (mDiskFlagPauseAnimation == null) {
            mDiskFlagPauseAnimation = AnimationUtils.loadAnimation(context, R.anim.music_disk_flag_pause)
        }
    }

    /**
     * 初始化数据
     */
    fun initDataView() {
        // With no functionType the name is "Out_" plus the current epoch milliseconds; otherwise
        // the type's funName plus "_Out_" comes first.
        saveAudioName = if (functionType == null) {
            "Out_" + System.currentTimeMillis()
        } else {
            "${functionType?.funName}_Out_" + System.currentTimeMillis()
        }
        binding.tvAudioName.text = saveAudioName
        // Only the format list is refreshed here; the rate title and grid are hidden, so save uses
        // whatever the frame adapter reports, or the 44100 default.
        formatParameterAdapter.refreshData(getParameterList())
        binding.tvSelectFrame.gone()
        binding.rvExportFrameView.gone()
    }

    /**
     * Both FUNC_FORMAT_CHANGE and the fallback branch return this same list instance.
     */
    var defaultParList = arrayListOf(FORMAT_MP3,FORMAT_WAV,FORMAT_FLAC)

    /**
     * 根据导出类型，获取参数列表
     */
    fun getParameterList(): List<ParameterType> {
        // FUNC_SPEED_AND_TONE offers only WAV; every other type, including a null functionType,
        // gets defaultParList.
        return when (functionType) {
            FUNC_FORMAT_CHANGE -> defaultParList
            FUNC_SPEED_AND_TONE -> arrayListOf(FORMAT_WAV)
            else -> {
                defaultParList
            }
        }
    }

    /**
     * 开始播放
     */
    fun startPlay() {
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtils.showShort("音频路径为空，播放失败")
            return
        }
        // looping(true) repeats the preview until stopPlay. The player is set up on the io
        // scheduler and results arrive on the main thread, because the callbacks change views.
        RxAudioPlayer.getInstance().play(PlayConfig.file(File(audioPath)).looping(true).build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                // The boolean value is not checked, so any emission applies the speed and pitch,
                // switches the icon to pause and starts the animations.
                override fun onNext(success: Boolean) {
                    //播放成功之后（设置变速，实时变更）
                    addSpeedParameter()
                    //将按钮的图标转换为暂停
                    binding.ivStartPlay.setImageResource(R.mipmap.icon_audio_pause)
                    startAnimation()
                }

                // On error only a toast is shown, and the icon and animations keep their stopped
                // state.
                override fun onError(e: Throwable) {
                    ToastUtils.showShort("播放失败")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 给播放的音频添加音速参数
     */
    fun addSpeedParameter() {
        // Reads the current params from the singleton's MediaPlayer, sets speed and pitch from
        // ExportParameter and writes them back; when there is no player nothing happens.
        val params = RxAudioPlayer.getInstance().mediaPlayer?.playbackParams
        params?.apply {
            //设置了音速后，当前已经播放的调整
            setSpeed(ExportParameter.exportAudioSpeed)
            setPitch(ExportParameter.exportAudioTone)
            RxAudioPlayer.getInstance().mediaPlayer?.playbackParams = this
        }
    }

    /**
     * 显示编辑导出音频名称的弹框
     */
    fun showEditNameDialog() {
        if (QuickClickUtils.isFastClick()) return
        // The dialog opens only when the context is an AppCompatActivity and functionType is set;
        // otherwise the tap does nothing.
        if (context is AppCompatActivity) {
            if (functionType != null) {
                val dialog = InputDialog.show(context as AppCompatActivity, "请输入音频名称", "", "确定", "取消")
                dialog.setInputText(saveAudioName)
                // Returning true keeps the dialog open and false lets it close. An empty name or
                // one with a dot, for example "song.mp3", is refused, since the extension comes
                // from the format grid.
                dialog.setOnOkButtonClickListener { baseDialog, v, inputStr ->
                    if (TextUtils.isEmpty(inputStr)) {
                        ToastUtils.showShort("请输入保存文件的名称")
                        //true 阻止弹框关闭
                        return@setOnOkButtonClickListener true
                    }
                    if (inputStr.contains(".")) {
                        ToastUtils.showShort("文件名不能包含.")
                        //true 阻止弹框关闭
                        return@setOnOkButtonClickListener true
                    }
                    saveAudioName = inputStr
                    binding.tvAudioName.text = saveAudioName
                    false
                }
            }
        }
    }

    /**
     * Both are filled in by initView and stay nullable, so the cancel and reset calls below use
     * safe calls.
     */
    private var mDiskFlagPlayAnimation: Animation? = null
    private var mDiskFlagPauseAnimation: Animation? = null

    /**
     * Plays the pause animation on the flag, cancels and resets the play animation so it stops at
     * once, then clears the button's rotation.
     */
    fun pauseAnimation() {
        binding.ivPlayBar.startAnimation(mDiskFlagPauseAnimation)
        mDiskFlagPlayAnimation?.cancel()
        //立马停止
        mDiskFlagPlayAnimation?.reset()
        // 对应图片顺时针旋转的动画
        binding.ivStartPlay.clearAnimation()
    }

    var rotateAnimation: Animation? = null

    /**
     * 开始播放的图片旋转动画，顺时针
     */
    fun startAnimation() {
        // The rotation is built lazily on first use: one full turn about the center every 3000 ms,
        // at a linear rate, repeating without end. Later calls reuse it.
        if (rotateAnimation == null) {
            rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation?.setDuration(3000)
            rotateAnimation?.setInterpolator(LinearInterpolator())
            //设置无限循环
            rotateAnimation?.setRepeatCount(Animation.INFINITE)
            //开始播放动画
            binding.ivStartPlay.startAnimation(rotateAnimation)
        } else {
            binding.ivStartPlay.startAnimation(rotateAnimation)
        }
        // Mirrors pauseAnimation: the flag runs its play animation and any pending pause animation
        // is cancelled and reset.
        binding.ivPlayBar.startAnimation(mDiskFlagPlayAnimation)
        mDiskFlagPauseAnimation?.cancel()
        mDiskFlagPauseAnimation?.reset()
    }

    /**
     * 结束播放
     */
    fun stopPlay() {
        // Resets the icon, stops the shared player and runs the pause animations, even when
        // nothing is playing, as happens on detach.
        binding.ivStartPlay.setImageResource(R.mipmap.play_audio_start)
        RxAudioPlayer.getInstance().stopPlay()
        pauseAnimation()
    }

    /**
     * 关闭View时，播放也关闭
     */
    override fun onDetachedFromWindow() {
        // Leaving the window stops the shared player, so the looping preview does not continue
        // after the panel is gone.
        super.onDetachedFromWindow()
        stopPlay()
    }

    /**
     * 是否正在播放音频中
     */
    fun isPlay(): Boolean {
        // Returns true only when the singleton has a MediaPlayer and that player reports it is
        // playing.
        if (RxAudioPlayer.getInstance().mediaPlayer != null) {
            if (RxAudioPlayer.getInstance().mediaPlayer.isPlaying) {
                return true
            }
        }
        return false
    }

    /**
     * The two selection callbacks have empty default bodies, so implementers must provide only
     * onClickSave and onClickEditSaveName.
     */
    interface OnActionListener {
        /**
         * 点击保存按钮
         */
        fun onClickSave(audioName: String, suffix: String, frameHz: String)

        /**
         * 点击编辑导出音频名称
         */
        fun onClickEditSaveName()

        /**
         * 点击格式参数变更的Item
         */
        fun onFormatSelectChanged(parameterType: ParameterType){

        }

        /**
         * 点击帧率参数变更的Item
         */
        fun onFrameSelectChanged(parameterType: ParameterType){

        }
    }
}
