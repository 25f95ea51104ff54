/*
 * Shows one audio item in a row, lets the user pick it, and plays it through the shared
 * RxAudioPlayer singleton. setPlayData must run first, because it stores the entity that play and
 * the ticker read. It also sets up the selection controls and the seek bar. play restarts the file
 * from zero and then starts a 50 ms ticker. The ticker counts currentPosition itself instead of
 * reading it from the player, and uses it to drive the time text and the seek bar. A drag on the
 * seek bar pauses playback and turns off the ticker's updates until release, when the player seeks
 * to the dragged position.
 */
package com.ixlevel.lib_audioselect.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.databinding.DialogPlayAudioLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.extension.visible
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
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

    /**
     * Inflated without a parent, so the root has no layout params until init sets them.
     */
    var binding: DialogPlayAudioLayoutBinding =
        DialogPlayAudioLayoutBinding.inflate(LayoutInflater.from(context))

    //当前的媒体对象
    var audioMediaEntity: AudioMediaEntity? = null

    //当前的播放时间
    private var currentPosition: Long = 0

    //计时器的订阅
    var disposable: Disposable? = null

    //单选的点击事件
    var onSingleClickListener: OnListClickListener<AudioMediaEntity>? = null

    //是否自动设置进度
    var isAutoSetProgress: Boolean = false

    init {
        binding.root.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // The root gets full width and wraps its height before it is added.
        addView(binding.root)
        // The ticker only updates the UI while this is true, and a drag turns it off.
        isAutoSetProgress = true
    }

    //播放的回调
    var playCallBack: PlayCallBack? = null

    /**
     * 设置初始化数据
     */
    fun setPlayData(audioMediaEntity: AudioMediaEntity) {
        this.audioMediaEntity = audioMediaEntity
        //默认的多选
        if (AudioConfig.getInstance().mode == AudioConfig.Mode.MULTIPLE) {
            //这个是多选
            binding.ivMultiple.visible()
            binding.tvUse.gone()
            // The click toggles the entity in the shared selection: one already added is removed,
            // otherwise it is added.
            binding.ivMultiple.setOnClickListener {
                if (AudioSelectUtils.checkIsAlreadyAdd(audioMediaEntity)) {
                    //说明已经添加过了，再次添加则是取消
                    AudioSelectUtils.remove(audioMediaEntity)
                } else {
                    //判断数量是否已经达到最大了
                    if (AudioSelectUtils.alreadySelectData.size == AudioConfig.getInstance().maxCount) {
                        // Adding stops here when the selection is exactly at maxCount, so with
                        // maxCount 3 and three items chosen, the icon stays unchanged.
                        ToastUtils.showShort("已达到最大选择数量")
                        return@setOnClickListener
                    }
                    //添加成功
                    AudioSelectUtils.add(audioMediaEntity)
                }
                // The icon is read back from the selection after the toggle, so it shows the real
                // result, including a refused add.
                if (AudioSelectUtils.checkIsAlreadyAdd(audioMediaEntity)) {
                    binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_sel)
                } else {
                    binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_nor)
                }
                // Other lists and the bottom bar are refreshed so they show the same selection.
                AudioSelectUtils.callBackRefreshList()
                //同步别的地方的布局
                AudioSelectUtils.onSelectStatusListener?.refreshBottomData()
            }
            // Sets the starting icon for an entity that another screen may have selected already.
            if (AudioSelectUtils.checkIsAlreadyAdd(audioMediaEntity)) {
                binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_sel)
            } else {
                binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_nor)
            }
        } else {
            binding.ivMultiple.gone()
            binding.tvUse.visible()
            binding.tvUse.setOnClickListener {
                // Single mode always reports position 0 with this entity.
                onSingleClickListener?.itemClick(0, audioMediaEntity)
            }
        }
        //初始化布局数据
        binding.tvDuration.text = AudioTimeUtils.msecToTime(audioMediaEntity.duration)
        binding.tvAudioDuration.text = AudioTimeUtils.msecToTime(audioMediaEntity.duration)
        binding.tvAudioName.text = audioMediaEntity.mediaName
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags change the position, so the progress the ticker sets does not
                // feed back here.
                if (fromUser) {
                    audioMediaEntity.let {
                        // Progress is treated as a percent: 25 of a 200000 ms track gives 50000
                        // ms.
                        currentPosition = (progress.toDouble() / 100 * it.duration).toLong()
                        binding.tvPlayTime.text =
                            AudioTimeUtils.msecToTime(
                                currentPosition
                            )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Pausing and turning off auto progress keeps the ticker from moving the thumb
                // during a drag.
                pause()
                isAutoSetProgress = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //拖拽结束的时候只需要设置播放的位置
                RxAudioPlayer.getInstance().mediaPlayer?.seekTo(currentPosition.toInt())
                isAutoSetProgress = true
                resumePlay()
            }
        })
    }

    /**
     * 暂停播放
     */
    fun pause() {
        RxAudioPlayer.getInstance().pause()
    }

    fun resumePlay() {
        RxAudioPlayer.getInstance().resume()
    }

    fun play() {
        try {
            val rxAudioPlayer = RxAudioPlayer.getInstance()
            // Stops whatever the shared player is playing before the new file starts.
            rxAudioPlayer.stopPlay()
            // The file plays from its start, so the counted position starts there too.
            currentPosition = 0
            audioMediaEntity?.let {
                // A null path throws here, and the catch below reports it.
                val file = File(it.path!!)
                val playConfig = PlayConfig.file(file)
                    .looping(true)
                    .build()
                // The file loops, which matches the ticker resetting to zero at the end of the
                // duration.
                rxAudioPlayer.play(playConfig)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        // Each onNext restarts the ticker from the current position.
                        override fun onNext(success: Boolean) {
                            //播放已经开始了 设置播放初始时间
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
            // Covers failures thrown while setting up playback, before any subscription.
            playCallBack?.onError()
            ToastUtils.showShort("播放失败")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the ticker is stopped here, and the player keeps whatever state it has.
        disposable?.dispose()
    }

    /**
     * 开始计时
     */
    fun startTime() {
        // The earlier ticker is disposed so that only one counts at a time.
        disposable?.dispose()
        disposable = Observable.interval(50, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                audioMediaEntity?.let {
                    //如果允许自动设置进度则为true
                    if (isAutoSetProgress) {
                        // The position wraps once the count reaches the duration, and the player
                        // is also sent back to the start.
                        if (currentPosition >= it.duration) {
                            currentPosition = 0
                            //使用播放器重置
                            seek(currentPosition)
                        }
                        // Each tick adds 50 ms. For a 1000 ms track, 20 ticks reach 1000, and the
                        // next tick wraps to 0 and then shows 50.
                        currentPosition += 50
                        binding.tvPlayTime.text = AudioTimeUtils.msecToTime(currentPosition)
                        // This is the inverse of the drag formula: 50000 / 200000 × 100 = 25.
                        binding.seekBar.progress = ((currentPosition.toFloat() / it.duration) * 100).toInt()
                    }
                }
            }
    }


    /**
     * 跳到指定位置
     */
    private fun seek(currentPosition: Long) {
        // Seeks the shared player's MediaPlayer, if it has one, to the position as Int
        // milliseconds.
        RxAudioPlayer.getInstance().mediaPlayer?.seekTo(currentPosition.toInt())
    }

    /**
     * 停止播放并停止计时
     */
    fun stop() {
        // Ends playback and the ticker together, so the UI stops advancing.
        RxAudioPlayer.getInstance().stopPlay()
        disposable?.dispose()
    }

    //播放器回调
    interface PlayCallBack {
        /**
         * Called when play fails, either on setup or through the player's error.
         */
        fun onError()
    }

}
