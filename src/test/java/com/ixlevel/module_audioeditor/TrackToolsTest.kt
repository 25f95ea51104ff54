/*
 * Robolectric tests that drive the editor's track screens from start to finish. Each test builds a
 * source file with the EditorTestSupport helpers, either a tone or an ffmpeg filter. It hands the
 * file's path to provider, which starts a track activity, then polls the UI with waitFor before it
 * taps controls. The speed, reverse and merge tests follow the save button to ExportActivity,
 * render a file with exportAs, and check that file's length or samples. The wave test builds an
 * AudioTrackView directly and records the bars drawWave draws through a capturing Canvas.
 */
package com.ixlevel.module_audioeditor

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.ixlevel.module_audioeditor.EditorTestSupport.exportAs
import com.ixlevel.module_audioeditor.EditorTestSupport.provider
import com.ixlevel.module_audioeditor.EditorTestSupport.samples
import com.ixlevel.module_audioeditor.EditorTestSupport.seconds
import com.ixlevel.module_audioeditor.EditorTestSupport.startNext
import com.ixlevel.module_audioeditor.EditorTestSupport.tap
import com.ixlevel.module_audioeditor.EditorTestSupport.tone
import com.ixlevel.module_audioeditor.EditorTestSupport.waitFor
import com.ixlevel.module_audioeditor.activity.AudioEditSpeedActivity
import com.ixlevel.module_audioeditor.activity.AudioInvertedActivity
import com.ixlevel.module_audioeditor.activity.BaseTrackActivity
import com.ixlevel.module_audioeditor.activity.ExportActivity
import com.ixlevel.module_audioeditor.activity.MergeAudioActivity
import com.ixlevel.module_audioeditor.view.ExportBaseView
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.track.AudioTrackView
import com.zenvatro.lib_audio_track.track.TrackOperationContainerView
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TrackToolsTest {

    @Before
    fun setUp() {
        EditorTestSupport.setUp()
    }

    /**
     * Starts the next launched activity as the given type, then returns it only once its track
     * container reports at least one track. Tests that need more clips wait again for an exact
     * count.
     */
    private fun <T : BaseTrackActivity> trackScreen(type: Class<T>): T {
        val activity = startNext(type)
        waitFor("the clips on the track") { activity.binding.trackContainerView.getTrackCount() > 0 }
        return activity
    }

    @Test
    fun trackScreenShowsClipWithWavePlaysAndSeeks() {
        val source = tone("track_src.wav", 2.0)
        provider.startToEditSpeed(null, arrayListOf(source.path))
        val activity = trackScreen(AudioEditSpeedActivity::class.java)
        val track = activity.binding.trackContainerView
        // The duration is in milliseconds, and the 100 ms tolerance accepts anything from 1900 to
        // 2100 for the 2.0 s tone.
        assertEquals(2000.0, track.getTrackDuration().toDouble(), 100.0)
        // Playback and time checks below run only after wave data for the source path exists and
        // is non-empty.
        waitFor("the wave data") { AudioWaveDataUtils.getInstance().getWaveData(source.path)?.isNotEmpty() == true }
        // The label reads position over duration as mm:ss/mm:ss, so the 2.0 s clip shows 00:02 as
        // its total.
        assertEquals("00:00/00:02", activity.binding.tvAudioTime.text.toString())
        val title = EditorTestSupport.find(activity.binding.myActionBar, TextView::class.java) { it.text == "变速变调" }!!
        assertEquals(activity.getColor(R.color.editorText), title.currentTextColor)

        // Going by the wait message, three forward taps land at 1.5 s, which is 0.5 s per tap. The
        // label shows whole seconds, so 1.5 s reads 00:01.
        tap(activity.binding.ivSeekAdd)
        tap(activity.binding.ivSeekAdd)
        tap(activity.binding.ivSeekAdd)
        // Each poll draws the decor view before it reads the label again, until the text matches
        // or waitFor gives up.
        waitFor("the track scrolled on 1.5 s") { EditorTestSupport.draw(activity.window.decorView); activity.binding.tvAudioTime.text.toString() == "00:01/00:02" }
        // Four back taps would step 2.0 s from a position of 1.5 s. The wait below expects 00:00,
        // so the position must stop at 0 rather than go negative.
        tap(activity.binding.ivSeekReduction)
        tap(activity.binding.ivSeekReduction)
        tap(activity.binding.ivSeekReduction)
        tap(activity.binding.ivSeekReduction)
        waitFor("the track scrolled back to 0") { EditorTestSupport.draw(activity.window.decorView); activity.binding.tvAudioTime.text.toString() == "00:00/00:02" }

        // One forward tap puts the position at 0.5 s, so a player position of at least 500 ms
        // shows playback starts from the seek point.
        tap(activity.binding.ivSeekAdd)
        tap(activity.binding.ivPlay)
        waitFor("playback") { activity.isPlay() }
        assertTrue(RxAudioPlayer.getInstance().mediaPlayer.currentPosition >= 500)
        // The same button pauses, and isPlay turns false at once with no wait.
        tap(activity.binding.ivPlay)
        assertFalse(activity.isPlay())
    }

    @Test
    fun speedOneAndAHalfExportsWavAboutTwoThirdsAsLong() {
        val source = tone("speed_src.wav", 3.0)
        provider.startToEditSpeed(null, arrayListOf(source.path))
        val activity = trackScreen(AudioEditSpeedActivity::class.java)
        // The speed SeekBar lives in the only fragment on this screen.
        val speedBar = activity.supportFragmentManager.fragments.single().requireView().v<SeekBar>(R.id.sbSpeedBar)
        // Replays a full user drag through the bar's listener: start, progress 15, stop. Progress
        // 15 is expected to give a speed of 1.5.
        val listener = shadowOf(speedBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(speedBar)
        listener.onProgressChanged(speedBar, 15, true)
        listener.onStopTrackingTouch(speedBar)
        assertEquals(1.5f, activity.currentSpeed)
        // the clip now lasts 2 s on the track: 1.5 s of it is still inside it
        activity.scrollToTime(1500)
        // At 1.5x the 3 s tone lasts 3 / 1.5 = 2 s, so the total reads 00:02.
        waitFor("the track scrolled to 1.5 s") { EditorTestSupport.draw(activity.window.decorView); activity.binding.tvAudioTime.text.toString() == "00:01/00:02" }
        tap(activity.binding.tvSave)

        val export = startNext(ExportActivity::class.java)
        val formats = export.v<ExportBaseView>(R.id.exportView).formatParameterAdapter.getData()
        // Only wav is offered as an export format after a speed change.
        assertEquals(listOf("wav"), formats.map { it.parameterName })
        val row = exportAs(export, "wav")
        // The file's measured length must be 2.0 s within 0.05 s, and the row's stored duration
        // must be 2000 ms within 100 ms.
        assertEquals(2.0, seconds(row.path), 0.05)
        assertEquals(2000.0, row.duration.toDouble(), 100.0)
    }

    @Test
    fun eachReadyWaveIsDrawnFromItsInPoint() {
        val ready = tone("wave_ready.wav", 1.0)
        val view = AudioTrackView(RuntimeEnvironment.getApplication())
        // This clip's file is never written, so no wave data can ever be ready for it.
        view.addAudio(AJAudioEntity("lost", EditorTestSupport.file("wave_missing.wav").path, 1000))
        // The ready clip sits on the timeline from 1000 to 2000 ms, which is one second in from
        // the start.
        view.addAudio(AJAudioEntity("ready", ready.path, 1000).apply { inPoint = 1000; outPoint = 2000 })
        waitFor("the ready wave") { AudioWaveDataUtils.getInstance().getWaveData(ready.path)?.isNotEmpty() == true }
        val bars = mutableListOf<Float>()
        // Only vertical lines, where startX equals stopX, count as wave bars. Every other line
        // drawWave draws is ignored.
        view.drawWave(object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                if (startX == stopX) bars.add(startX)
            }
        })
        // The left edge is half the screen width plus the pixel width of 1000 ms at scale 1. With
        // that width as W, every bar must fall in [half + W, half + 2W].
        val start = view.halfScreenWidth + ScaleUtils.calculationWidth(1000, 1f)
        assertTrue(bars.isNotEmpty() && bars.min() >= start && bars.max() <= start + ScaleUtils.calculationWidth(1000, 1f))
    }

    @Test
    fun reverseExportsTheSamplesReversed() {
        val source = EditorTestSupport.file("reverse_src.wav")
        // A 1 s tone sweeping upward in pitch, stored as 16-bit PCM at 44.1 kHz. Because the pitch
        // rises over time, the sound played backward is not the same as the original, so the
        // reversal can be detected.
        EditorTestSupport.ffmpeg("-f", "lavfi", "-i", "aevalsrc=sin(2*PI*(200+400*t)*t):d=1:s=44100", "-c:a", "pcm_s16le", source.path)
        provider.startToAudioInverted(null, arrayListOf(source.path))
        val activity = trackScreen(AudioInvertedActivity::class.java)
        tap(activity.supportFragmentManager.fragments.single().requireView().v<View>(R.id.tvAudioInverted))
        // Peeking leaves the started intent in the queue, so startNext below can still consume it.
        waitFor("the reversed audio") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }

        val row = exportAs(startNext(ExportActivity::class.java), "wav")
        // The check is sample for sample, so the wav export must keep every reversed sample
        // exactly.
        assertArrayEquals(samples(source.path).reversedArray(), samples(row.path))
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun mergeMixesClipsIntoOneAndStopsAddingAtTen() {
        val short = tone("merge_a.wav", 1.0, 440)
        val long = tone("merge_b.wav", 2.0, 880)
        provider.startToAudioMerge(null, arrayListOf(short.path, long.path))
        val activity = trackScreen(MergeAudioActivity::class.java)
        waitFor("both clips") { activity.binding.trackContainerView.getTrackCount() == 2 }
        val panel = activity.supportFragmentManager.fragments.single().requireView().v<TrackOperationContainerView>(R.id.trackOperationContainerView)
        // Each clip row is 46 dp plus 10 dp, so two clips give 2 × 56 = 112 dp, converted to
        // pixels.
        waitFor("both clips in the panel") { panel.binding.audioTrackView.height == 2 * (ConvertUtils.dp2px(46f) + ConvertUtils.dp2px(10f)) }
        // The panel must have laid the track view out with some width, and it must be tall enough
        // to hold it.
        assertTrue(panel.binding.audioTrackView.width > 0 && panel.height >= panel.binding.audioTrackView.bottom)
        tap(activity.binding.tvSave)
        waitFor("the mix") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val row = exportAs(startNext(ExportActivity::class.java), "mp3")
        // The mix lasts as long as its longest clip, so the 1 s and 2 s inputs give 2 s, within
        // 0.1 s.
        assertEquals(2.0, seconds(row.path), 0.1)

        // Ten copies of the short clip fill the merge screen to its limit.
        provider.startToAudioMerge(null, ArrayList(List(10) { short.path }))
        val full = trackScreen(MergeAudioActivity::class.java)
        waitFor("ten clips") { full.binding.trackContainerView.getTrackCount() == 10 }
        tap(full.supportFragmentManager.fragments.single().requireView().v<View>(R.id.tvAddAudio))
        // Tapping add at ten clips shows the limit toast, and nothing is started: the queue of
        // started activities is empty.
        assertEquals("已达到最大添加数量", EditorTestSupport.lastToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
