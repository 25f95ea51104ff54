/*
 * Robolectric tests for the local side of the audio picker, driven through Picker helpers. Those
 * helpers add audio files, open MusicSelectActivity with a mode and two count limits, and collect
 * every imported selection into results. localRows waits for the local list to reach the expected
 * size before reading rows, because the list fills asynchronously. The tests cover entity equality
 * by uri, cleanup of the AudioViewModel timer, ticking and unticking, the preview bar, import
 * limits, and playing a row in the bottom dialog.
 */
package com.ixlevel.lib_audioselect

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.Picker.open
import com.ixlevel.lib_audioselect.Picker.rows
import com.ixlevel.lib_audioselect.Picker.tap
import com.ixlevel.lib_audioselect.Picker.waitFor
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.view.BottomPreviewView
import com.ixlevel.module_audioeditor.EditorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalPickTest {
    /**
     * Each import appends one list of entities.
     */
    private val results = mutableListOf<List<AudioMediaEntity>>()

    @After
    fun close() = Picker.closeAll()

    private fun localRows(picker: MusicSelectActivity, count: Int): List<View> {
        val list = picker.requireViewById<RecyclerView>(R.id.rvAudioListView)
        // Polls until the adapter holds exactly count rows before rows are read.
        waitFor("the local audio list") { list.adapter?.itemCount == count }
        return rows(list)
    }

    private fun name(row: View) = row.requireViewById<TextView>(R.id.tvAudioName).text.toString()

    /**
     * single throws unless exactly one row has that name, so a duplicated name fails the test too.
     */
    private fun tick(picker: MusicSelectActivity, name: String, count: Int) =
        tap(localRows(picker, count).single { name(it) == name }.requireViewById(R.id.ivMultiple))

    @Test
    fun oneUriIsOneEntry_andAClearedModelStopsItsTimerAndWork() {
        // Two entities with the same uri but a different path and name are found in a HashSet, so
        // equality and hashCode go by uri, not by path or name.
        val picked = hashSetOf(AudioMediaEntity(uri = "content://media/1", path = "/a.mp3"))
        assertTrue(AudioMediaEntity(uri = "content://media/1", path = "/b.mp3", mediaName = "b") in picked)

        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(AudioViewModel::class.java)
        model.startTime()
        waitFor("the timer ticking") { model.timeData.value != null }
        // Clearing the store clears the model, and the assert below shows this cancels its
        // coroutine Job.
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.coroutineContext[Job]!!.isCancelled)
        val last = model.timeData.value
        // Sleeping past a second and draining the looper would reveal a new tick if the timer were
        // still running; the value stays the same.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(last, model.timeData.value)
    }

    @Test
    fun localTab_listsTicksShowsBarDeletesAndImports() {
        val rain = Picker.addAudio("rain", 2)
        Picker.addAudio("wind", 65, 660)
        val picker = open(AudioConfig.Mode.MULTIPLE, 2, 1, results)

        val rows = localRows(picker, 2)
        // wind is listed before rain although it was added second; durations of 65 s and 2 s show
        // as 01:05 and 00:02.
        assertEquals(listOf("wind.mp3", "rain.mp3"), rows.map { name(it) })
        assertEquals(listOf("01:05", "00:02"), rows.map { it.requireViewById<TextView>(R.id.tvDuration).text.toString() })
        val bar = picker.requireViewById<BottomPreviewView>(R.id.bottomPreview)
        // The preview bar stays hidden until something is ticked.
        assertEquals(View.GONE, bar.visibility)

        tick(picker, "rain.mp3", 2)
        tick(picker, "wind.mp3", 2)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("已经选择 2 个素材", bar.binding.tvCurrentCount.text.toString())
        val picked = rows(bar.binding.rvSelectView)
        assertEquals(listOf("rain.mp3", "wind.mp3"), picked.map { name(it) })

        // Deleting from the bar also unticks the row in the list, as the icon resource below
        // shows.
        tap(picked[1].requireViewById(R.id.ivDelete))
        assertEquals("已经选择 1 个素材", bar.binding.tvCurrentCount.text.toString())
        assertEquals(listOf("rain.mp3"), rows(bar.binding.rvSelectView).map { name(it) })
        val windIcon = localRows(picker, 2).single { name(it) == "wind.mp3" }.requireViewById<ImageView>(R.id.ivMultiple)
        assertEquals(R.mipmap.lib_audio_icon_choose_nor, shadowOf(windIcon.drawable).createdFromResId)

        tap(bar.binding.tvImport)
        // rain is the path addAudio returned; the import sends one list and finishes the picker.
        assertEquals(listOf(rain), results.single().map { it.path })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun importBelowMinCountIsRefused_andAFullSelectionTakesNoMore() {
        listOf("a", "b", "c").forEachIndexed { i, n -> Picker.addAudio(n, 1, 300 + 100 * i) }
        val picker = open(AudioConfig.Mode.MULTIPLE, 2, 2, results)
        val bar = picker.requireViewById<BottomPreviewView>(R.id.bottomPreview)

        // With one item ticked and a minimum of two, import is refused with a toast and nothing is
        // sent.
        tick(picker, "a.mp3", 3)
        tap(bar.binding.tvImport)
        assertEquals("至少选择2个音频", EditorTestSupport.lastToast())
        assertTrue(results.isEmpty())
        assertFalse(picker.isFinishing)

        tick(picker, "b.mp3", 3)
        // The third tick, over the limit, is refused with a toast and the count stays at 2.
        tick(picker, "c.mp3", 3)
        assertEquals("已达到最大选择数量", EditorTestSupport.lastToast())
        assertEquals("已经选择 2 个素材", bar.binding.tvCurrentCount.text.toString())

        tap(bar.binding.tvImport)
        assertEquals(listOf("a.mp3", "b.mp3"), results.single().map { it.mediaName })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun tappingARowPlaysItInTheBottomDialog_closingStops_andUseInSingleModeImports() {
        Picker.addAudio("rain", 3)
        val picker = open(AudioConfig.Mode.MULTIPLE, 2, 1, results)
        tap(localRows(picker, 1)[0])
        waitFor("playback") { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        val player = picker.playAudioView!!.binding
        assertEquals("rain.mp3", player.tvAudioName.text.toString())
        assertEquals("00:03", player.tvAudioDuration.text.toString())
        // One second of a 3 s track is about a third, hence a progress of at least 33.
        waitFor("the elapsed time") { player.tvPlayTime.text.toString() == "00:01" && player.seekBar.progress >= 33 }

        tap(player.ivMultiple)
        assertEquals(listOf("rain.mp3"), AudioSelectUtils.alreadySelectData.map { it.mediaName })
        assertEquals("已经选择 1 个素材", picker.requireViewById<BottomPreviewView>(R.id.bottomPreview).binding.tvCurrentCount.text.toString())

        // Cancelling the dialog releases the shared player, so its mediaPlayer becomes null.
        picker.customDialog!!.dialog.cancel()
        Picker.idle()
        assertNull(RxAudioPlayer.getInstance().mediaPlayer)
        Picker.closeAll()

        val single = open(AudioConfig.Mode.SINGLE, 1, 1, results)
        tap(localRows(single, 1)[0])
        waitFor("playback") { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        // Single mode hides the tick in the dialog, and tvUse imports directly.
        assertEquals(View.GONE, single.playAudioView!!.binding.ivMultiple.visibility)
        tap(single.playAudioView!!.binding.tvUse)
        assertEquals(listOf("rain.mp3"), results.single().map { it.mediaName })
        assertTrue(single.isFinishing)
    }
}
