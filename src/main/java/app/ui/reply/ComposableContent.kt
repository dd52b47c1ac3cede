/*
 * Bundles three Compose content bodies behind one Function3 and picks one by mode. Mode 0 turns
 * the navigation suite type into a NavigationType and renders ReplyAppContent. Mode 1 renders an
 * IconButton whose click runs an AmountValidationAction. Any other mode renders a Scaffold with a
 * transparent background, a top bar, a snackbar host and profile content. The seven captured slots
 * are read by position, so what each slot holds depends on the mode, and each branch casts them to
 * the types its mode expects. invoke receives the receiver scope, the Composer and the changed
 * bitmask, and every branch either emits its content or skips the whole group.
 */
package app.ui.reply

import adaptive.NavigationType
import adaptive.PaneMode
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.example.baixiaosheng.data.Task
import components.CallbackContent
import components.StateContent
import app.posttask.AmountValidationAction
import app.posttask.DialogContentComposable
import kotlinx.coroutines.CoroutineScope
import me.PublicProfileContent
import navsuite.ReplyNavigationSuiteScope

/**
 * 按 mode 分派的 Composable 内容 lambda。
 */
class ComposableContent(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val captured6: Any?,
    private val captured7: Any?,
    private val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The casts are unchecked. A capture of the wrong class for the current mode throws
     * ClassCastException at its cast, before anything is composed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this.mode) {
            // In mode 0 the first four captures and the three callbacks are passed to
            // ReplyAppContent unchanged, and p1 is the navigation suite scope.
            0 -> {
                val navController = captured1 as NavHostController
                val paneMode = captured2 as PaneMode
                val displayFeatures = captured3 as List<*>
                val uiState = captured4 as ReplyHomeUIState
                val closeAction = captured5 as () -> Unit
                val emailSelectedAction = captured6 as Function2<*, *, *>
                val activityCallback = captured7 as Function1<*, *>
                val navSuiteScope = p1 as ReplyNavigationSuiteScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the low two bits of changed are zero, the caller has not said whether the
                // scope changed, so the composer is asked directly. It records 4 if the scope
                // changed and 2 if not. For example, changed=0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(navSuiteScope)) 4 else 2
                }
                // The body may skip only when changed & 0x13 is exactly 18, meaning the scope is
                // unchanged, bit 16 is set and bit 0 (forced run) is clear. For example, 18 can
                // skip, while 20 (scope changed) gives 16, which is not 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-465477666, changed, -1, "com.example.baixiaosheng.ui.ReplyApp.<anonymous>.<anonymous> (ReplyApp.kt:130)")
                    }
                    val navigationSuiteType = navSuiteScope.navigationSuiteType
                    ReplyAppContent(
                        navController,
                        paneMode,
                        displayFeatures,
                        uiState,
                        when (navigationSuiteType) {
                            // NavigationBar maps to bottom navigation, rail to rail and drawer to
                            // the permanent drawer. Any other suite type falls back to bottom
                            // navigation.
                            NavigationSuiteType.NavigationBar -> NavigationType.BOTTOM_NAVIGATION
                            NavigationSuiteType.NavigationRail -> NavigationType.NAVIGATION_RAIL
                            NavigationSuiteType.NavigationDrawer -> NavigationType.PERMANENT_NAVIGATION_DRAWER
                            else -> NavigationType.BOTTOM_NAVIGATION
                        },
                        closeAction,
                        emailSelectedAction,
                        activityCallback,
                        null,
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // Skipping keeps the group's previous output instead of emitting it again.
                    composer.skipToGroupEnd()
                }
            }
            // In mode 1 the captures are the coroutine scope, the context, the task and four
            // MutableStates, and p1 is the RowScope.
            1 -> {
                val scope = captured1 as CoroutineScope
                val context = captured2 as Context
                val task = captured3 as Task
                val textValue = captured4 as MutableState<*>
                val visible = captured5 as MutableState<*>
                val successVisible = captured6 as MutableState<*>
                val shouldShowConfirm = captured7 as MutableState<*>
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The RowScope is never compared here, so only bit 0 and bit 16 decide. changed=16
                // can skip, while 17 forces the body to run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1881842153, changed, -1, "com.example.baixiaosheng.ui.home.TaskDetailScreen.<anonymous>.<anonymous> (TaskDetailScreen.kt:153)")
                    }
                    // The click handler is rebuilt only when scope, context or task is a different
                    // instance. The MutableStates are not compared, so a remembered handler keeps
                    // the state objects it was first given.
                    val invalid = composer.changedInstance(scope) or composer.changedInstance(context) or
                        composer.changedInstance(task)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing was remembered yet, which is the case on first
                    // composition.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = AmountValidationAction(textValue, scope, context, task, visible, successVisible, shouldShowConfirm)
                        composer.updateRememberedValue(onClick)
                    }
                    // enabled is the negation of visible's value, so the button is disabled while
                    // visible holds true. A non-Boolean value in visible throws at this cast.
                    IconButton(
                        onClick as () -> Unit,
                        null,
                        !(visible.value as Boolean),
                        null,
                        null,
                        rememberComposableLambda(545070516, true, DialogContentComposable(visible, textValue, 0), composer, 54),
                        composer,
                        196608,
                        26,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The captures are read out of slot order here because the secondary constructor
                // puts topBarAction in slot 5 and the snackbar host in slot 1.
                val topBarAction = captured5 as () -> Unit
                val snackbarHost = captured1 as SnackbarHostState
                val firstContentState = captured2 as MutableState<*>
                val secondContentState = captured3 as MutableState<*>
                val scope = captured4 as CoroutineScope
                val context = captured6 as Context
                val contentCallback = captured7 as Function1<*, *>
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-295155827, changed, -1, "com.example.baixiaosheng.ui.me.PublicProfileScreen.<anonymous> (ProfileScreens.kt:432)")
                    }
                    val transparent = Color.Transparent
                    // The top bar wraps topBarAction and the snackbar slot wraps snackbarHost. The
                    // body, PublicProfileContent, receives the same SnackbarHostState, so body and
                    // host slot share one host. Each lambda is remembered under its own key, so
                    // the instance survives recomposition.
                    Scaffold(
                        null,
                        rememberComposableLambda(1800954705, true, CallbackContent(17, topBarAction), composer, 54),
                        null,
                        rememberComposableLambda(-480167213, true, StateContent(snackbarHost, 7), composer, 54),
                        null,
                        0,
                        transparent,
                        Color(0UL),
                        null,
                        rememberComposableLambda(
                            -1400874660,
                            true,
                            PublicProfileContent(firstContentState, secondContentState, scope, context, snackbarHost, contentCallback),
                            composer,
                            54,
                        ),
                        composer,
                        806882352,
                        437,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Rearranges its arguments into the primary slots and fixes mode at 2. Objects built through
     * this constructor therefore always take the Scaffold branch, which handles every mode other
     * than 0 and 1.
     */
    constructor(
        topBarAction: () -> Unit,
        snackbarHost: SnackbarHostState,
        firstContentState: MutableState<*>,
        secondContentState: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
        contentCallback: Function1<*, *>,
    ) : this(snackbarHost, firstContentState, secondContentState, scope, topBarAction, context, contentCallback, 2)
}
