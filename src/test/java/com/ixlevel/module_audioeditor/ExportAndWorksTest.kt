/*
 * Checks the export page and the My Works screen under Robolectric, using real files from ffmpeg
 * and an emptied works table for each test. The export tests open the page through the provider,
 * save in a chosen format and check the codec and works row; they also drive the looping preview
 * and the rename dialog's refusals. The works tests insert or read rows, open the list by ARouter
 * route, and follow a row through playback, a chooser share and deletion. An empty list's action
 * is checked to post a jump-home event on EventBus and finish the screen.
 */
package com.ixlevel.module_audioeditor

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alibaba.android.arouter.launcher.ARouter
import com.ixlevel.module_audioeditor.EditorTestSupport.clearWorks
import com.ixlevel.module_audioeditor.EditorTestSupport.exportAs
import com.ixlevel.module_audioeditor.EditorTestSupport.find
import com.ixlevel.module_audioeditor.EditorTestSupport.probe
import com.ixlevel.module_audioeditor.EditorTestSupport.provider
import com.ixlevel.module_audioeditor.EditorTestSupport.startNext
import com.ixlevel.module_audioeditor.EditorTestSupport.tap
import com.ixlevel.module_audioeditor.EditorTestSupport.tone
import com.ixlevel.module_audioeditor.EditorTestSupport.waitFor
import com.ixlevel.module_audioeditor.EditorTestSupport.works
import com.ixlevel.module_audioeditor.activity.ExportActivity
import com.ixlevel.module_audioeditor.activity.MyWorksActivity
import com.ixlevel.module_audioeditor.database.AudioEditorDataBase
import com.ixlevel.module_audioeditor.database.MyWorksEntity
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.ixlevel.module_audioeditor.view.ExportBaseView
import com.ixlevel.module_audioeditor.view.PlayAudioView
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.zaltabex.lib_data.constants.EventBusConstants
import com.zaltabex.lib_data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.widget.BaseTipsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportAndWorksTest {

    @Before
    fun setUp() {
        EditorTestSupport.setUp()
        // Emptying the table keeps earlier tests' rows out of exportAs lookups and out of the list
        // counts.
        clearWorks()
    }

    @Test
    fun formatChangeFromProviderWritesConvertedFileAndWorksRow() {
        val source = tone("format_src.wav", 2.0)
        // Format change opens ExportActivity directly, with no tool screen in between.
        provider.startToEditFormat(null, source.path)
        val export = startNext(ExportActivity::class.java)
        val row = exportAs(export, "flac")
        // ffprobe must report the flac codec, so the file has to be re-encoded and not just
        // renamed.
        assertEquals("flac", probe(row.path, "stream=codec_name"))
        // The row keeps its duration in ms, so 2.0 s must be stored as 2000 ± 100.
        assertEquals(2000.0, row.duration.toDouble(), 100.0)
        assertEquals("格式转换成功，已保存到手机音频分类文件夹下", EditorTestSupport.lastToast())
    }

    @Test
    fun exportPageNamesPreviewsAndRenames() {
        val source = tone("page_src.wav", 1.0)
        provider.startToEditFormat(null, source.path)
        val view = startNext(ExportActivity::class.java).v<ExportBaseView>(R.id.exportView)
        // The default name carries the format tool's prefix, and the three formats are offered in
        // this order.
        assertTrue(view.binding.tvAudioName.text.startsWith("格式转换_Out_"))
        assertEquals(listOf("mp3", "wav", "flac"), view.formatParameterAdapter.getData().map { it.parameterName })

        tap(view.binding.ivStartPlay)
        // Playback starts asynchronously, so it is polled for; the second tap must stop it at
        // once.
        waitFor("the looping preview") { view.isPlay() }
        assertTrue(RxAudioPlayer.getInstance().mediaPlayer.isLooping)
        tap(view.binding.ivStartPlay)
        assertFalse(view.isPlay())

        tap(view.binding.ivEditName)
        val dialog = ShadowDialog.getLatestDialog()
        val input = find(dialog.window!!.decorView, EditText::class.java)!!
        val ok = dialog.v<Button>(android.R.id.button1)
        // Each refused name, an empty one and one containing a dot, shows its own toast and leaves
        // the dialog open.
        for ((name, refusal) in listOf("" to "请输入保存文件的名称", "song.mp3" to "文件名不能包含.")) {
            input.setText(name)
            tap(ok)
            assertEquals(refusal, EditorTestSupport.lastToast())
            assertTrue(dialog.isShowing)
        }
        input.setText("my song")
        tap(ok)
        // An accepted name closes the dialog and sets both the label and saveAudioName, which
        // exportAs uses to find the row.
        assertFalse(dialog.isShowing)
        assertEquals("my song", view.binding.tvAudioName.text.toString())
        assertEquals("my song", view.saveAudioName)
    }

    @Test
    fun myWorksListsPlaysSharesAndDeletes() {
        val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "work.mp3")
        // ffmpeg re-encodes the WAV tone to MP3 because of the target's extension.
        EditorTestSupport.ffmpeg("-i", tone("work_src.wav", 3.0).path, file.path)
        // The stored 3000 ms is what the list row shows as 00:03.
        AudioEditorDataBase.instance.getMyWorksDao().insert(MyWorksEntity(file.path, 3000L, 1_700_000_000_000L, "work.mp3"))
        // Navigating by route relies on the ARouter context set in setUp; startNext then takes the
        // started activity.
        ARouter.getInstance().build("/audioeditor/route/ACTIVITY_MY_WORKS").navigation()
        val activity = startNext(MyWorksActivity::class.java)
        val list = activity.v<RecyclerView>(R.id.rvWorksView)
        waitFor("the works list") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("work.mp3", row.v<TextView>(R.id.tvAudioName).text.toString())
        assertEquals("00:03", row.v<TextView>(R.id.tvDuration).text.toString())
        assertEquals(View.GONE, activity.v<View>(R.id.baseTipsView).visibility)
        // read again, the works are listed once each
        val model = AudioEditModel()
        // Counting emissions makes each wait end exactly when that read has delivered.
        var reads = 0
        model.myWorksData.observeForever { reads++ }
        model.getMyWorks()
        waitFor("the first read") { reads == 1 }
        model.getMyWorks()
        waitFor("the second read") { reads == 2 }
        // After two reads the list must still hold one entry, so a repeated read must not append
        // the same row again.
        assertEquals(1, model.myWorksList.size)

        tap(row)
        val player = find(ShadowDialog.getLatestDialog().window!!.decorView, PlayAudioView::class.java)!!
        assertEquals("work.mp3", player.binding.tvAudioName.text.toString())
        // The play dialog starts the player by itself, and stopPlay must release it so that
        // RxAudioPlayer holds no MediaPlayer.
        waitFor("the player") { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        activity.stopPlay()
        waitFor("the player stopped") { RxAudioPlayer.getInstance().mediaPlayer == null }

        val sheet = BottomSheetBehavior.from(activity.v<View>(R.id.bottomSheet))
        tap(row.v<View>(R.id.ivMoreAction))
        // The row's more button must fully expand the bottom sheet of actions.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        tap(activity.v<View>(R.id.tvShareAudio))
        val chooser = shadowOf(activity).nextStartedActivity
        // Share goes through a chooser, and the real send intent is carried in its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The file goes out as a content URI from the app's FileProvider, with read permission
        // granted to the receiver.
        assertEquals("com.zaltabex.audioeditor.fileProvider", uri.authority)
        assertEquals("work.mp3", uri.lastPathSegment)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        tap(row.v<View>(R.id.ivMoreAction))
        tap(activity.v<View>(R.id.tvDeleteDraft))
        // Deletion must clear both the table and the adapter, after which the empty view shows.
        waitFor("the row deleted") { works().isEmpty() && list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.v<View>(R.id.baseTipsView).visibility)
    }

    class HomeJumps {
        /**
         * Collects the code of each EventEntity posted while this object is registered.
         */
        val codes = mutableListOf<Int>()

        @Subscribe
        fun onEvent(event: EventEntity<*>) {
            codes.add(event.code)
        }
    }

    @Test
    fun emptyWorksActionPostsJumpToHomeAndCloses() {
        ARouter.getInstance().build("/audioeditor/route/ACTIVITY_MY_WORKS").navigation()
        val activity = startNext(MyWorksActivity::class.java)
        val tips = activity.v<BaseTipsView>(R.id.baseTipsView)
        waitFor("the empty view") { tips.visibility == View.VISIBLE }
        val jumps = HomeJumps()
        EventBus.getDefault().register(jumps)
        try {
            // The tips view's second child is its action. Unregistering in finally keeps this
            // subscriber from outliving the test if the tap throws.
            tap(tips.getChildAt(1))
        } finally {
            EventBus.getDefault().unregister(jumps)
        }
        // Exactly one event must be posted, with the jump-home code, and the screen must be
        // finishing.
        assertEquals(listOf(EventBusConstants.JUMP_TO_HOME_PAGE), jumps.codes)
        assertTrue(activity.isFinishing)
    }
}
