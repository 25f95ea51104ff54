/*
 * Room database over the my_works table, served as one lazily built instance that needs init with
 * the Application first.
 */
package com.ixlevel.module_audioeditor.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [MyWorksEntity::class], version = 1, exportSchema = false)
abstract class AudioEditorDataBase : RoomDatabase() {
    abstract fun getMyWorksDao(): MyWorksDao

    companion object {

        @Volatile
        private var dbInstance: AudioEditorDataBase? = null
        private lateinit var application : Application

        /**
         * Must run before instance is first read, or the unset lateinit application field throws.
         */
        @JvmStatic
        fun init(context: Application){
            application = context
        }

        val instance: AudioEditorDataBase
            get() {
                // Outer check skips locking once built; inner check stops two threads that both
                // saw null from building twice.
                if (dbInstance == null) {
                    synchronized(AudioEditorDataBase::class) {
                        if (dbInstance == null) dbInstance = Room.databaseBuilder(
                            application,
                            AudioEditorDataBase::class.java,
                            "module_audioeditor"
                        ).allowMainThreadQueries().build()
                    }
                }
                return dbInstance!!
            }
    }

}
