/*
 * Runs the post-task form. postTaskScreen keeps every field as remembered state and builds the
 * inputs from small slot classes bound to those states. It passes the same states to the bottom
 * bar (PostTaskScreenContent). The location button goes through a runtime permission request, and
 * its result launches the lookup. getCurrentCityName turns the newest last-known fix into a place
 * name through the Geocoder. The deadline comes from a DatePickerDialog whose listener writes into
 * the deadline state, and snackbars are shown from launched coroutines through showSnackbar.
 */
package app.posttask

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.ui.lambda.InputFilterLambda
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Colours of the post-task screen (PostTaskScreen.kt in the fragments' traces).
private val backgroundColor = Color(0xFFF6F7FB)
/**
 * These are internal rather than private, so other files in the module can read them; here
 * textColor styles the category heading and secondaryTextColor the deadline text and the valid
 * reward rule.
 */
internal val textColor = Color(0xFF111827)
internal val secondaryTextColor = Color(0xFF6B7280)
internal val PostTaskAccentColor = Color(0xFF2563EB)

/**
 * Holds the screen's entry composable; all form state is remembered inside postTaskScreen, so it
 * starts fresh each time the screen enters composition.
 */
object PostTaskComposables {
    /**
     * The post-task form: reward card, title, description, category chips, location (typed or the
     * current city), deadline (date then time pickers), and the cancel/submit bar. [onClose] leaves
     * the screen, also after a successful publish.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun postTaskScreen(onClose: () -> Unit) {
        // The composition's Context feeds the UserManager, the permission and location lookups,
        // and the DatePickerDialog.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed on context, so a new UserManager is built only when the Context changes, not on
        // every recomposition.
        val userManager = remember(context) { UserManager(context) }
        val taskRepository = remember { TaskRepository() }
        val snackbarHostState = remember { SnackbarHostState() }
        // The reward is kept as raw text; it is parsed as a number only where validity is checked
        // below.
        val amount = remember { mutableStateOf("") }
        val title = remember { mutableStateOf("") }
        val description = remember { mutableStateOf("") }
        // BountyCategories.allCategories must not be empty, since first() throws on an empty list;
        // the form opens with its first entry selected.
        val category = remember { mutableStateOf(BountyCategories.allCategories.first()) }
        val location = remember { mutableStateOf("") }
        val deadline = remember { mutableStateOf("") }
        // Together with a blank title, true here disables submitting, as the enabled flag passed
        // to the bottom bar shows.
        val submitting = remember { mutableStateOf(false) }
        // Shared with the lookup and with RequestLocationAction while a location lookup is under
        // way.
        val locating = remember { mutableStateOf(false) }
        // The permission answer: any grant starts the lookup, none leaves the field to be typed.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.values.any { it }) {
                // The lookup is a coroutine, so it is launched in the screen's scope from this
                // non-suspending callback, and the same scope is passed on for its snackbars.
                scope.launch { fillCurrentLocation(context, location, locating, scope, snackbarHostState) }
            } else {
                // Reached when every requested permission is denied, including when the user
                // dismisses the dialog with nothing granted.
                showSnackbar(scope, snackbarHostState, "没有定位权限，可以手动搜索或输入地点")
            }
        }
        // The form scrolls under the top bar, while the cancel/submit bar stays fixed at the
        // bottom.
        Scaffold(
            containerColor = backgroundColor,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.post_task_title), fontWeight = FontWeight.Bold) },
                    navigationIcon = {
                        IconButton(onClick = onClose) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.post_task_back))
                        }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            // The states go in the order the submit chain reads them: the validated text is title,
            // description, location and deadline; the request takes category, location, deadline.
            bottomBar = {
                PostTaskScreenContent(
                    PaddingValues(0.dp), onClose, scope, userManager, taskRepository,
                    title.value.isNotBlank() && !submitting.value, amount, snackbarHostState, title, description,
                    location, deadline, submitting, category, 1,
                ).invoke()
            },
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Text that does not parse counts as 0.0. For example "12.5" gives 12.5 and is
                // valid, while "0.5", "" and "abc" are invalid.
                val rewardValid = (amount.value.toDoubleOrNull() ?: 0.0) >= 1.0
                Card(shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
                    // Edits to the amount pass through InputFilterLambda bound to the amount state
                    // before they reach it.
                    PublishHeroCard(amount.value, rewardValid, InputFilterLambda(amount, 6)::invoke).invoke(this)
                }
                ButtonContent(0, false, title).invoke(this)
                OutlinedTextField(
                    value = description.value, onValueChange = InputFilterLambda(description, 9)::invoke,
                    label = { Text(stringResource(R.string.post_task_field_description)) },
                    minLines = 3, modifier = Modifier.fillMaxWidth(),
                )
                Text(stringResource(R.string.post_task_field_category), color = textColor, fontWeight = FontWeight.Bold)
                // The chip items are emitted by an InputFilterLambda bound to the category state
                // and invoked on the LazyRow's item scope.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { InputFilterLambda(category, 7).invoke(this) }
                // The location can be typed or filled by the trailing button, which hands the
                // launcher and states to RequestLocationAction.
                OutlinedTextField(
                    value = location.value, onValueChange = InputFilterLambda(location, 8)::invoke,
                    label = { Text(stringResource(R.string.post_task_field_location)) },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        TextButton(onClick = { RequestLocationAction(context, scope, permissionLauncher, location, locating, snackbarHostState)() }) {
                            Text(stringResource(R.string.post_task_use_location))
                        }
                    },
                )
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A blank deadline shows the no-deadline text in its place.
                    Text(
                        deadline.value.ifBlank { stringResource(R.string.post_task_no_deadline) },
                        color = secondaryTextColor, modifier = Modifier.weight(1f),
                    )
                    // The Calendar is read at click time, so the picker opens on today's date;
                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, and the same
                    // Calendar goes to the listener.
                    TextButton(onClick = {
                        val calendar = Calendar.getInstance()
                        DatePickerDialog(
                            context, DatePickerListener(calendar, context, InputFilterLambda(deadline, 5)),
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                        ).show()
                    }) { Text(stringResource(R.string.post_task_pick_deadline)) }
                }
            }
        }
    }
}

/** The title field; blank shows the error look, as the title is required. */
@Composable
internal fun PostTaskTextField(value: String, onValueChange: (String) -> Unit, isError: Boolean) {
    // The caller decides isError; this field only forwards it along with the value and change
    // callback.
    OutlinedTextField(
        value = value, onValueChange = onValueChange, label = { Text(stringResource(R.string.post_task_field_title)) },
        isError = isError, singleLine = true, modifier = Modifier.fillMaxWidth(),
    )
}

/** A slot bound to a state; kind 1 is the submit button's label, a spinner while the state (submitting) is true. */
internal class ComposableLambdaAdapter(private val state: MutableState<*>, private val kind: Int) {
    /**
     * The state is read as Any?, so only a Boolean true shows the spinner; false, null or any
     * other value shows the submit label.
     */
    @Composable
    fun invoke(scope: Any) = ButtonContent(kind, state.value == true, stringResource(R.string.post_task_submit)).invoke(scope)
}

/** The reward line under the amount field: the rule, in the error colour while the amount is below it. */
@Composable
internal fun MessageInputContent(isRewardValid: Boolean) {
    // The same minimum of 1 is checked against the parsed amount in postTaskScreen; this only
    // picks the text and colour.
    Text(
        if (isRewardValid) "最低 1 元，不限制最高金额" else "赏金金额最低 1 元",
        color = if (isRewardValid) secondaryTextColor else MaterialTheme.colorScheme.error,
    )
}

/** The avatar, placeholder and prefix slots of the reward card. */
internal object ReplyScreenLambda {
    /**
     * The avatar slot draws the currency sign in a fixed brown with bold weight.
     */
    val avatar: @Composable () -> Unit = {
        Text("¥", modifier = Modifier.padding(10.dp), color = Color(0xFF92400E), fontWeight = FontWeight.Bold)
    }
    val placeholder: @Composable () -> Unit = { Text("0.00") }
    val prefix: @Composable () -> Unit = { Text("¥ ") }
}

/**
 * Fire-and-forget, so non-suspending callbacks can show a message; SnackbarHostState shows one
 * snackbar at a time, and later calls wait in their own coroutines.
 */
fun showSnackbar(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
    scope.launch { snackbarHostState.showSnackbar(message) }
}

/**
 * The city of the newest last-known fix of the GPS and network providers, through the Geocoder
 * (Locale.CHINA); coordinates when the address is blank or the Geocoder fails; null with no fix.
 */
fun getCurrentCityName(context: Context): String? {
    // The safe cast returns null instead of throwing if the service is missing or of another type.
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    // A provider whose check throws is treated as disabled, so one failing provider does not stop
    // the other.
    val availableProviders = providers.filter { provider ->
        runCatching { locationManager.isProviderEnabled(provider) }.getOrDefault(false)
    }
    // Any exception while reading a provider drops that provider through getOrNull, as a null fix
    // does.
    val locations = availableProviders.mapNotNull { provider ->
        runCatching {
            // Without fine or coarse permission the provider yields null, and mapNotNull drops it.
            val fineGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarseGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // With neither permission granted no provider is queried; only the last-known fix is
            // read, so no new fix is requested.
            if (fineGranted || coarseGranted) locationManager.getLastKnownLocation(provider) else null
        }.getOrNull()
    }
    // The newest fix across both providers by time.
    val latest = locations.maxByOrNull { it.time } ?: return null
    // A Geocoder failure, such as an IOException without network, falls through to getOrElse and
    // gives coordinates, so a found fix never yields null.
    return runCatching {
        // Address parts are joined with no separator; a blank result falls back to coordinates
        // with five decimals, for example "当前位置 31.23040, 121.47370".
        @Suppress("DEPRECATION")
        val address = Geocoder(context, Locale.CHINA).getFromLocation(latest.latitude, latest.longitude, 1)?.firstOrNull()
        // For example locality "上海市", subLocality "黄浦区" and thoroughfare "南京东路" join to
        // "上海市黄浦区南京东路"; missing parts are skipped.
        listOfNotNull(address?.locality, address?.subLocality, address?.thoroughfare).joinToString(separator = "")
            .ifBlank { String.format("当前位置 %.5f, %.5f", latest.latitude, latest.longitude) }
    }.getOrElse {
        // Like the blank fallback, this uses String.format with the device's default locale, so
        // the decimal separator follows that locale.
        String.format("当前位置 %.5f, %.5f", latest.latitude, latest.longitude)
    }
}
