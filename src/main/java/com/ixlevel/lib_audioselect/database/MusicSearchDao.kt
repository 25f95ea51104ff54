/*
 * Room access to stored search words: lists them newest first, inserts or replaces by word, and
 * deletes one or all.
 */
package com.ixlevel.lib_audioselect.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevel.lib_audioselect.entity.MusicSearchWord

@Dao
interface MusicSearchDao {

    @Query("SELECT * FROM MusicSearchWord ORDER BY searchTime DESC")
    fun getAllData(): List<MusicSearchWord>

    /**
     * A repeated word replaces its row, so its new searchTime moves it up in getAllData.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: MusicSearchWord)

    @Delete
    fun delete(data: MusicSearchWord)

    @Query("DELETE FROM MusicSearchWord")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(data: List<MusicSearchWord>)
}
