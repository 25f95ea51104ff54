/*
 * Room queries for the my_works table: read every row, insert one or many, delete one.
 */
package com.ixlevel.module_audioeditor.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MyWorksDao {

    @get:Query("select * from my_works")
    val allData: MutableList<MyWorksEntity>?

    @Insert
    fun insert(data: MyWorksEntity)

    /**
     * A row whose path key already exists is skipped, where insert would fail.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertList(data: MutableList<MyWorksEntity>)

    @Delete
    fun delete(data: MyWorksEntity)
}
