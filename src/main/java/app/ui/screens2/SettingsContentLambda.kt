/*
 * Serves as the padding-taking content lambda for one of two screens, chosen by the constructor
 * that built it and kept in kind. Kind 1 draws the support center body: a centered
 * support_login_required message when the text is null, otherwise a LazyColumn. Kind 0 always
 * draws the settings LazyColumn. In both cases the list items come from a SupportTicketListContent
 * built from the same context, states and navigator, remembered in the composer and rebuilt only
 * when its keys change. The four Any? fields are shared slots whose real types depend on kind, so
 * invoke casts them according to the branch it takes.
 */
package app.ui.screens2

import com.example.baixiaosheng.R
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.dp

import com.example.baixiaosheng.data.network.SupportTicketDto

import app.flow.ComposeNodeHelper

/**
 * Implements a function of PaddingValues, Composer and an Int flags word, so one instance can be
 * handed over as a content lambda; invoke does all the work.
 */
class SettingsContentLambda : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Set to 1 by the support-center constructor and 0 by the settings constructor; invoke treats
     * any value other than 1 as settings.
     */
    val kind: Int
    val context: Context
    /**
     * The six states are only handed on to the list content in both branches; nothing in this
     * class reads or writes them.
     */
    val firstState: MutableState<Any>
    val secondState: MutableState<Any>
    val thirdState: MutableState<Any>
    val fourthState: MutableState<Any>
    val fifthState: MutableState<Any>
    val sixthState: MutableState<Any>

    // Settings screen: four click callbacks; support center: text, ticket, snackbar host and long state
    val textOrAction: Any?
    val ticketOrAction: Any?
    val snackbarOrAction: Any?
    val longStateOrAction: Any?
    val navigator: z2.v_2

    /**
     * Support-center constructor: text, ticket, snackbar host and long state fill the four shared
     * slots in that order, and the kind 1 casts in invoke depend on that order.
     */
    constructor(
        context: Context,
        snackbarHostState: SnackbarHostState,
        longState: MutableLongState,
        firstState: MutableState<Any>,
        secondState: MutableState<Any>,
        thirdState: MutableState<Any>,
        fourthState: MutableState<Any>,
        fifthState: MutableState<Any>,
        sixthState: MutableState<Any>,
        ticket: SupportTicketDto?,
        text: String?,
        navigator: z2.v_2
    ) {
        kind = 1
        this.textOrAction = text
        this.navigator = navigator
        this.context = context
        this.ticketOrAction = ticket
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.snackbarOrAction = snackbarHostState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.longStateOrAction = longState
        this.sixthState = sixthState
    }

    /**
     * Settings constructor: the four actions fill the same slots in order, matching the casts in
     * the else branch of invoke.
     */
    constructor(
        context: Context,
        firstState: MutableState<Any>,
        secondState: MutableState<Any>,
        thirdState: MutableState<Any>,
        fourthState: MutableState<Any>,
        fifthState: MutableState<Any>,
        sixthState: MutableState<Any>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        navigator: z2.v_2
    ) {
        kind = 0
        this.textOrAction = firstAction
        this.navigator = navigator
        this.context = context
        this.ticketOrAction = secondAction
        this.snackbarOrAction = thirdAction
        this.longStateOrAction = fourthAction
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
    }

    /**
     * Works out the flags, asks the composer whether the body must run, and otherwise skips to the
     * group end so the previous output stays in place.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, flags: Int) {
        var changed = flags
        when (kind) {
            1 -> {
                // These casts throw if kind and the slot contents disagree; ticket and text may be
                // null, but the snackbar host and long state may not.
                val text = textOrAction as String?
                val ticket = ticketOrAction as SupportTicketDto?
                val snackbarHostState = snackbarOrAction as SnackbarHostState
                val longState = longStateOrAction as MutableLongState
                // When the padding bits of the flags (mask 6) are zero the caller gave no verdict,
                // so the composer is asked: 4 marks the padding as changed, 2 as unchanged. For
                // example, flags 0 with new padding become 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // The first argument is false only when the masked flags equal 18, which lets
                // shouldExecute skip the body; the low bit is passed along unchanged.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Trace markers are emitted only while a trace is running; this start is
                    // paired with traceEventEnd after the body.
                    if (isTraceInProgress()) {
                        traceEventStart(1653580661, changed, -1, "com.example.baixiaosheng.ui.me.SupportCenterScreen.<anonymous> (SupportCenterScreen.kt:121)")
                    }
                    if (text == null) {
                        // The two branches use different replace group keys, so the composer never
                        // reuses one branch's slots for the other.
                        composer.startReplaceGroup(-1453353716)
                        val modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp)
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        // The key hash identifies this position in the composition; for example,
                        // 0x0000000100000002 folds to 1 xor 2 = 3.
                        val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                        // Fold the 64-bit composite key hash into an Int
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(modifier)
                        val constructor = ComposeUiNode.Constructor
                        // A missing applier is reported through invalidApplier before any node is
                        // emitted.
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // On first composition a new layout node is created; on recomposition the
                        // existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater<ComposeUiNode>(composer)
                        val setKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
                        // The key hash is written into the node only when inserting or when the
                        // remembered value differs from the folded hash, so unchanged
                        // recompositions skip the write.
                        if (composer.inserting || composer.rememberedValue() != hash) {
                            ComposeNodeHelper.updateKeyHash(setKeyHash, hash, composer, hash)
                        }
                        // The modifier is applied after the policy and locals, so the node fills
                        // the available size, takes the passed padding and adds a further 24 dp.
                        updater.set(materialized, ComposeUiNode.SetModifier)
                        val message = StringResources_androidKt.stringResource(R.string.support_login_required, composer, 0)
                        val titleMedium = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).titleMedium
                        TextKt.Text__4IGK_g(message, null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 0, 0, 65530)
                        // endNode closes the node opened by startReusableNode and must come before
                        // the replace group closes.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Even with no content, this branch records its own empty group at the
                        // same position.
                        composer.startReplaceGroup(-1458332595)
                        composer.endReplaceGroup()
                        val fillMaxSize = Modifier.fillMaxSize().padding(paddingValues)
                        val paddingValues2 = PaddingValues(16.dp)
                        val spacedBy = Arrangement.spacedBy(12.dp)
                        // Uses or rather than || so every check runs and each key's stored value
                        // is refreshed, even after an earlier key has already reported a change;
                        // text is compared with changed, the others with changedInstance.
                        val changedInstance = composer.changedInstance(navigator) or composer.changedInstance(context) or composer.changed(text) or composer.changedInstance(ticket)
                        var rememberedValue = composer.rememberedValue()
                        // Composer.Empty means nothing has been remembered yet, so the first
                        // composition always builds the content; later passes reuse it unless a
                        // key changed.
                        if (changedInstance || rememberedValue == Composer.Empty) {
                            rememberedValue = SupportTicketListContent(context, snackbarHostState, longState, firstState, secondState, thirdState, fourthState, fifthState, sixthState, ticket, text, navigator)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // The remembered object is cast to a LazyListScope receiver lambda and
                        // supplies the list items, with 16 dp content padding and 12 dp gaps
                        // between items.
                        LazyDslKt.LazyColumn(fillMaxSize, null, paddingValues2, false, spacedBy, null, null, false, null, rememberedValue as LazyListScope.() -> Unit, composer, 24960, 490)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the composer keeps the content last emitted for
                    // this group.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Settings branch: the flag handling is the same as kind 1, but the list is always
                // shown, with content padding of 16 dp on the sides, 10 dp on top and 24 dp at the
                // bottom.
                val firstAction = textOrAction as () -> Unit
                val secondAction = ticketOrAction as () -> Unit
                val thirdAction = snackbarOrAction as () -> Unit
                val fourthAction = longStateOrAction as () -> Unit
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(897495552, changed, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous> (SettingsScreen.kt:93)")
                    }
                    val paddingCombined = Modifier.fillMaxSize().padding(paddingValues)
                    val paddingValuesDefault = PaddingValues(16.dp, 10.dp, 16.dp, 24.dp)
                    val spacedBy = Arrangement.spacedBy(12.dp)
                    // The four actions, navigator and context key the remembered content; the six
                    // states are not among the keys.
                    val changedInstance = composer.changed(firstAction) or composer.changedInstance(navigator) or composer.changedInstance(context) or composer.changed(secondAction) or composer.changed(thirdAction) or composer.changed(fourthAction)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue == Composer.Empty) {
                        // Uses the settings constructor of SupportTicketListContent and passes the
                        // actions in the same order they are stored here.
                        rememberedValue = SupportTicketListContent(context, firstState, secondState, thirdState, fourthState, fifthState, sixthState, firstAction, secondAction, thirdAction, fourthAction, navigator)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    LazyDslKt.LazyColumn(paddingCombined, null, paddingValuesDefault, false, spacedBy, null, null, false, null, rememberedValue as LazyListScope.() -> Unit, composer, 24960, 490)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
