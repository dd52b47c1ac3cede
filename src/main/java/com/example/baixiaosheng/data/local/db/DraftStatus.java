package com.example.baixiaosheng.data.local.db;

import enums.EnumEntries;

import util.ReplyScreenLambda;

public enum DraftStatus {
    UNPUBLISHED,
    UPLOADING,
    SUBMITTING,
    FAILED;

    /**
     * Entries follow declaration order. Inserting or reordering constants shifts the ordinal of
     * every later one.
     */
    private static final EnumEntries<DraftStatus> entries = ReplyScreenLambda.enumEntries(values());

    public static EnumEntries<DraftStatus> getEntries() {
        return entries;
    }
}
