/*
 * Provides the activity's composable content and its email-selection callback through one
 * Function2 keyed by mode. Mode 0 wraps mode 1 in AppTheme. Mode 1 works out the window size class
 * and display features, collects the view model's UI state and remembers three callbacks before
 * calling ReplyApp. Any other mode is the email-selection callback: it writes the chosen email and
 * a pane flag into the view model's mutable UI state. Mode 1 creates a mode-2 instance of this
 * class, so the composition and the state update work on the same activity.
 */
package app.ui.reply

import adaptive.PaneMode
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.produceState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.layout.DisplayFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import callbacks.ButtonClickAdapter
import com.example.baixiaosheng.ui.MainActivity
import handlers.ActivityLambda
import kotlinx.coroutines.flow.Flow
import theme.AppTheme

/**
 * The opt-in covers calculateWindowSizeClass, which mode 1 calls.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
class MainActivityLambda(private val activity: MainActivity, private val mode: Int) : Function2<Any?, Any?, Unit> {
    /**
     * For modes 0 and 1, p1 is the Composer and p2 the changed bitmask. For any other mode, p1 is
     * an email id (Long) and p2 a PaneMode.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.mode) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body may skip only when changed & 3 equals 2 and bit 0 is clear. changed=2
                // can skip, while 3 forces the body to run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-370283961, changed, -1, "com.example.baixiaosheng.ui.MainActivity.onCreate.<anonymous> (MainActivity.kt:51)")
                    }
                    // The mode 1 body is remembered as a composable lambda, so AppTheme gets the
                    // same content instance on each recomposition.
                    AppTheme(
                        false,
                        rememberComposableLambda(-1615450517, true, MainActivityLambda(this.activity, 1), composer, 54),
                        composer,
                        384,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1615450517, changed, -1, "com.example.baixiaosheng.ui.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:52)")
                    }
                    val activity = this.activity
                    val windowSizeClass = calculateWindowSizeClass(activity, composer, 0)

                    // 计算折叠屏等显示特性
                    composer.startReplaceableGroup(1964197697)
                    if (isTraceInProgress()) {
                        traceEventStart(1964197697, 0, -1, "com.google.accompanist.adaptive.calculateDisplayFeatures (DisplayFeatures.kt:30)")
                    }
                    // One WindowInfoTracker is remembered per activity instance, and a different
                    // activity instance replaces it.
                    composer.startReplaceableGroup(1157296644)
                    val trackerChanged = composer.changed(activity)
                    var rememberedTracker = composer.rememberedValue()
                    if (trackerChanged || rememberedTracker === Composer.Empty) {
                        rememberedTracker = WindowInfoTracker.getOrCreate(activity)
                        composer.updateRememberedValue(rememberedTracker)
                    }
                    composer.endReplaceableGroup()
                    val windowInfoTracker = rememberedTracker as WindowInfoTracker
                    // The layout-info Flow is remembered against both the tracker and the
                    // activity. This keeps produceState below collecting one Flow instead of
                    // restarting on every recomposition.
                    composer.startReplaceableGroup(511388516)
                    val layoutInfoChanged = composer.changed(windowInfoTracker) or composer.changed(activity)
                    var rememberedLayoutInfo = composer.rememberedValue()
                    if (layoutInfoChanged || rememberedLayoutInfo === Composer.Empty) {
                        rememberedLayoutInfo = windowInfoTracker.windowLayoutInfo(activity)
                        composer.updateRememberedValue(rememberedLayoutInfo)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val windowLayoutInfo = rememberedLayoutInfo as Flow<WindowLayoutInfo>
                    // This is an empty list until the first WindowLayoutInfo arrives, then the
                    // display features of the latest emission. produceState restarts collection
                    // only when windowLayoutInfo is a different object.
                    val displayFeatures = produceState(
                        emptyList<DisplayFeature>(),
                        windowLayoutInfo,
                        { windowLayoutInfo.collect { info -> value = info.displayFeatures } },
                        composer,
                        64,
                    ).value
                    // The trace section and the replaceable group close in the reverse order of
                    // how they were opened above.
                    if (isTraceInProgress()) traceEventEnd()
                    composer.endReplaceableGroup()

                    // With its default lifecycle arguments, collectAsStateWithLifecycle gathers
                    // the UI state only while the lifecycle is at least STARTED.
                    val uiState = activity.viewModel.value.uiState
                        .collectAsStateWithLifecycle(null, null, null, composer, 0, 7).value
                    // Each callback is remembered in its own slot and rebuilt only when the
                    // activity instance changes. The slots are read in a fixed order, so
                    // reordering these blocks or skipping one conditionally would give one
                    // callback's remembered value to another.
                    val closeChanged = composer.changedInstance(activity)
                    var closeAction = composer.rememberedValue()
                    if (closeChanged || closeAction === Composer.Empty) {
                        closeAction = ButtonClickAdapter(activity, 3)
                        composer.updateRememberedValue(closeAction)
                    }
                    val selectChanged = composer.changedInstance(activity)
                    var emailSelectedAction = composer.rememberedValue()
                    if (selectChanged || emailSelectedAction === Composer.Empty) {
                        // This callback is this class in mode 2, the last branch of invoke.
                        emailSelectedAction = MainActivityLambda(activity, 2)
                        composer.updateRememberedValue(emailSelectedAction)
                    }
                    val callbackChanged = composer.changedInstance(activity)
                    var activityCallback = composer.rememberedValue()
                    if (callbackChanged || activityCallback === Composer.Empty) {
                        activityCallback = ActivityLambda(activity, 1)
                        composer.updateRememberedValue(activityCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ReplyApp(
                        windowSizeClass,
                        displayFeatures,
                        uiState,
                        closeAction as () -> Unit,
                        emailSelectedAction as (Long, PaneMode) -> Unit,
                        activityCallback as Function1<*, *>,
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // In mode 2, the email is looked up by id in the current UI state. If no email
                // matches, email is null, and that clears openedEmail.
                val emailId = p1 as Long
                val pane = p2 as PaneMode
                val viewModel = this.activity.viewModel.value
                val email = viewModel.uiState.value.emails.firstOrNull { it.id == emailId }
                val mutableState = viewModel.mutableUiState
                // copy keeps every other field of the current state. isDetailOnlyOpen is true only
                // for PaneMode.SINGLE_PANE and false for any other pane mode.
                mutableState.value = mutableState.value.copy(
                    openedEmail = email,
                    isDetailOnlyOpen = pane == PaneMode.SINGLE_PANE,
                )
            }
        }
    }
}
