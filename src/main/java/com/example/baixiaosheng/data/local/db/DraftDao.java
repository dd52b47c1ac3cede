package com.example.baixiaosheng.data.local.db;

import app.actions.Flow;

import core.UnitValue;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import coroutines.Continuation;

import java.util.List;

@Dao
public interface DraftDao {
    @Delete
    Object deleteDraft(final DraftEntity draftEntity, Continuation<? super UnitValue> continuation);

    @Query("DELETE FROM drafts WHERE draftId = :draftId")
    Object deleteDraftById(final String draftId, Continuation<? super UnitValue> continuation);

    @Query("SELECT * FROM drafts WHERE draftId = :draftId")
    Object getDraft(final String draftId, Continuation<? super DraftEntity> continuation);

    /**
     * Emits again whenever the drafts table changes. Only the given user's rows are included,
     * newest update first.
     */
    @Query("SELECT * FROM drafts WHERE userId = :userId ORDER BY updateTimeMillis DESC")
    Flow<List<DraftEntity>> observeDrafts(final String userId);

    /**
     * Update changes only a row whose primary key already exists; if there is no such row, nothing
     * is added.
     */
    @Update
    Object updateDraft(final DraftEntity draftEntity, Continuation<? super UnitValue> continuation);

    /**
     * Conflict strategy 1 is REPLACE. A row with the same primary key is removed and the new one
     * inserted, so this both inserts and overwrites.
     */
    @Insert(onConflict = 1)
    Object upsertDraft(final DraftEntity draftEntity, Continuation<? super UnitValue> continuation);
}
