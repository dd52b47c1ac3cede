/*
 * Lists the three roles a chat message can carry and exposes them as a cached Kotlin EnumEntries
 * list in declaration order.
 */
package com.example.baixiaosheng.data.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MessageRole {
    USER,
    ASSISTANT,
    SYSTEM;

    private static final EnumEntries<MessageRole> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MessageRole> getEntries() {
        return entries;
    }
}
