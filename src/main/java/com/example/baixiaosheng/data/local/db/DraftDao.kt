package com.example.baixiaosheng.data.local.db

import kotlinx.coroutines.flow.Flow

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DraftDao {
    @Delete
    suspend fun deleteDraft(entity: DraftEntity)

    @Query("DELETE FROM drafts WHERE draftId = :draftId")
    suspend fun deleteDraftById(draftId: String)

    @Query("SELECT * FROM drafts WHERE draftId = :draftId")
    suspend fun getDraft(draftId: String): DraftEntity?

    /**
     * Emits again whenever the drafts table changes. Only the given user's rows are included,
     * newest update first.
     */
    @Query("SELECT * FROM drafts WHERE userId = :userId ORDER BY updateTimeMillis DESC")
    fun observeDrafts(userId: String): Flow<List<DraftEntity>>

    /**
     * Update changes only a row whose primary key already exists; if there is no such row, nothing
     * is added.
     */
    @Update
    suspend fun updateDraft(entity: DraftEntity)

    /**
     * A row with the same primary key is removed and the new one inserted, so this both inserts
     * and overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertDraft(entity: DraftEntity)
}
