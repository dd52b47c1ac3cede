package com.example.baixiaosheng.data.model;

import enums.EnumEntries;

import util.ReplyScreenLambda;

public enum MessageRole {
    USER,
    ASSISTANT,
    SYSTEM;

    /**
     * Built once from values(), so it holds the three roles in declaration order.
     */
    private static final EnumEntries<MessageRole> entries = ReplyScreenLambda.enumEntries(values());

    public static EnumEntries<MessageRole> getEntries() {
        return entries;
    }
}
