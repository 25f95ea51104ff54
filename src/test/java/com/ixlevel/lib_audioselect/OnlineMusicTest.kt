/*
 * Robolectric tests for the online side of the audio picker, backed by a local MusicServer that
 * serves categories, paged track lists, covers and audio files. Before each test,
 * Picker.downloadServiceRuns is called and stored online audio is emptied, so the commonly-used
 * list starts blank; the server is stopped afterwards. track() gives ShadowMediaPlayer a 2 s entry
 * for the row's path so playback can start. The tests cover category pages and dots, the category
 * activity, paging of the recommended list, download then preview, import, the commonly-used list,
 * search with history, and number formatting.
 */
package com.ixlevel.lib_audioselect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.ixlevel.lib_audioselect.Picker.idle
import com.ixlevel.lib_audioselect.Picker.next
import com.ixlevel.lib_audioselect.Picker.open
import com.ixlevel.lib_audioselect.Picker.rows
import com.ixlevel.lib_audioselect.Picker.tap
import com.ixlevel.lib_audioselect.Picker.waitFor
import com.ixlevel.lib_audioselect.activity.MusicSearchActivity
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.NumsUtils
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.activity.OnLineMusicListActivity
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.fragment.CommonUseOnLineMusicFragment
import com.ixlevel.lib_audioselect.fragment.OnLineMusicFragment
import com.ixlevel.lib_audioselect.fragment.OnLineMusicListFragment
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.view.BottomPreviewView
import com.ixlevel.lib_audioselect.view.MyCommonIndicatorView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shineyie.android.oss.entity.MsCategoryItem
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class OnlineMusicTest {
    private val results = mutableListOf<List<AudioMediaEntity>>()
    private var server: MusicServer? = null
    /**
     * This is a getter, so each use asks the database singleton again.
     */
    private val dao get() = AudioMediaDataBase.getInstance().audioMediaDao

    @Before
    fun noneUsedYet() {
        Picker.downloadServiceRuns()
        // Deletes every stored online track so the commonly-used list begins empty.
        dao.getAllOnLineAudio().forEach { dao.delete(it) }
    }

    @After
    fun close() {
        Picker.closeAll()
        server?.stop()
    }

    private fun name(row: View) = row.requireViewById<TextView>(R.id.tvAudioName).text.toString()

    private fun onlineTab(picker: MusicSelectActivity): View {
        // Child 1 of the indicator is the online tab.
        tap(picker.binding.magicIndicator.getChildAt(1))
        return Picker.fragment(picker.supportFragmentManager, OnLineMusicFragment::class.java)!!.requireView()
    }

    private fun list(picker: MusicSelectActivity, type: Class<out Fragment>, count: Int): RecyclerView {
        val list = Picker.fragment(picker.supportFragmentManager, type)!!.requireView().requireViewById<RecyclerView>(R.id.rvMusicView)
        // Polls until the list holds exactly count rows, since it loads asynchronously.
        waitFor("$count tracks") { list.adapter?.itemCount == count }
        return list
    }

    private fun track(list: RecyclerView, name: String): View {
        val row = rows(list).single { name(it) == name }
        val entity = (list.adapter as LocalAudioInfoAdapter).data.single { it.mediaName == name }
        // Robolectric's player needs media info for a data source before it can play it: 2000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(entity.path), ShadowMediaPlayer.MediaInfo(2000, 0))
        return row
    }

    private fun waitForPreview(picker: MusicSelectActivity, name: String) = waitFor("$name downloaded and playing") {
        // Passes once the dialog shows this name and the shared player reports playing.
        picker.playAudioView?.binding?.tvAudioName?.text?.toString() == name && RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true
    }

    @Test
    fun categoriesOpenTheirList_recommendedPages_andATrackDownloadsPlaysAndImports() {
        server = MusicServer.start(19, 35, listOf("Rain Drop", "Sea Wave"))
        val picker = open(AudioConfig.Mode.MULTIPLE, 3, 1, results)
        val online = onlineTab(picker)

        val pager = online.requireViewById<ViewPager>(R.id.topCategoryView)
        waitFor("four pages of categories") { pager.adapter?.count == 4 }
        (1..3).forEach { pager.setCurrentItem(it, false); idle() }
        val grids = (0 until pager.childCount).map { pager.getChildAt(it) as GridView }
        assertTrue(grids.any { (it.adapter.getItem(0) as MsCategoryItem).res_type_name == "Cat 19" })
        val dots = online.requireViewById<MyCommonIndicatorView>(R.id.myIndicatorView)
        assertEquals(4, dots.childCount)
        // The loop ended on page index 3, so the fourth dot carries the white fill.
        assertEquals(Color.WHITE, (dots.getChildAt(3).background as GradientDrawable).color!!.defaultColor)
        pager.setCurrentItem(0, false)
        idle()
        val first = (0 until pager.childCount).map { pager.getChildAt(it) as GridView }
            .single { (it.adapter.getItem(0) as MsCategoryItem).res_type_name == "Cat 1" }
        // Row 1 of the first grid is the second category, so its list opens titled Cat 2.
        tap(rows(first)[1].requireViewById(R.id.ivCover))
        val category = next(OnLineMusicListActivity::class.java)
        assertEquals("Cat 2", category.binding.tvTitle.text.toString())
        val inCategory = Picker.fragment(category.supportFragmentManager, OnLineMusicListFragment::class.java)!!
            .requireView().requireViewById<RecyclerView>(R.id.rvMusicView)
        waitFor("the category's tracks") { inCategory.adapter?.itemCount == 2 }
        assertEquals(listOf("Rain Drop", "Sea Wave"), rows(inCategory).map { name(it) })
        // the list's view made again while the fragment is kept: the old view's observers go with it
        val listFragment = Picker.fragment(category.supportFragmentManager, OnLineMusicListFragment::class.java)!!
        // Reads the private model field of BaseViewModelFragment by reflection, so its LiveData
        // can be checked after the view is rebuilt.
        val oldModel = BaseViewModelFragment::class.java.getDeclaredField("model").apply { isAccessible = true }.get(listFragment) as AudioViewModel
        category.supportFragmentManager.beginTransaction().detach(listFragment).commitNow()
        category.supportFragmentManager.beginTransaction().attach(listFragment).commitNow()
        assertFalse(oldModel.downloadCompleteData.hasObservers() || oldModel.downloadInfoData.hasObservers())
        // a preview in the category's list stops when the list is told to stop playing
        val local = Picker.tone(File(Picker.app.cacheDir, "category_preview.mp3"), 2)
        category.playMusic(AudioMediaEntity(uri = local.path, path = local.path, duration = 2000, mediaName = "preview"))
        waitFor("the preview playing") { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        category.stopPlay()
        waitFor("the preview stopped") { RxAudioPlayer.getInstance().mediaPlayer == null }
        tap(category.binding.ivBack)
        assertTrue(category.isFinishing)
        // The server's request log shows cover.png was fetched for the category covers.
        waitFor("covers loaded from the server") { "cover.png" in server!!.requests }

        val recommend = list(picker, OnLineMusicListFragment::class.java, 30)
        val refresh = recommend.parent as SmartRefreshLayout
        // Loading more grows the 30 rows to 35, and the refresh layout must settle to None before
        // the test goes on.
        refresh.autoLoadMore()
        waitFor("the next page") { recommend.adapter?.itemCount == 35 && refresh.state == RefreshState.None }
        // A refresh reloads page one, so the 35 rows go back to 30.
        refresh.autoRefresh()
        waitFor("the first page again") { recommend.adapter?.itemCount == 30 }

        tap(track(recommend, "Song 1"))
        waitForPreview(picker, "Song 1")
        val song = (recommend.adapter as LocalAudioInfoAdapter).data[0]
        // The downloaded file must match the server's audio/1.mp3 byte for byte.
        assertArrayEquals(File(server!!.dir, "audio/1.mp3").readBytes(), File(song.path).readBytes())
        picker.customDialog!!.dialog.cancel()

        tap(track(recommend, "Song 1").requireViewById(R.id.ivMultiple))
        assertEquals("已经选择 1 个素材", picker.requireViewById<BottomPreviewView>(R.id.bottomPreview).binding.tvCurrentCount.text.toString())
        tap(picker.requireViewById<BottomPreviewView>(R.id.bottomPreview).binding.tvImport)
        val imported = results.single().single()
        // The import carries isOnLine true and the downloaded path, and the track is stored as
        // used online audio.
        assertEquals(listOf(true, song.path), listOf(imported.isOnLine, imported.path))
        assertEquals(listOf("Song 1"), dao.getAllOnLineAudio().map { it.mediaName })
    }

    @Test
    fun truncatedNumbersKeepTheirLastDigit() {
        // A delta of 0.0 requires exactly the double 0.29 back.
        assertEquals(0.29, NumsUtils.formatTwoDecimal(0.29), 0.0)
        assertEquals(0.7f, NumsUtils.formatThreeDecimal(0.7f))
    }

    @Test
    fun aTrackUsedOnceIsListedUnderCommonlyUsed() {
        server = MusicServer.start(1, 3, emptyList())
        val first = open(AudioConfig.Mode.SINGLE, 1, 1, results)
        onlineTab(first)
        val recommend = list(first, OnLineMusicListFragment::class.java, 3)
        // Use on an online row downloads and previews first; the dialog's use then imports.
        tap(track(recommend, "Song 2").requireViewById(R.id.tvUse))
        waitForPreview(first, "Song 2")
        tap(first.playAudioView!!.binding.tvUse)
        assertEquals(listOf("Song 2"), results.single().map { it.mediaName })
        assertTrue(first.isFinishing)
        Picker.closeAll()

        val second = open(AudioConfig.Mode.MULTIPLE, 9, 1, results)
        // useContainer opens the commonly-used list, which now holds Song 2 from the first picker.
        tap(onlineTab(second).requireViewById(R.id.useContainer))
        val used = list(second, CommonUseOnLineMusicFragment::class.java, 1)
        tap(track(used, "Song 2"))
        waitForPreview(second, "Song 2")
    }

    @Test
    fun searchKeepsHistoryNewestFirst_showsLocalThenServerMatches_loadsMore_andDeletesHistory() {
        server = MusicServer.start(1, 1, listOf("Sea Wave", "Rain Drop", "Wave Two"))
        Picker.addAudio("wave", 1)
        Picker.addAudio("birds", 1)
        // Empties the search history so only this test's words appear.
        AudioMediaDataBase.getInstance().musicSearchDao.deleteAll()
        val picker = open(AudioConfig.Mode.MULTIPLE, 9, 1, results)
        tap(picker.binding.ivSearch)
        var search = next(MusicSearchActivity::class.java)
        val found = search.binding.rvSearchNetListView
        search.binding.etInputContent.setText("rain")
        // This search is fired through the keyboard's search action; later ones go through ivIcon.
        search.binding.etInputContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the match for rain") { found.adapter?.itemCount == 1 }
        assertEquals("Rain Drop", name(rows(found)[0]))
        search.binding.etInputContent.setText("WAVE")
        tap(search.binding.ivIcon)
        // WAVE in capitals still matches wave.mp3 locally, and the local match is listed before
        // the server's first match.
        waitFor("the local match and the server's first") { found.adapter?.itemCount == 2 }
        search.binding.smartRefreshLayout.autoLoadMore()
        // The server's matches arrive one per page here, so loading more adds Wave Two.
        waitFor("the server's next match") { found.adapter?.itemCount == 3 }
        assertEquals(listOf("wave.mp3", "Sea Wave", "Wave Two"), rows(found).map { name(it) })
        tap(search.binding.tvCancel)
        assertTrue(search.isFinishing)

        tap(picker.binding.ivSearch)
        search = next(MusicSearchActivity::class.java)
        val history = search.binding.rvSearchHistoryView
        waitFor("the history") { history.adapter?.itemCount == 2 }
        val words = rows(history)
        // History is newest first and keeps the case as typed.
        assertEquals(listOf("WAVE", "rain"), words.map { it.requireViewById<TextView>(R.id.tvContent).text.toString() })
        // Tapping a history word puts it back in the box and searches it again.
        tap(words[1].requireViewById(R.id.tvContent))
        waitFor("the match for rain") { search.binding.rvSearchNetListView.adapter?.itemCount == 1 }
        assertEquals("rain", search.binding.etInputContent.text.toString())
        tap(search.binding.ivClearContent)
        assertEquals(View.VISIBLE, search.binding.searchHistoryContainer.visibility)
        // ivDelete empties the history and hides its container; the database rows are removed as
        // well.
        tap(search.binding.ivDelete)
        assertEquals(View.GONE, search.binding.searchHistoryContainer.visibility)
        waitFor("the history gone from the database") { AudioMediaDataBase.getInstance().musicSearchDao.getAllData().isEmpty() }

        // with nothing listening at the music server's address, the local match still shows
        System.setProperty("oss.music.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        search.binding.etInputContent.setText("wave")
        tap(search.binding.ivIcon)
        // After the failed server request, only the local match remains.
        waitFor("the local match alone") { rows(search.binding.rvSearchNetListView).map { name(it) } == listOf("wave.mp3") }
    }
}
