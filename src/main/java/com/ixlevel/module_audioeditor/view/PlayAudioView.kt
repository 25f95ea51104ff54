/*
 * Plays a MyWorksEntity's file on a loop through the shared RxAudioPlayer singleton and shows its
 * name, duration and current position. Call setPlayData before play: play does nothing without an
 * entity, and the seek bar listener is wired up in setPlayData. The position is not read back from
 * the player. Instead, startTime ticks every 50 ms on the main thread, adds 50 to currentPosition,
 * and drives the seek bar as a 0–100 percentage. Dragging the bar pauses playback and halts tick
 * updates, and releasing it seeks and resumes. stop, or detaching from the window, disposes the
 * ticker.
 */
package com.ixlevel.module_audioeditor.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.ixlevel.module_audioeditor.database.MyWorksEntity
import com.ixlevel.module_audioeditor.databinding.ModuleAudioDialogPlayAudioLayoutBinding
import com.blankj.utilcode.util.ToastUtils
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class PlayAudioView(context: Context) : RelativeLayout(context) {

    var onSingleClickListener: OnListClickListener<MyWorksEntity>? = null
    var disposable: Disposable? = null

    var myWorksEntity: MyWorksEntity? = null
    var playCallBack: PlayCallBack? = null
    /**
     * This flag gates the ticker. It is false while the user drags, so ticks don't overwrite the
     * thumb position or currentPosition.
     */
    var isAutoSetProgress = false
    /**
     * 当前播放的进度
     */
    private var currentPosition = 0L


    var binding: ModuleAudioDialogPlayAudioLayoutBinding

    init {
        binding = ModuleAudioDialogPlayAudioLayoutBinding.inflate(LayoutInflater.from(context))
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = layoutParams
        addView(binding.root)

        // Setting it here means ticks update the UI from the first play onward.
        isAutoSetProgress = true
    }

    fun setPlayData(myWorksEntity: MyWorksEntity) {
        this.myWorksEntity = myWorksEntity
        binding.tvDuration.text = AudioTimeUtils.msecToTime(myWorksEntity.duration)
        binding.tvAudioDuration.text = AudioTimeUtils.msecToTime(myWorksEntity.duration)
        binding.tvAudioName.text = myWorksEntity.name

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is treated as a percentage of the duration. For example, progress
                    // 25 on a 200000 ms file gives currentPosition 50000.
                    currentPosition = (progress / 100.0 * (myWorksEntity.duration)).toLong()
                    binding.tvPlayTime.text = AudioTimeUtils.msecToTime(currentPosition)
                }
            }

            /**
             * 开始滚动，先暂停所有
             */
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                pause()
                isAutoSetProgress = false
            }

            /**
             * 结束滚动，恢复播放
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // seekTo takes Int milliseconds. If mediaPlayer is null, the seek is skipped, but
                // currentPosition and the flag still change and playback resumes.
                RxAudioPlayer.getInstance().mediaPlayer?.seekTo(currentPosition.toInt())
                isAutoSetProgress = true
                resumePlay()
            }
        })
    }

    fun pause(){
        RxAudioPlayer.getInstance().pause()
    }

    fun resumePlay() {
        RxAudioPlayer.getInstance().resume()
    }

    fun play() {
        try {
            val instance = RxAudioPlayer.getInstance()
            // The previous file is stopped first, so only one plays at a time on the shared
            // player.
            instance.stopPlay()
            // The file plays from its start, so the counted position starts there too.
            currentPosition = 0
            myWorksEntity?.run {
                // Looping means playback never completes, so the ticker wraps to 0 at the duration
                // to follow the loop.
                instance.play(PlayConfig.file(File(path)).looping(true).build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(success: Boolean) {
                            // The ticker starts only after the player reports playback. Each
                            // emission restarts it cleanly because startTime disposes the previous
                            // one.
                            startTime()
                        }

                        override fun onError(e: Throwable) {
                            playCallBack?.onError()
                            ToastUtils.showShort("播放失败")
                        }

                        override fun onComplete() {
                        }
                    })
            }

        } catch (e: Exception) {
            // This catches exceptions thrown while starting playback synchronously. Errors raised
            // later in the stream arrive through onError above.
            playCallBack?.onError()
            ToastUtils.showShort("播放失败")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    fun startTime(){
        // Disposing the earlier subscription keeps a single ticker running, so position doesn't
        // advance by 100 ms per interval.
        disposable?.dispose()
        disposable = Observable.interval(50, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                myWorksEntity?.let {
                    if (isAutoSetProgress) {
                        // Example: with a 1000 ms duration, the tick that finds currentPosition at
                        // 1000 resets it to 0, seeks the player there, and then adds 50, ending at
                        // 50.
                        if (currentPosition >= it.duration) {
                            currentPosition = 0
                            seek(currentPosition)
                        }
                        currentPosition += 50
                        binding.tvPlayTime.text = AudioTimeUtils.msecToTime(
                            currentPosition
                        )
                        // Example: 3000 ms into a 12000 ms file gives progress 25.
                        val progress = (currentPosition.toFloat() / it.duration * 100).toInt()
                        binding.seekBar.progress = progress
                    }
                }
            }
    }

    /**
     * Only the ticker's wrap calls this, to re-align the player with the counter.
     */
    private fun seek(millis: Long) {
        RxAudioPlayer.getInstance().mediaPlayer?.seekTo(millis.toInt())
    }

    /**
     * 停止
     */
    fun stop() {
        // currentPosition is not reset here; play resets it when playback starts again.
        RxAudioPlayer.getInstance().stopPlay()
        disposable?.dispose()
    }

    interface PlayCallBack {
        fun onError()
    }
}
