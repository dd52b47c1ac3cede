package com.example.baixiaosheng.ui.chatrooms.model

import androidx.annotation.StringRes
import com.example.baixiaosheng.R

/**
 * A room's category; it goes over the wire by its name. ALL only filters the list, and icon is
 * the emoji a new room of this category gets when none is given.
 */
enum class ChatRoomCategory(@StringRes val titleRes: Int, val icon: String) {
    ALL(R.string.chat_room_category_all, "💬"),
    MEDICAL(R.string.chat_room_category_medical, "🏥"),
    OTHER(R.string.chat_room_category_other, "🧩"),
}
