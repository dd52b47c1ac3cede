/*
 * Drives Me's task lists and the accepted-task workspace against the stub server, with tasks built
 * directly on the server instead of through the app. Each test gets a fresh AppDriver and a Bob
 * with a random suffix and phone number. taken() turns a new task of Bob's into one in progress
 * for the given assignee by setting the task's fields in place. Tests then read those same Task
 * objects to see what the app's actions changed: status, proofs and uploader. Photo proofs go
 * through Robolectric's content-resolver and activity-result shadows.
 */
package com.example.baixiaosheng

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.example.baixiaosheng.ui.navigation.Route
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Task
import stubs.server.User
import stubs.server.createTask

/** My published, accepted and completed lists, Me's counters, and the accepted-task workspace with its proofs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MyTasksTest {
    /**
     * A random four-digit suffix, such as 4821. It is added to Bob's username and every task
     * title, so has() and click() match only this test's tasks.
     */
    private val tag = (1000..9999).random()
    private lateinit var app: AppDriver
    private lateinit var bob: User

    @Before
    fun start() {
        app = AppDriver()
        // The phone is "137" followed by eight random digits, eleven digits in all.
        bob = app.server.createUser("bob$tag", "Bob $tag", "137" + (10_000_000..99_999_999).random(), "pw")
    }

    /** A task of Bob's that [assignee] took, as an accept leaves it. */
    private fun taken(title: String, assignee: User): Task =
        app.server.createTask(bob, "$title $tag", "Details of $title.", 40.0, "生活服务").also {
            // Setting the assignee and IN_PROGRESS directly gives the task the state an accept
            // leaves, without any accept made through the app.
            it.assignee = assignee
            it.status = "IN_PROGRESS"
        }

    /** The number Me shows above [label]. */
    private fun stat(label: String): String =
        app.node(label).parent!!.children.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.first { it != label }

    /** Me → Accepted → the card of [task] → its workspace. */
    private fun openWorkspace(task: Task) {
        app.click("Me")
        app.click("Accepted")
        app.click(task.title)
        // Waits for the workspace heading together with this task's own description, which
        // confirms the right card opened.
        app.waitUntil("the workspace of ${task.title}") { app.has("接单作业") && app.has(task.description) }
    }

    @Test
    fun listsShowEachTaskInItsPhaseAndMeCountsThem() {
        val amy = app.signIn("Amy")
        val own = app.server.createTask(amy, "Walk my dog $tag", "Twice round the park.", 20.0, "生活服务")
        val working = taken("Carry boxes", amy)
        // Marked COMPLETED with Amy as completer, so it counts toward both Accepted and Completed.
        val done = taken("Paint a fence", amy).also { it.status = "COMPLETED"; it.completedBy = amy }

        app.click("Me")
        // The expected counts: own is the one posted task, working and done make 2 accepted, and
        // done alone is completed.
        app.waitUntil("the counters") { stat("Posted") == "1" && stat("Accepted") == "2" && stat("Completed") == "1" }

        app.click("Posted")
        app.waitUntil("my published list") { app.has("我发布的") && app.has(own.title) }
        assertTrue(app.has("待接单"))
        app.click(own.title)
        // Clicking a published card leaves the published list on screen.
        assertTrue("published cards open nothing", app.has("我发布的"))
        // System back returns to Me, where the next entry is clicked.
        app.activity.onBackPressedDispatcher.onBackPressed()

        app.click("Accepted")
        app.waitUntil("my accepted list") { app.has(working.title) && app.has(done.title) }
        app.click("进行中")
        // Switching to the 进行中 tab hides the completed task and keeps the in-progress one.
        app.waitUntil("the in-progress tab") { !app.has(done.title) }
        assertTrue(app.has(working.title))
        app.activity.onBackPressedDispatcher.onBackPressed()

        app.click("Completed")
        app.waitUntil("my completed list") { app.has("我完成的") && app.has(done.title) }
        assertFalse(app.has(working.title))
    }

    @Test
    fun aTextProofSubmitsTheTaskAndAnEmptyOneIsRefused() {
        val amy = app.signIn("Amy")
        val task = taken("Queue for tickets", amy)
        openWorkspace(task)
        assertTrue(app.has("进行中"))

        app.click("提交凭证")
        app.waitUntil("the empty-proof refusal") { app.has("请先填写凭证内容") }
        // The refusal happens before anything reaches the server, so the task still has no proofs.
        assertTrue(task.proofs.isEmpty())

        app.type(0, "Tickets bought, receipt no. 42")
        app.click("提交凭证")
        app.waitUntil("the submitted task") { app.has("Tickets bought, receipt no. 42") && app.has("待确认") }
        assertEquals("SUBMITTED", task.status)
        assertEquals("Tickets bought, receipt no. 42", task.proofs.single().textContent)
        // The proof is recorded against the signed-in user.
        assertEquals(amy.id, task.proofs.single().uploadedBy.id)
    }

    @Test
    fun aPhotoProofUploadsThePickedImage() {
        val amy = app.signIn("Amy")
        val task = taken("Photograph the menu", amy)
        openWorkspace(task)

        // Arbitrary bytes served for the picked Uri. The test only checks that they reach the
        // server unchanged.
        val picked = byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)
        val uri = Uri.parse("content://gallery.test/images/proof")
        shadowOf(app.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(picked))
        app.click("上传完成")
        val shadow = shadowOf(app.activity)
        // Answers the picker the workspace just launched with the registered Uri, as if that image
        // had been chosen.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        app.waitUntil("the uploaded photo proof") { task.proofs.isNotEmpty() && app.has("待确认") }
        assertEquals("SUBMITTED", task.status)
        val proof = task.proofs.single()
        // The Uri's last segment is "proof", and the stored file name is proof.jpg.
        assertEquals("proof.jpg", proof.fileName)
        // The bytes fetched from fileUrl must equal the ones picked.
        assertArrayEquals(picked, served(proof.fileUrl))
    }

    @Test
    fun onlyTheAssigneeHandsInProof() {
        // Amy is only created on the server, never signed in, so the app's session below belongs
        // to Carol.
        val amy = app.server.createUser("amy$tag", "Amy $tag", "136" + (10_000_000..99_999_999).random(), "pw")
        val task = taken("Water the plants", amy)
        app.signIn("Carol")
        // Carol reaches the workspace by route, not through Me's lists.
        app.navController().navigate(Route.AcceptedTaskWork(task.id))
        app.waitUntil("the workspace") { app.has(task.description) }
        app.type(0, "Not my task")
        app.click("提交凭证")
        app.waitUntil("the server's refusal") { app.has("只有接单者可以提交凭证") }
        assertTrue(task.proofs.isEmpty())
        // The server's refusal leaves the task untouched: it has no proof and is still
        // IN_PROGRESS.
        assertEquals("IN_PROGRESS", task.status)
    }
}
