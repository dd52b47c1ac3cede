/*
 * Tests the settings screen reached from Me: the language choice, the update check against a
 * manifest served by the stub server, and the about and legal pages. Tests set
 * server.updateManifest through publish(). With no manifest set, the check run on opening settings
 * fails. followTheSystemAgain resets the manifest, the saved language and the JVM default locale
 * after every test. Opened links are read from the shadow activity's started intents, keeping only
 * ACTION_VIEW ones.
 */
package com.example.baixiaosheng

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.settings.AppLanguage
import app.settings.LanguageManager
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.json

/** Settings from Me: language, the update check and its download, the about and legal pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SettingsTest {
    private lateinit var app: AppDriver
    /**
     * Read when the test instance is built and put back in followTheSystemAgain.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        app = AppDriver()
    }

    @After
    fun followTheSystemAgain() {
        app.server.updateManifest = null
        runBlocking { LanguageManager.saveLanguage(app.activity, AppLanguage.SYSTEM) }
        Locale.setDefault(locale)
    }

    /** Me's settings button is the icon beside its title; it has no text of its own. */
    private fun openSettings(me: String = "Me", aboutEntry: String = "About us") {
        app.click(me)
        // A node is quiet when neither it nor any of its descendants carries a text or a content
        // description.
        fun SemanticsNode.quiet(): Boolean =
            SemanticsProperties.Text !in config && SemanticsProperties.ContentDescription !in config && children.all { it.quiet() }
        // Waits for the About entry so Me's nodes are in place before the search. The label
        // depends on the language, hence the parameter.
        app.waitUntil("Me") { app.has(aboutEntry) }
        // The first clickable quiet node is taken as the settings button, and its click action is
        // invoked directly.
        app.nodes().first { SemanticsActions.OnClick in it.config && it.quiet() }.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitUntil("settings") { app.has("Check for updates") }
    }

    private fun publish(vararg android: Pair<String, Any?>) {
        // The given pairs become the manifest's android entry.
        app.server.updateManifest = json("android" to json(*android))
    }

    private fun back() {
        app.activity.onBackPressedDispatcher.onBackPressed()
        // settle() after going back, so the next click finds the previous screen.
        app.settle()
    }

    /**
     * Null when the next started activity is missing or is not a view intent.
     */
    private fun openedUrl(): String? = shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun languageChoiceIsSavedAndAppliedWhenTheActivityStartsAgain() {
        openSettings()
        app.click("Language")
        app.click("简体中文")
        app.waitUntil("saved") { runBlocking { LanguageManager.observeLanguage(app.activity).first() } == AppLanguage.CHINESE }
        // Robolectric does not run Activity.recreate(); the next start applies the saved choice the same way.
        app = AppDriver()
        app.waitUntil("Chinese texts") { app.has("任务大厅") && app.has("我的") }

        // Me and its About entry now carry Chinese labels, so openSettings is told which texts to
        // wait for.
        openSettings("我的", "关于我们")
        app.click("Language")
        app.click("English")
        app.waitUntil("saved") { runBlocking { LanguageManager.observeLanguage(app.activity).first() } == AppLanguage.ENGLISH }
        app = AppDriver()
        app.waitUntil("English texts") { app.has("Home") && app.has("Me") }
    }

    @Test
    fun updateCheckOnOpenAndOnDemandOpensTheDownload() {
        // Nothing published yet: the check on opening reports the failure.
        openSettings()
        // With updateManifest null the check fails, and its message contains HTTP 404.
        app.waitUntil("failure") { app.texts().any { "HTTP 404" in it } }
        app.click("OK")

        // Version code 2 equals the installed one, so no update is offered.
        publish("latestVersionName" to "1.0.1", "latestVersionCode" to 2)
        app.click("Check for updates")
        app.waitUntil("no update") { "Up to date" in app.texts() }
        app.click("OK")

        publish("latestVersionName" to "1.1.0", "latestVersionCode" to 3, "downloadUrl" to "https://downloads.example/app-3.apk",
            "releaseNotes" to JsonArray(listOf(JsonPrimitive("Faster chat"))))
        app.click("Check for updates")
        // Code 3 is above the installed 2, so the dialog offers it with its release notes and a
        // Later button.
        app.waitUntil("update dialog") { "Update 3" in app.texts() && "Faster chat" in app.texts() && "Later" in app.texts() }
        app.click("Update")
        // Update opens downloadUrl through a view intent.
        assertEquals("https://downloads.example/app-3.apk", openedUrl())
        app.waitUntil("dialog closed") { "Update 3" !in app.texts() }
    }

    @Test
    fun aRequiredUpdateCannotBeDismissed() {
        // A minimum version above the installed one (2) makes the update required, as force does.
        publish("latestVersionCode" to 3, "minimumVersionCode" to 3, "downloadUrl" to "https://downloads.example/app-3.apk")
        openSettings()
        app.waitUntil("update dialog") { "Update 3" in app.texts() }
        // A required update offers no Later button.
        assertTrue("Later" !in app.texts())
        app.click("Update")
        assertEquals("https://downloads.example/app-3.apk", openedUrl())
        app.settle()
        // The dialog is still showing after Update.
        assertTrue("Update 3" in app.texts())

        // Forced with nothing newer still shows the dialog, without "Later".
        publish("latestVersionCode" to 2, "force" to true)
        // Leaving and reopening settings runs the check again against the new manifest.
        back()
        openSettings()
        app.waitUntil("forced dialog") { "Update 2" in app.texts() }
        assertTrue("Later" !in app.texts())
    }

    @Test
    fun aboutShowsTheVersionAndEachLegalPageOpens() {
        publish("latestVersionCode" to 2)
        openSettings()
        // Dismisses the up-to-date dialog from the check run on opening, since code 2 is the
        // installed one.
        app.click("OK")
        app.click("Privacy")
        app.waitUntil("privacy policy") { app.has("Information we collect") }
        app.click("View the full text online")
        assertEquals("https://www.legal-docs.example/privacy", openedUrl())
        back()
        app.click("Agreement")
        app.waitUntil("user agreement") { app.has("Prohibited conduct") }
        back()

        app.click("About")
        app.waitUntil("about") { app.has("Version") && app.has("1.0.1 (2)") }
        val version = app.node("Version")
        // The card is the nearest ancestor more than twice as wide as the Version label.
        val card = generateSequence(version.parent) { it.parent }.first { it.boundsInRoot.width > version.boundsInRoot.width * 2 }
        val density = app.activity.resources.displayMetrics.density
        // 16 dp in pixels, less half a pixel for rounding: at density 2 the label must start at
        // least 31.5 px right of the card's left edge.
        assertTrue("text sits 16 dp inside its card", version.boundsInRoot.left - card.boundsInRoot.left >= 16 * density - 0.5f)
        app.click("Privacy policy")
        app.waitUntil("privacy policy") { app.has("Information we collect") }
        back()
        app.click("Legal summary")
        app.waitUntil("user agreement") { app.has("Prohibited conduct") }
        back()
        app.click("Terms of service")
        // Terms of service opens the agreement's web page instead of an in-app page.
        assertEquals("https://www.legal-docs.example/agreement", openedUrl())
    }
}
