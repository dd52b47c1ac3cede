package com.example.baixiaosheng

import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.arch.core.internal.FastSafeIterableMap
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavHostController
import com.example.baixiaosheng.ui.MainActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.example.baixiaosheng.data.UserManager
import kotlinx.coroutines.runBlocking
import stubs.server.StubServer
import stubs.server.User

/** One replacement server per test JVM; the app reaches it through the base-URL setting. */
object TestBackend {
    val server: StubServer by lazy { StubServer().also { System.setProperty("baixiaosheng.baseUrl", it.start()) } }
}

/** The bytes the server serves at [url] (an uploaded file). */
fun served(url: String): ByteArray = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

/**
 * Starts MainActivity under Robolectric and drives its Compose semantics tree (ui-test-junit4 is
 * not to be had here): find nodes by text or tag, type, click, and let the main looper run.
 */
class AppDriver {
    val server = TestBackend.server
    val activity: MainActivity

    init {
        // The session store outlives a test: every test starts signed out.
        runBlocking { UserManager(RuntimeEnvironment.getApplication()).logout() }
        freshComposeDispatchers()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    /**
     * Compose keeps its main-thread dispatchers for the whole JVM, bound to the first test's
     * Choreographer; Robolectric resets the looper between tests, which can drop their pending
     * dispatch and leave them waiting for it forever. Rebinds them to this test's Choreographer.
     */
    private fun freshComposeDispatchers() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        (field("currentThread").get(null) as ThreadLocal<*>).remove()
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        field("choreographer").set(dispatcher, Choreographer.getInstance())
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }

    /** Runs the main looper (and so recomposition and coroutines on it) for about a second. */
    fun settle(rounds: Int = 60) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Robolectric never draws, so lay the windows out for items added to a shown lazy list.
        windows().forEach { root(it)?.measureAndLayoutForTest() }
    }

    /** Settles until [check] holds, letting background work (network, DataStore) finish. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle(5)
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${texts()}")
            Thread.sleep(20)
        }
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The nodes of a showing dialog (a window of its own) first, then the activity's. */
    fun nodes(): List<SemanticsNode> = windows().flatMap { root(it)?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty() }

    private fun windows() = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text, field value and content description on screen. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun has(text: String) = text in texts()

    fun node(text: String): SemanticsNode =
        nodes().firstOrNull { text in it.texts() || it.config.getOrNull(SemanticsProperties.TestTag) == text }
            ?: throw AssertionError("no node '$text' on screen: ${texts()}")

    private fun clickable(text: String) =
        nodes().filter { text in it.texts() || it.config.getOrNull(SemanticsProperties.TestTag) == text }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }

    /** Clicks the first node with this text or tag that is clickable itself or through an ancestor, once it shows. */
    fun click(text: String) {
        waitUntil("something clickable showing '$text'") { clickable(text) != null }
        clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Ticks the [index]th checkbox or switch on screen. */
    fun toggle(index: Int = 0) {
        nodes().filter { SemanticsProperties.ToggleableState in it.config }[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types into the [index]th text field on screen. */
    fun type(index: Int, value: String) {
        val field = nodes().filter { SemanticsActions.SetText in it.config }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /**
     * Registers a user on the server and saves its session in the app's own store, as a login does
     * (the login screen itself is AccountTest's); returns the server's user.
     */
    fun signIn(nickname: String, password: String = "pw-$nickname"): User {
        val phone = "138" + (10_000_000..99_999_999).random()
        val user = server.createUser("u$phone", nickname, phone, password)
        runBlocking {
            UserManager(activity).login(server.issueToken(user), user.id.toString(), user.username, user.publicId, user.nickname, user.phone)
        }
        settle()
        return user
    }

    /** The app's NavHost controller, found among the activity's lifecycle observers that it registers. */
    fun navController(): NavHostController {
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap")
            .apply { isAccessible = true }.get(activity.lifecycle) as FastSafeIterableMap<*, *>
        fun fields(of: Any) = of.javaClass.declaredFields.filter { it.trySetAccessible() }.mapNotNull { it.get(of) }
        return observers.map { it.key!! }.filter { it.javaClass.name.startsWith("androidx.navigation") }
            .flatMap(::fields).flatMap(::fields).filterIsInstance<NavHostController>().first()
    }
}
