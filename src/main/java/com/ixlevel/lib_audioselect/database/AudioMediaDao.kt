/*
 * Room data-access interface for AudioMediaEntity rows: reads online entries and inserts, replaces
 * or deletes single rows or lists.
 */
package com.ixlevel.lib_audioselect.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

@Dao
interface AudioMediaDao {

    /**
     * 1 is AudioMediaEntity.TYPE_ONLINE, so local rows (type 0) are never returned.
     */
    @Query("SELECT * FROM AudioMediaEntity WHERE type == 1")
    fun getAllOnLineAudio(): List<AudioMediaEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AudioMediaEntity)

    @Delete
    fun delete(data: AudioMediaEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(data: List<AudioMediaEntity>)
}
