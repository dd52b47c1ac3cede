/*
 * Declares a Room database at schema version 1 whose only table holds DraftEntity rows. It
 * converts column types through Converters and hands out the draft DAO.
 */
package com.example.baixiaosheng.data.local.db;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@StabilityInferred(parameters = 0)
@Database(entities = {DraftEntity.class}, version = 1, exportSchema = false)
@TypeConverters({com.example.baixiaosheng.data.local.db.Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 8;

    public abstract DraftDao draftDao();
}
