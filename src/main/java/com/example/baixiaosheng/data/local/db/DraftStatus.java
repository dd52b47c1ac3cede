/*
 * Lists the four states a draft can be in and exposes them as a Kotlin EnumEntries list, built
 * once, in declaration order.
 */
package com.example.baixiaosheng.data.local.db;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DraftStatus {
    UNPUBLISHED,
    UPLOADING,
    SUBMITTING,
    FAILED;

    private static final EnumEntries<DraftStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DraftStatus> getEntries() {
        return entries;
    }
}
