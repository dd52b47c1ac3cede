/*
 * Immutable chat message shown in the list; id serves as the item key.
 */
package app.message.detail

data class DirectMessage(
    val id: String,
    val senderId: String,
    val senderName: String,
    val senderAvatarUrl: String? = null,
    val content: String,
    val timestamp: String,
    val isSending: Boolean = false,
)
