/*
 * Implements AppDatabase for Room with a single table, drafts. Room calls createOpenDelegate when
 * opening the file. The delegate creates the tables on a fresh database, checks the live drafts
 * schema against the expected columns, and starts change tracking in onOpen. The invalidation
 * tracker watches only "drafts", and that is what lets DAO flows re-query after writes. draftDao
 * hands out one lazily built DraftDao_Impl bound to this database, while the remaining overrides
 * report that no auto-migrations or supplied converters are needed.
 */
package com.example.baixiaosheng.data.local.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first draftDao() call and reused afterwards. lazy's default synchronized mode
   * means concurrent first callers still share one instance.
   */
  private val _draftDao: Lazy<DraftDao> = lazy {
    DraftDao_Impl(this)
  }


  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No FTS shadow tables or views exist here, so both maps stay empty. Changes to drafts are
    // what observable queries are notified about.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "drafts")
  }

  public override fun clearAllTables() {
    // Clears rows from drafts, the only table this database owns.
    super.performClear(false, "drafts")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first hash is the same string that
    // createAllTables writes into room_master_table, which is how a later open notices that the
    // stored schema differs.
    val _openDelegate: RoomOpenDelegate =
          object : RoomOpenDelegate(1, "bd45792b860fb51698ae807a941287c2",
          "407c55e2739ed69b28fb88d7785d2dd1") {
            public override fun createAllTables(connection: SQLiteConnection) {
              // The column names, types and NOT NULL flags here must agree exactly with
              // onValidateSchema, or the next open reports a mismatch. List fields and status are
              // stored as TEXT through Converters.
              connection.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`draftId` TEXT NOT NULL, `userId` TEXT NOT NULL, `content` TEXT NOT NULL, `localMediaPaths` TEXT NOT NULL, `tags` TEXT NOT NULL, `status` TEXT NOT NULL, `updateTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`draftId`))")
              connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
              // INSERT OR REPLACE keeps a single row for this id, so running the statement again
              // overwrites the row instead of failing.
              connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd45792b860fb51698ae807a941287c2')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
              connection.execSQL("DROP TABLE IF EXISTS `drafts`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
              // Starts change tracking on this connection. Without it, flows built with createFlow
              // would never be told that drafts changed.
              internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
              dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
              val _columnsDrafts: MutableMap<String, TableInfo.Column> = mutableMapOf()
              // Arguments are name, SQL type, not-null, primary-key position and default. draftId
              // is key position 1, and 0 on every other column means it is not part of the key.
              _columnsDrafts.put("draftId", TableInfo.Column("draftId", "TEXT", true, 1, null,
                  TableInfo.CREATED_FROM_ENTITY))
              _columnsDrafts.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
                  TableInfo.CREATED_FROM_ENTITY))
              _columnsDrafts.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
                  TableInfo.CREATED_FROM_ENTITY))
              _columnsDrafts.put("localMediaPaths", TableInfo.Column("localMediaPaths", "TEXT", true,
                  0, null, TableInfo.CREATED_FROM_ENTITY))
              _columnsDrafts.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
                  TableInfo.CREATED_FROM_ENTITY))
              _columnsDrafts.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
                  TableInfo.CREATED_FROM_ENTITY))
              _columnsDrafts.put("updateTimeMillis", TableInfo.Column("updateTimeMillis", "INTEGER",
                  true, 0, null, TableInfo.CREATED_FROM_ENTITY))
              val _foreignKeysDrafts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
              val _indicesDrafts: MutableSet<TableInfo.Index> = mutableSetOf()
              val _infoDrafts: TableInfo = TableInfo("drafts", _columnsDrafts, _foreignKeysDrafts,
                  _indicesDrafts)
              // Reads the actual table description from SQLite. Equality covers columns, foreign
              // keys and indices, so an extra index or a changed type also fails the check.
              val _existingDrafts: TableInfo = TableInfo.read(connection, "drafts")
              if (!_infoDrafts.equals(_existingDrafts)) {
                // The failure message puts the expected and the found descriptions side by side so
                // the drift can be spotted.
                return RoomOpenDelegate.ValidationResult(false,
                    "drafts(com.example.baixiaosheng.data.local.db.DraftEntity).\n Expected:\n" +
                    _infoDrafts + "\n Found:\n" + _existingDrafts)
              }
              return RoomOpenDelegate.ValidationResult(true, null)
            }
          }
    return _openDelegate
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Empty, so there are no automatic steps between versions. getRequiredAutoMigrationSpecClasses
    // likewise reports no spec classes.
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // DraftDao maps to an empty list, because DraftDao_Impl creates its own Converters rather than
    // having one supplied through the builder.
    _typeConvertersMap.put(DraftDao::class, DraftDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  public override
      fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the same DAO instance on every call.
   */
  public override fun draftDao(): DraftDao = _draftDao.value
}
