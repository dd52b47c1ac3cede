/*
 * Checks the direct-message list and a single conversation against the stub server. Messages are
 * injected with sendDirectMessage, and live delivery is detected by counting subscribers on the
 * user's message queue. Each test signs Amy in and creates partners with their own usernames and
 * phone numbers. Waiting for the subscriber count to rise before sending makes a later message
 * arrive over the socket rather than with the history.
 */
package com.example.baixiaosheng

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.sendDirectMessage

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MessagesTest {
    private val app = AppDriver()
    private val server = app.server

    @Test
    fun theListShowsEachPartnerWithTheLastMessageAndUnreadCount() {
        val amy = app.signIn("Amy")
        val bob = server.createUser("bob-list", "Bob", "13700000001", "pw")
        val carl = server.createUser("carl-list", "Carl", "13700000002", "pw")
        server.sendDirectMessage(bob, amy, "Hi Amy")
        server.sendDirectMessage(carl, amy, "First")
        server.sendDirectMessage(amy, carl, "Reply")
        server.sendDirectMessage(carl, amy, "Second")

        app.click("Messages")
        app.waitUntil("both conversations") { app.has("Bob") && app.has("Carl") }
        // Latest first: Carl, with his last message and his two unread ones; then Bob with one.
        val texts = app.texts()
        // Filtering to the six expected texts leaves only their order to compare. Amy's own Reply
        // does not count toward Carl's unread 2.
        assertEquals(listOf("Carl", "Second", "2", "Bob", "Hi Amy", "1"), texts.filter { it in setOf("Bob", "Hi Amy", "1", "Carl", "Second", "2") })
    }

    @Test
    fun openingAConversationShowsItsHistoryThenLiveMessagesAndReadsIt() {
        val amy = app.signIn("Amy")
        val bob = server.createUser("bob-open", "Bob", "13700000003", "pw")
        server.sendDirectMessage(bob, amy, "Hi Amy")
        server.sendDirectMessage(amy, bob, "Hi Bob")
        server.sendDirectMessage(bob, amy, "Still there?")
        // Taken before opening the chat, so the wait below sees this conversation's own new
        // subscription rather than ones left open earlier.
        val listening = listeners()
        app.click("Messages")
        // Only Bob's two messages to Amy are unread; her own "Hi Bob" does not count.
        app.waitUntil("two unread") { app.has("2") }
        app.click("Bob")
        app.waitUntil("the history and the live socket") { app.has("Hi Amy") && listeners() > listening }

        server.sendDirectMessage(bob, amy, "Are you there?")
        app.waitUntil("Bob's message, live") { app.has("Are you there?") }
        assertTrue("a live message shows the sender's initial", app.texts().none { it.endsWith(" avatar") })

        app.click("返回")
        // The history is read; only the message that came in live is still unread.
        app.waitUntil("the list") { app.has("Are you there?") && app.has("1") && !app.has("2") }
    }

    @Test
    fun aFirstMessageWaitsForTheAnswerBeforeTheNextOneIsSent() {
        val amy = app.signIn("Amy")
        val carl = server.createUser("carl-send", "Carl", "13700000004", "pw")
        server.sendDirectMessage(amy, carl, "Hello Carl")
        val listening = listeners()
        app.click("Messages")
        app.click("Carl")
        app.waitUntil("my unanswered message and the live socket") { app.has("Hello Carl") && listeners() > listening }
        // Only Amy's message exists in this conversation so far, and the input must stay disabled
        // until Carl answers.
        assertTrue("no second message before Carl answers", fieldDisabled())

        server.sendDirectMessage(carl, amy, "Hi Amy")
        app.waitUntil("Carl's answer opens the input") { app.has("Hi Amy") && !fieldDisabled() }
        // The padding spaces are typed on purpose; the server record checked below holds "Thanks"
        // trimmed.
        app.type(0, "  Thanks  ")
        app.click("发送")
        app.waitUntil("my message back from the server") { app.has("Thanks") }
        // Lists the conversation's messages on the server in order. This shows the app sent
        // exactly one message, with its text trimmed.
        assertEquals(listOf("Hello Carl", "Hi Amy", "Thanks"), server.directMessages.filter { carl in listOf(it.sender, it.receiver) }.map { it.content })
        assertEquals(carl, server.directMessages.last().receiver)
    }

    // Users with a socket listening for direct messages (earlier tests' sockets stay open).
    private fun listeners() = server.stomp.subscriberCount("/user/queue/messages")

    /**
     * Finds the first node that accepts text input. When there is none on screen, the result
     * counts as disabled, so a missing field cannot pass for an open one.
     */
    private fun fieldDisabled() =
        app.nodes().firstOrNull { SemanticsActions.SetText in it.config }?.config?.contains(SemanticsProperties.Disabled) ?: true
}
