/*
 * Implements DraftDao on Room's connection API. Writes go through three adapters that bind a
 * DraftEntity's fields, converting lists and status with one shared Converters. Each write runs in
 * performSuspending with the flags (not read-only, in transaction). getDraft maps at most one row.
 * observeDrafts wraps its query in createFlow over the drafts table, so the query runs again
 * whenever the invalidation tracker sees that table change. Column positions are looked up by
 * name, so the column order of SELECT * does not matter.
 */
package com.example.baixiaosheng.data.local.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class DraftDao_Impl(
  private val __db: RoomDatabase,
) : DraftDao {
  private val __converters: Converters = Converters()

  /**
   * On a duplicate draftId, OR REPLACE deletes the old row and inserts the new one, so upsertDraft
   * both creates and overwrites.
   */
  private val __insertAdapterOfDraftEntity: EntityInsertAdapter<DraftEntity> = object :
      EntityInsertAdapter<DraftEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `drafts` (`draftId`,`userId`,`content`,`localMediaPaths`,`tags`,`status`,`updateTimeMillis`) VALUES (?,?,?,?,?,?,?)"

    // Bind indices are 1-based and follow the column order in createQuery. Moving a column in the
    // SQL means renumbering every index below it.
    protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
      statement.bindText(1, entity.draftId)
      statement.bindText(2, entity.userId)
      statement.bindText(3, entity.content)
      statement.bindText(4, __converters.fromStringList(entity.localMediaPaths))
      statement.bindText(5, __converters.fromStringList(entity.tags))
      statement.bindText(6, __converters.fromDraftStatus(entity.status))
      statement.bindLong(7, entity.updateTimeMillis)
    }
  }

  /**
   * Only the primary key is bound, so the entity's other fields have no effect on which row is
   * deleted.
   */
  private val __deleteAdapterOfDraftEntity: EntityDeleteOrUpdateAdapter<DraftEntity> = object :
      EntityDeleteOrUpdateAdapter<DraftEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `drafts` WHERE `draftId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
      statement.bindText(1, entity.draftId)
    }
  }

  private val __updateAdapterOfDraftEntity: EntityDeleteOrUpdateAdapter<DraftEntity> = object :
      EntityDeleteOrUpdateAdapter<DraftEntity>() {
    // Parameter 8 is the WHERE key and parameter 1 writes the same draftId back, so the key never
    // changes. If no row has that id, nothing is updated and no error is raised.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `drafts` SET `draftId` = ?,`userId` = ?,`content` = ?,`localMediaPaths` = ?,`tags` = ?,`status` = ?,`updateTimeMillis` = ? WHERE `draftId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
      statement.bindText(1, entity.draftId)
      statement.bindText(2, entity.userId)
      statement.bindText(3, entity.content)
      statement.bindText(4, __converters.fromStringList(entity.localMediaPaths))
      statement.bindText(5, __converters.fromStringList(entity.tags))
      statement.bindText(6, __converters.fromDraftStatus(entity.status))
      statement.bindLong(7, entity.updateTimeMillis)
      statement.bindText(8, entity.draftId)
    }
  }

  /**
   * The flags (false, true) run the insert as a writable transaction on a suspending connection.
   */
  public override suspend fun upsertDraft(entity: DraftEntity): Unit = performSuspending(
      __db, false, true
      ) { _connection ->
    __insertAdapterOfDraftEntity.insert(_connection, entity)
  }

  public override suspend fun updateDraft(entity: DraftEntity): Unit = performSuspending(
      __db, false, true
      ) { _connection ->
    __updateAdapterOfDraftEntity.handle(_connection, entity)
  }

  public override suspend fun deleteDraft(entity: DraftEntity): Unit = performSuspending(
      __db, false, true
      ) { _connection ->
    __deleteAdapterOfDraftEntity.handle(_connection, entity)
  }

  public override suspend fun deleteDraftById(draftId: String) {
    val _sql = "DELETE FROM drafts WHERE draftId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, draftId)
        // DELETE returns no rows, so a single step executes it. An unknown id simply deletes
        // nothing.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDraft(draftId: String): DraftEntity? {
    val _sql = "SELECT * FROM drafts WHERE draftId = ?"
    // The flags (true, false) mark this as read-only and run it without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, draftId)
        val _columnIndexOfDraftId = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalMediaPaths = getColumnIndexOrThrow(_stmt, "localMediaPaths")
        val _columnIndexOfTags = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUpdateTimeMillis = getColumnIndexOrThrow(_stmt, "updateTimeMillis")
        val _result: DraftEntity?
        if (_stmt.step()) {
          val _draftId = _stmt.getText(_columnIndexOfDraftId)
          val _userId = _stmt.getText(_columnIndexOfUserId)
          val _content = _stmt.getText(_columnIndexOfContent)
          // Malformed JSON in this column throws from here and makes getDraft fail.
          val _localMediaPaths = __converters.toStringList(_stmt.getText(_columnIndexOfLocalMediaPaths))
          val _tags = __converters.toStringList(_stmt.getText(_columnIndexOfTags))
          val _status = __converters.toDraftStatus(_stmt.getText(_columnIndexOfStatus))
          val _updateTimeMillis = _stmt.getLong(_columnIndexOfUpdateTimeMillis)
          _result = DraftEntity(_draftId, _userId, _content, _localMediaPaths, _tags, _status,
              _updateTimeMillis)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeDrafts(userId: String): Flow<List<DraftEntity>> {
    val _sql = "SELECT * FROM drafts WHERE userId = ? ORDER BY updateTimeMillis DESC"
    // The flow re-runs the query after any write to drafts, including writes to other users'
    // drafts, so collectors may receive an unchanged list.
    return createFlow(__db, false, arrayOf("drafts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, userId)
        val _columnIndexOfDraftId = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalMediaPaths = getColumnIndexOrThrow(_stmt, "localMediaPaths")
        val _columnIndexOfTags = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUpdateTimeMillis = getColumnIndexOrThrow(_stmt, "updateTimeMillis")
        val _result: MutableList<DraftEntity> = mutableListOf()
        // Rows arrive newest first because the query sorts by updateTimeMillis DESC. A user with
        // no drafts gets an empty list, not null.
        while (_stmt.step()) {
          val _draftId = _stmt.getText(_columnIndexOfDraftId)
          val _userId = _stmt.getText(_columnIndexOfUserId)
          val _content = _stmt.getText(_columnIndexOfContent)
          val _localMediaPaths = __converters.toStringList(_stmt.getText(_columnIndexOfLocalMediaPaths))
          val _tags = __converters.toStringList(_stmt.getText(_columnIndexOfTags))
          val _status = __converters.toDraftStatus(_stmt.getText(_columnIndexOfStatus))
          val _updateTimeMillis = _stmt.getLong(_columnIndexOfUpdateTimeMillis)
          _result.add(DraftEntity(_draftId, _userId, _content, _localMediaPaths, _tags, _status,
              _updateTimeMillis))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, because this DAO builds its own Converters and needs none supplied from the builder.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
