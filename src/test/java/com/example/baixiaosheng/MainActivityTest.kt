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
        app.settle()
        println("First screen: ${app.texts()}")
        for (tab in listOf("Home", "Chat", "Messages", "Me")) assertTrue(app.texts().toString(), app.has(tab))

        app.click("Chat")
        assertTrue(app.texts().toString(), app.has("Log in to chat"))
        app.click("Messages")
        assertTrue(app.texts().toString(), app.has("Log in to see messages"))
    }
}
