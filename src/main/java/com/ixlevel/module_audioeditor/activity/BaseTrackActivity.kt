/*
 * Hosts a track-based audio editing screen. It takes audio paths from the launching intent, has
 * AudioEditModel load them as clips, then lays the clips on TrackContainerView, installs the
 * subclass's bottom fragment and wires the play, seek and save buttons. Playback goes through the
 * shared RxAudioPlayer and works only when there is a single clip. While playing, a 20 ms timer
 * advances currentPosition, the time label and the track scroll together. Manual seeks and
 * onDestroy call stopPlay first, so the player and the timer stop as a pair.
 */
package com.ixlevel.module_audioeditor.activity

import androidx.fragment.app.Fragment
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.ixlevel.module_audioeditor.R
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.databinding.ActvityBaseTrackLayoutBinding
import com.ixlevel.module_audioeditor.entity.AudioClip
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.zenvatro.lib_audio_track.track.TrackContainerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

abstract class BaseTrackActivity : BaseViewModelActivity2<AudioEditModel, ActvityBaseTrackLayoutBinding>(){

    /**
     * Playback cursor in milliseconds, shared by the timer, the seek buttons and the center-line
     * callback. It advances by timer ticks, not by reading the player's position.
     */
    private var currentPosition: Long = 0
    lateinit var bottomFragment: Fragment
    var disposable: Disposable? = null

    /**
     * Filled by the ARouter injector from the intent extra "audio_path_list". If it is null or
     * empty, initView closes the screen.
     */
    @JvmField
    @Autowired(name = "audio_path_list")
    var audioPathList: ArrayList<String>? = arrayListOf()

    //是否合并音频
    var isMergeAudio = false

    //是否自动更新播放进度
    var isAutoSetProgress = true

    //当前播放音频的速度
    var currentSpeed = 1f

    //当前播放音频的音调
    var currentTone = 1f

    abstract fun onInitView()
    /**
     * TrackContainerView 中心线对应的时间戳
     */
    open fun onBaseCenterLineTime(centerLineTime: Long) {}

    /**
     * 获取底部视图
     */
    abstract fun createBottomFragment(): Fragment

    abstract fun getFunType(): FunctionType

    open fun onClickExport(){}

    /**
     * Dragging stops playback. While playing, the timer owns currentPosition, so center-line
     * reports then only reach onBaseCenterLineTime.
     */
    val onTrackActionListener: TrackContainerView.OnTrackActionListener =
        object : TrackContainerView.OnTrackActionListener {

            override fun onDragTrack() {
                stopPlay()
            }

            override fun onCenterLineTime(centerLineTime: Long) {
                onBaseCenterLineTime(centerLineTime)
                if (!isPlay()){
                    currentPosition = centerLineTime
                    setDurationText(currentPosition)
                }
            }
        }

    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    open fun onAddSuccess(audioList: MutableList<AudioClip>){}

    open fun initData(){}

    override fun createViewBinding(): ActvityBaseTrackLayoutBinding {
        return ActvityBaseTrackLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.myActionBar.setTitle(getFunType().funName)
        // Leaves before any observers are registered or any loading starts, so the other callbacks
        // never run for an empty list.
        if (audioPathList == null || audioPathList?.size == 0) {
            showToast("参数错误")
            finish()
            return
        }
        model.exportProgressData.observe(this){
            setDialogProgress(it)
        }
        // The three calls run in this order, so onInitView can rely on bottomFragment and the
        // button listeners already being set up.
        model.clipInitSuccess.observe(this){
            initData()
            initBaseView()
            onInitView()
        }
        // Newly added clips are drawn on the track before onAddSuccess runs, so subclasses see
        // them on the view.
        model.clipAddSuccess.observe(this){
            for (clip in it) {
                binding.trackContainerView.addAudio(
                    clip.id.toString(),
                    clip.inPoint,
                    clip.outPoint,
                    clip.trimIn,
                    clip.trimOut,
                    clip.path,
                    clip.mediaName,
                    clip.duration,
                    clip.speed)
            }
            onAddSuccess(it)
        }
        // The list is non-null here because of the check above. The load result comes back through
        // clipInitSuccess.
        model.initAudioInfo(audioPathList!!)
    }

    /**
     * 初始化基本视图信息
     */
    fun initBaseView(){
        for (clip in model.audioClipList) {
            binding.trackContainerView.addAudio(
                clip.id.toString(), clip.inPoint, clip.outPoint,
                clip.trimIn, clip.trimOut, clip.path,
                clip.mediaName, clip.duration, clip.speed
            )
        }
        // Draws the time label at the restored cursor, 0 on first load, against the track's total
        // duration.
        setDurationText(currentPosition)
        //底部功能布局
        bottomFragment = createBottomFragment()
        supportFragmentManager.beginTransaction().replace(R.id.bottomFragmentContainer,bottomFragment)
            .commit()
        binding.ivPlay.setOnClickListener {
            if (isPlay()) stopPlay() else startPlay()
        }
        binding.ivSeekReduction.setOnClickListener {
            stopPlay()
            // Steps back 500 ms and clamps at zero: a cursor of 300 becomes -200, then 0.
            currentPosition -= 500
            if (currentPosition < 0) currentPosition = 0
            seek(currentPosition)
            scrollToTime(currentPosition)
        }
        binding.ivSeekAdd.setOnClickListener {
            stopPlay()
            currentPosition += 500
            // Steps forward 500 ms and clamps to the track duration, so the cursor cannot pass the
            // end.
            if (currentPosition >= binding.trackContainerView.getTrackDuration()) currentPosition =
                binding.trackContainerView.getTrackDuration()
            seek(currentPosition)
            scrollToTime(currentPosition)
        }
        binding.tvSave.setOnClickListener {
            onClickExport()
        }
        binding.trackContainerView.onTrackActionListener = onTrackActionListener
    }

    open fun setPlaySpeed(speed: Float, tone: Float, isStop: Boolean) {
        currentSpeed = speed
        currentTone = tone
        // Only the first clip's speed is changed on the track.
        binding.trackContainerView.changeAudioSpeed(model.audioClipList[0].id.toString(),currentSpeed)
        if (binding.trackContainerView.getTrackCount() == 1) {
            //在只有一个音轨的情况下重新计算进度条的时间
            val currentPosition = ((this.currentPosition/currentSpeed).toLong())
            setDurationText(currentPosition)
            scrollToTime(currentPosition)
        }
        if (isStop) stopPlay()
    }

    fun addSpeedParameter() {
        LogUtils.d("设置音频播放的速度和音调：$currentSpeed  $currentTone")
        // Applies speed and pitch only when the player instance exists, which is why startPlay
        // calls this from onNext.
        val pitchParams = RxAudioPlayer.getInstance().mediaPlayer?.playbackParams
        pitchParams?.apply {
            setSpeed(currentSpeed)
            setPitch(currentTone)
            RxAudioPlayer.getInstance().mediaPlayer?.playbackParams = pitchParams
        }
    }

    fun startPlay() {
        // With more than one clip, nothing is played and the user is told to export first.
        if (model.audioClipList.size == 1){
            RxAudioPlayer.getInstance().play(
                PlayConfig
                    .file(File(model.audioClipList[0].path))
                    .looping(false)
                    .build()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {

                    }
                    // The stored position and then the speed and pitch are applied after playback
                    // starts, because the player instance exists only at this point.
                    override fun onNext(playSuccess: Boolean) {
                        seek(currentPosition)
                        binding.trackContainerView.isPlaying = true
                        addSpeedParameter()
                        setStatusToPause()
                        startTime()
                    }

                    override fun onError(e: Throwable) {
                        showToast("播放失败")
                    }

                    override fun onComplete() {}

                })
        }else{
            showToast("多音频请导出后预览")
        }
    }

    fun setStatusToPlay() {
        binding.ivPlay.setImageResource(R.mipmap.icon_audio_track_play)
    }

    fun setStatusToPause() {
        binding.ivPlay.setImageResource(R.mipmap.icon_track_audio_pause)
    }

    fun startTime() {
        // Disposes any previous ticker, so only one timer advances the cursor.
        disposable?.dispose()
        disposable = Observable.interval(20, TimeUnit.MILLISECONDS) //每20毫秒发送一次
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                // Each tick adds a fixed 20 ms to the cursor, whatever the playback speed.
                override fun accept(tick: Long) {
                    //判断是否自动播放进度
                    if (isAutoSetProgress) {
                        //当自动设置的进度超过音轨总长度后，回到开头并停止播放
                        if (currentPosition >= binding.trackContainerView.getTrackDuration()) {
                            // At the end, the player is rewound to 0 before stopping, so the next
                            // play starts from the beginning.
                            currentPosition = 0
                            seek(currentPosition)
                            stopPlay()
                            disposable?.dispose()
                            return
                        }
                        currentPosition += 20
                        setDurationText(currentPosition)
                        scrollToTime(currentPosition)
                    }
                }
            })
    }

    /**
     * Label format: current time / total track time, both formatted by AudioTimeUtils.msecToTime.
     */
    fun setDurationText(time: Long) {
        binding.tvAudioTime.text = "${AudioTimeUtils.msecToTime(time)}/${
            AudioTimeUtils.msecToTime(binding.trackContainerView.getTrackDuration())
        }"
    }

    /**
     * 跳至指定播放进度
     */
    private fun seek(progress: Long) {
        if (RxAudioPlayer.getInstance().mediaPlayer != null) {
            // The millisecond position is narrowed to Int, as seekTo requires.
            RxAudioPlayer.getInstance().mediaPlayer.seekTo(progress.toInt())
        }
    }
    /**
     * TrackContainerView 滚动到对应的位置
     */
    fun scrollToTime(time: Long) {
        binding.trackContainerView.scrollToTime(time)
    }

    /**
     * Clears the track's playing flag, restores the play icon, stops the shared player and cancels
     * the ticker.
     */
    fun stopPlay() {
        binding.trackContainerView.isPlaying = false
        setStatusToPlay()
        RxAudioPlayer.getInstance().stopPlay()
        disposable?.dispose()
    }

    fun isPlay() : Boolean{
        // True only when a player instance exists and reports that it is playing. Otherwise the
        // play button starts playback.
        return RxAudioPlayer.getInstance().mediaPlayer != null
                &&  RxAudioPlayer.getInstance().mediaPlayer.isPlaying
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is a shared singleton, so it is stopped here to keep it from playing after
        // the screen is gone.
        stopPlay()
    }
}
