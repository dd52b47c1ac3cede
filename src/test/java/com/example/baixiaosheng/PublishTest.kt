/*
 * Publishes bounty tasks through the form behind home's "+" button and checks the outcome on the
 * stub server: the task record, Amy's balance and frozen amount, and review. openForm builds a
 * fresh app, signs Amy in with the run's tag, deposits the requested balance and opens the form,
 * so each test calls it first. The date and time pickers are platform dialogs driven through
 * ShadowDialog. Location comes from a shadowed LocationManager and ShanghaiGeocoder. Client-side
 * refusals are told apart from server ones by checking that no task reached the server.
 */
package com.example.baixiaosheng

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubs.server.User
import stubs.server.postTransaction
import stubs.server.reviewTask
import stubs.server.wallet

/** Publishing a bounty task from home's "+" button: the form, its pickers and location, its rules and the server's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PublishTest {
    private val tag = (1000..9999).random()
    private lateinit var app: AppDriver
    private lateinit var amy: User

    /** Signs Amy in with [balance] yuan in her wallet and opens the post-task form from home. */
    private fun openForm(balance: Double) {
        app = AppDriver()
        amy = app.signIn("Amy $tag")
        // A zero balance posts no transaction, so the wallet is left as created.
        if (balance > 0) app.server.postTransaction(amy, "DEPOSIT", balance, null)
        app.click("+")
        app.waitUntil("the post-task form") { app.has("Post a bounty") }
    }

    /**
     * Only Amy's tasks, matched by author id.
     */
    private fun amysTasks() = app.server.tasks.filter { it.author.id == amy.id }

    @Test
    fun publishesATaskWithCategoryAndDeadlineThatShowsOnHomeOnceReviewed() {
        openForm(80.0)
        // Field 0 is the reward, 1 the title and 2 the description.
        app.type(0, "50")
        app.type(1, "Walk my dog $tag")
        app.type(2, "Twice a day in the park")
        app.click("医疗服务")
        // The deadline: a date dialog, then a time dialog on the same calendar.
        app.click("Pick deadline")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // The month is zero-based in DatePickerDialog, so 0 is January and the deadline reads
            // 2027-01-15.
            updateDate(2027, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Lets the date dialog's confirmation open the time dialog before it is fetched.
        app.settle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(18, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.waitUntil("the deadline") { app.has("2027-01-15 18:30") }

        app.click("Publish")
        // Requires both that the task exists on the server and that the form has closed.
        app.waitUntil("the task on the server and back home") { amysTasks().isNotEmpty() && !app.has("Post a bounty") }
        val task = amysTasks().single()
        assertEquals("医疗服务", task.category)
        assertEquals("2027-01-15 18:30", task.deadline)
        assertEquals(50.0, task.reward, 0.0)
        // No location was filled in, so the task has none.
        assertNull(task.location)
        assertEquals("OPEN", task.status)
        assertEquals("PENDING", task.reviewStatus)
        // The reward is held from the balance.
        assertEquals(30.0, app.server.wallet(amy).balance, 0.0)
        // 80 deposited minus the 50 reward leaves 30 on the balance, and the 50 shows as frozen.
        assertEquals(50.0, app.server.wallet(amy).frozen, 0.0)

        app.server.reviewTask(task, approved = true)
        // The task shows on home only after approval; a new AppDriver loads home again to pick it
        // up.
        app = AppDriver()
        app.waitUntil("the reviewed task on home") { app.has("Walk my dog $tag") }
    }

    /** The platform's Geocoder answer for any point: a district of Shanghai. */
    @Implements(Geocoder::class)
    class ShanghaiGeocoder {
        /**
         * Returns one Address whatever the coordinates or maxResults are.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { locality = "上海市"; subLocality = "浦东新区" })
    }

    @Test
    @Config(shadows = [ShanghaiGeocoder::class])
    fun fillsTheCurrentCityFromTheLastKnownLocation() {
        openForm(0.0)
        // Grants the location permission before the button is clicked.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Enables the network provider and gives it a fix whose time is now.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis()
        })
        app.click("Use my location")
        // The field holds locality followed by subLocality: 上海市 + 浦东新区.
        app.waitUntil("the city in the location field") { app.has("上海市浦东新区") && app.has("已填入当前位置") }
    }

    @Test
    fun refusesAFormWithoutTitleWithAShortRewardOrWithContactDetails() {
        openForm(100.0)
        fun publishDisabled() = generateSequence(app.node("Publish")) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config.contains(SemanticsProperties.Disabled)
        // No title: the publish button stays disabled.
        app.type(0, "20")
        // A reward alone leaves Publish disabled, and typing a title enables it.
        assertTrue(publishDisabled())
        app.type(1, "Carry boxes $tag")
        assertFalse(publishDisabled())

        // Below 1 yuan: the snackbar joins the card's own hint line.
        app.type(0, "0.5")
        app.click("Publish")
        app.waitUntil("the reward refusal") { app.texts().count { it == "赏金金额最低 1 元" } == 2 }
        // Restoring a valid reward lets the snackbar clear, so its text is not counted in a later
        // check.
        app.type(0, "20")
        app.waitUntil("the first snackbar gone") { "赏金金额最低 1 元" !in app.texts() }

        // A phone number in the description.
        app.type(2, "Call 13812345678 after six")
        app.click("Publish")
        app.waitUntil("the contact refusal") { app.has("赏金内容不能包含微信、手机号、QQ等联系方式") }
        // Refused before the server: no task exists and the full 100 is still on the balance.
        assertTrue(amysTasks().isEmpty())
        assertEquals(100.0, app.server.wallet(amy).balance, 0.0)
    }

    @Test
    fun theServerRefusesARewardAboveTheBalance() {
        openForm(10.0)
        app.type(0, "50")
        app.type(1, "Find my cat $tag")
        app.click("Publish")
        // The form passes its local checks; only the server knows the balance is 10.
        app.waitUntil("the server's refusal") { app.has("余额不足，请先充值") }
        assertTrue(amysTasks().isEmpty())
        assertEquals(10.0, app.server.wallet(amy).balance, 0.0)
        // A refused publish freezes nothing.
        assertEquals(0.0, app.server.wallet(amy).frozen, 0.0)
    }
}
