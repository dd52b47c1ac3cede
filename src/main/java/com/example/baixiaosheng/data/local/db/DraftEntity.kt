/*
 * Room row for one saved draft, keyed by draftId, holding its user, text, local media paths, tags,
 * status and update time in milliseconds.
 */
package com.example.baixiaosheng.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "drafts")
data class DraftEntity(
    @PrimaryKey val draftId: String,
    val userId: String,
    val content: String,
    val localMediaPaths: List<String>,
    val tags: List<String>,
    val status: DraftStatus,
    val updateTimeMillis: Long,
)
