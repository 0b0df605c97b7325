/*
 * Room data access for the circle table. get streams the whole table as a Flow that re-emits when
 * the table changes. queryItem looks up one row by bidOrFid and returns null when none matches.
 */
package com.elrimex.elrimex.kotlin.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrimex.elrimex.kotlin.api.response.Circle;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CircleDao {
    @Query("SELECT * FROM circle")
    @NotNull
    Flow<List<Circle>> get();

    /**
     * Conflict strategy 1 is Room's REPLACE, so inserting a Circle with an existing bidOrFid
     * overwrites that row.
     */
    @Insert(onConflict = 1)
    void insert(@NotNull Circle circle);

    @Query("SELECT * FROM circle where bidOrFid = :id")
    @Nullable
    Circle queryItem(long id);

    @Update
    void update(@NotNull Circle circle);
}
