/*
 * Room access to stored Circle rows, with writes by insert or update and reads as a stream or one
 * row by bidOrFid.
 */
package com.elrimex.elrimex.kotlin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elrimex.elrimex.kotlin.api.response.Circle
import kotlinx.coroutines.flow.Flow

@Dao
interface CircleDao {
    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: Circle)

    @Update
    fun update(data: Circle)

    /**
     * The Flow emits the whole list again whenever the table changes.
     */
    @Query("SELECT * FROM circle")
    fun get(): Flow<List<Circle>>

    /**
     * Returns null when nothing matches; as a blocking call, Room rejects it on the main thread by
     * default.
     */
    @Query("SELECT * FROM circle where bidOrFid = :id")
    fun queryItem(id: Long): Circle?
}
