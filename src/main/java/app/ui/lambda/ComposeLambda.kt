/*
 * Packs several behaviors into one two-argument function object, and `_kind` picks the behavior
 * when `invoke` runs. Kinds 0 to 6 are composable bodies that take a Composer and a changed
 * bitmask. Kind 7 builds a text field context menu, kind 8 forwards to a ComposerKt helper, and
 * every other kind forwards to a SerializableSaverKt helper. The values in `first` and `second`
 * are cast to whatever type the chosen kind expects, so pairing a kind with the wrong values
 * throws ClassCastException only when `invoke` runs. Each composable kind checks whether it must
 * run, opens a trace section, emits nodes and children, closes them in reverse order, and
 * otherwise skips its group.
 */
package app.ui.lambda

import com.example.baixiaosheng.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.flow.ComposeNodeHelper
import app.flow.DispatchLambda
import app.navigation.NavSuiteState
import app.ui.components.UserAvatar
import app.ui.reply.ChatActionReference
import app.ui.screens2.TaskHeader
import app.ui.screens2.TaskLambdas
import app.ui.tabs.TabSelectAction
import com.example.baixiaosheng.data.network.PublicProfileResponseDto
import kotlinx.serialization.KSerializer

/**
 * Compose / Saver 相关 Lambda 包装类，通过 [_kind] 区分行为。
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
class ComposeLambda(
    val _kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    // 参数顺序相反的重载：先 second 后 first
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, second: Any?, argsSwapped: Boolean, first: Any?) : this(kind, first, second)

    /**
     * The meaning of p1 and p2 depends on the kind: Composer and changed mask for 0 to 6, menu
     * scope and Context for 7, a nullable Int and any value for 8, and a SaverScope and value for
     * the rest. Composable kinds return Unit, and the forwarding kinds return whatever the called
     * helper returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (_kind) {

        // ---- GroupInfoDialog 群信息标题行 composable ----
        0 -> {
            // 接收 Composer(p1) 和 changed mask(p2)
            val groupName = first as String
            // Only the size of this list is read below, so an empty list is allowed and shows "0
            // 位成员".
            val members = second as List<*>
            val composer = p1 as Composer
            val changed = (p2 as Int)
            // The first argument is false only when the two low bits of changed equal 2, so
            // changed = 2 lets the composer skip to the else branch, while changed = 0 or 1 runs
            // the body. Bit 0 is passed as the second argument.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    // The trace section is opened only while tracing is active, and the matching
                    // traceEventEnd below is guarded by the same check, so the start and end calls
                    // stay paired.
                    ComposerKt.traceEventStart(-1816833360, changed, -1, "com.example.baixiaosheng.ui.chat.GroupInfoDialog.<anonymous> (ChatScreen.kt:455)")
                }
                // Children are placed from the start edge and centered vertically inside the row.
                val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val compositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                // Folds the 64-bit key hash into an Int by XOR-ing the high half into the low
                // half. For example, 0x0000000100000002 becomes 3.
                val h = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                // The composition locals and the materialized modifier are read before the node
                // starts, because both are written onto that node below.
                val modifier = ComposedModifierKt.materializeModifier(composer, Modifier)
                val composableLambdaMeta = ComposeUiNode.Companion.Constructor
                if (composer.applier == null) {
                    // Fails at once if no applier is attached, so nodes are never created without
                    // a tree to receive them.
                    ComposablesKt.invalidApplier()
                }
                // On first composition a new layout node is created, and on recomposition the
                // existing node is reused. Every startReusableNode here must be matched by an
                // endNode later.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composableLambdaMeta)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer)
                // Writes the row measure policy and the composition locals onto the node. The
                // result is passed to applyCompositeKeyHash just below.
                val setKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, nodeComposer, rowMeasurePolicy, nodeComposer, currentCompositionLocalMap)
                // The key hash is written only when the node is new or the stored hash differs
                // from h, which avoids an extra write on each recomposition.
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != h) {
                    ComposeNodeHelper.applyCompositeKeyHash(setKeyHash, h, nodeComposer, h)
                }
                // The modifier is set after the policy and locals, on the same node.
                Updater.set_impl_2(nodeComposer, modifier, ComposeUiNode.Companion.SetModifier)
                val rowScope = RowScopeInstance
                // A 46dp avatar, followed by a 12dp spacer that separates it from the text column
                // on its right.
                GroupAvatar(groupName, Dp.constructor_impl(46f), null, composer, 48)
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier, Dp.constructor_impl(12f)), composer, 6)
                // This column is nested inside the row and repeats the same node setup, with its
                // own folded key hash h3.
                val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val h2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                val h3 = (h2 xor (h2 ushr 32)).toInt()
                val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                val modifier2 = ComposedModifierKt.materializeModifier(composer, Modifier)
                val composableLambdaMeta2 = ComposeUiNode.Companion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // A second reusable node starts here for the column. It is closed by the first of
                // the two endNode calls below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composableLambdaMeta2)
                } else {
                    composer.useNode()
                }
                val nodeComposer2 = Updater.constructor_impl(composer)
                val setKeyHash2 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, nodeComposer2, columnMeasurePolicy, nodeComposer2, currentCompositionLocalMap2)
                if (nodeComposer2.inserting || nodeComposer2.rememberedValue() != h3) {
                    ComposeNodeHelper.applyCompositeKeyHash(setKeyHash2, h3, nodeComposer2, h3)
                }
                Updater.set_impl_2(nodeComposer2, modifier2, ComposeUiNode.Companion.SetModifier)
                val columnScope = ColumnScopeInstance
                // The group name is drawn bold in accentColor on one line, with an ellipsis when
                // it overflows.
                TextKt.Text__4IGK_g(
                    groupName, null, accentColor, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L,
                    TextOverflow.Ellipsis, false, 1, 0, null, null,
                    composer, 196992, 3120, 120794
                )
                // For example, a list of 3 members produces "3 位成员".
                val membersText = "${members.size} 位成员"
                val bodySmallStyle = MaterialTheme.typography.bodySmall
                // The member count uses the bodySmall typography and textColor.
                TextKt.Text__4IGK_g(
                    membersText, null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, bodySmallStyle,
                    composer, 384, 0, 65530
                )
                // The first endNode closes the inner column and the second closes the row, in
                // reverse order of opening. Dropping either call leaves the composer's node stack
                // unbalanced.
                composer.endNode()
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // When the body is skipped, the output from the previous composition is kept as
                // is.
                composer.skipToGroupEnd()
            }
            Unit
        }

        // ---- GroupInfoDialog 成员 LazyColumn/Row composable ----
        1 -> {
            val members = second as List<*>
            // This per-member content function is handed to both list builders below, and it is
            // also a key for remembering them.
            val memberItemContent = first as (Any?) -> Any?
            val composer = p1 as Composer
            val changed = (p2 as Int)
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1644419279, changed, -1, "com.example.baixiaosheng.ui.chat.GroupInfoDialog.<anonymous> (ChatScreen.kt:465)")
                }
                // The outer column leaves 14dp between the horizontal member strip and the
                // vertical member list.
                val arrangement = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(14f))
                val columnMeasurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 6)
                val h = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                val h2 = (h xor (h ushr 32)).toInt()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val modifier = ComposedModifierKt.materializeModifier(composer, Modifier)
                val companion = ComposeUiNode.Companion
                val constructor = companion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer)
                // Same node setup as kind 0, but with a single column node that is closed by the
                // one endNode at the end of this branch.
                val setKeyHash = ComposeNodeHelper.setPolicyAndLocals(companion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != h2) {
                    ComposeNodeHelper.applyCompositeKeyHash(setKeyHash, h2, nodeComposer, h2)
                }
                Updater.set_impl_2(nodeComposer, modifier, companion.SetModifier)
                val columnScope = ColumnScopeInstance
                // Items in the horizontal strip are spaced 12dp apart, and the content padding
                // below adds 2dp only on the left and right.
                val rowArrangement = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f))
                // 仅水平方向留 2dp 内边距
                val contentPadding = PaddingKt.`PaddingValues_YgX7TsA$default`(Dp.constructor_impl(2f), 0.0f, 2, null)
                // Both changed calls run every time because they are combined with a
                // non-short-circuit `or`. This keeps the composer reading its slots in the same
                // order on every pass, which a short-circuit `||` would break.
                val changedInstance = composer.changedInstance(members)
                val changed2 = composer.changed(memberItemContent)
                var value = composer.rememberedValue()
                if ((changedInstance or changed2) || value == Composer.Companion.Empty) {
                    // Passes 0 here and 1 for the column builder below, so each list gets its own
                    // builder. A builder is rebuilt only when members or the content function
                    // changes.
                    value = LazyItemsBuilder(0, members, memberItemContent)
                    composer.updateRememberedValue(value)
                }
                // The remembered builder is used as the LazyListScope content of the horizontal
                // strip.
                LazyDslKt.LazyRow(
                    null, null, contentPadding, false, rowArrangement, null, null, false, null,
                    value as (LazyListScope) -> Unit,
                    composer, 24960, 491
                )
                // The vertical list gets a fixed height of 260dp and 4dp spacing between items.
                val modifierHeight = SizeKt.height_3ABfNKs(Modifier, Dp.constructor_impl(260f))
                val vertical = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(4f))
                // This second remember block takes the slots right after the first one. Its keys
                // are checked the same way, so reordering the two blocks would shift which cached
                // value each block reads.
                val changedInstance2 = composer.changedInstance(members)
                val changed3 = composer.changed(memberItemContent)
                var value2 = composer.rememberedValue()
                if ((changedInstance2 or changed3) || value2 == Composer.Companion.Empty) {
                    value2 = LazyItemsBuilder(1, members, memberItemContent)
                    composer.updateRememberedValue(value2)
                }
                LazyDslKt.LazyColumn(
                    modifierHeight, null, null, false, vertical, null, null, false, null,
                    value2 as (LazyListScope) -> Unit,
                    composer, 24582, 494
                )
                // Only the outer column node is closed here. LazyRow and LazyColumn handle their
                // own node groups inside their calls.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // ---- ChatScreen MessageInput composable ----
        2 -> {
            // The text may be null, and null is treated the same as blank when computing canSend.
            val textInput = first as String?
            val viewModel = second as ChatRoomViewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-222812549, changed, -1, "com.example.baixiaosheng.ui.chat.ChatScreen.<anonymous>.<anonymous> (ChatScreen.kt:131)")
                }
                // For example, null, "" or "  " give false, while "hi" gives true.
                val canSend = !(textInput == null || textInput.isBlank())
                val changedVm = composer.changedInstance(viewModel)
                var valVm = composer.rememberedValue()
                // The ChatActionReference is built from the view model and the sendMessage name
                // and signature. It is rebuilt only when the viewModel instance changes, so
                // MessageInput receives the same callback object across recompositions.
                if (changedVm || valVm == Composer.Companion.Empty) {
                    valVm = ChatActionReference(
                        1,
                        viewModel,
                        ChatRoomViewModel::class.java,
                        "sendMessage",
                        "sendMessage(Ljava/lang/String;)V",
                        0,
                        1
                    )
                    composer.updateRememberedValue(valVm)
                }
                // MessageInput gets whether sending is allowed and the remembered send callback.
                MessageInput(
                    canSend = canSend,
                    onSend = valVm as (String) -> Unit,
                    composer = composer,
                    flags = 0
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // ---- MyTasksListScaffold Tab 行 composable ----
        3 -> {
            val tabList = second as List<*>
            // The selected index lives in shared state. Clicking a tab writes to it through
            // TabSelectAction, and reading intValue below makes this body recompose after that
            // write.
            val selectedTabIndex = first as MutableIntState
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(60424048, changed, -1, "com.example.baixiaosheng.ui.me.MyTasksListScaffold.<anonymous>.<anonymous>.<anonymous> (MyTasksScreens.kt:235)")
                }
                // Each element is cast to TaskHeader, so any other element type throws
                // ClassCastException.
                tabList.forEachIndexed { i, next ->
                    val status = next as TaskHeader
                    // For example, when intValue is 1, only the second tab is marked as selected.
                    val selected = i == selectedTabIndex.intValue
                    val changedIdx = composer.changed(i)
                    var valIdx = composer.rememberedValue()
                    // Each index gets its own remembered TabSelectAction, which is rebuilt only
                    // when the index at that slot changes.
                    if (changedIdx || valIdx == Composer.Companion.Empty) {
                        valIdx = TabSelectAction(selectedTabIndex, i)
                        composer.updateRememberedValue(valIdx)
                    }
                    // The tab's label content comes from a remembered composable lambda that wraps
                    // this TaskHeader with DispatchLambda kind 5.
                    TabKt.Tab_wqdebIU(
                        selected,
                        valIdx as () -> Unit,
                        null,
                        false,
                        ComposableLambdaKt.rememberComposableLambda(-479305488, true, DispatchLambda(status, 5), composer, 54),
                        null,
                        0L,
                        0L,
                        null,
                        composer, 24576, 492
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // ---- PublicProfileScreen 用户资料 Column composable ----
        4 -> {
            val dto = first as PublicProfileResponseDto
            // This one-argument function is given only to DeferredAction below, and it is also one
            // of its remember keys.
            val viewModel = second as (Any?) -> Any?
            val composer = p1 as Composer
            val flags = (p2 as Int)
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(114310908, flags, -1, "com.example.baixiaosheng.ui.me.PublicProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreens.kt:485)")
                }
                // The whole profile column is inset by 22dp on all sides.
                val modifierPadding = PaddingKt.padding_3ABfNKs(Modifier, Dp.constructor_impl(22f))
                // Children are centered horizontally with 12dp between them.
                val columnMeasurePolicy = columnMeasurePolicy(
                    Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f)),
                    Alignment.CenterHorizontally,
                    composer,
                    54
                )
                val h = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                val h2 = (h xor (h ushr 32)).toInt()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                // Unlike the other kinds, the padding modifier is materialized here, so the
                // padding is applied to this column node.
                val modifier = ComposedModifierKt.materializeModifier(composer, modifierPadding)
                val companion = ComposeUiNode.Companion
                val constructor = companion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer)
                val setKeyHash = ComposeNodeHelper.setPolicyAndLocals(companion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != h2) {
                    ComposeNodeHelper.applyCompositeKeyHash(setKeyHash, h2, nodeComposer, h2)
                }
                Updater.set_impl_2(nodeComposer, modifier, companion.SetModifier)
                val columnScope = ColumnScopeInstance
                // A blank nickname falls back to username. For example, a nickname of "  " with
                // username "amy" shows "amy".
                val avatarName = dto.nickname.takeIf { !it.isBlank() } ?: dto.username
                // An 82dp avatar built from the chosen name and avatarUrl, with no user id.
                UserAvatar(
                    name = avatarName,
                    avatarUrl = dto.avatarUrl,
                    userId = null,
                    size = Dp.constructor_impl(82f),
                    composer = composer,
                    changed = 3072,
                    i2 = 4
                )
                // The headline uses the same nickname-or-username fallback as the avatar.
                val displayName = dto.nickname.takeIf { !it.isBlank() } ?: dto.username
                val headlineStyle = MaterialTheme.typography.headlineSmall
                TextKt.Text__4IGK_g(
                    displayName, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L,
                    TextOverflow.Ellipsis, false, 1, 0, null, headlineStyle,
                    composer, 196608, 3120, 55262
                )
                // 公开 ID 为空白时退回显示 userId
                val idToShow = dto.publicId?.takeIf { !it.isBlank() } ?: dto.userId
                // The chosen id is inserted into the public_profile_id string resource as its only
                // format argument.
                val idText = StringResources_androidKt.stringResource(R.string.public_profile_id, arrayOf(idToShow), composer, 0)
                val bodyLargeStyle = MaterialTheme.typography.bodyMedium
                // The id line is drawn in the theme's onSurfaceVariant color.
                TextKt.Text__4IGK_g(
                    idText, null, MaterialTheme.colorScheme.onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, bodyLargeStyle,
                    composer, 0, 0, 65530
                )
                // A surface with 8dp rounded corners and a fixed ARGB color, whose content is
                // TaskLambdas.taskRowLambda.
                SurfaceKt.Surface_T9BRK9s(
                    null,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8f)),
                    Color(0xFFE8F6F2),
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    TaskLambdas.taskRowLambda,
                    composer, 12583296, 121
                )
                // The non-short-circuit `or` ensures both changed checks always run, so the slot
                // order stays fixed. The action is rebuilt when either the function or the dto
                // changes.
                val changedVm = composer.changed(viewModel) or composer.changed(dto)
                var valVm = composer.rememberedValue()
                if (changedVm || valVm == Composer.Companion.Empty) {
                    valVm = DeferredAction(5, viewModel, dto)
                    composer.updateRememberedValue(valVm)
                }
                // A full-width button with 8dp rounded corners. It runs the remembered
                // DeferredAction on click and shows TaskLambdas.taskNoticeLambda as its content.
                ButtonKt.Button(
                    valVm as () -> Unit,
                    SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null),
                    false,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8f)),
                    null,
                    null,
                    null,
                    null,
                    null,
                    TaskLambdas.taskNoticeLambda,
                    composer, 805306416, 500
                )
                // Closes the profile column opened above.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // ---- EditProfileScreen TextButton composable ----
        5 -> {
            val viewModel = first as c.l_2
            // This state object is captured into the DeferredAction when it is built, but it is
            // not checked as a remember key.
            val publicProfile = second as MutableState<*>
            val composer = p1 as Composer
            val flags = (p2 as Int)
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1421031564, flags, -1, "com.example.baixiaosheng.ui.me.EditProfileScreen.<anonymous> (ProfileScreens.kt:375)")
                }
                val changedVm = composer.changedInstance(viewModel)
                var valVm = composer.rememberedValue()
                // The action is rebuilt only when the viewModel instance changes. Otherwise the
                // previously built DeferredAction kind 6 is reused.
                if (changedVm || valVm == Composer.Companion.Empty) {
                    valVm = DeferredAction(6, viewModel, publicProfile)
                    composer.updateRememberedValue(valVm)
                }
                // A text button that runs the remembered action and shows
                // TaskLambdas.taskFooterLambda as its content.
                ButtonKt.TextButton(
                    valVm as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    TaskLambdas.taskFooterLambda,
                    composer, 805306368, 510
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // ---- ReplyNavigationWrapper content composable ----
        6 -> {
            // This three-argument function is called as a composable: the first argument is the
            // state, then the composer, then a changed mask.
            val navTransitionUpdater = second as (Any?, Any?, Any?) -> Any?
            val navHandler = first as String
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1237844723, changed, -1, "com.example.baixiaosheng.ui.navigation.ReplyNavigationWrapper.<anonymous>.<anonymous> (ReplyNavigationComponents.kt:171)")
                }
                // The captured string is wrapped in a new NavSuiteState on each run of this body
                // and passed on with changed set to 0.
                navTransitionUpdater.invoke(NavSuiteState(navHandler), composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // ---- TextFieldSelectionState 上下文菜单 ----
        7 -> {
            val currentState = first as TextFieldSelectionState
            val coroutineScope = second as z2.v_2
            val menuScope = p1 as TextContextMenuBuilderScope
            // p1 is the menu builder scope and p2 is the Context. These are passed with the
            // captured selection state and the second capture to
            // TextFieldSelectionState_androidKt.e, and its result becomes the return value.
            TextFieldSelectionState_androidKt.e(currentState, coroutineScope, p2 as Context, menuScope)
        }

        // ---- ComposerKt 回调 ----
        8 -> {
            val rememberManager = first as RememberManager
            val slotWriter = second as SlotWriter
            // p1 is cast to a nullable Int, so a null p1 passes through, while p2 is passed on
            // without a cast.
            ComposerKt.b(rememberManager, slotWriter, p1 as Int?, p2)
        }

        // ---- SerializableSaver 回调 ----
        else -> {
            // Every _kind outside 0 to 8 ends up here, including negative values. p1 must be a
            // SaverScope or the cast throws.
            val kSerializer = first as KSerializer<*>
            val saverHandler = second as i0.d_2
            // Returns whatever SerializableSaverKt.b returns for this serializer, the second
            // capture, the scope and the value.
            SerializableSaverKt.b(kSerializer, saverHandler, p1 as SaverScope, p2)
        }
    }
}
