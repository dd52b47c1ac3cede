/*
 * Holds one process-wide AppDatabase, built on first use with double-checked locking. The volatile
 * read skips the lock once the instance is set, and the second check inside synchronized stops two
 * threads from both building it.
 */
package com.example.baixiaosheng.data.local.db

import android.content.Context
import androidx.room.Room

object DatabaseProvider {
  @Volatile
  private var instance: AppDatabase? = null

  fun get(context: Context): AppDatabase {
    return instance ?: synchronized(this) {
        instance ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "baixiaosheng.db"
            ).build().also { instance = it }
    }
  }
}
