/*
 * Room row for one saved work, keyed by file path, so each path is stored at most once.
 */
package com.ixlevel.module_audioeditor.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "my_works")
data class MyWorksEntity (@PrimaryKey var path: String = "",
                     var duration: Long = 0L,
                     var createTime: Long = 0L,
                     var name: String = "")
