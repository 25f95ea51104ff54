package com.ixlevel.lib_audioselect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.Picker.open
import com.ixlevel.lib_audioselect.Picker.rows
import com.ixlevel.lib_audioselect.Picker.tap
import com.ixlevel.lib_audioselect.Picker.waitFor
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.view.BottomPreviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalPickTest {
    private val results = mutableListOf<List<AudioMediaEntity>>()

    private fun localRows(picker: MusicSelectActivity, count: Int): List<View> {
        val list = picker.requireViewById<RecyclerView>(R.id.rvAudioListView)
        waitFor("the local audio list") { list.adapter?.itemCount == count }
        return rows(list)
    }

    private fun name(row: View) = row.requireViewById<TextView>(R.id.tvAudioName).text.toString()

    private fun tick(picker: MusicSelectActivity, name: String, count: Int) =
        tap(localRows(picker, count).single { name(it) == name }.requireViewById(R.id.ivMultiple))

    @Test
    fun localTab_listsTicksShowsBarDeletesAndImports() {
        val rain = Picker.addAudio("rain", 2)
        Picker.addAudio("wind", 65, 660)
        val picker = open(AudioConfig.Mode.MULTIPLE, 2, 1, results)

        val rows = localRows(picker, 2)
        assertEquals(listOf("wind.mp3", "rain.mp3"), rows.map { name(it) })
        assertEquals(listOf("01:05", "00:02"), rows.map { it.requireViewById<TextView>(R.id.tvDuration).text.toString() })
        val bar = picker.requireViewById<BottomPreviewView>(R.id.bottomPreview)
        assertEquals(View.GONE, bar.visibility)

        tick(picker, "rain.mp3", 2)
        tick(picker, "wind.mp3", 2)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("已经选择 2 个素材", bar.binding.tvCurrentCount.text.toString())
        val picked = rows(bar.binding.rvSelectView)
        assertEquals(listOf("rain.mp3", "wind.mp3"), picked.map { name(it) })

        tap(picked[1].requireViewById(R.id.ivDelete))
        assertEquals("已经选择 1 个素材", bar.binding.tvCurrentCount.text.toString())
        assertEquals(listOf("rain.mp3"), rows(bar.binding.rvSelectView).map { name(it) })
        val windIcon = localRows(picker, 2).single { name(it) == "wind.mp3" }.requireViewById<ImageView>(R.id.ivMultiple)
        assertEquals(R.mipmap.lib_audio_icon_choose_nor, shadowOf(windIcon.drawable).createdFromResId)

        tap(bar.binding.tvImport)
        assertEquals(listOf(rain), results.single().map { it.path })
        assertTrue(picker.isFinishing)
    }

}
