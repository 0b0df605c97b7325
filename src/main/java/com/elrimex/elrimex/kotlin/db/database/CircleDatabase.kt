/*
 * Provides one shared Room database named "forum" that stores Circle rows, with its DAO reached
 * through the instance returned by getInstance.
 */
package com.elrimex.elrimex.kotlin.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elrimex.elrimex.kotlin.api.response.Circle
import com.elrimex.elrimex.kotlin.db.dao.CircleDao

/**
 * Kotlin CircleDatabase - Room database
 */
@Database(entities = [Circle::class], version = 1, exportSchema = false)
abstract class CircleDatabase : RoomDatabase() {
    abstract fun dao(): CircleDao

    companion object {
        @Volatile
        private var instance :CircleDatabase ?= null

        fun getInstance(context: Context) :CircleDatabase {
            // The volatile field is read once without a lock, then read again inside synchronized,
            // so two threads that race on first use cannot both build a database.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, CircleDatabase::class.java, "forum")
                        .build()
                        .also { instance = it }
            }
        }
    }
}
