/*
 * Binds each audio entity into a row with its name, duration and cover, and wires the row's
 * controls according to AudioConfig's mode. In multiple mode the check icon toggles the entity in
 * the shared AudioSelectUtils selection, capped at maxCount. It then rebinds every row and
 * notifies onMultipleUseListener and the bottom-bar listener. Online tracks that are not yet
 * cached go to onStartDownloadListener instead. In single mode the use button reports the entity
 * through onSingleUseListener. While an online entity is downloading, a progress bar fed by
 * downloadProgress replaces the row's action control.
 */
package com.ixlevel.lib_audioselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.databinding.ItemLocalAudioInfoLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.extension.visible
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.utils.GlideWrapper
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide

/**
 * 本地音频/分类音频适配器
 */
class LocalAudioInfoAdapter : BaseSingleRVAdapter<AudioMediaEntity, ItemLocalAudioInfoLayoutBinding> {

    var onStartDownloadListener: OnListClickListener<AudioMediaEntity>? = null;        //开始下载回调

    var onSingleUseListener: OnListClickListener<AudioMediaEntity>? = null             //单选使用回调

    var onMultipleUseListener: OnListClickListener<AudioMediaEntity>? = null           //多选使用回调

    constructor(context: Context, mediaList: MutableList<AudioMediaEntity>) : super(context, mediaList) {
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemLocalAudioInfoLayoutBinding {
        return ItemLocalAudioInfoLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemLocalAudioInfoLayoutBinding,
        entity: AudioMediaEntity,
        position: Int
    ) {

        binding.tvAudioName.setText(entity.mediaName)

        // The duration value is passed to AudioTimeUtils.msecToTime for display.
        binding.tvDuration.setText(AudioTimeUtils.msecToTime(entity.duration))

        binding.tvUse.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //单选使用回调
                onSingleUseListener?.itemClick(position,entity)
            }
        })

        //显示封面图片
        if(entity.isOnLine){
            //在线音乐加载图片
            val coverUrl = GlideWrapper(entity.coverUrl)
            // The online cover is loaded from the wrapper's url into ivCover.
            Glide.with(context)
                .load(coverUrl.url)
                .into(binding.ivCover)
        }
        else{
            // A cover still loading for the row's previous track must not land on this one.
            Glide.with(context).clear(binding.ivCover)
            binding.ivCover.setImageResource(R.mipmap.lib_audio_icon_music_tag)
        }

        // ivMultiple is visible only in multiple mode and hidden while an online entity downloads,
        // so this toggle only runs for idle rows in that mode.
        binding.ivMultiple.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //在线音频点击
                if(entity.isOnLine) {
                    //如果已下载
                    if (CacheUtils.checkOnLineMusicIsDownload(entity)) {
                        //判断是否已经选择了该音频信息
                        if (AudioSelectUtils.checkIsAlreadyAdd(entity)) {
                            AudioSelectUtils.remove(entity)
                        } else {
                            //判断不能超出最大数量
                            if (AudioSelectUtils.alreadySelectData.size == AudioConfig.getInstance().maxCount) {
                                ToastUtils.showShort("已达到最大选择数量")
                                return
                            }
                            AudioSelectUtils.add(entity)
                        }
                        // Rebinds every row so that each check icon reflects the shared selection.
                        notifyDataSetChanged()

                        //回调更新
                        onMultipleUseListener?.itemClick(position,entity)

                        //底部onSelect回调
                        AudioSelectUtils.onSelectStatusListener?.refreshBottomData()
                    }
                    //未下载，开始下载
                    else{
                        // An uncached track only requests a download here; it can be selected on a
                        // later tap, once CacheUtils reports it as downloaded.
                        onStartDownloadListener?.itemClick(position,entity)
                    }
                }
                //非在线音频
                else{
                    //判断是否已经选择了该音频信息
                    if (AudioSelectUtils.checkIsAlreadyAdd(entity)) {
                        // Local tracks need no cache check but otherwise follow the same toggle,
                        // cap and notify steps as the online branch.
                        AudioSelectUtils.remove(entity)
                    } else {
                        //判断不能超出最大数量
                        if (AudioSelectUtils.alreadySelectData.size == AudioConfig.getInstance().maxCount) {
                            ToastUtils.showShort("已达到最大选择数量")
                            return
                        }
                        AudioSelectUtils.add(entity)
                    }
                    notifyDataSetChanged()

                    //回调更新
                    onMultipleUseListener?.itemClick(position,entity)

                    //底部onSelect回调
                    AudioSelectUtils.onSelectStatusListener?.refreshBottomData()
                }
            }
        })

        //点击事件
        binding.root.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Whole-row taps go to the base adapter's onListClickListener, separate from the
                // use and check buttons.
                onListClickListener?.itemClick(position,entity)
            }
        })

        //多选模式
        if(AudioConfig.getInstance().mode == AudioConfig.Mode.MULTIPLE) {
            binding.tvUse.gone()
            binding.ivMultiple.visible()

            //在线音频需要显示下载状态
            if(entity.isOnLine){
                // While isDownload is true the progress bar takes the check icon's place, so a
                // downloading track cannot be toggled.
                if(entity.isDownload){
                    //正在下载
                    binding.ivMultiple.gone()
                    binding.pbDownloadBar.visible()

                    // Progress only updates when the row is bound again, such as after
                    // notifyDataSetChanged.
                    binding.pbDownloadBar.setProgress(entity.downloadProgress)
                }
                else{
                    binding.pbDownloadBar.gone()
                    binding.ivMultiple.visible()
                }
            }
            else{
                binding.ivMultiple.visible()
                binding.pbDownloadBar.gone()
            }

            //判断是否已经选择
            if(AudioSelectUtils.checkIsAlreadyAdd(entity)){
                binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_sel)
            }
            else{
                binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_nor)
            }
        }
        else{
            // In single mode tvUse replaces the check icon, and a downloading online track shows
            // the progress bar instead, so it cannot be used yet.
            binding.tvUse.visible()
            binding.ivMultiple.gone()

            //在线音频需要显示下载状态
            if(entity.isOnLine){
                if(entity.isDownload){
                    //正在下载
                    binding.tvUse.gone()
                    binding.pbDownloadBar.visible()

                    binding.pbDownloadBar.setProgress(entity.downloadProgress)
                }
                else{
                    binding.pbDownloadBar.gone()
                    binding.tvUse.visible()
                }
            }
            else{
                binding.tvUse.visible()
                binding.pbDownloadBar.gone()
            }
        }
    }

}
