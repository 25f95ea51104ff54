/*
 * Robolectric tests for pulling the audio out of a video. They cover the route from the home tool,
 * through the membership gate and the video picker, to the extract screen, then the extract
 * screen's wave, frames, trim handles and export, and the dialog shown when no video path is
 * given. Videos are made with ffmpeg through EditorTestSupport, and launched activities are caught
 * with next(). The user set during a test is reset in signOut after each test.
 */
package com.ixlevel.module_audioeditor.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.ixlevel.module_audioeditor.EditorTestSupport
import com.ixlevel.module_audioeditor.EditorTestSupport.exportAs
import com.ixlevel.module_audioeditor.EditorTestSupport.seconds
import com.ixlevel.module_audioeditor.EditorTestSupport.tap
import com.ixlevel.module_audioeditor.EditorTestSupport.waitFor
import com.ixlevel.module_audioeditor.v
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import com.zaltabex.lib_pictureselect.R as PickR
import com.zaltabex.module_home.R as HomeR

@RunWith(RobolectricTestRunner::class)
class ExtractAudioTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = EditorTestSupport.setUp()

    @After
    fun signOut() = UserInfoUtils.getInstance().setUserInfoEntity(null)

    /** A 3 s video (test pattern) with a loud 440 Hz audio track. */
    private fun video(): File = EditorTestSupport.file("clip.mp4").also {
        // A 160x120 test pattern at 10 fps, with a 0.8-amplitude 440 Hz sine at 44.1 kHz. Both
        // streams are cut to 3 s by -t 3 and encoded as mpeg4 video and aac audio.
        EditorTestSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi",
            "-i", "aevalsrc=0.8*sin(2*PI*440*t):s=44100", "-t", "3", "-c:v", "mpeg4", "-c:a", "aac", it.path)
    }

    /**
     * Polls until an activity start is queued, then takes it off the queue, so each call returns a
     * different launch.
     */
    private fun next(): Intent {
        waitFor("a started activity") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun drag(view: View, x: Float, y: Float, dx: Float) {
        val t = SystemClock.uptimeMillis()
        // One gesture, all sent at the same timestamp and height. Down is at x, and both move and
        // up are at x + dx. For example, x = 100 with dx = 50 sends down at 100, move at 150 and
        // up at 150.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, y, 0))
        }
    }

    /** Answers the picker's request to read videos as the user would. */
    private fun answer(picker: Activity, result: Int) {
        val request = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), request.requestedPermissions.toList())
        // Granting in the app's shadow first means later permission checks agree with the result
        // delivered below. A denial leaves the permission ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun pickingAVideoBehindTheGateOpensExtractWithItsPath() {
        // saved into MediaStore as a camera app would (Robolectric's fake media provider)
        val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // A MediaStore row is created first, and the file path the fake provider assigns under
            // its DATA column is then filled with a real video.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/")
            put(MediaStore.Video.Media.DURATION, 3000)
        })!!
        val path = app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // Overwrites whatever the provider may have put at that path.
        video().copyTo(File(path), true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val extractTool = main.supportFragmentManager.fragments.single { it is HomeFragment }.requireView()
            .v<View>(HomeR.id.ivExtractAudio)

        // With no signed-in user, the extract tool opens OpenVipActivity instead of the picker.
        tap(extractTool)
        assertEquals(OpenVipActivity::class.java.name, next().component!!.className)
        // A VIP user whose membership ends 86,400,000 ms (24 h) from now.
        UserInfoUtils.getInstance().setUserInfoEntity(UserInfoEntity().apply {
            token = "t"
            userInfo = UserInfoEntity.UserInfoBean().apply {
                vip_type = 1
                vip_expire_time = System.currentTimeMillis() + 86_400_000L
            }
        })
        tap(extractTool)
        val pickerIntent = next()
        assertEquals(VideoSelectActivity::class.java.name, pickerIntent.component!!.className)
        // The denial is tested on one picker instance, and a second instance built from the same
        // intent takes the grant path.
        val refused = Robolectric.buildActivity(VideoSelectActivity::class.java, pickerIntent).setup().get()
        answer(refused, PackageManager.PERMISSION_DENIED)
        assertEquals("未获得读取视频的权限", EditorTestSupport.lastToast())
        val picker = Robolectric.buildActivity(VideoSelectActivity::class.java, pickerIntent).setup().get()
        val list = picker.v<RecyclerView>(PickR.id.rvVideo)
        // The list has no adapter before permission is granted and is filled only after it.
        assertNull(list.adapter)
        answer(picker, PackageManager.PERMISSION_GRANTED)
        waitFor("the video listed") { list.childCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        // The 3000 ms duration stored in MediaStore is shown as 00:03.
        assertEquals("00:03", list.getChildAt(0).v<TextView>(PickR.id.tvDuration).text.toString())
        tap(list.getChildAt(0))
        tap(picker.v(PickR.id.tvSure))

        assertTrue(picker.isFinishing)
        val extract = next()
        assertEquals(ExtractAudioActivity::class.java.name, extract.component!!.className)
        // The extract screen receives the picked video's file path under the "audio_path" extra.
        assertEquals(path, extract.getStringExtra("audio_path"))
    }

    @Test
    fun extractShowsFramesAndWaveAndTrimExportsTheRange() {
        val video = video()
        val intent = Intent(app, ExtractAudioActivity::class.java).putExtra("audio_path", video.path)
        val activity = Robolectric.buildActivity(ExtractAudioActivity::class.java, intent).setup().get()
        // audioPath stays empty until extraction finishes.
        waitFor("extracted audio") { activity.audioPath.isNotEmpty() }
        assertEquals(3.0, seconds(activity.audioPath), 0.1)

        // Robolectric plays no video: hand the VideoView the player the platform would prepare
        val player = MediaPlayer().apply { setDataSource(video.path); prepare() }
        // The VideoView's prepared listener receives a real prepared MediaPlayer.
        shadowOf(activity.binding.videoView).onPreparedListener.onPrepared(player)
        val track = activity.binding.trackView.binding.combinationTrackView
        val media = track.combinationMediaEntity!!
        // Waits for wave data and for three frames for the 3 s clip, each with an entry in
        // CacheUtils.
        waitFor("wave and frames") {
            AudioWaveDataUtils.getInstance().getWaveData(activity.audioPath) != null && media.allFrameList.size == 3 &&
                media.allFrameList.all { CacheUtils.getInstance().getCache(it) != null }
        }
        val wave = AudioWaveDataUtils.getInstance().getWaveData(activity.audioPath)!!
        // More than half of the wave values must be positive, which shows the loud tone was
        // extracted rather than silence.
        assertTrue(wave.count { it > 0 } > wave.size / 2)

        // drag the left handle to 1.5 s and the right one back to 2.75 s
        val px = ScaleUtils.oneSecondsPx
        val y = ConvertUtils.dp2px(90f).toFloat()
        val handle = ConvertUtils.dp2px(8f)
        // The left handle sits 8 dp left of the clip start at halfScreenWidth, and it is dragged
        // right by the distance for 1500 ms.
        drag(track, (track.halfScreenWidth - handle).toFloat(), y, 1500 * px)
        // The right handle starts 8 dp past the clip end, at halfScreenWidth + maxWidth. Moving it
        // by 2750 * px − maxWidth leaves it at the 2750 ms point. For example, if maxWidth equals
        // 3000 * px, it moves back by the width of 250 ms.
        drag(track, (track.halfScreenWidth + track.maxWidth + handle).toFloat(), y, 2750 * px - track.maxWidth)
        // The 5 ms tolerance absorbs pixel rounding in the trim times.
        assertEquals(1500.0, activity.videoTrimIn.toDouble(), 5.0)
        assertEquals(2750.0, activity.videoTrimOut.toDouble(), 5.0)

        tap(activity.binding.tvSave)
        val exportIntent = next()
        assertEquals(ExportActivity::class.java.name, exportIntent.component!!.className)
        // The trim 2750 − 1500 = 1250 ms gives 1.25 s, checked both in the file passed to export
        // and in the exported wav.
        assertEquals(1.25, seconds(exportIntent.getStringExtra("audio_path")!!), 0.05)
        val export = Robolectric.buildActivity(ExportActivity::class.java, exportIntent).setup().get()
        assertEquals(1.25, seconds(exportAs(export, "wav").path), 0.05)

        // five frames for eight slots: the three spare slots repeat three frames, and the strip ends on the last frame
        media.allFrameList = MutableList(5) { "$it" }
        // Sets the media duration to the time that spans 6.9 frame widths, then rebuilds
        // showFrameList from the five names.
        track.mediaDuration = (6.9 * track.videoFrameWidth / px).toLong()
        track.refreshFrameData()
        assertEquals(listOf("0", "1", "1", "2", "3", "3", "4", "4"), media.showFrameList)
    }

    @Test
    fun missingVideoPathShowsTheDialogAndCloses() {
        // Built with no intent, so no "audio_path" extra is given.
        val activity = Robolectric.buildActivity(ExtractAudioActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("视频路径不存在！", dialog.v<TextView>(android.R.id.message).text.toString())
        // The positive button closes the dialog and finishes the activity.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(activity.isFinishing)
    }
}
