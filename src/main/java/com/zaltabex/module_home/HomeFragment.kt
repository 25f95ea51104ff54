/*
 * Runs a home screen whose views each start an audio tool from one onClick. initView points every
 * clickable view at that handler and attaches a BottomSheetBehavior to the bottom sheet. onClick
 * first drops rapid repeat taps, then matches the tapped view against binding fields. Tool
 * branches ask PublicFunction.checkCanUsedByPosition first, then configure an audio or video
 * selector whose result goes to the audio editor provider from ProviderManager. Selected media is
 * passed on as uri and file path values, mostly in two parallel lists.
 */
package com.zaltabex.module_home

import android.view.View
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import com.zaltabex.lib_provider.ProviderManager
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentHomePageBinding
import com.zaltabex.module_home.model.HomeModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The fragment is its own click listener, so one onClick dispatches by view identity instead of a
 * listener per view.
 */
class HomeFragment : BaseViewModelFragment2<HomeModel, FragmentHomePageBinding>(), View.OnClickListener {


    /**
     * Null until initView assigns it, and onClick reaches it only through a safe call, so the
     * sheet toggle does nothing while it is unset.
     */
    var behavior: BottomSheetBehavior<View>? = null
    /**
     * Returns a new HomeModel on each call, with no arguments or shared state.
     */
    override fun createViewModel(): HomeModel {
        return HomeModel()
    }

    /**
     * Inflates without a parent, using the fragment's layoutInflater.
     */
    override fun createViewBinding(): FragmentHomePageBinding {
        return  FragmentHomePageBinding.inflate(layoutInflater)
    }

    /**
     * Listeners are registered before behavior is set, but both happen in this one call, so no tap
     * can be handled in between.
     */
    override fun initView(containerView: View) {
        initClick()

        // The cast gives BottomSheetBehavior.from the plain View it takes; it throws if that
        // view's layout params carry no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(binding.bottomSheet as View)
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
    }

    override fun initData() {

    }

    /**
     * Fourteen views are registered, and some pairs (an icon and a text for the same tool) lead to
     * the same branch in onClick.
     */
    private fun initClick() {
        binding.ivOpenBottomSheet.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.ivCreateProject.setOnClickListener(this)
        binding.ivFormatChange.setOnClickListener(this)
        binding.tvToolSpeed.setOnClickListener(this)
        binding.tvExtractAudio.setOnClickListener(this)
        binding.ivExtractAudio.setOnClickListener(this)
        binding.ivVoiceSplit.setOnClickListener(this)
        binding.tvToolAudioSplit.setOnClickListener(this)
        binding.tvAudioDaoFang.setOnClickListener(this)
        binding.tvToolHunYin.setOnClickListener(this)
        binding.tvToolFormatChange.setOnClickListener(this)
        binding.tvMergeAudio.setOnClickListener(this)
        binding.ivAudioMerge.setOnClickListener(this)
        binding.tvHuanRao.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // When isFastClick reports a fast click, the tap returns here before any branch runs, so a
        // quick repeat tap does nothing.
        if (QuickClickUtils.isFastClick())
            return
        if (v == binding.ivOpenBottomSheet) {
            behavior?.apply {
                // Only the expanded state collapses; every other state, such as collapsed or
                // hidden, goes to expanded.
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        } else if (v == binding.ivSetting) {
            // Navigates by route path through ARouter, with no extras and no result.
            ARouter.getInstance().build("/route/common/COMMON_MAIN_SETTING").navigation()

        } else if (v == binding.ivFormatChange || v == binding.tvToolFormatChange) {
            // The tool branches below pass 2 to this check with true, and the selector is
            // configured only when it returns true.
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                //选择音频
                AudioSelectorBuilder.builder(activity)
                    .mode(AudioConfig.Mode.MULTIPLE)
                    .maxCount(1)
                    .minCount(1)
                    .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                        // Reads only the first entry, so it needs at least one item; an empty list
                        // would throw IndexOutOfBoundsException here.
                        override fun onResult(data: List<AudioMediaEntity>) {
                            val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                            // Uri and path go on as two separate strings. With a null provider the
                            // safe call skips the editor and nothing else happens.
                            audioEditorProvider?.startToEditFormat(data[0].uri, data[0].path)
                        }
                    }) // 监听回调
            }
        } else if (v == binding.tvToolSpeed) {
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                //选择音频
                AudioSelectorBuilder
                    .builder(activity)
                    .mode(AudioConfig.Mode.MULTIPLE)
                    .maxCount(1)
                    .minCount(1)
                    .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                        override fun onResult(data: List<AudioMediaEntity>) {
                            // strings takes paths and uStrings takes uris in the same loop, so
                            // index i in both lists is the same file. Two picks a and b give
                            // uStrings [a.uri, b.uri] and strings [a.path, b.path].
                            val strings: ArrayList<String> = ArrayList()
                            val uStrings: ArrayList<String> = ArrayList()
                            for (audioMediaEntity in data) {
                                strings.add(audioMediaEntity.path)
                                uStrings.add(audioMediaEntity.uri)
                            }
                            val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                            // The uri list comes first and the path list second, the same order
                            // used by every list-based provider call here.
                            audioEditorProvider?.startToEditSpeed(uStrings, strings)


                        }
                    }) // 监听回调
            }
        } else if (v == binding.tvToolAudioSplit || v == binding.ivVoiceSplit) {
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                //选择音频
                AudioSelectorBuilder
                    .builder(activity)
                    .mode(AudioConfig.Mode.MULTIPLE)
                    .maxCount(1)
                    .minCount(1)
                    .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                        override fun onResult(data: List<AudioMediaEntity>) {
                            val strings: ArrayList<String> = ArrayList()
                            val uStrings: ArrayList<String> = ArrayList()
                            for (audioMediaEntity in data) {
                                strings.add(audioMediaEntity.path)
                                uStrings.add(audioMediaEntity.uri)
                            }
                            val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                            // Same parallel uri and path lists as the speed tool, sent to
                            // startToVocalSplit.
                            audioEditorProvider?.startToVocalSplit(uStrings, strings)

                        }
                    }) // 监听回调
            }
        } else if (v == binding.tvAudioDaoFang) {
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                //选择音频
                AudioSelectorBuilder
                    .builder(activity)
                    .mode(AudioConfig.Mode.MULTIPLE)
                    .maxCount(1)
                    .minCount(1)
                    .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                        override fun onResult(data: List<AudioMediaEntity>) {
                            val strings: ArrayList<String> = ArrayList()
                            val uStrings: ArrayList<String> = ArrayList()
                            for (audioMediaEntity in data) {
                                strings.add(audioMediaEntity.path)
                                uStrings.add(audioMediaEntity.uri)
                            }

                            val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                            // Same list building as the other single-pick tools, sent to
                            // startToAudioInverted.
                            audioEditorProvider?.startToAudioInverted(uStrings, strings)

                        }
                    }) // 监听回调

            }
        } else if (v == binding.tvToolHunYin) {
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                //选择音频
                AudioSelectorBuilder
                    .builder(activity)
                    .mode(AudioConfig.Mode.MULTIPLE)
                    .maxCount(1)
                    .minCount(1)
                    .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                        override fun onResult(data: List<AudioMediaEntity>) {
                            val strings: ArrayList<String> = ArrayList()
                            val uStrings: ArrayList<String> = ArrayList()
                            for (audioMediaEntity in data) {
                                strings.add(audioMediaEntity.path)
                                uStrings.add(audioMediaEntity.uri)
                            }
                            val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                            // Same parallel lists again, sent to startToAudioMix.
                            audioEditorProvider?.startToAudioMix(uStrings, strings)

                        }
                    }) // 监听回调
            }
        } else if (v == binding.tvExtractAudio || v == binding.ivExtractAudio) {
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                // Extraction picks from videos through the picture selector instead of the audio
                // selector, with isCopyToPrivate(false) and exactly one item.
                PhotoSelectorBuilder.builder(activity)
                    .mode(PhotoConfig.Mode.VIDEO)
                    .isCopyToPrivate(false)
                    .maxCount(1)
                    .minCount(1)
                    .listener(com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener<List<SelectMediaEntity>> {
                        // This listener is a lambda, so the result list is it, and only its first
                        // entry is read.
                        val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                        // Passes targetPath, not a path field, together with the uri of the one
                        // selected video.
                        audioEditorProvider?.startToExtractAudio(it[0].uri, it[0].targetPath)
                    }) // 监听回调

            }
        } else if (v == binding.ivAudioMerge || v == binding.tvMergeAudio) {
            // Merge is the only selector here allowing up to nine picks. Choosing three files
            // gives two three-element lists in selection order.
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                //选择音频
                AudioSelectorBuilder.builder(activity)
                    .mode(AudioConfig.Mode.MULTIPLE)
                    .maxCount(9)
                    .minCount(1)
                    .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                        override fun onResult(data: List<AudioMediaEntity>) {
                            val strings: ArrayList<String> = ArrayList()
                            val uStrings: ArrayList<String> = ArrayList()
                            for (audioMediaEntity in data) {
                                strings.add(audioMediaEntity.path)
                                uStrings.add(audioMediaEntity.uri)
                            }
                            val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                            audioEditorProvider?.startToAudioMerge(uStrings, strings)

                        }
                    }) // 监听回调
            }
        } else if (v == binding.tvHuanRao) {
            if (PublicFunction.checkCanUsedByPosition(2, true)){
                //选择音频
                AudioSelectorBuilder
                    .builder(activity)
                    .mode(AudioConfig.Mode.MULTIPLE)
                    .maxCount(1)
                    .minCount(1)
                    .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                        override fun onResult(data: List<AudioMediaEntity>) {
                            val strings: ArrayList<String> = ArrayList()
                            val uStrings: ArrayList<String> = ArrayList()
                            for (audioMediaEntity in data) {
                                strings.add(audioMediaEntity.path)
                                uStrings.add(audioMediaEntity.uri)
                            }
                            val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                            // Same parallel uri and path lists, sent to startToSpaceRender.
                            audioEditorProvider?.startToSpaceRender(uStrings, strings)
                        }
                    }) // 监听回调
            }
        } else if (v == binding.ivCreateProject){
            // Passes 1 to the check, unlike the tool branches. No selector opens: the provider
            // gets the hosting activity from requireActivity, which throws if the fragment is
            // detached.
            if (PublicFunction.checkCanUsedByPosition(1, true)){
                val audioEditorProvider = ProviderManager.getInstance().audioEditorProvider
                audioEditorProvider?.startToEditAudio(requireActivity())
            }
        }
    }


}
