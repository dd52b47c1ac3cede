/*
 * Drives the support center through AppDriver and checks both the screen and the tickets stored in
 * app.server.supportTickets. Each test gets a fresh AppDriver in start, then either signs a user
 * in or logs out through UserManager. It opens the center with Me and then Support center, and
 * fills text fields by position: 0 is the subject, 1 the body and 2 the reply. Every action is
 * followed by a waitUntil on the text it should produce, and the assertions then compare the
 * screen's order with the server's stored order.
 */
package com.example.baixiaosheng

import androidx.navigation.NavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.ui.navigation.Route
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SupportMessage
import stubs.server.SupportTicket
import stubs.server.User

/** The support center jobs, from Me's support entry, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SupportTest {
    private lateinit var app: AppDriver

    @Before
    fun start() {
        app = AppDriver()
    }

    /**
     * Goes through the Me tab because the support center is reached only from its Support center
     * entry.
     */
    private fun openSupportCenter() {
        app.click("Me")
        app.click("Support center")
    }

    /**
     * The subject goes into the first text field and the body into the second, by position rather
     * than by label.
     */
    private fun submit(subject: String, body: String) {
        app.type(0, subject)
        app.type(1, body)
        app.click("Submit")
    }

    /** Texts on screen outside the form's fields. */
    private fun listed() = app.nodes().filter { SemanticsActions.SetText !in it.config }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Returns the user's tickets in the order of the server's list, which for submitted tickets is
     * the order they were created.
     */
    private fun tickets(user: User) = app.server.supportTickets.filter { it.owner == user }

    @Test
    fun createTwoTicketsAndSeeThemNewestFirst() {
        val user = app.signIn("Amy")
        openSupportCenter()
        app.waitUntil("empty list") { app.has("No tickets yet") }

        // The spaces around the subject check that it is trimmed both when listed and when stored.
        submit("  Cannot withdraw  ", "The withdraw button does nothing")
        app.waitUntil("first ticket submitted") { app.has("Ticket submitted. Support will reply soon.") }
        // Listed trimmed, and the form no longer holds the typed subject.
        app.waitUntil("first ticket listed and form cleared") { app.has("Cannot withdraw") && !app.has("  Cannot withdraw  ") }
        // Lets the first confirmation clear before the second ticket is sent, so the screen holds
        // only the new submission's effects.
        app.waitUntil("snackbar gone") { !app.has("Ticket submitted. Support will reply soon.") }
        submit("Avatar upload fails", "It says network error")
        // Uses listed() rather than has(), because the subject also sits in the subject field
        // while it is being typed and has() would match it there.
        app.waitUntil("second ticket listed") { "Avatar upload fails" in listed() }

        val texts = listed()
        // The screen lists newest first, so the second ticket must come before the first.
        assertTrue(texts.toString(), texts.indexOf("Avatar upload fails") < texts.indexOf("Cannot withdraw"))
        // The server keeps creation order, the reverse of the screen, and stores the subject
        // trimmed.
        assertEquals(listOf("Cannot withdraw", "Avatar upload fails"), tickets(user).map { it.subject })
        // The body becomes the ticket's one opening message.
        assertEquals("The withdraw button does nothing", tickets(user)[0].messages.single().content)
    }

    @Test
    fun openATicketAndReplyToIt() {
        val user = app.signIn("Bob")
        val server = app.server
        // The two tickets are seeded straight into the server with its own id counters and clock.
        // New question is added second, so it counts as the newest.
        for ((subject, content) in listOf("Old question" to "First words", "New question" to "Other words")) {
            val ticket = SupportTicket(server.nextTicketId++, user, subject, server.clock())
            // The opening message is a USER message from the owner, stamped with the ticket's
            // createdAt.
            ticket.messages += SupportMessage(server.nextTicketMessageId++, "USER", user, content, ticket.createdAt)
            server.supportTickets += ticket
        }
        openSupportCenter()
        // The newest ticket is selected first; a click opens the other one's thread.
        app.waitUntil("newest thread") { app.has("Other words") }
        app.click("Old question")
        // The absence of Other words shows that the old thread replaced the new one rather than
        // appearing beside it.
        app.waitUntil("old thread") { app.has("First words") && !app.has("Other words") }

        // Field 2 is the reply box, after the new-ticket form's subject and body.
        app.type(2, "Still waiting for an answer")
        app.click("Send reply")
        app.waitUntil("reply sent") { app.has("Reply sent") }
        app.waitUntil("reply in the thread") { app.has("Still waiting for an answer") && app.has("First words") }
        val old = tickets(user).first { it.subject == "Old question" }
        // The reply is appended after the opening message on the server.
        assertEquals(listOf("First words", "Still waiting for an answer"), old.messages.map { it.content })
    }

    @Test
    fun logInPromptWithoutSessionAndBlankFieldsRefused() {
        // Clears the stored session so the center shows its log-in prompt instead of the form.
        runBlocking { UserManager(app.activity).logout() }
        openSupportCenter()
        app.waitUntil("log-in prompt") { app.has("Log in to view and submit support tickets") }

        // Signing in while the center is open should swap the prompt for the New ticket form.
        val user = app.signIn("Cleo")
        app.waitUntil("form") { app.has("New ticket") }
        // A body of spaces only counts as blank.
        submit("Refund", "   ")
        app.waitUntil("body refused") { app.has("Please fill in all fields before submitting") }
        // Waits for the refusal to vanish, or the next wait would pass on this same message
        // instead of a new one.
        app.waitUntil("snackbar gone") { !app.has("Please fill in all fields before submitting") }
        submit("   ", "Where is my refund?")
        app.waitUntil("subject refused") { app.has("Please fill in all fields before submitting") }
        // Neither refused form reached the server.
        assertTrue(tickets(user).isEmpty())
    }
}
