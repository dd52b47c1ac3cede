/*
 * Maps the draft fields that SQLite cannot hold directly to TEXT and back. String lists go through
 * kotlinx.serialization with the default Json instance, and DraftStatus is stored as its enum
 * constant name. DraftDao_Impl calls these functions on every bind and every row read.
 */
package com.example.baixiaosheng.data.local.db

import androidx.room.TypeConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class Converters {
  private val json: Json = Json

  // String lists are stored as JSON arrays.
  @TypeConverter
  fun fromStringList(value: List<String>): String {
    val serializer: KSerializer<List<String>> = ListSerializer(String.serializer())
    return json.encodeToString(serializer, value)
  }

  @TypeConverter
  fun toStringList(value: String): List<String> {
    val serializer: KSerializer<List<String>> = ListSerializer(String.serializer())
    // Text that is not a valid JSON array of strings throws here, and the error propagates out of
    // the calling query.
    return json.decodeFromString(serializer, value)
  }

  @TypeConverter
  fun fromDraftStatus(value: DraftStatus) = value.name

  /**
   * valueOf is case-sensitive and throws IllegalArgumentException for any text that is not a
   * constant name, so renaming a constant makes older rows unreadable.
   */
  @TypeConverter
  fun toDraftStatus(value: String) = DraftStatus.valueOf(value)
}
