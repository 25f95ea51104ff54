/*
 * Room database over the audio-media and search-word tables, opened lazily once under the file
 * name audiocommonuse and then shared. init must run before the first getInstance call, which
 * reads the stored Application.
 */
package com.ixlevel.lib_audioselect.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.entity.MusicSearchWord

@Database(entities = [AudioMediaEntity::class, MusicSearchWord::class], version = 1)
abstract class AudioMediaDataBase : RoomDatabase() {

    abstract val audioMediaDao: AudioMediaDao
    abstract val musicSearchDao: MusicSearchDao

    companion object {

        /**
         * Volatile lets threads reading outside the lock see the built instance.
         */
        @Volatile
        private var instance: AudioMediaDataBase? = null
        private lateinit var application: Application

        @JvmStatic
        fun init(context: Application) {
            application = context
        }

        fun getInstance(): AudioMediaDataBase {
            if (instance == null) {
                synchronized(AudioMediaDataBase::class) {
                    // Rechecking inside the lock stops two threads that both saw null from each
                    // building a database.
                    if (instance == null) instance = Room.databaseBuilder(application, AudioMediaDataBase::class.java, "audiocommonuse")
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return instance!!
        }
    }
}
