package app.message.detail

data class ConversationDetailUiState(
    val partnerId: String = "",
    val partnerName: String = "",
    val messages: List<DirectMessage> = emptyList(),
    val isLoading: Boolean = true,
    val isConnected: Boolean = false,
    val toastMessage: String? = null,
) {
    // True for a non-blank user who has not sent a message yet or whose partner has already replied.
    fun canSendMessage(userId: String?): Boolean {
        if (userId.isNullOrBlank()) return false
        // An empty message list counts as not yet sent, so a brand-new conversation returns true.
        return messages.none { it.senderId == userId } || messages.any { it.senderId == partnerId }
    }
}
