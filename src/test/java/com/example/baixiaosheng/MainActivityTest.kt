/*
 * Starts the app signed out and walks the bottom bar once. It checks that the four tab labels are
 * present, that Chat, Messages and Me each show their signed-out prompt, and that Home brings back
 * the popular-tasks title.
 */
package com.example.baixiaosheng

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeAndTheBottomBarOpensEachDestination() {
        val app = AppDriver()
        // Prints the first screen's texts; the assertion messages carry them too.
        println("First screen: ${app.texts()}")
        assertTrue(app.texts().toString(), app.has(app.activity.getString(R.string.home_title_popular_tasks)))
        for (tab in listOf("Home", "Chat", "Messages", "Me")) assertTrue(app.texts().toString(), app.has(tab))

        app.click("Chat")
        app.waitUntil("the chat login prompt") { app.has("Log in to chat") }
        app.click("Messages")
        app.waitUntil("the messages login prompt") { app.has("Log in to see messages") }
        app.click("Me")
        app.waitUntil("the Me guest card") { app.has(app.activity.getString(R.string.me_not_logged_in)) }
        app.click("Home")
        app.waitUntil("home") { app.has(app.activity.getString(R.string.home_title_popular_tasks)) }
    }
}
