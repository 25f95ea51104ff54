/*
 * Backs an audio picker screen by loading local audio through MediaLoadManager, online music
 * categories and paged music lists through OssResManager, and saved online audio and search
 * history from AudioMediaDataBase, and by downloading online tracks with FileDownloader. Results
 * reach observers only through the MutableLiveData fields, always with postValue, so network
 * callbacks and coroutines can publish them. currentPage is a single counter shared by recommended
 * lists, category lists and keyword search: a REFRESH resets it to 1, and each response that
 * carries items moves it forward by one. Online resources become AudioMediaEntity objects through
 * createMusicInfoByRes. A search puts local matches first, added once per refresh, and then
 * appends online pages.
 */
package com.ixlevel.lib_audioselect.model

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ixlevel.lib_audioselect.base.BaseViewModel
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.entity.MusicSearchWord
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.utils.MediaLoadManager
import com.ixlevel.lib_audioselect.utils.NumsUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.shineyie.android.oss.OssHttpHelper
import com.shineyie.android.oss.OssResManager
import com.shineyie.android.oss.entity.MsAttachResItem
import com.shineyie.android.oss.entity.MsAttachResList
import com.shineyie.android.oss.entity.MsCategoryItem
import com.shineyie.android.oss.entity.MsCategoryList
import java.io.File
import kotlinx.coroutines.launch

class AudioViewModel : BaseViewModel() {
    /**
     * Passed as the material type to every OssResManager request in this class.
     */
    val MATERIAL_TYPE = 11
    /**
     * Next page to request. It is reset to 1 by a REFRESH or by clearData and is incremented only
     * when a response contains items.
     */
    private var currentPage = 1
    val searchHistoryData = MutableLiveData<List<MusicSearchWord>>()
    val audioMediaData = MutableLiveData<List<AudioMediaEntity>>()
    var categoryData = MutableLiveData<List<MsCategoryItem>>()
    /**
     * Holds the pages gathered by loadRecommendMusicList and loadMusicList. The same list object
     * is posted each time, so observers receive the growing list.
     */
    var allMsAttachList: ArrayList<AudioMediaEntity> = ArrayList()
    var musicListData = MutableLiveData<List<AudioMediaEntity>>()
    val searchMusicDataList = mutableListOf<AudioMediaEntity>()
    var downloadInfoData = MutableLiveData<Int>()
    var downloadCompleteData = MutableLiveData<AudioMediaEntity>()
    val searchMusicData = MutableLiveData<Pair<List<AudioMediaEntity>,Int>>()
    val loadNoMoreData = MutableLiveData<Unit>()
    /**
     * Local audio cache, filled on the first search while it is empty and never cleared in this
     * class.
     */
    val localMusicList = ArrayList<AudioMediaEntity>()
    /**
     * Keeps local matches from being added more than once per refreshed search. It is reset by
     * clearData.
     */
    var isAddLocalSearchToList = false
    /**
     * 加载所有音频
     */
    fun loadAllAudio(context: Context) {
        // The loading state is shown before the coroutine starts and is hidden inside it only
        // after the result has been posted.
        showLoading()
        launch {
            val mode = AudioConfig.getInstance().mode
            val allAudio = MediaLoadManager.loadAllMediaData(context, mode)
            audioMediaData.postValue(allAudio)
            hideLoading()
        }
    }

    /**
     * 获取所有在线音乐分类
     */
    fun loadMusicCategory() {
        OssResManager.getInstance().getMsAllCategory(
            0,
            0,
            MATERIAL_TYPE,
            object : OssHttpHelper.ICallback<MsCategoryList> {
                override fun onResult(isSuccess: Boolean, t: MsCategoryList?) {
                    // A failed request or a null body still posts an empty list, so the observer
                    // always receives a reply.
                    if (!isSuccess || t == null) {
                        categoryData.postValue(ArrayList())
                        return
                    }
                    // When counts is zero an empty list is posted, even if list itself is not
                    // null.
                    if (t.counts > 0) {
                        categoryData.postValue(t.list)
                    } else {
                        categoryData.postValue(ArrayList())
                    }
                }
            })
    }

    /**
     * 获取推荐音乐列表
     */
    fun loadRecommendMusicList(loadType: Int) {
        // A REFRESH drops the gathered items and starts again from page 1. Any other load type
        // appends the next page.
        if (loadType == REFRESH) {
            allMsAttachList.clear()
            currentPage = 1
        }
        // Requests pages of 30 items each.
        OssResManager.getInstance().getMsAttachRecommendResList(
            currentPage,
            30,
            MATERIAL_TYPE,
            false,
            object : OssHttpHelper.ICallback<MsAttachResList> {
                override fun onResult(isSuccess: Boolean, t: MsAttachResList?) {
                    if (isSuccess && t != null) {
                        if (t.list != null && t.list.size > 0) {
                            // The page moves forward only when items came back, so an empty page
                            // is requested again on the next load.
                            currentPage += 1
                            for (item in t.list) {
                                allMsAttachList.add(createMusicInfoByRes(item))
                            }
                        }
                    }
                    // This is posted whether or not the request succeeded. After two pages of 30
                    // and then a failure, the same 60 items are posted again.
                    musicListData.postValue(allMsAttachList)
                }
            })
    }

    /**
     * 获取音乐列表
     */
    fun loadMusicList(loadType: Int, categoryId: Int) {
        // Shares allMsAttachList and currentPage with loadRecommendMusicList. A non-REFRESH call
        // after the other method appends to its items and continues its page count.
        if (loadType == REFRESH) {
            allMsAttachList.clear()
            currentPage = 1
        }
        OssResManager.getInstance().getMsAttachResList(
            currentPage,
            30,
            MATERIAL_TYPE,
            categoryId,
            false,
            object : OssHttpHelper.ICallback<MsAttachResList> {
                override fun onResult(isSuccess: Boolean, t: MsAttachResList?) {
                    if (isSuccess && t != null) {
                        if (t.list != null && t.list.size > 0) {
                            currentPage += 1
                            for (item in t.list) {
                                allMsAttachList.add(createMusicInfoByRes(item))
                            }
                        }
                    }
                    musicListData.postValue(allMsAttachList)
                }
            }
        )
    }

    /**
     * 获取常用列表
     */
    fun loadCommonUseList() {
        launch {
            val data = AudioMediaDataBase.getInstance().audioMediaDao
                .getAllOnLineAudio()
            musicListData.postValue(data)
        }
    }

    /**
     * 生成数据库音乐对象
     */
    fun createMusicInfoByRes(item: MsAttachResItem): AudioMediaEntity {
        val audio = AudioMediaEntity()
        audio.mediaName = item.name
        val path = CacheUtils.getOnlineMusicPathByRes(item)
        audio.path = path
        audio.onLineId = item.id
        audio.downloadUrl = item.attach
        // A non-numeric intro throws here and yields a duration of 0. An intro of "12.7" gives 12
        // seconds, which is 12000 ms.
        try {
            //先取整再换算成毫秒
            audio.duration = java.lang.Double.valueOf(item.intro).toLong() * 1000
        } catch (e: Exception) {
            LogUtils.e("时间转换异常：$e")
            audio.duration = 0L
        }
        audio.type = AudioMediaEntity.TYPE_ONLINE
        audio.coverUrl = item.img
        // The uri points at the local cache path, not at downloadUrl.
        audio.uri = Uri.fromFile(File(path)).toString()
        return audio
    }

    /**
     * 下载文件
     */
    fun download(position: Int, item: AudioMediaEntity) {
        //本地的不需要下载
        if (!item.isOnLine) return
        val path = CacheUtils.getPathByOnlineMusic(item)
        // If no cache path can be derived, the method returns before any state changes.
        if (TextUtils.isEmpty(path)) return
        // The row is flagged and its position is posted before the task starts, so the list can
        // redraw the item at once.
        item.isDownload = true
        downloadInfoData.postValue(position)
        FileDownloader.getImpl()
            .create(item.downloadUrl)
            .setPath(path)
            .setListener(object : FileDownloadListener() {
                override fun pending(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) = Unit

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) = Unit


                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    // The ratio goes through NumsUtils.formatTwoDecimal and is then scaled to a
                    // whole percentage. For 512 of 2048 bytes, a ratio of 0.25 becomes 25.
                    item.downloadProgress =
                        (NumsUtils.formatTwoDecimal(soFarBytes.toDouble() / totalBytes) * 100).toInt()
                    downloadInfoData.postValue(position)
                }

                override fun blockComplete(task: BaseDownloadTask) = Unit

                override fun retry(
                    task: BaseDownloadTask,
                    ex: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) = Unit

                override fun completed(task: BaseDownloadTask) {
                    // Completion clears the progress state and posts both the row position and the
                    // finished item.
                    item.isDownload = false
                    item.downloadProgress = 0
                    downloadInfoData.postValue(position)
                    downloadCompleteData.postValue(item)
                }

                override fun paused(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) = Unit

                // On error the row state is reset, but downloadCompleteData is not posted.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    ToastUtils.showShort("下载失败，请重试！")
                    item.isDownload = false
                    item.downloadProgress = 0
                    downloadInfoData.postValue(position)
                }

                override fun warn(task: BaseDownloadTask) = Unit
            })
            .start()
    }

    /**
     * 加载搜索历史
     */
    fun getHistoryData() {
        launch {
            val data = AudioMediaDataBase.getInstance().musicSearchDao.getAllData()
            // A null result from the DAO is turned into an empty list for observers.
            if (data == null) {
                searchHistoryData.postValue(ArrayList())
            } else {
                searchHistoryData.postValue(data)
            }
        }
    }

    /**
     * 删除搜索历史
     */
    fun deleteSearchHistory() {
        launch {
            AudioMediaDataBase.getInstance().musicSearchDao.deleteAll()
        }
    }

    /**
     * 根据关键词查找音乐
     */
    fun searchByWord(
        application: Application,
        loadType: Int,
        content: String
    ) {
        // An empty query only shows a toast. The page, the results and the history stay unchanged.
        if (TextUtils.isEmpty(content)) {
            showToast("请先输入关键词")
            return
        }
        if (loadType == REFRESH) {
            // A REFRESH clears the previous results, the local-match flag and the page counter.
            clearData()
        }
        launch {
            //保存搜索历史
            val musicSearchWord = MusicSearchWord()
            musicSearchWord.searchTime = System.currentTimeMillis()
            musicSearchWord.word = content
            // The keyword is stored on every call, including load-more calls. getHistoryData then
            // reloads the history in its own coroutine.
            AudioMediaDataBase.getInstance().musicSearchDao.insert(musicSearchWord)
            getHistoryData()
            //加载本地音频列表
            if (localMusicList.size == 0) {
                localMusicList.addAll(
                    MediaLoadManager.loadAllMediaData(
                        application,
                        AudioConfig.Mode.MULTIPLE
                    )
                )
            }
            if (!isAddLocalSearchToList) {
                isAddLocalSearchToList = true
                // Local matches go in ahead of every online page of this search.
                searchMusicDataList.addAll(queryLocalMusicByKeyWord(content))
            }
            // Looks up the keyword on currentPage, and the callback appends the results to
            // searchMusicDataList.
            OssResManager.getInstance().getMusicAttachResList(
                content,
                currentPage,
                1,
                MATERIAL_TYPE,
                -1,
                false,
                object : OssHttpHelper.ICallback<MsAttachResList?> {
                    override fun onResult(isSuccess: Boolean, t: MsAttachResList?) {
                        if (isSuccess && t != null) {
                            if (t.list.size > 0) {
                                currentPage += 1
                            }
                            // A load-more that returns nothing signals loadNoMoreData, and the
                            // unchanged list is still posted below.
                            if (loadType == LOAD_MORE && t.list.size == 0) {
                                loadNoMoreData.postValue(Unit)
                            }
                            searchMusicDataList.addAll(createMusicInfoByRes(t.list))
                            // The pair carries loadType, so the observer can tell a fresh result
                            // set from an appended page.
                            searchMusicData.postValue(Pair(searchMusicDataList,loadType))
                        } else {
                            // A failure posts an empty list tagged LOAD_MORE, whatever loadType
                            // was.
                            searchMusicData.postValue(Pair(ArrayList(),LOAD_MORE))
                        }
                    }
                })
        }
    }

    /**
     * Resets the search state so the next search starts at page 1 and adds local matches again.
     */
    fun clearData(){
        searchMusicDataList.clear()
        isAddLocalSearchToList = false
        currentPage = 1
    }
    /**
     * 生成数据库音乐对象
     */
    fun createMusicInfoByRes(resList: List<MsAttachResItem>): List<AudioMediaEntity> {
        // Maps each resource through the single-item overload and keeps their order.
        val list = ArrayList<AudioMediaEntity>()
        for (item in resList) {
            list.add(createMusicInfoByRes(item))
        }
        return list
    }

    /**
     * 根据关键词查找本地音乐
     */
    fun queryLocalMusicByKeyWord(keyWord: String): List<AudioMediaEntity> {
        val list = ArrayList<AudioMediaEntity>()
        for (item in localMusicList) {
            // Matching ignores case and skips items without a name. The keyword "Rain" matches the
            // name "rainy day".
            if (!TextUtils.isEmpty(item.mediaName) && item.mediaName.contains(keyWord,true)) {
                list.add(item)
            }
        }
        return list
    }
}
