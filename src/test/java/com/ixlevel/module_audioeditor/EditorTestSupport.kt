/*
 * Shared helpers for the editor tests. They make real audio files by running ffmpeg as an outside
 * process and read them back through ffprobe or raw decoded samples. They also teach Robolectric's
 * MediaPlayer each file's duration and drive the UI: taking the next started activity, tapping
 * past the click throttle, and polling the main looper until a condition holds. setUp has to run
 * before each test so that MediaPlayer durations and ARouter's context refer to the current
 * Application. exportAs ties these together: it taps a format and save on the export page, then
 * polls the works database until the matching row appears.
 */
package com.ixlevel.module_audioeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixlevel.module_audioeditor.database.AudioEditorDataBase
import com.ixlevel.module_audioeditor.database.MyWorksEntity
import com.ixlevel.module_audioeditor.view.ExportBaseView
import com.zaltabex.lib_provider.IAudioEditorProvider
import com.zaltabex.lib_provider.ProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * Typed view lookups that throw a NullPointerException at once when the id is missing from the
 * tree, so a wrong layout fails at the lookup instead of later.
 */
fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
fun <T : View> android.app.Dialog.v(id: Int): T = findViewById<T>(id)!!

/** Test audio made with ffmpeg, checked with ffprobe; activities started the way the app routes them. */
object EditorTestSupport {

    /**
     * Read on every access, so each test gets whatever provider ProviderManager holds at that
     * moment.
     */
    val provider: IAudioEditorProvider get() = ProviderManager.getInstance().audioEditorProvider

    fun ffmpeg(vararg args: String) {
        // -y lets a rerun overwrite an output with the same cache name, and -v error keeps the
        // captured text to errors only.
        val process = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args).redirectErrorStream(true).start()
        // stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot
        // stall the process.
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        // A nonzero exit code fails the test, with ffmpeg's own output as the message.
        assertEquals(output, 0, process.waitFor())
    }

    /** A sine tone of the given length, written by ffmpeg. */
    fun file(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name)

    /**
     * Writes a mono sine at the given frequency, and ffmpeg picks the container from the
     * extension, so "x.wav" gives WAV. Fractional lengths such as 2.0 are passed straight into the
     * filter.
     */
    fun tone(name: String, seconds: Double, hz: Int = 440): File {
        val file = file(name)
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=$hz:duration=$seconds", "-ac", "1", file.path)
        return file
    }

    fun probe(path: String, entries: String): String {
        // Prints only the requested entries as bare CSV values, for example about 2.0 for
        // "format=duration" on a 2 s tone. stderr is never read, so a failed probe yields an empty
        // string.
        val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).start()
        return process.inputStream.readBytes().toString(Charsets.UTF_8).trim().also { process.waitFor() }
    }

    fun seconds(path: String) = probe(path, "format=duration").toDouble()

    /** The audio decoded to 16-bit samples, channels interleaved. */
    fun samples(path: String, channels: Int = 1): ShortArray {
        // Decodes to raw signed 16-bit little-endian PCM at 44100 Hz on stdout, mixed to the
        // requested channel count.
        val process = ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-f", "s16le", "-ac", "$channels", "-ar", "44100", "-").start()
        val bytes = process.inputStream.readBytes()
        process.waitFor()
        // Two bytes make one sample. A 1 s stereo file gives about 88200 values, ordered L,R,L,R.
        val shorts = ShortArray(bytes.size / 2)
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)
        return shorts
    }

    fun setUp() {
        mediaPlayerKnowsFiles()
        routeFromThisApp()
    }

    /** ARouter.init runs once per process and keeps the first test's Application to navigate from. */
    @JvmStatic
    fun routeFromThisApp() = ReflectionHelpers.setStaticField(
        Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())

    /** ToastUtils shows its text in a view of its own. */
    @JvmStatic
    fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast() ?: texts(toast.view!!).single()
    }

    /**
     * Collects the text of every TextView under root, depth first. lastToast's single() fails
     * unless exactly one is found.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Robolectric's MediaPlayer learns each existing file's real duration from ffprobe. */
    private fun mediaPlayerKnowsFiles() {
        // DataSource keeps its path in a private field, which is read by reflection on each
        // lookup.
        val field = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        // For each data source the shadow player asks about, an existing file gets its ffprobe
        // duration in ms (2.0 s gives 2000), and any other path gets null.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val path = field.get(source) as String
            if (File(path).isFile) ShadowMediaPlayer.MediaInfo((seconds(path) * 1000).toInt(), 0) else null
        }
    }

    /**
     * Each pass advances the main looper by 20 ms of virtual time and then checks the condition.
     * Background threads keep running during the real 30 ms sleeps, so the limit is in wall-clock
     * seconds.
     */
    fun waitFor(what: String, seconds: Long = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // The deadline is checked only after the condition, so a condition that turns true on
            // the last pass still passes.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(30)
        }
    }

    /** The activity the last navigation started, created and shown. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> startNext(expected: Class<T>): T {
        // Taking the intent removes it from the shadow application, so each call consumes one
        // navigation.
        val intent: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("nothing was started", intent)
        // The intent must name exactly the expected class; any other activity fails here instead
        // of at a cast.
        assertEquals(expected.name, intent!!.component!!.className)
        // setup() drives create, start, resume and visible, so views exist once it returns.
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    /** A tap that QuickClickUtils lets through (it drops taps within 300 ms of the one before). */
    fun tap(view: View) {
        // A real 350 ms sleep clears the 300 ms window even right after another tap.
        Thread.sleep(350)
        view.performClick()
        // idle runs only tasks due now, so delayed or background results need waitFor.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** One software frame, as the screen draws it (scroll animations advance in it). */
    fun draw(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /**
     * Pre-order, depth-first search that returns the first view of the given type passing test;
     * root itself is checked first.
     */
    fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /**
     * A null list from the DAO counts as no works.
     */
    fun works(): List<MyWorksEntity> = AudioEditorDataBase.instance.getMyWorksDao().allData ?: emptyList()

    fun clearWorks() = works().forEach { AudioEditorDataBase.instance.getMyWorksDao().delete(it) }

    /** Saves on the export page with the given format and waits for the file and its my_works row. */
    fun exportAs(export: Activity, format: String): MyWorksEntity {
        val view = export.v<ExportBaseView>(R.id.exportView)
        // Picks the format by the text of its chip, such as "mp3", and throws NullPointerException
        // if no TextView shows it.
        tap(find(view.binding.rvExportFormatView, TextView::class.java) { it.text == format }!!)
        tap(view.binding.tvSave)
        var row: MyWorksEntity? = null
        waitFor("the export and its my_works row") {
            // The row is named as the save name plus the chosen extension, for example "my
            // song.mp3". It is kept from the last pass so the matching row is returned.
            row = works().firstOrNull { it.name == "${view.saveAudioName}.$format" }
            row != null
        }
        // The row alone is not enough; its path must point at a written file.
        assertTrue(File(row!!.path).isFile)
        return row!!
    }
}
