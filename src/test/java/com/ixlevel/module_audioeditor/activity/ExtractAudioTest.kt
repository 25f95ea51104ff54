package com.ixlevel.module_audioeditor.activity

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.ixlevel.module_audioeditor.database.AudioEditorDataBase
import com.ixlevel.module_audioeditor.database.MyWorksEntity
import com.zaltabex.lib_data.entity.UserInfoEntity
import com.zaltabex.lib_pictureselect.activity.VideoSelectActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_home.HomeFragment
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.CacheUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import com.zaltabex.lib_pictureselect.R as PickR
import com.zaltabex.module_home.R as HomeR

@RunWith(RobolectricTestRunner::class)
class ExtractAudioTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        UserInfoUtils.getInstance().setUserInfoEntity(null)
    }

    /** A 3 s video (test pattern) with a loud 440 Hz audio track. */
    private fun makeVideo(): File {
        val out = File(tmp.root, "clip.mp4")
        val rc = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
            "-f", "lavfi", "-i", "aevalsrc=0.8*sin(2*PI*440*t):s=44100", "-t", "3",
            "-c:v", "mpeg4", "-c:a", "aac", "-y", out.path).inheritIO().start().waitFor()
        assertEquals(0, rc)
        return out
    }

    private fun durationMs(file: String): Long {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file).start()
        return (p.inputStream.bufferedReader().readText().trim().toDouble() * 1000).toLong()
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun myWorks(): List<MyWorksEntity> {
        var rows: List<MyWorksEntity>? = null
        thread { rows = AudioEditorDataBase.instance.getMyWorksDao().allData }.join() // Room refuses the main thread
        return rows ?: emptyList()
    }

    private fun drag(view: View, x: Float, y: Float, dx: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, y, 0))
        }
    }

    @Test
    fun pickingAVideoBehindTheGateOpensExtractWithItsPath() {
        val video = makeVideo()
        shadowOf(app.contentResolver).setCursor(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            RoboCursor().apply {
                setColumnNames(listOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DISPLAY_NAME))
                setResults(arrayOf(arrayOf<Any>(7L, video.path, 3000L, video.name)))
            })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.single { it is HomeFragment }.requireView()
        val shadowApp = shadowOf(app)
        val tap = {
            Thread.sleep(350) // QuickClickUtils drops a tap within 300 ms of the one before
            home.findViewById<View>(HomeR.id.ivExtractAudio)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        tap()
        assertEquals(OpenVipActivity::class.java.name, shadowApp.nextStartedActivity.component!!.className)
        UserInfoUtils.getInstance().setUserInfoEntity(UserInfoEntity().apply {
            token = "t"
            userInfo = UserInfoEntity.UserInfoBean().apply {
                vip_type = 1
                vip_expire_time = System.currentTimeMillis() + 86_400_000L
            }
        })
        tap()
        val pickerIntent = shadowApp.nextStartedActivity
        assertEquals(VideoSelectActivity::class.java.name, pickerIntent.component!!.className)

        val picker = Robolectric.buildActivity(VideoSelectActivity::class.java, pickerIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.findViewById<RecyclerView>(PickR.id.rvVideo)!!
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("00:03", list.getChildAt(0).findViewById<TextView>(PickR.id.tvDuration)!!.text.toString())
        list.getChildAt(0).performClick()
        picker.findViewById<View>(PickR.id.tvSure)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(picker.isFinishing)
        val extract = shadowApp.nextStartedActivity
        assertEquals(ExtractAudioActivity::class.java.name, extract.component!!.className)
        assertEquals(video.path, extract.getStringExtra("audio_path"))
    }

    @Test
    fun extractShowsFramesAndWaveAndTrimExportsTheRange() {
        val video = makeVideo()
        val intent = Intent(app, ExtractAudioActivity::class.java).putExtra("audio_path", video.path)
        val activity = Robolectric.buildActivity(ExtractAudioActivity::class.java, intent).setup().get()
        val audio = waitFor("extracted audio") { activity.audioPath.ifEmpty { null } }
        assertTrue(Math.abs(durationMs(audio) - 3000) < 100)

        // Robolectric plays no video: hand the VideoView the player the platform would prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = MediaPlayer().apply { setDataSource(video.path); prepare() }
        shadowOf(activity.binding.videoView).onPreparedListener.onPrepared(player)
        val track = activity.binding.trackView.binding.combinationTrackView
        val media = track.combinationMediaEntity!!
        val wave = waitFor("wave and frames") {
            AudioWaveDataUtils.getInstance().getWaveData(audio)?.takeIf { media.allFrameList.size == 3 && media.showFrameList.isNotEmpty() }
        }
        assertTrue(wave.count { it > 0 } > wave.size / 2)
        waitFor("frame bitmaps") { media.allFrameList.all { CacheUtils.getInstance().getCache(it) != null }.takeIf { it } }

        // drag the left handle to 1.5 s and the right one back to 2.75 s
        val px = ScaleUtils.oneSecondsPx
        val y = ConvertUtils.dp2px(90f).toFloat()
        val handle = ConvertUtils.dp2px(8f)
        drag(track, (track.halfScreenWidth - handle).toFloat(), y, 1500 * px)
        drag(track, (track.halfScreenWidth + track.maxWidth + handle).toFloat(), y, 2750 * px - track.maxWidth)
        assertTrue(Math.abs(activity.videoTrimIn - 1500) <= 5)
        assertTrue(Math.abs(activity.videoTrimOut - 2750) <= 5)

        activity.binding.tvSave.performClick()
        val exportIntent = waitFor("export page") { shadowOf(app).nextStartedActivity }
        assertEquals(ExportActivity::class.java.name, exportIntent.component!!.className)
        val trimmed = exportIntent.getStringExtra("audio_path")!!
        assertTrue("trimmed ${durationMs(trimmed)} ms", Math.abs(durationMs(trimmed) - 1250) < 100)

        val export = Robolectric.buildActivity(ExportActivity::class.java, exportIntent).setup().get()
        val before = myWorks()
        export.binding.exportView.binding.tvSave.performClick()
        val row = waitFor("my_works row") { (myWorks() - before.toSet()).firstOrNull() }
        assertTrue(File(row.path).exists())
        assertTrue(Math.abs(durationMs(row.path) - 1250) < 100)
    }

    @Test
    fun missingVideoPathShowsTheDialogAndCloses() {
        val activity = Robolectric.buildActivity(ExtractAudioActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("视频路径不存在！", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(activity.isFinishing)
    }
}
