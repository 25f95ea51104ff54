package com.ixlevel.lib_audioselect

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import com.ixlevel.module_audioeditor.EditorTestSupport
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections

/** Serves a folder on 127.0.0.1 and points the music-server stand-in at it; logs each requested path. */
class MusicServer(val dir: File) {
    /**
     * Synchronized because the server's handler thread appends while the test thread reads.
     */
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * Port 0 lets the system pick a free port, read back from server.address in init; a backlog of
     * 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            requests.add(path)
            val file = File(dir, path)
            if (file.isFile) {
                // The length is known up front, so the body is sent with a fixed Content-Length.
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { file.inputStream().copyTo(it) }
            } else {
                // A length of -1 sends no body at all.
                exchange.sendResponseHeaders(404, -1)
            }
            // Reached on both branches; every exchange is closed.
            exchange.close()
        }
        // Started inside the initializer, so init below publishes a port that is already
        // listening.
        start()
    }

    init {
        System.setProperty("oss.music.server", "http://127.0.0.1:${server.address.port}/")
    }

    /**
     * A delay of 0 stops at once, without waiting for exchanges in progress.
     */
    fun stop() = server.stop(0)

    companion object {
        /**
         * A catalogue of music type 11: categories "Cat 1".."Cat [categories]"; [recommended] tracks "Song n" in
         * category 1, recommended; then [others] by name, in category 2. Every track is a 2 s tone.
         */
        fun start(categories: Int, recommended: Int, others: List<String>): MusicServer {
            val dir = File(Picker.app.cacheDir, "server").apply { mkdirs() }
            // Made once and copied per track; tone registers a duration with ShadowMediaPlayer
            // only for this path.
            val tone = Picker.tone(File(dir, "tone.mp3"), 2)
            EditorTestSupport.ffmpeg("-f", "lavfi", "-i", "color=c=orange:s=64x64", "-frames:v", "1", File(dir, "cover.png").path)
            val cats = JSONArray((1..categories).map {
                JSONObject().put("id", it).put("name", "Cat $it").put("res_type", 11).put("banner", "cover.png")
            })
            // Recommended names come first, so index i < recommended gives both category 1 and
            // recommend = true. With recommended 2 and others ["A"]: ids 1 and 2 are "Song 1" and
            // "Song 2" in category 1, and id 3 is "A" in category 2.
            val names = (1..recommended).map { "Song $it" } + others
            val tracks = JSONArray(names.mapIndexed { i, name ->
                tone.copyTo(File(dir, "audio/${i + 1}.mp3"))
                JSONObject().put("id", i + 1).put("name", name).put("res_type", 11).put("category", if (i < recommended) 1 else 2)
                    .put("recommend", i < recommended).put("file", "audio/${i + 1}.mp3").put("cover", "cover.png").put("seconds", 2.0)
            })
            // Written last, after every file it names exists.
            File(dir, "catalogue.json").writeText(JSONObject().put("categories", cats).put("tracks", tracks).toString())
            return MusicServer(dir)
        }
    }
}

object Picker {
    /**
     * A getter, so each call returns the current test's Application instead of one captured once.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** A tone made by ffmpeg; Robolectric's MediaPlayer is told its length. */
    fun tone(file: File, seconds: Int, hz: Int = 440): File {
        // ffmpeg creates no folders.
        file.parentFile!!.mkdirs()
        EditorTestSupport.ffmpeg("-f", "lavfi", "-i", "sine=frequency=$hz:duration=$seconds", "-ac", "1", file.path)
        // Robolectric's MediaPlayer decodes nothing; it reports this length in ms for this exact
        // path, e.g. 2 s gives 2000, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
        return file
    }

    /** Puts a tone into MediaStore as an app saving audio would (Robolectric's FakeMediaProvider); returns its _data path. */
    fun addAudio(name: String, seconds: Int, hz: Int = 440): String {
        val made = tone(File(app.cacheDir, "made/$name.mp3"), seconds, hz)
        val resolver = app.contentResolver
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.mp3")
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/")
            put(MediaStore.MediaColumns.SIZE, made.length())
            // Milliseconds, e.g. 3 s gives 3000.
            put(MediaStore.Audio.Media.DURATION, seconds * 1000)
        })!!
        // The provider chooses the _data path; it is read back so the file lands where the row
        // says it is.
        val path = resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            it.moveToFirst()
            it.getString(0)
        }
        made.copyTo(File(path), true)
        // the platform's scanner marks the row as audio; Robolectric's fake provider leaves media_type empty
        resolver.update(uri, ContentValues().apply {
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
        }, null, null)
        // Registered again under the MediaStore path, which differs from the cache copy registered
        // inside tone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
        return path
    }

    /** Opens the picker the way the app's tools do, and returns it shown. */
    fun open(mode: AudioConfig.Mode, max: Int, min: Int, results: MutableList<List<AudioMediaEntity>>): MusicSelectActivity {
        // Granted before the picker starts, so its query needs no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This only records a start intent; next() asserts it exists and builds the picker from
        // it.
        AudioSelectorBuilder.builder(host).mode(mode).maxCount(max).minCount(min)
            .listener(object : OnSelectResultListener<List<AudioMediaEntity>> {
                override fun onResult(data: List<AudioMediaEntity>) {
                    // One list is appended per delivery, so results.size counts deliveries.
                    results.add(data)
                }
            })
        return next(MusicSelectActivity::class.java)
    }

    /**
     * Kept in start order so closeAll can end them newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The activity the last call started, shown; [closeAll] ends it as the system would. */
    fun <T : AppCompatActivity> next(type: Class<T>): T {
        // nextStartedActivity removes the intent, so each start is consumed once.
        val intent = shadowOf(app).nextStartedActivity
        assertNotNull("nothing was started", intent)
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened.add(controller)
        return controller.get().also { idle() }
    }

    fun closeAll() {
        // Newest first, as a back stack unwinds.
        opened.reversed().forEach { it.close() }
        opened.clear()
        idle()
    }

    /**
     * Runs main-looper work due within the next 50 ms of looper time, so short postDelayed calls
     * fire too.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitFor(what: String, seconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            // Fails only after a check has failed past the deadline; a condition met late still
            // returns.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // A real-time sleep lets background threads, such as the server's, make progress.
            Thread.sleep(20)
        }
    }

    /** A tap that QuickClickUtils lets through (it drops taps within 300 ms of the one before). */
    fun tap(view: View) {
        // Real time, just over the 300 ms window.
        Thread.sleep(320)
        // performClick returns false when no click listener ran, so this also checks one is set.
        assertTrue(view.performClick())
        idle()
    }

    /** The shown rows of a list (or grid), laid out tall enough for all. */
    fun rows(list: ViewGroup): List<View> {
        // An exact 1080 × 20000 px layout makes every row a child, not only those a screen's
        // height would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The FileDownloader service, bound as the system would bind it (Robolectric binds no service by itself). */
    fun downloadServiceRuns() {
        val type = FileDownloadService.SeparateProcessService::class.java
        // The binder from the Robolectric-built service is the one bindService will receive.
        val binder = Robolectric.setupService(type).onBind(Intent(app, type))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), binder)
        // The service's handler takes over the message flow that the app's side reads in a process of its own.
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
    }

    /**
     * Depth-first through child fragment managers; returns the first match, or null when none.
     */
    fun <T : Fragment> fragment(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            fragment(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
