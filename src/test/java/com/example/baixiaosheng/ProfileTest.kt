/*
 * Exercises Me and the profile screens against the stub server. Each test checks the screen and
 * two stores: the server's User objects and the session saved locally through UserManager. start
 * logs out first, so each test begins as a guest until signIn. route() reads the current
 * destination from the nav controller. back() presses system back and waits for a route ending in
 * Route.Groups, which these tests treat as Me. Avatar images come in through Robolectric's
 * content-resolver and activity-result shadows and are read back from the server with served.
 */
package com.example.baixiaosheng

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.ui.navigation.Route
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import stubs.server.User

/** Me and its entries, editing the profile, the avatar and public profiles, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ProfileTest {
    private lateinit var app: AppDriver

    @Before
    fun start() {
        app = AppDriver()
        // Logs out through the same UserManager the app reads, so the first step finds the guest
        // card on Me.
        runBlocking { UserManager(app.activity).logout() }
    }

    /**
     * orEmpty turns a missing destination into a string on which the endsWith and contains checks
     * fail instead of throwing.
     */
    private fun route(): String = app.navController().currentDestination?.route.orEmpty()

    private fun back() {
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("back on Me") { route().endsWith("Route.Groups") }
    }

    /**
     * A new UserManager on each call; its flows are read with first() to get the saved value.
     */
    private fun stored(): UserManager = UserManager(app.activity)

    private fun openEditProfile(user: User) {
        app.click("Me")
        app.click(user.nickname)
        // Waits for the photo button and the user's current public ID, so the fields hold their
        // saved values before anything is typed.
        app.waitUntil("the profile editor with the saved values") { app.has("Change photo") && app.has(user.publicId) }
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        // An 8×8 bitmap compressed at quality 90, giving real JPEG bytes that can be compared byte
        // for byte after upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun meShowsTheSessionAndEachEntryOpensItsScreen() {
        app.click("Me")
        app.click("Not logged in")
        app.waitUntil("login") { app.has("Welcome back") }
        // Returns from login to Me before signing in.
        back()

        val user = app.signIn("Amy")
        app.waitUntil("the session on Me") { app.has("Amy") && app.has("ID: ${user.publicId}") }
        // Each Me entry is paired with the route it must reach. My wallet and Top up both open
        // Wallet, and the nickname opens EditProfile.
        val entries = listOf(
            "Posted" to "MyPublishedTasks", "Accepted" to "MyAcceptedTasks", "Completed" to "MyCompletedTasks",
            "My wallet" to "Wallet", "Top up" to "Wallet", "About us" to "AboutApp", "Drafts" to "Drafts",
            "Support center" to "SupportCenter", "Amy" to "EditProfile",
        )
        for ((label, destination) in entries) {
            app.click(label)
            // Only the end of the route string is matched, in the form Route.<name>.
            app.waitUntil("$label opens $destination") { route().endsWith("Route.$destination") }
            back()
        }
        // the settings button is the only icon button of Me's header
        app.nodes().first { SemanticsActions.OnClick in it.config && it.children.isEmpty() && SemanticsProperties.Text !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.waitUntil("settings") { route().endsWith("Route.Settings") }
        back()

        app.click("Log out")
        app.waitUntil("guest card") { app.has("Not logged in") }
    }

    @Test
    fun editTheNicknameAndIdAndSeeThemOnMe() {
        val user = app.signIn("Amy")
        openEditProfile(user)
        // Fields by index: 0 is the nickname, 1 the public ID and 3 the email. Field 2, the phone,
        // keeps its value.
        app.type(0, "Amy Lee")
        app.type(1, "amylee88")
        app.type(3, "amy@example.com")
        app.click("Save")
        // Saving returns to Me, which must show the new nickname and ID.
        app.waitUntil("Me with the new profile") { route().endsWith("Route.Groups") && app.has("Amy Lee") && app.has("ID: amylee88") }
        // The server's User is updated in place, and the email is also kept in local storage.
        assertEquals("Amy Lee", user.nickname)
        assertEquals("amylee88", user.publicId)
        assertEquals("amy@example.com", user.email)
        assertEquals("amy@example.com", runBlocking { stored().email.first() })
    }

    @Test
    fun invalidFieldsAreHeldBackAndATakenIdIsRefusedByTheServer() {
        // Bob signs in first so that his public ID exists on the server to collide with.
        val other = app.signIn("Bob")
        val user = app.signIn("Amy")
        val publicId = user.publicId
        openEditProfile(user)
        // Climbs from the Save text to its first clickable ancestor and reports whether that
        // ancestor is enabled.
        fun saveEnabled() = generateSequence(app.node("Save")) { it.parent }
            .first { SemanticsActions.OnClick in it.config }
            .config.let { SemanticsProperties.Disabled !in it }
        // Each pair is a field and a value that must disable Save. The values are IDs ab_1 and
        // abc, phones of eleven digits starting with 2 and of seven digits, an email with nothing
        // after @, and a blank nickname.
        for ((field, bad) in listOf(1 to "ab_1", 1 to "abc", 2 to "23456789012", 2 to "1381234", 3 to "amy@", 0 to " ")) {
            app.type(field, bad)
            assertFalse("$field=$bad", saveEnabled())
            // Puts back a valid value from a list indexed like the fields; for example, field 2
            // gets user.phone again. For the email, the valid value is empty.
            app.type(field, listOf("Amy", user.publicId, user.phone, "")[field])
            assertTrue(saveEnabled())
        }

        // Bob's ID passes the local checks, so only the server can refuse it.
        app.type(1, other.publicId)
        app.click("Save")
        app.waitUntil("the server's refusal") { app.has("该 ID 已被占用") }
        // After the refusal the editor stays open, and neither the server nor the stored session
        // holds the new ID.
        assertTrue(route().endsWith("Route.EditProfile"))
        assertEquals(publicId, user.publicId)
        assertEquals(publicId, runBlocking { stored().publicId.first() })
    }

    @Test
    fun uploadAnAvatarFromTheGalleryAndFromTheCamera() {
        val user = app.signIn("Amy")
        openEditProfile(user)
        val shadow = shadowOf(app.activity)

        val picked = jpeg()
        val uri = Uri.parse("content://gallery.test/images/1")
        shadowOf(app.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(picked))
        app.click("Change photo")
        app.click("Choose from gallery")
        // The gallery picker started by the click, which receiveResult answers with the registered
        // Uri.
        val req = shadow.nextStartedActivityForResult
        shadow.receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Done only once the server's user has an avatar URL and the stored session holds that
        // same URL.
        app.waitUntil("the uploaded avatar stored") { user.avatarUrl != null && runBlocking { stored().avatarUrl.first() } == user.avatarUrl }
        val galleryUrl = user.avatarUrl!!
        assertArrayEquals(picked, served(galleryUrl))

        app.click("Change photo")
        app.click("Take photo")
        val capture = shadow.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera writes its shot into the file behind the FileProvider Uri it was given.
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output Uri carries the app's FileProvider authority.
        assertEquals("com.example.baixiaosheng.fileprovider", output.authority)
        val shot = jpeg()
        // Writes the shot into cacheDir/profile_avatars under the Uri's last path segment before
        // reporting the result.
        File(app.activity.cacheDir, "profile_avatars/${output.lastPathSegment}").writeBytes(shot)
        // RESULT_OK with no data, so the app has to read the shot from the file it named.
        shadow.receiveResult(capture, Activity.RESULT_OK, null)
        // The URL must differ from the gallery one and match what is stored.
        app.waitUntil("the camera shot stored") { user.avatarUrl != galleryUrl && runBlocking { stored().avatarUrl.first() } == user.avatarUrl }
        assertArrayEquals(shot, served(user.avatarUrl!!))
    }

    @Test
    fun aPublicProfileAndSendMessage() {
        val bob = app.signIn("Bob")
        app.signIn("Amy")
        app.click("Me")
        // Chat-room members and conversation headers open this route; neither is built yet.
        app.activity.runOnUiThread { app.navController().navigate(Route.PublicProfile(bob.username)) }
        // The public profile shows the nickname and "@" plus the username.
        app.waitUntil("Bob's public profile") { app.has("Bob") && app.has("@${bob.username}") }
        app.click("Send message")
        app.waitUntil("the conversation with Bob") { route().contains("ConversationDetail") }
        // The conversation is keyed by Bob's numeric id in the partnerId argument, not by his
        // username.
        assertEquals(bob.id.toString(), app.navController().currentBackStackEntry!!.arguments!!.getString("partnerId"))

        app.activity.runOnUiThread { app.navController().navigate(Route.PublicProfile("nobody-here")) }
        // An unknown username ends in this message.
        app.waitUntil("the not-found state") { app.has("Couldn't load this user right now. Please try again later.") }
    }
}
