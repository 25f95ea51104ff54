/*
 * Lists the device's videos from MediaStore in a three-column grid and lets the user toggle picks
 * within the shared PhotoConfig's limits. On confirm it hands a copy of the picks to the config's
 * listener. onCreate wires the buttons and asks for read access, and the callback given to
 * applyPermission calls showVideos, which fills videoList and attaches the adapter. Every pick
 * change goes through onSelect, which ends in updateSure to refresh the counter and redraw the
 * highlights.
 */
package com.zaltabex.lib_pictureselect.activity

import android.Manifest
import android.content.ContentUris
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlevel.lib_audioselect.extension.applyPermission
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.zaltabex.lib_pictureselect.R
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity

/**
 * 视频选择页：列出媒体库中的视频，选够后回调 PhotoConfig 中的监听
 */
class VideoSelectActivity : AppCompatActivity() {
    /**
     * This is the singleton PhotoSelectMode filled before starting the page; maxCount and minCount
     * are read anew at each use.
     */
    private val config = PhotoConfig.getInstance()
    /**
     * Picks are matched by data-class equality, so a row equal to a picked one in all four fields
     * also counts as picked.
     */
    private val videoList = ArrayList<SelectMediaEntity>()
    private val selectList = ArrayList<SelectMediaEntity>()
    private lateinit var tvSure: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_select)
        tvSure = findViewById<TextView>(R.id.tvSure)!!
        findViewById<View>(R.id.ivBack)!!.setOnClickListener { finish() }
        tvSure.setOnClickListener { onSure() }
        // Shows 0 of maxCount at once; the grid has no adapter yet, so the redraw inside
        // updateSure is skipped by its safe call.
        updateSure()
        // As the audio picker: the list is read once the permission is answered, and a refusal is told.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO
        else Manifest.permission.READ_EXTERNAL_STORAGE
        // On Android 13 and later the video-only media permission is asked; below that, the
        // storage read permission.
        applyPermission(arrayOf(permission)) { granted ->
            if (!granted) Toast.makeText(this, R.string.ps_no_permission, Toast.LENGTH_SHORT).show()
            // Runs on either answer, so the grid and its empty label are always set up.
            showVideos()
        }
    }

    private fun showVideos() {
        loadVideos()
        // Shown only when the query gave no rows or no cursor at all.
        findViewById<View>(R.id.tvEmpty)!!.visibility = if (videoList.isEmpty()) View.VISIBLE else View.GONE
        val rvVideo = findViewById<RecyclerView>(R.id.rvVideo)!!
        rvVideo.layoutManager = GridLayoutManager(this, 3)
        rvVideo.adapter = VideoAdapter()
    }

    private fun loadVideos() {
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DISPLAY_NAME
        )
        // Rows come highest ID first; a null cursor leaves videoList empty, and use closes the
        // cursor even if reading throws.
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media._ID + " DESC"
        )?.use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow(projection[0])
            // getColumnIndexOrThrow throws rather than returning -1 if a projected column is
            // missing.
            val pathIndex = cursor.getColumnIndexOrThrow(projection[1])
            val durationIndex = cursor.getColumnIndexOrThrow(projection[2])
            val nameIndex = cursor.getColumnIndexOrThrow(projection[3])
            while (cursor.moveToNext()) {
                // The content uri is the collection uri with the row ID appended, e.g. ID 42 gives
                // the collection uri followed by /42.
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idIndex))
                // targetPath gets the file path column and duration gets the length in
                // milliseconds; a null display name becomes an empty string.
                videoList.add(SelectMediaEntity(uri.toString(), cursor.getString(pathIndex), cursor.getLong(durationIndex), cursor.getString(nameIndex) ?: ""))
            }
        }
    }

    /**
     * Tapping a picked video unpicks it. With maxCount 1, a new tap replaces the single pick.
     * Otherwise picks are added until the list is full; for example, with maxCount 3 and three
     * picks, a fourth tap only shows the limit toast.
     */
    private fun onSelect(entity: SelectMediaEntity) {
        if (selectList.contains(entity)) {
            selectList.remove(entity)
        } else if (config.maxCount == 1) {
            selectList.clear()
            selectList.add(entity)
        } else if (selectList.size >= config.maxCount) {
            Toast.makeText(this, getString(R.string.ps_select_max, config.maxCount), Toast.LENGTH_SHORT).show()
            // Returns before updateSure, since the selection did not change.
            return
        } else {
            selectList.add(entity)
        }
        updateSure()
    }

    private fun updateSure() {
        tvSure.text = getString(R.string.ps_sure, selectList.size, config.maxCount)
        // Full redraw so that every visible cell's highlight matches selectList.
        findViewById<RecyclerView>(R.id.rvVideo)!!.adapter?.notifyDataSetChanged()
    }

    private fun onSure() {
        // For example, with minCount 1 and no picks, a toast is shown and the page stays open.
        if (selectList.size < config.minCount) {
            Toast.makeText(this, getString(R.string.ps_select_min, config.minCount), Toast.LENGTH_SHORT).show()
            return
        }
        // The listener receives a copy, not this page's own list; with no listener set, nothing is
        // called, but the page still closes.
        config.onSelectResultListener?.onResult(ArrayList(selectList))
        finish()
    }

    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_video, parent, false)
            // An anonymous holder that caches nothing; each bind looks up its views again.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount() = videoList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entity = videoList[position]
            holder.itemView.findViewById<TextView>(R.id.tvDuration)!!.text = AudioTimeUtils.msecToTime(entity.duration)
            Glide.with(holder.itemView).load(entity.targetPath).into(holder.itemView.findViewById<ImageView>(R.id.ivCover)!!)
            // The highlight colour marks picked cells; unpicked cells are cleared to transparent
            // because recycled views keep old backgrounds.
            holder.itemView.setBackgroundColor(if (selectList.contains(entity)) Color.parseColor("#FF6A3D") else Color.TRANSPARENT)
            // Re-set on every bind so that a recycled cell calls onSelect with the entity it now
            // shows.
            holder.itemView.setOnClickListener { onSelect(entity) }
        }
    }
}
