/*
 * Wraps the audio-editing actions of one screen in a view model: loading clips from file paths,
 * format conversion, speed and pitch change, audio extraction from video, trimming, reversal,
 * vocal separation, equalizer mixing, spatial rendering, merging, and a table of saved works.
 * Heavy work is handed either to the HMS audio editor SDK, which reports back through callbacks,
 * or to mobile-ffmpeg command arrays run inside launch blocks. Results reach the UI only through
 * the LiveData fields. extractData is shared by extraction, separation, reversal, mixing,
 * rendering and merging, and exportProgressData is shared by every callback that reports progress.
 * audioClipList is filled by initAudioInfo or addAudioInfo and must be populated before mergeAudio
 * builds its command.
 */
package com.ixlevel.module_audioeditor.model

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ixlevel.module_audioeditor.constants.ExportParameter
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.database.AudioEditorDataBase
import com.ixlevel.module_audioeditor.database.MyWorksEntity
import com.ixlevel.module_audioeditor.entity.AudioClip
import com.ixlevel.module_audioeditor.util.StorageUtils
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack
import com.huawei.hms.audioeditor.sdk.AudioParameters
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.HAEAudioSeparationFile
import com.huawei.hms.audioeditor.sdk.HAEEqualizerFile
import com.huawei.hms.audioeditor.sdk.HAESpaceRenderFile
import com.huawei.hms.audioeditor.sdk.HAETempoPitch
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack
import com.huawei.hms.audioeditor.sdk.SpaceRenderMode
import com.huawei.hms.audioeditor.sdk.SpaceRenderPositionParams
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean
import kotlinx.coroutines.launch
import java.io.File

/**
 * Each public action pairs showLoading with a hideLoading on its success, failure and, where
 * handled, cancel paths, so a new callback branch needs the matching hideLoading.
 */
class AudioEditModel :BaseViewModel2() {
    val exportProgressData = MutableLiveData<Int>() //导出时的进度
    val extractData = MutableLiveData<String>()  //提取音频数据结果
    /**
     * getMyWorks posts myWorksList itself rather than a copy, so observers hold the same list that
     * deleteDraft later shrinks.
     */
    val myWorksData = MutableLiveData<List<MyWorksEntity>>()
    val clipInitSuccess = MutableLiveData<Unit>() //剪辑初始化完成
    val draftRefreshData = MutableLiveData<Unit>()
    val clipAddSuccess = MutableLiveData<MutableList<AudioClip>>() //添加片段成功，返回添加的片段集合，一般为一个片段
    val trimAudioData = MutableLiveData<String>()  //裁剪音频数据
    var audioClipList = ArrayList<AudioClip>()//片段集合
    /**
     * In-memory mirror of the saved-works table; getMyWorks refills it and deleteDraft removes
     * entries from it.
     */
    var myWorksList = ArrayList<MyWorksEntity>()

    /**
     * Replaces the whole clip list, skipping any path getAudioClip rejects; if every path is
     * rejected, the screen is closed instead of signalling clipInitSuccess.
     */
    public fun initAudioInfo(pathList: ArrayList<String>) {
        showLoading()
        launch {
            audioClipList.clear()
            pathList.forEach {
                getAudioClip(it)?.let {
                    audioClipList.add(it)
                }
            }
            if (audioClipList.size > 0) {
                clipInitSuccess.postValue(Unit)
            } else {
                showToast("参数错误")
                finishActivity()
            }
            hideLoading()
        }

    }

    /**
     * Unlike initAudioInfo, this appends to audioClipList and posts only the newly built clips, so
     * observers can add them without redrawing existing ones.
     */
    public fun addAudioInfo(pathList: ArrayList<String>) {
        showLoading()
        launch {
            val tempList = ArrayList<AudioClip>()
            pathList.forEach {
                getAudioClip(it)?.let {
                    tempList.add(it)
                }
            }
            if (tempList.size > 0) {
                audioClipList.addAll(tempList)
                clipAddSuccess.postValue(tempList)
            } else {
                showToast("添加失败")
            }
            hideLoading()
        }
    }


    /**
     * Returns null when the file is missing or MediaPlayer cannot prepare it; otherwise it builds
     * a clip whose duration is MediaPlayer's length in milliseconds.
     */
    fun getAudioClip(path: String): AudioClip? {
        val recordingFile = File(path)
        if (!recordingFile.exists()) {
            return null
        }
        try {
            val mediaPlayer = MediaPlayer()
            // The inner try/finally releases the player even when setDataSource or prepare throws;
            // the outer catch then turns that failure into null.
            val duration = try {
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
                mediaPlayer.duration.toLong()
            } finally {
                mediaPlayer.release()
            }
            val clip = AudioClip(
                System.currentTimeMillis(),
                Uri.fromFile(recordingFile).toString(),
                path
            )
            // A new clip spans its whole source: with a 5000 ms file, inPoint and trimIn are 0 and
            // outPoint and trimOut are 5000.
            clip.speed = 1.0f
            clip.mediaName = recordingFile.name
            clip.duration = duration
            clip.inPoint = 0
            clip.outPoint = duration
            clip.trimIn = 0
            clip.trimOut = duration
            return clip
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 改变音频格式
     */
    fun changeAudioFormat(originPath: String, audioName: String, suffix: String) {
        // The destination comes from StorageUtils before the SDK call, and that same path is
        // passed to refreshMedia on success instead of outPutPath.
        val exportPath = StorageUtils.getExportPath(audioName, suffix)
        LogUtils.d("导出文件路径为：" + exportPath)
        showLoading()
        HAEAudioExpansion.getInstance().transformAudio(
            BaseApplication.getApplication(),
            originPath,
            exportPath,
            object : OnTransformCallBack {
                override fun onFail(errorCode: Int) {
                    showToast("格式转换失败")
                    hideLoading()
                }

                override fun onCancel() {
                }

                override fun onProgress(progress: Int) {
                    exportProgressData.postValue(progress)
                }

                // On success the output is recorded in the works table and announced to the media
                // scanner through refreshMedia.
                override fun onSuccess(outPutPath: String) {
                    hideLoading()
                    showSuccessTip(FunctionType.FUNC_FORMAT_CHANGE)
                    refreshMedia(exportPath)
                }
            })
    }

    /**
     * 在媒体库中刷新生成的文件
     */
    fun refreshMedia(exportPath: String) {
        // Records the file in the works table first, then broadcasts a scan request so the media
        // library picks up the new file.
        saveToDb(exportPath)
        //在媒体库中刷新生成的文件
        BaseApplication.getApplication().sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(exportPath))
            )
        )
    }

    fun showSuccessTip(functionType: FunctionType) {
        showToast(functionType.funName + "成功，已保存到手机音频分类文件夹下")
    }

    /**
     * 变速和变调
     */
    fun changeAudioSpeed(audioPath: String, audioName: String, suffix: String) {
        showLoading()
        // Speed and pitch are read from the shared ExportParameter values at call time, so they
        // must be set before this method runs.
        val tempoPitch = HAETempoPitch()
        tempoPitch.changeTempoAndPitchOfFile(
            ExportParameter.exportAudioSpeed, ExportParameter.exportAudioTone
        )
        val exportPath = StorageUtils.getExportPath(audioName, suffix)
        tempoPitch.applyAudioFile(
            audioPath,
            StorageUtils.EXPORT_PARENT_PATH,
            audioName,
            object : ChangeSoundCallback {
                override fun onSuccess(path: String?) {
                    hideLoading()
                    refreshMedia(exportPath)
                    showSuccessTip(FunctionType.FUNC_SPEED_AND_TONE)
                }

                override fun onProgress(progress: Int) {
                    exportProgressData.postValue(progress)
                }

                override fun onFail(errorCode: Int) {
                    showToast("保存失败！code=" + errorCode)
                    hideLoading()
                }

                override fun onCancel() {
                    hideLoading()
                }
            })
    }

    /**
     * 提取视频中的音频
     */
    fun extractAudio(videoPath: String) {
        // Output goes to the temp folder under a nanoTime-based name, so repeated extractions do
        // not overwrite each other; both cancel and failure close the screen, and no loading
        // indicator is shown.
        HAEAudioExpansion.getInstance().extractAudio(
            BaseApplication.getApplication(),
            videoPath,
            StorageUtils.EXTRACT_TEMP_PATH,
            System.nanoTime().toString(),
            object : AudioExtractCallBack {
                override fun onCancel() {
                    finishActivity()
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFail(errorCode: Int) {
                    LogUtils.e(errorCode)
                    showToast("音频处理失败")
                    finishActivity()
                }

                override fun onSuccess(audioPath: String) {
                    extractData.postValue(audioPath)
                }
            })
    }

    /**
     * 裁剪音频
     */
    fun trimAudio(audioPath: String, trimIn:Long, trimOut:Long) {
        launch {
            showLoading()
            // Fixed file name, and the command carries -y, so each trim overwrites the previous
            // trim result, as well as any output invertedAudio left at the same path.
            val outPath = StorageUtils.EXTRACT_TEMP_PATH + File.separator + "tempaudio.wav"
            //ffmpeg裁剪音频
            val rc = FFmpeg.execute(getClipCommand(audioPath,  outPath,trimIn,trimOut))
            if (rc == Config.RETURN_CODE_SUCCESS) {
                trimAudioData.postValue(outPath)
            } else {
                showToast("音频裁剪失败！")
            }
            hideLoading()
        }
    }

    /**
     * 获取裁剪音频的命令集合
     */
    private fun getClipCommand(
        audioPath: String,
        outPath: String,
        trimIn: Long,
        trimOut: Long
    ): Array<String> {
        val commandList = ArrayList<String>()
        commandList.add("-i")
        commandList.add(audioPath)
        commandList.add("-ss")
        // Milliseconds become seconds for ffmpeg: trimIn 1500 and trimOut 4000 give -ss 1.5 and -t
        // 2.5, a 2.5 second cut starting at 1.5 s.
        commandList.add((trimIn / 1000.0).toString())
        commandList.add("-t")
        commandList.add(
            ((
                trimOut-trimIn
            ) / 1000.0).toString())
        commandList.add("-y")
        commandList.add(outPath)
        return commandList.toTypedArray()
    }

    /**
     * 获取音频倒序的命令集合
     */
    private fun getAudioInvertedCommand(audioPath: String, outPath: String): Array<String> {
        // Builds an ffmpeg command with the video reverse filter and the audio areverse filter,
        // overwriting outPath.
        val commandList = ArrayList<String>()
        commandList.add("-i")
        commandList.add(audioPath)
        commandList.add("-vf")
        commandList.add("reverse")
        commandList.add("-af")
        commandList.add("areverse")
        commandList.add("-y")
        commandList.add(outPath)
        return commandList.toTypedArray()
    }

    /**
     * 音频人声分离
     */
    fun splitAudioVocal(audioPath: String) {
        showLoading("人声分离中...")
        val haeAudioSeparationFile = HAEAudioSeparationFile()
        // Requests only the vocals stem from the separation task.
        haeAudioSeparationFile.setInstruments(listOf("vocals"))
        haeAudioSeparationFile.startSeparationTasks(
            audioPath,
            StorageUtils.EXTRACT_TEMP_PATH,
            System.nanoTime().toString(),
            object : AudioSeparationCallBack {
                override fun onCancel() {

                }

                // Each separation result is posted to extractData as it arrives; a null result
                // shows a toast instead.
                override fun onResult(separationBean: SeparationBean?) {
                    if (separationBean != null) {
                        extractData.postValue(separationBean.outAudioPath)
                    }else{
                        showToast("分离失败")
                    }
                    hideLoading()
                }

                // Also hides the loading indicator once the whole task ends, after the per-result
                // callbacks.
                override fun onFinish(separationBeans: MutableList<SeparationBean>?) {
                    hideLoading()
                }

                override fun onFail(errorCode: Int) {
                    LogUtils.e(errorCode)
                    showToast("分离失败")
                    hideLoading()
                }
            })
    }

    /**
     * 音频倒放
     */
    fun invertedAudio(audioPath: String) {
        launch {
            showLoading()
            // Shares tempaudio.wav with trimAudio, so the reversed file replaces any earlier trim
            // output.
            val outPath = StorageUtils.EXTRACT_TEMP_PATH + File.separator + "tempaudio.wav"
            //ffmpeg倒放音频
            val rc = FFmpeg.execute(getAudioInvertedCommand(audioPath,  outPath))
            if (rc == Config.RETURN_CODE_SUCCESS) {
                extractData.postValue(outPath)
            } else {
                showToast("音频倒放失败！")
                Config.printLastCommandOutput(Log.ERROR)
            }
            hideLoading()
        }
    }

    /**
     * 音频混音
     */
    fun mixAudio(audioPath: String, mixData:IntArray) {
        showLoading()
        // mixData holds the equalizer band values, usually taken from getMixArray.
        val equalizerFile = HAEEqualizerFile()
        equalizerFile.setEqValueOfFile(mixData)
        equalizerFile.applyAudioFile(
            audioPath,
            StorageUtils.EXTRACT_TEMP_PATH, "",
            object : ChangeSoundCallback {
                override fun onFail(errorCode: Int) {
                    hideLoading()
                }

                override fun onSuccess(audioPath: String?) {
                    if (audioPath != null) {
                        extractData.postValue(audioPath)
                    }
                    hideLoading()
                }

                override fun onProgress(progress: Int) {
                    exportProgressData.postValue(progress)
                }

                override fun onCancel() {
                    hideLoading()
                }
            })
    }

    /**
     * 获取混音的默认参数
     */
    fun getMixArray(mixName: String): IntArray {
        // Maps a preset label shown in the UI to the matching AudioParameters equalizer array; any
        // unmatched label, including an empty one, falls back to EQUALIZER_DEFAULT_VALUE.
        return when (mixName) {
            "流行" -> {
                AudioParameters.EQUALIZER_POP_VALUE
            }
            "摇滚" -> {
                AudioParameters.EQUALIZER_ROCK_VALUE
            }
            "爵士" -> {
                AudioParameters.EQUALIZER_JAZZ_VALUE
            }
            "古典" -> {
                AudioParameters.EQUALIZER_CLASSICAL_VALUE
            }
            "舞曲" -> {
                AudioParameters.EQUALIZER_DANCE_MUSIC_VALUE
            }
            "民谣" -> {
                AudioParameters.EQUALIZER_BALLADS_VALUE
            }
            "R&B" -> {
                AudioParameters.EQUALIZER_RB_VALUE
            }
            "中国风" -> {
                AudioParameters.EQUALIZER_CHINESE_STYLE_VALUE
            }
            else -> {
                AudioParameters.EQUALIZER_DEFAULT_VALUE
            }
        }
    }

    /**
     * 音频空间渲染
     */
    fun audioRender(audioPath: String, orientationX:Float, orientationY:Float, orientationZ:Float) {
        showLoading()
        val spaceRenderFile = HAESpaceRenderFile()
        // POSITION mode places the sound source at the given x, y and z coordinates.
        spaceRenderFile.changeSpaceRenderMode(SpaceRenderMode.POSITION);
        spaceRenderFile.setSpacePositionParams(SpaceRenderPositionParams(
            orientationX, orientationY, orientationZ));
        spaceRenderFile.applyAudioFile(
            audioPath,
            StorageUtils.EXTRACT_TEMP_PATH, System.nanoTime().toString(),
            object : ChangeSoundCallback {
                override fun onFail(errorCode: Int) {
                    LogUtils.e(errorCode)
                    showToast("音频处理失败")
                    hideLoading()
                }

                override fun onSuccess(audioPath: String?) {
                    if (audioPath != null) {
                        extractData.postValue(audioPath)
                    }
                    hideLoading()
                }

                override fun onProgress(progress: Int) {
                    exportProgressData.postValue(progress)
                }

                override fun onCancel() {
                    hideLoading()
                }
            })
    }

    /**
     * 音频合并
     */
    fun mergeAudio() {
        showLoading("音频合并中...")
        launch {
            // Written to a fixed name in the temp folder, so each merge replaces the previous one.
            val outPath = StorageUtils.EXTRACT_TEMP_PATH + "${File.separator}mergeAudio.mp3"
            val rc = FFmpeg.execute(getAudioMergeCommand(outPath))
            if (rc == Config.RETURN_CODE_SUCCESS) {
                extractData.postValue(outPath)
            } else {
                showToast("音频合并失败")
                Config.printLastCommandOutput(Log.ERROR)
            }
            hideLoading()
        }
    }


    /**
     * 获取音频合并的命令集合
     */
    private fun getAudioMergeCommand(outPath:String): Array<String> {
        val commandList = ArrayList<String>()
        // Every clip in audioClipList becomes an ffmpeg input, in list order.
        for (item in audioClipList) {
            commandList.add("-i")
            commandList.add(item.path)
        }
        commandList.add("-filter_complex")
        // amix overlays the inputs rather than joining them end to end; with three clips the
        // filter reads amix=inputs=3:duration=longest:dropout_transition=3, so the output lasts as
        // long as the longest clip.
        commandList.add("amix=inputs=" + audioClipList.size + ":duration=longest:dropout_transition=" + audioClipList.size)
        commandList.add("-f")
        commandList.add("mp3")
        commandList.add("-y")
        commandList.add(outPath)
        return commandList.toTypedArray()
    }

    fun getMyWorks() {
        showLoading()
        launch {
            // When the DAO returns null, the existing in-memory list is posted unchanged.
            val allData = AudioEditorDataBase.instance.getMyWorksDao().allData
            if (allData != null) {
                // The list is refilled from the table, so a second call shows each row once.
                myWorksList.clear()
                myWorksList.addAll(allData)
            }
            myWorksData.postValue(myWorksList)
            hideLoading()
        }

    }

    fun saveToDb(path: String) {
        launch {
            // Stays 0 when MediaPlayer cannot read the file, and the row is still inserted with
            // that duration.
            var duration = 0
            try {
                val mediaPlayer = MediaPlayer()
                try {
                    mediaPlayer.setDataSource(path)
                    mediaPlayer.prepare()
                    duration = mediaPlayer.getDuration()
                } finally {
                    mediaPlayer.release()
                }
            } catch (e: Exception) {
            }
            // The row stores the path, the duration in milliseconds, the current time and the file
            // name.
            val myWorksEntity = MyWorksEntity(
                path,
                duration.toLong(),
                System.currentTimeMillis(),
                File(path).name
            )
            AudioEditorDataBase.instance.getMyWorksDao().insert(myWorksEntity)
        }

    }

    fun deleteDraft(myWorksEntity: MyWorksEntity) {
        showLoading()
        launch {
            // Removes the row from the table, then removes the equal entry from myWorksList;
            // draftRefreshData carries no data, so observers re-read myWorksList.
            AudioEditorDataBase.instance.getMyWorksDao().delete(myWorksEntity)
            myWorksList.remove(myWorksEntity)
            draftRefreshData.postValue(Unit)
            hideLoading()
        }
    }
}
