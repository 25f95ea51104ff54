/*
 * Stored search entry keyed by its word, with a search time and remark.
 */
package com.ixlevel.lib_audioselect.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MusicSearchWord(@PrimaryKey var word: String = "", var searchTime: Long = 0L,
    var remark: String = "")
