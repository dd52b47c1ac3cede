/*
 * Exercises the home task list, search, task detail, accepting and translation against
 * TestBackend.server. Each test instance creates a user, bob, and two of his tasks in its property
 * initializers, so they exist before openHome starts the app, signs it out and waits for the home
 * list. The tests then act through AppDriver on Chinese-labelled home and detail screens. They
 * check both the screen and the server's task objects, whose status and assignee change in place.
 * signOut also runs after every test, so no session is left in the app's store.
 */
package com.example.baixiaosheng

import com.example.baixiaosheng.data.UserManager
import kotlinx.coroutines.runBlocking
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.createTask

/** Bounty tasks from home: browse and filter, search, detail, accept, translate; against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TasksTest {
    /**
     * A value from 1000 to 9999 is appended to bob's username and the task titles. This keeps them
     * apart from other users and tasks on the same server, and lets a search such as "leaking tap
     * 1234" match only this instance's tap.
     */
    private val tag = (1000..9999).random()
    private val server = TestBackend.server
    /**
     * The phone is "137" plus eight random digits, 11 digits in all, which is the length the
     * server's phone pattern accepts.
     */
    private val bob = server.createUser("bob$tag", "Bob $tag", "137" + (10_000_000..99_999_999).random(), "pw")
    /**
     * The filter test relies on this task being in 生活服务 and the court task in 法院. The contact line
     * Room 12 is checked on the detail screen.
     */
    private val tap = server.createTask(bob, "Fix a leaking tap $tag", "The kitchen tap drips all night.", 30.0, "生活服务", contactInfo = "Room 12")
    private val court = server.createTask(bob, "Court notice lookup $tag", "Find the court's notice.", 80.0, "法院")

    private lateinit var app: AppDriver

    /** Starts the app signed out (sessions outlive a test in the app's store) and waits for the tasks on home. */
    private fun openHome() {
        app = AppDriver()
        signOut()
        app.waitUntil("home tasks") { app.has(tap.title) }
    }

    @After
    fun signOut() {
        // The guard skips the logout for tests that never reached openHome, since app is then
        // still unset.
        if (::app.isInitialized) runBlocking { UserManager(app.activity).logout() }
    }

    /** Drags a finger leftwards across the gap just below the chip showing [text] (the chip rows scroll themselves). */
    private fun AppDriver.swipeLeftBelow(text: String) {
        // The drag runs 10 px below the chip's bottom edge, along the row beneath the chips,
        // because the chip rows scroll by themselves.
        val y = node(text).boundsInWindow.bottom + 10f
        val start = SystemClock.uptimeMillis()
        // Every event shares start as its down time and is offset by at ms. Each event is
        // dispatched to the decor view and then recycled.
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { activity.window.decorView.dispatchTouchEvent(it); it.recycle() }
        // Worked numbers: the finger goes down at x 300, makes ten moves of 25 px that reach x 50
        // at 100 ms, and lifts at x 50 at 110 ms, a 250 px drag to the left.
        send(MotionEvent.ACTION_DOWN, 300f, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 300f - 25f * step, 10L * step)
        send(MotionEvent.ACTION_UP, 50f, 110)
        settle()
    }

    @Test
    fun homeListsTasksAndFiltersThemByGroupAndCategory() {
        openHome()
        assertTrue(app.has(court.title))

        app.click("个人")
        // The personal group drops the court task and shows its 置业服务 category chip.
        app.waitUntil("the personal group") { !app.has(court.title) && app.has("置业服务") }
        assertTrue(app.has(tap.title))
        app.click("置业服务")
        // The tap is in 生活服务, so the property category shows its empty notice.
        app.waitUntil("the property category") { app.has("该分类暂无任务") }
        assertFalse(app.has(tap.title))
        app.click("生活服务")
        app.waitUntil("the life-service category") { app.has(tap.title) }
        // A swipe moves on to the next category of the group.
        app.swipeLeftBelow("个人")
        app.waitUntil("the next category") { app.has("该分类暂无任务") }

        app.click("政府")
        app.waitUntil("the government group") { app.has(court.title) }
        assertFalse(app.has(tap.title))
    }

    @Test
    fun searchFiltersTheLoadedTasksByTheTypedText() {
        openHome()
        app.click("搜索")
        app.waitUntil("search screen") { app.has("Search tasks") }
        app.waitUntil("all tasks listed") { app.has(court.title) }
        // The search filters tasks that are already loaded, so the assertions follow straight
        // after typing without a wait.
        app.type(0, "leaking tap $tag")
        assertTrue(app.has(tap.title))
        assertFalse(app.has(court.title))
        app.type(0, "no such task $tag")
        assertTrue(app.has("No matching tasks"))
    }

    @Test
    fun anotherUserOpensATaskAndAcceptsItOnce() {
        openHome()
        val amy = app.signIn("Amy")
        app.click(tap.title)
        app.waitUntil("task detail") { app.has(tap.description) }
        // The detail shows the publisher's nickname, the contact info and the open status 待接单. The
        // texts go into the failure message.
        assertTrue(app.texts().toString(), app.has(bob.nickname) && app.has("Room 12") && app.has("待接单"))

        app.click("我要接单")
        app.waitUntil("accepted message") { app.has("接单成功，可在我的接单中查看进度") }
        // Acceptance is checked on the server's task object itself: Amy is the assignee and the
        // status is IN_PROGRESS.
        assertEquals(amy.id, tap.assignee?.id)
        assertEquals("IN_PROGRESS", tap.status)
        assertTrue(app.has("进行中"))

        // A second accept is refused by the server, and its message shows.
        app.click("我要接单")
        app.waitUntil("refusal") { app.has("该任务已被接单或不可接单") }
    }

    @Test
    fun acceptNeedsALoginAndIsRefusedOnOnesOwnTask() {
        openHome()
        app.click(tap.title)
        app.waitUntil("task detail") { app.has(tap.description) }
        app.click("我要接单")
        app.waitUntil("log-in hint") { app.has("请先登录后再接单") }

        // Logs in as bob straight through UserManager with a token issued by the server, and
        // settle lets the open detail pick up the session.
        runBlocking { UserManager(app.activity).login(server.issueToken(bob), bob.id.toString(), bob.username, bob.publicId, bob.nickname, bob.phone) }
        app.settle()
        app.click("我要接单")
        app.waitUntil("own-task refusal") { app.has("不能接自己发布的任务") }
        // The refusal leaves the task OPEN.
        assertEquals("OPEN", tap.status)
    }

    @Test
    fun detailRetriesAfterALoadError() {
        openHome()
        // The task is removed only after home has listed it, so its title is still clickable while
        // the detail load fails with 任务不存在.
        server.tasks.remove(tap)
        app.click(tap.title)
        app.waitUntil("load error") { app.has("任务不存在") }
        // The task is put back before the retry, so the retry finds it.
        server.tasks.add(tap)
        app.click("重试")
        app.waitUntil("task detail") { app.has(tap.description) }
    }

    @Test
    fun translateShowsTextAlreadyInTheAppLanguageAndSaysSoOtherwise() {
        // This task is created before openHome so that the home list includes it.
        val chinese = server.createTask(bob, "代取快递 $tag", "下午帮忙取快递。", 10.0, "生活服务")
        openHome()
        app.click(tap.title)
        app.waitUntil("task detail") { app.has(tap.description) }
        app.click("Translate")
        app.waitUntil("translated view") { app.has("Show Original") }
        // The English task's translated view carries the 提示 notice.
        assertTrue(app.has("提示"))
        app.click("Show Original")
        app.waitUntil("original view") { app.has("Translate") }
        assertFalse(app.has("提示"))

        // 返回 goes back to the home list to reach the Chinese task.
        app.click("返回")
        app.click(chinese.title)
        app.waitUntil("task detail") { app.has(chinese.description) }
        app.click("Translate")
        // The Chinese task leaves the view unchanged and shows a toast saying no translation
        // service is configured.
        app.waitUntil("no-service toast") { ShadowToast.getTextOfLatestToast() == "Translation service is not configured" }
        assertFalse(app.has("提示"))
    }
}
