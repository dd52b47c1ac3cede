/*
 * Binds a draft DAO, one string key and a query code into a function of a SQLite connection, so
 * the read can run when a connection is supplied.
 */
package com.example.baixiaosheng.data.local.db;

import sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/* Runs the DAO query selected by kind for one string key on the given connection. */
public final class DraftIdDispatcher implements Function1 {
    public final String draftId;
    public final DraftDao_Impl dao;
    public final int kind;

    public DraftIdDispatcher(String str, DraftDao_Impl draftDao_Impl, int kind) {
        this.kind = kind;
        this.draftId = str;
        this.dao = draftDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 runs the observe query, and every other kind falls through to the
        // single-draft lookup, so kind 5 behaves like kind 1.
        switch (this.kind) {
            case 0:
                return DraftDao_Impl.observeDraftsInConnection(this.draftId, this.dao, (SQLiteConnection) obj);
            default:
                return DraftDao_Impl.getDraftInConnection(this.draftId, this.dao, (SQLiteConnection) obj);
        }
    }
}
