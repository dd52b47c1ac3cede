/*
 * Binds a draft DAO, one draft entity and an operation code into a function of a SQLite
 * connection. The chosen write runs only later, when a caller invokes it with a connection.
 */
package com.example.baixiaosheng.data.local.db;

import sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/* Runs the DAO operation selected by kind for one entity on the given connection. */
public final class DraftEntityDispatcher implements Function1 {
    public final DraftDao_Impl dao;
    public final DraftEntity entity;
    public final int kind;

    public DraftEntityDispatcher(DraftDao_Impl draftDao_Impl, DraftEntity draftEntity, int kind) {
        this.kind = kind;
        this.dao = draftDao_Impl;
        this.entity = draftEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 deletes, 1 upserts, and any other value updates, so kind 7 acts like kind 2. An
        // argument that is not a SQLiteConnection makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                return DraftDao_Impl.deleteDraftInConnection(this.dao, this.entity, (SQLiteConnection) obj);
            case 1:
                return DraftDao_Impl.upsertDraftInConnection(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return DraftDao_Impl.updateDraftInConnection(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
