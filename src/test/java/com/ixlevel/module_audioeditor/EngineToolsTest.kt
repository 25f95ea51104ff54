/*
 * Runs three tools end to end under Robolectric. Each test makes a tone with ffmpeg, opens the
 * tool through the provider, waits for the tool's one fragment to lay out, works its panel,
 * presses save, and then saves a real file from the export page. Vocal separation and mixing check
 * that the output keeps the source length. Space rendering checks that moving one pad updates the
 * shared source coordinates, and that the exported stereo is loud on the right and near silent on
 * the left.
 */
package com.ixlevel.module_audioeditor

import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.huawei.hms.audioeditor.sdk.AudioParameters
import com.ixlevel.module_audioeditor.EditorTestSupport.exportAs
import com.ixlevel.module_audioeditor.EditorTestSupport.find
import com.ixlevel.module_audioeditor.EditorTestSupport.provider
import com.ixlevel.module_audioeditor.EditorTestSupport.samples
import com.ixlevel.module_audioeditor.EditorTestSupport.seconds
import com.ixlevel.module_audioeditor.EditorTestSupport.startNext
import com.ixlevel.module_audioeditor.EditorTestSupport.tap
import com.ixlevel.module_audioeditor.EditorTestSupport.tone
import com.ixlevel.module_audioeditor.EditorTestSupport.waitFor
import com.ixlevel.module_audioeditor.activity.AudioRenderActivity
import com.ixlevel.module_audioeditor.activity.BaseTrackActivity
import com.ixlevel.module_audioeditor.activity.ExportActivity
import com.ixlevel.module_audioeditor.activity.MixAudioActivity
import com.ixlevel.module_audioeditor.activity.VocalSeparationActivity
import com.ixlevel.module_audioeditor.fragment.AudioMixFragment
import com.ixlevel.module_audioeditor.view.SpaceRenderPositionView
import com.ixlevel.module_audioeditor.view.VerticalMixSeekBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
class EngineToolsTest {

    @Before
    fun setUp() {
        EditorTestSupport.setUp()
    }

    private fun <T : BaseTrackActivity> toolScreen(type: Class<T>): T {
        val activity = startNext(type)
        // Ready means exactly one fragment whose view has a nonzero width. No view yet, or more
        // than one fragment, gives 0 and keeps waiting.
        waitFor("the tool panel") { activity.supportFragmentManager.fragments.singleOrNull()?.view?.width ?: 0 > 0 }
        return activity
    }

    private fun awaitExportPage(): ExportActivity {
        // Peeks without removing, so startNext can still take the export intent; polling is needed
        // because the page does not open within the tap.
        waitFor("the export page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return startNext(ExportActivity::class.java)
    }

    @Test
    fun vocalSeparationEndsOnExportPageWithWorksRow() {
        val source = tone("vocal_src.wav", 2.0)
        // The provider starts the tool activity, and toolScreen then consumes that intent.
        provider.startToVocalSplit(null, arrayListOf(source.path))
        val activity = toolScreen(VocalSeparationActivity::class.java)
        tap(activity.supportFragmentManager.fragments.single().requireView().v<View>(R.id.tvSplitAudio))
        val export = awaitExportPage()
        // The default export name starts with the tool's own prefix followed by _Out_.
        assertTrue(export.v<TextView>(R.id.tvAudioName).text.startsWith("人声分离_Out_"))
        val row = exportAs(export, "mp3")
        // Separation keeps the length: 2.0 s in, 2.0 ± 0.1 s out.
        assertEquals(2.0, seconds(row.path), 0.1)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun mixPresetSetsSlidersAndSaveExports() {
        val source = tone("mix_src.wav", 2.0)
        provider.startToAudioMix(null, arrayListOf(source.path))
        val activity = toolScreen(MixAudioActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.single() as AudioMixFragment
        val panel = fragment.requireView()
        tap(find(panel, TextView::class.java) { it.text == "流行" }!!)
        val bars = listOf(R.id.seekBar1, R.id.seekBar2, R.id.seekBar3, R.id.seekBar4, R.id.seekBar5, R.id.seekBar6,
            R.id.seekBar7, R.id.seekBar8, R.id.seekBar9, R.id.seekBar10).map { panel.v<VerticalMixSeekBar>(it) }
        // Progress is 50 plus 5 per preset step, in the preset's band order, so a value of 3 shows
        // 65 and -2 shows 40.
        assertEquals(AudioParameters.EQUALIZER_POP_VALUE.map { 50 + it * 5 }, bars.map { it.progress })
        // Each slider must be at least 120 dp tall in pixels, and the max label must end above the
        // min label.
        assertTrue(bars.all { it.height >= 120 * panel.resources.displayMetrics.density })
        assertTrue(panel.v<View>(R.id.tvMax).bottom <= panel.v<View>(R.id.tvMin).top)
        EditorTestSupport.draw(panel)
        // After a drawn frame, the fragment's mix array must equal the preset values exactly.
        assertArrayEquals(AudioParameters.EQUALIZER_POP_VALUE, fragment.getMixArray())

        tap(activity.binding.tvSave)
        val row = exportAs(awaitExportPage(), "mp3")
        assertEquals(2.0, seconds(row.path), 0.1)
    }

    @Test
    fun draggingPadMovesSourceHandedToEngine() {
        val source = tone("render_src.wav", 1.0)
        provider.startToSpaceRender(null, arrayListOf(source.path))
        val activity = toolScreen(AudioRenderActivity::class.java)
        val panel = activity.supportFragmentManager.fragments.single().requireView()
        val front = panel.v<SpaceRenderPositionView>(R.id.render_front_1)
        val top = panel.v<SpaceRenderPositionView>(R.id.render_top_1)
        val now = SystemClock.uptimeMillis()
        // A down at the top pad's right edge with y 0 gives x 5, y 0, z 5, and the front pad shows
        // the same x.
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, top.width.toFloat(), 0f, 0))
        assertEquals(listOf(5f, 0f, 5f), listOf(top.orientationX, top.orientationY, top.orientationZ))
        assertEquals(5f, front.orientationX)
        // Touching the front pad's top-right sets y to 5 on the top pad as well, so both pads
        // share one source position.
        front.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, front.width.toFloat(), 0f, 0))
        assertEquals(5f, top.orientationY)

        tap(activity.binding.tvSave)
        // Stereo samples come interleaved, with even indices left and odd indices right.
        val stereo = samples(exportAs(awaitExportPage(), "wav").path, 2)
        val left = rms(stereo.filterIndexed { i, _ -> i % 2 == 0 })
        val right = rms(stereo.filterIndexed { i, _ -> i % 2 == 1 })
        // The source must sit on the right: right RMS above 1000 and left under one hundredth of
        // that.
        assertTrue("left $left right $right", right > 1000 && left < right / 100)
    }

    /**
     * Squares are taken as doubles, so full-scale 16-bit values cannot overflow; an empty list
     * gives 0/0, which is NaN.
     */
    private fun rms(values: List<Short>) = sqrt(values.sumOf { it.toDouble() * it } / values.size)
}
