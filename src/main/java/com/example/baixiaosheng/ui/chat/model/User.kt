/*
 * Identifies a chat participant by id and name; avatarUrl defaults to null.
 */
package com.example.baixiaosheng.ui.chat.model

 data class User(
    val id: String,
    val name: String,
    val avatarUrl: String? = null
)
