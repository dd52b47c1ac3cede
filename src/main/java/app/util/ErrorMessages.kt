package app.util

/** Turns a server's or a call's failure text into the text shown to the user. */
object ErrorMessages {
    /** A pushed server error; blank text becomes the client's generic send failure. */
    fun toDisplayText(message: String): String = message.trim().ifBlank { "消息发送失败" }

    /** A failed call's message; a bare HTTP status line becomes a generic failure text. */
    fun format(message: String): String =
        if (message.trim().startsWith("HTTP ")) "操作失败，请稍后重试" else toDisplayText(message)
}
