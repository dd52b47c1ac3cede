/*
 * Robolectric tests of the chat rooms: creating and filtering them, live and stored messages, the
 * member list, and dissolving or leaving a room. The test seeds users, rooms and messages straight
 * into the shared StubServer, then checks the outcome both on screen and in the server's records.
 * openRoom waits until the message field is enabled, which is taken to mean the room is connected.
 * The disabled helpers walk up from a node, since the Disabled flag can sit on an ancestor.
 */
package com.example.baixiaosheng

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.lambda.ChatRoomViewModel
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.ChatRoom
import stubs.server.createChatRoom
import stubs.server.postChatRoomMessage

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ChatRoomsTest {
    /**
     * JUnit makes a new instance per test method, so every test gets its own activity, starting
     * signed out.
     */
    private val app = AppDriver()
    private val server = app.server

    @Test
    fun createRoomInCategoryAndFilterTheList() {
        app.signIn("Amy")
        app.click("Chat")
        app.click("New room")
        app.type(0, "Knee pain")
        app.type(1, "Ask about knee injuries")
        app.click("Other")
        // Field 0 is the room's name and field 1 its description; "Other" picks the category
        // before creating.
        app.click("创建")
        // Waits for both the new card and the dialog closing, so later lookups don't see the
        // dialog's nodes first.
        app.waitUntil("the new room in the list") { app.has("Knee pain") && ShadowDialog.getLatestDialog()?.isShowing != true }
        // The category reaches the server as the enum's name.
        assertEquals("OTHER", server.chatRooms.values.single { it.name == "Knee pain" }.category)
        // The card shows the category's title, never its raw name.
        assertFalse("the card's badge shows the category's title", app.has("OTHER"))

        app.click("Medical")
        // The room is OTHER, so the Medical filter hides it and the Other filter brings it back.
        app.waitUntil("the medical filter") { !app.has("Knee pain") }
        app.click("Other")
        app.waitUntil("the other filter") { app.has("Knee pain") }
    }

    @Test
    fun messagesGoLiveBetweenTwoUsersAndStayInTheHistory() {
        // Usernames and phones differ from test to test because the server outlives each test.
        val bob = server.createUser("bob-live", "Dr. He", "13900000001", "pw")
        val room = server.createChatRoom(bob, "Night shift", "Nurses swap tips", "MEDICAL")
        server.postChatRoomMessage(bob, room.id, "Welcome")
        openRoom(app.signIn("Amy").nickname, room)
        app.waitUntil("the history") { app.has("Welcome") }

        // A blank message is not sent; a real one comes back on the room's topic.
        app.type(0, "   ")
        // A message of only spaces leaves the send button disabled.
        assertTrue(disabled("发送"))
        app.type(0, "Hello Bob")
        app.click("发送")
        app.waitUntil("my own message") { app.has("Hello Bob") }
        server.postChatRoomMessage(bob, room.id, "Hi Amy")
        app.waitUntil("Bob's message, live") { app.has("Hi Amy") }
        // Dr. He's avatar initial "D" appears on each of his two messages; Amy's own message adds
        // none.
        assertEquals("Dr. He's initial on both his messages", 2, app.texts().count { it == "D" })
        // The server stored all three messages, in the order they were sent.
        assertEquals(listOf("Welcome", "Hello Bob", "Hi Amy"), room.messages.map { it.content })

        app.click("返回")
        app.click("Night shift")
        app.waitUntil("the history again") { app.has("Welcome") && app.has("Hello Bob") && app.has("Hi Amy") }
        // Tapping the initial opens his profile. The route is matched by name because the
        // destination is a typed route.
        app.click("D")
        app.waitUntil("his public profile") { app.navController().currentDestination?.route.orEmpty().contains("PublicProfile") && app.has("Dr. He") }
    }

    @Test
    fun membersAreListedAndOpenTheirProfile() {
        val bob = server.createUser("bob-members", "Bob", "13900000002", "pw")
        val room = server.createChatRoom(bob, "Study group", "Exam prep", "OTHER")
        openRoom(app.signIn("Amy").nickname, room)
        app.click("查看群资料")
        // Two members: Bob as owner and Amy, who joined by opening the room.
        app.waitUntil("the member list") { app.texts().containsAll(listOf("成员（2）", "Bob", "群主", "Amy", "退出群聊")) }
        app.click("Bob")
        app.waitUntil("Bob's public profile") {
            // "Study group" being gone shows the room screen was left.
            app.navController().currentDestination?.route.orEmpty().contains("PublicProfile") && app.has("Bob") && !app.has("Study group")
        }
    }

    @Test
    fun theCreatorDissolvesARoomAndAMemberLeavesOne() {
        val amy = app.signIn("Amy")
        val bob = server.createUser("bob-leave", "Bob", "13900000003", "pw")
        val mine = server.createChatRoom(amy, "Amy's room", "Mine", "MEDICAL")
        val his = server.createChatRoom(bob, "Bob's room", "His", "MEDICAL")

        openRoom(amy.nickname, mine)
        app.click("查看群资料")
        app.click("解散群聊")
        app.waitUntil("back on the list without the room") { app.has("Bob's room") && !app.has("Amy's room") }
        // Dissolving removes the room from the server.
        assertNull(server.chatRooms[mine.id])

        app.click("Bob's room")
        // The room may load twice (token, then user id); a late load would join Amy again after she left.
        val loaded = ViewModelProvider(app.navController().currentBackStackEntry!!)[ChatRoomViewModel::class.java]
        // The wait ends once the view model's job is set and is the only child of its scope, which
        // means no second load is still running.
        app.waitUntil("Amy joined Bob's room") { loaded.job != null && loaded.viewModelScope.coroutineContext.job.children.all { it === loaded.job } }
        assertTrue(amy.id in his.memberIds)
        app.click("查看群资料")
        app.click("退出群聊")
        app.waitUntil("back on the list") { app.has("New room") }
        assertFalse(amy.id in his.memberIds)
        // Leaving only removes Amy; the room stays on the server.
        assertEquals(his, server.chatRooms[his.id])
    }

    private fun openRoom(me: String, room: ChatRoom) {
        app.click("Chat")
        app.click(room.name)
        // The message field stays disabled until the room is connected.
        app.waitUntil("$me connected to ${room.name}") { !disabledField() }
    }

    /**
     * No text field on screen yet counts as disabled.
     */
    private fun disabledField() =
        app.nodes().firstOrNull { SemanticsActions.SetText in it.config }?.config?.contains(SemanticsProperties.Disabled) ?: true

    /**
     * Searches the node and its ancestors, since Disabled can sit on the clickable parent instead
     * of on the label itself.
     */
    private fun disabled(text: String) =
        generateSequence(app.nodes().first { text in it.texts() }) { it.parent }.any { SemanticsProperties.Disabled in it.config }

    /**
     * Unlike AppDriver's version, this leaves out field contents, so a lookup matches a label and
     * never a typed value.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
