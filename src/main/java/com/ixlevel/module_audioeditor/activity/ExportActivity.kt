/*
 * Shows the save screen for an edited audio file and starts the matching model operation when the
 * user saves. The launching intent fills audioPath and functionTypeValue through the ARouter
 * injector. initView turns that ordinal into a FunctionType, uses the type's funName as the action
 * bar title, sends export progress from the model to the progress dialog, and sets up exportView.
 * exportView's save callback then calls export. export picks the model call from the resolved
 * type.
 */
package com.ixlevel.module_audioeditor.activity

import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.constants.ParameterType
import com.ixlevel.module_audioeditor.databinding.ActivityFormatChangeBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.ixlevel.module_audioeditor.view.ExportBaseView
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2

class ExportActivity:BaseViewModelActivity2<AudioEditModel, ActivityFormatChangeBinding>() {

    @JvmField
    var audioPath = ""
    @JvmField
    var isShowFrameBitView = true
    /**
     * Ordinal of a FunctionType, taken from the "function_type" extra. It defaults to the ordinal
     * of NONE.
     */
    @JvmField
    var functionTypeValue = FunctionType.NONE.ordinal
    /**
     * The enum resolved from functionTypeValue in initView. It stays NONE when no ordinal matches,
     * and then export only shows a toast.
     */
    var functionType = FunctionType.NONE

    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): ActivityFormatChangeBinding {
        return ActivityFormatChangeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBarWhite(this, "#00000000")
        // The default title is kept when no enum ordinal equals functionTypeValue.
        var functionName = "未知功能"
        // Linear scan over every FunctionType. Ordinals are unique, so at most one entry matches.
        // For example, a value of 2 picks the constant declared third.
        for (type in FunctionType.values()){
            if(type.ordinal == functionTypeValue){
                functionType = type
                functionName = type.funName
            }
        }
        binding.myActionBar.setTitle(functionName)
        // Each progress value the model emits goes to setDialogProgress while this activity is at
        // least started.
        model.exportProgressData.observe(this){
            setDialogProgress(it)
        }
        // exportView gets the path and the resolved type before initDataView is called.
        binding.exportView.audioPath = audioPath
        binding.exportView.functionType = functionType
        binding.exportView.initDataView()
        binding.exportView.onActionListener = object : ExportBaseView.OnActionListener {
            override fun onClickEditSaveName() {

            }

            override fun onFormatSelectChanged(parameterType: ParameterType) {

            }

            override fun onFrameSelectChanged(parameterType: ParameterType) {

            }

            // Only the save callback does anything. The other three listener methods are empty.
            override fun onClickSave(audioName: String, suffix: String, frameHz: String) {
                export(audioName, suffix, frameHz)
            }

        }
    }

    /**
     * 保存导出的音频文件
     */
    fun export(audioName: String, suffix: String, frameHz: String){
        when(functionType){
            FunctionType.FUNC_FORMAT_CHANGE ->{
                model.changeAudioFormat(audioPath, audioName, suffix)
            }
            FunctionType.FUNC_EXTRACT_AUDIO ->{
                model.changeAudioFormat(audioPath, audioName, suffix)
            }
            FunctionType.FUNC_SPLIT_VOICE ->{
                model.changeAudioFormat(audioPath, audioName, suffix)
            }
            FunctionType.FUNC_AUDIO_INVERTED ->{
                model.changeAudioFormat(audioPath, audioName, suffix)
            }
            FunctionType.FUNC_AUDIO_MIX ->{
                model.changeAudioFormat(audioPath, audioName, suffix)
            }
            FunctionType.FUNC_AUDIO_RENDER ->{
                model.changeAudioFormat(audioPath, audioName, suffix)
            }
            FunctionType.FUNC_AUDIO_MERGE ->{
                model.changeAudioFormat(audioPath, audioName, suffix)
            }
            // Speed-and-tone is the one type routed to changeAudioSpeed. Every other named type
            // goes to changeAudioFormat with the same arguments.
            FunctionType.FUNC_SPEED_AND_TONE ->{
                model.changeAudioSpeed(audioPath, audioName, suffix)
            }
            // No recognised function type, so nothing is saved.
            FunctionType.NONE -> showToast("未知功能，无法保存")
        }
    }

}
