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
        for (tab in listOf("任务大厅", "聊天", "消息", "我的")) assertTrue(app.texts().toString(), app.has(tab))

        app.click("聊天")
        assertTrue(app.texts().toString(), app.has("请先登录"))
    }

    @Test
    fun homeShowsItsTitleAndMeShowsTheGuestCard() {
        val app = AppDriver()
        app.settle()
        assertTrue(app.texts().toString(), app.has(app.activity.getString(R.string.home_title_popular_tasks)))

        app.click(app.activity.getString(R.string.nav_me))
        app.waitUntil("the Me guest card") { app.has(app.activity.getString(R.string.me_not_logged_in)) }
        assertTrue(app.texts().toString(), app.has(app.activity.getString(R.string.me_login_tip)))
    }
}
