/*
 * Pairs a display name with an Int avatar value in an immutable value type.
 */
package com.example.baixiaosheng.data

data class User(
    val name: String,
    val avatar: Int
)
