/*
 * Holds one chat message: its text, the sending User and a timestamp.
 */
package com.example.baixiaosheng.ui.chat.model

 data class Message(
    val id: String,
    val content: String,
    val sender: User,
    val timestamp: Long
)
