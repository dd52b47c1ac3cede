/*
 * Renders one of three composable bodies chosen by an integer kind fixed at construction. Kind 0
 * is the home column with a top bar, a category bar and a task area that depends on state. Kind 1
 * is a profile header whose name and avatar fall back through several states. Any other kind is a
 * drawer sheet with a header row, an action button and one entry per navigation item. Each
 * secondary constructor stores its arguments in the shared untyped fields and sets kind, and
 * invoke casts them back by kind, so a field's meaning depends on which constructor ran. invoke
 * takes the lambda argument, the Composer and the change flags in that order, emits layout nodes
 * through paired startReusableNode and endNode calls, and returns Unit in every branch.
 */
package app.posttask

import com.example.baixiaosheng.R
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavDestination
import app.flow.ComposeNodeHelper
import app.layout.HeaderAlignment
import app.navigation.BottomNavItems
import app.navigation.ComposableSingletons
import app.navigation.DrawerSlot
import app.navigation.HeaderContentMeasurePolicy
import app.navigation.ItemClickAction
import app.navigation.NavItemMatcher
import app.navigation.NavigationItemContent
import app.ui.reply.ChatActionReference
import app.ui.screens.HorizontalDragWithModelHandler
import app.ui.screens2.MeScreenComposables

import java.util.Locale

/**
 * Composable lambda bodies for the home screen content, the header item of the me screen
 * and the modal navigation drawer sheet, selected by [kind].
 */
class ScreenLambdaBlock private constructor(
    private val callback: () -> Unit,
    private val second: Any?,
    private val first: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any {
    /**
     * Builds kind 0, the home body. viewModel is stored in first and the UI state in second, which
     * matches the casts in branch 0. contentPadding in third is read only for the list's bottom
     * inset, and fourth is handed to the task list content.
     */
    constructor(callback: () -> Unit, first: HomeViewModel, second: State<*>, third: PaddingValues, fourth: Function1<*, *>) : this(
        callback,
        second,
        first,
        third,
        fourth,
        0
    ) {
    }

    /**
     * Builds the drawer kind. callback becomes the extended action button's click and second the
     * menu icon's click. third is the current destination used to mark the selected item, and
     * fourth receives item clicks.
     */
    constructor(first: HeaderAlignment, callback: () -> Unit, second: () -> Unit, third: NavDestination, fourth: Function1<*, *>) : this(
        callback,
        second,
        first,
        third,
        fourth,
        2
    ) {
    }

    /**
     * Builds kind 1, the profile header. The parameter named second is read before first when
     * choosing the display name. third and fourth are the primary and fallback avatar sources, and
     * callback goes to the header.
     */
    constructor(callback: () -> Unit, second: State<*>, first: State<*>, third: State<*>, fourth: State<*>) : this(
        callback,
        second,
        first,
        third,
        fourth,
        1
    ) {
    }

    /**
     * p2 must be the Composer and p3 the Int change flags, or the casts throw ClassCastException.
     * Only kind 0 reads p1, as the outer padding. Any kind other than 0 or 1 falls into the drawer
     * branch.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        var changed = p3 as Int
        return when (kind) {
            0 -> {
                val viewModel = first as HomeViewModel
                val uiState = second as State<*>
                val contentPadding = third as PaddingValues
                val onEntry = fourth as Function1<*, *>
                val paddingValues = p1 as PaddingValues
                // A zero in these bits means the caller gave no verdict on paddingValues. The
                // composer then compares it with the last value and records 4 when it differs or 2
                // when it is equal; for example, changed = 0 with a new padding becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // The first argument is false only when the masked flags equal 18; for example,
                // changed = 18 gives 18 and 19 = 18. If the composer then allows a skip,
                // skipToGroupEnd keeps the previous output. The lowest flag bit is forwarded
                // alongside.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Each traceEventStart is matched by a traceEventEnd before the branch
                    // returns, and both run only while a trace is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1059293410, changed, -1, "com.example.baixiaosheng.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:112)")
                    }
                    // The outer column fills the available size and is inset by the incoming
                    // paddingValues. Its children stack from the top and align to the start edge.
                    val modifier = PaddingKt.padding(SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null), paddingValues)
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    // The 64-bit composite key hash is folded into an int
                    val LOG_BGM_TAG = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val compositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val requireGuideLine = ComposeUiNode.Companion.getConstructor()
                    // Emitting UI nodes requires an applier; without one, invalidApplier throws.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition a new layout node is created from the ComposeUiNode
                    // constructor; on recomposition the node already in this slot is reused. Each
                    // startReusableNode must be closed by an endNode, and the box opened below
                    // closes before this column.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(requireGuideLine)
                    } else {
                        composer.useNode()
                    }
                    // Node properties are written in a fixed sequence. The helper first applies
                    // the measure policy and composition locals. The key hash is rewritten only
                    // when inserting or when it differs from the remembered one, and the
                    // materialized modifier is set last.
                    val isPinned = Updater.constructor_impl(composer)
                    val timestamp = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, isPinned, columnMeasurePolicy, isPinned, compositionLocalMap)
                    if (isPinned.getInserting() || isPinned.rememberedValue() != LOG_BGM_TAG) {
                        ComposeNodeHelper.applyCompositeKeyHash(timestamp, LOG_BGM_TAG, isPinned, LOG_BGM_TAG)
                    }
                    Updater.set_impl_2(isPinned, materializeModifier, ComposeUiNode.Companion.getSetModifier())
                    val columnScopeInstance = ColumnScopeInstance.INSTANCE
                    // The top bar comes first, with 24dp at the sides, 4dp on top and 10dp below,
                    // and receives the click callback given at construction.
                    HomeScreenKt.homeTopBar(
                        PaddingKt.padding_qDBjuR0(Modifier.Companion, Dp.constructor_impl(24f), Dp.constructor_impl(4f), Dp.constructor_impl(24f), Dp.constructor_impl(10f)),
                        callback,
                        composer,
                        6
                    )
                    // Reading uiState.value during composition subscribes this scope to the state,
                    // so a new HomeUiState recomposes the bars. A value of any other type throws
                    // ClassCastException.
                    val selectedBountyGroup = (uiState.value as HomeUiState).selectedBountyGroup
                    val selectedCategory = (uiState.value as HomeUiState).selectedCategory
                    // Each of the three callbacks has its own remembered slot and is rebuilt only
                    // when the viewModel instance changes or the slot is still empty. The three
                    // rememberedValue reads must keep this order, because slots are matched by
                    // position.
                    val bountyGroupChanged = composer.changedInstance(viewModel)
                    var selectBountyGroupRef = composer.rememberedValue()
                    if (bountyGroupChanged || selectBountyGroupRef == Composer.Companion.getEmpty()) {
                        // The reference is bound to viewModel and carries the name and signature
                        // of its selectBountyGroup method, which takes a String. It is then used
                        // as a (String) -> Unit.
                        selectBountyGroupRef = ChatActionReference(1, viewModel, HomeViewModel::class.java, "selectBountyGroup", "selectBountyGroup(Ljava/lang/String;)V", 0, 4)
                        composer.updateRememberedValue(selectBountyGroupRef)
                    }
                    val onSelectBountyGroup = selectBountyGroupRef as (String) -> Unit
                    val categoryChanged = composer.changedInstance(viewModel)
                    var selectCategoryRef = composer.rememberedValue()
                    if (categoryChanged || selectCategoryRef == Composer.Companion.getEmpty()) {
                        selectCategoryRef = ChatActionReference(1, viewModel, HomeViewModel::class.java, "selectCategory", "selectCategory(Ljava/lang/String;)V", 0, 5)
                        composer.updateRememberedValue(selectCategoryRef)
                    }
                    val onSelectCategory = selectCategoryRef as (String) -> Unit
                    val adjacentCategoryChanged = composer.changedInstance(viewModel)
                    var selectAdjacentCategoryRef = composer.rememberedValue()
                    if (adjacentCategoryChanged || selectAdjacentCategoryRef == Composer.Companion.getEmpty()) {
                        // The signature string shows selectAdjacentCategory takes an Int, so this
                        // reference is cast to (Int) -> Unit rather than to a String callback.
                        selectAdjacentCategoryRef = ChatActionReference(1, viewModel, HomeViewModel::class.java, "selectAdjacentCategory", "selectAdjacentCategory(I)V", 0, 6)
                        composer.updateRememberedValue(selectAdjacentCategoryRef)
                    }
                    // The category bar gets 10dp of bottom padding. In the padding call the
                    // default mask 7 marks start, top and end as defaulted, so only the bottom
                    // value takes effect.
                    HomeScreenKt.bountyCategoryBar(
                        selectedBountyGroup,
                        selectedCategory,
                        onSelectBountyGroup,
                        onSelectCategory,
                        selectAdjacentCategoryRef as (Int) -> Unit,
                        PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(10f), 7, null),
                        composer,
                        196608
                    )
                    val dragState = kotlin.jvm.internal.C_2()
                    // With weight 1 and fill, the box takes all the height left after the two
                    // bars. Its pointer input is keyed on the selected group and category, so the
                    // drag handler, which gets viewModel and dragState, restarts whenever either
                    // selection changes.
                    val modifier2 = SuspendingPointerInputFilterKt.pointerInput(
                        columnScopeInstance.weight(Modifier.Companion, 1.0f, true),
                        (uiState.value as HomeUiState).selectedBountyGroup,
                        (uiState.value as HomeUiState).selectedCategory,
                        HorizontalDragWithModelHandler(dragState, viewModel, 1)
                    )
                    // Box children sit at the top start unless they align themselves, as the
                    // progress indicator does.
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    // This fold works like the column's. For example, a hash of 0x0000000200000005
                    // becomes 5 xor 2 = 7.
                    val LOG_BGM_ROOT = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val compositionLocalMap2 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifier2)
                    val requireGuideLine2 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(requireGuideLine2)
                    } else {
                        composer.useNode()
                    }
                    // The box node gets the same property sequence as the column node above.
                    val langViewModel = Updater.constructor_impl(composer)
                    val timestamp2 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, langViewModel, boxMeasurePolicy, langViewModel, compositionLocalMap2)
                    if (langViewModel.getInserting() || langViewModel.rememberedValue() != LOG_BGM_ROOT) {
                        ComposeNodeHelper.applyCompositeKeyHash(timestamp2, LOG_BGM_ROOT, langViewModel, LOG_BGM_ROOT)
                    }
                    Updater.set_impl_2(langViewModel, materializeModifier2, ComposeUiNode.Companion.getSetModifier())
                    val boxScopeInstance = BoxScopeInstance.INSTANCE
                    // Only one state is shown, checked in this order: loading, error, empty
                    // filtered list, task list. A state that is loading and also has an error
                    // shows only the spinner. Each branch has its own replace-group key, so
                    // switching branches discards the old branch's slots instead of reusing them.
                    if ((uiState.value as HomeUiState).isLoading) {
                        composer.startReplaceGroup(1208336576)
                        // The spinner is centered in the box and uses the screen's primary color.
                        // The default mask 28 marks the third to fifth arguments as defaulted, so
                        // the values passed for them are not used.
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
                            boxScopeInstance.align(Modifier.Companion, Alignment.Companion.getCenter()),
                            HomeScreenKt.primaryColor,
                            0.0f,
                            0L,
                            0,
                            composer,
                            48,
                            28
                        )
                        composer.endReplaceGroup()
                    } else if ((uiState.value as HomeUiState).error != null) {
                        composer.startReplaceGroup(1208343427)
                        // The title, subtitle and button text of the error view are read from
                        // string resources, so they follow the device locale.
                        val STLib = StringResources_androidKt.stringResource(R.string.home_error_title, composer, 0)
                        val maxRetryCount = StringResources_androidKt.stringResource(R.string.home_error_subtitle, composer, 0)
                        val destinationId = StringResources_androidKt.stringResource(R.string.home_error_button, composer, 0)
                        // The retry button calls viewModel.refresh through this bound reference,
                        // which is rebuilt only when the viewModel instance changes.
                        val refreshChanged = composer.changedInstance(viewModel)
                        var refreshRef = composer.rememberedValue()
                        if (refreshChanged || refreshRef == Composer.Companion.getEmpty()) {
                            refreshRef = HomeActionReference(0, viewModel, HomeViewModel::class.java, "refresh", "refresh()V", 0, 0)
                            composer.updateRememberedValue(refreshRef)
                        }
                        HomeScreenKt.homeEmptyState(STLib, maxRetryCount, destinationId, refreshRef as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else if ((uiState.value as HomeUiState).filteredTasks.isEmpty()) {
                        // This branch is reached only when the state is not loading, has no error
                        // and filteredTasks is empty. It reuses homeEmptyState with the empty-list
                        // strings and again offers refresh.
                        composer.startReplaceGroup(1208355650)
                        val STLib2 = StringResources_androidKt.stringResource(R.string.home_empty_title, composer, 0)
                        val maxRetryCount2 = StringResources_androidKt.stringResource(R.string.home_empty_subtitle, composer, 0)
                        val destinationId2 = StringResources_androidKt.stringResource(R.string.home_empty_button, composer, 0)
                        val refreshChanged = composer.changedInstance(viewModel)
                        var refreshRef = composer.rememberedValue()
                        if (refreshChanged || refreshRef == Composer.Companion.getEmpty()) {
                            refreshRef = HomeActionReference(0, viewModel, HomeViewModel::class.java, "refresh", "refresh()V", 0, 1)
                            composer.updateRememberedValue(refreshRef)
                        }
                        HomeScreenKt.homeEmptyState(STLib2, maxRetryCount2, destinationId2, refreshRef as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1208367462)
                        val modifier3 = SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null)
                        // The list is inset 16dp at the sides and 0 at the top. The bottom inset
                        // is 92dp plus the bottom of contentPadding; for example, a 56dp bottom
                        // padding gives 148dp.
                        val modifier4 = PaddingKt.PaddingValues_a9UjIt4(
                            Dp.constructor_impl(16f),
                            Dp.constructor_impl(0f),
                            Dp.constructor_impl(16f),
                            Dp.constructor_impl(Dp.constructor_impl(92f) + contentPadding.calculateBottomPadding_D9Ej5fM())
                        )
                        // Cards are separated by 12dp.
                        val verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12f))
                        // The content builder is rebuilt when the state object or onEntry changes.
                        // The non-short-circuit or runs both changed checks on every pass, so the
                        // composer's comparison slots stay aligned.
                        val listContentChanged = composer.changed(uiState) or composer.changed(onEntry)
                        var lazyList = composer.rememberedValue()
                        if (listContentChanged || lazyList == Composer.Companion.getEmpty()) {
                            lazyList = TaskListContent(uiState, onEntry, 0)
                            composer.updateRememberedValue(lazyList)
                        }
                        // The mask 490 marks every argument passed here as null or false as
                        // defaulted. Only the modifier, the padding, the spacing and the content
                        // builder are applied.
                        LazyDslKt.LazyColumn(
                            modifier3,
                            null,
                            modifier4,
                            false,
                            verticalArrangement,
                            null,
                            null,
                            false,
                            null,
                            lazyList as (LazyListScope) -> Unit,
                            composer,
                            24582,
                            490
                        )
                        composer.endReplaceGroup()
                    }
                    // These close the box node first and then the column, the reverse of the order
                    // they were opened.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the subtree emitted earlier is kept as it is.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val homeState = second as State<*>
                val userState = first as State<*>
                val avatarState = third as State<*>
                val bountyState = fourth as State<*>
                // This body has no lambda argument to compare, so only the incoming flags and the
                // composer decide whether it runs. When the flags masked with 17 equal 16 and a
                // skip is allowed, the previous header stays.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1448785861, changed, -1, "com.example.baixiaosheng.ui.me.MeScreen.<anonymous>.<anonymous>.<anonymous> (MeScreen.kt:134)")
                    }
                    // The display name falls back in order: second's value, then first's value if
                    // that is blank, then a fixed literal if both are blank. Null counts as empty
                    // and whitespace counts as blank; for example, second = "  " and first = "abc"
                    // gives "abc".
                    var displayName = homeState.value as String? ?: ""
                    if (displayName.isBlank()) {
                        displayName = userState.value as String? ?: ""
                    }
                    if (displayName.isBlank()) {
                        displayName = "\u7528\u6237"
                    }
                    // The avatar falls back the same way, from third's value to fourth's.
                    var avatarUrl = avatarState.value as String? ?: ""
                    if (avatarUrl.isBlank()) {
                        avatarUrl = bountyState.value as String? ?: ""
                    }
                    // If both avatar sources are blank, a fixed literal is passed instead of an
                    // empty string. callback is forwarded to the header.
                    MeScreenComposables.profileHeader(displayName, if (avatarUrl.isBlank()) "10001" else avatarUrl, callback, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // first holds the header alignment, and second the menu icon's click. third, held
                // in columnScope, is the current NavDestination, and fourth is the item click
                // handler. The skip check below works as in the profile branch.
                val headerAlignment = first as HeaderAlignment
                val onMenuClick = second as () -> Unit
                val columnScope = third as NavDestination
                val onItemClick = fourth as Function1<*, *>
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1339692372, changed, -1, "com.example.baixiaosheng.ui.navigation.ModalNavigationDrawerContent.<anonymous> (ReplyNavigationComponents.kt:384)")
                    }
                    val stable = MaterialTheme.`$stable`
                    // The sheet background uses the theme's inverseOnSurface color. Mask 2 leaves
                    // the shape at its default.
                    val title = BackgroundKt.`background_bw27NRU$default`(
                        Modifier.Companion,
                        MaterialTheme.INSTANCE.getColorScheme(composer, stable).getInverseOnSurface_0d7_KjU(),
                        null,
                        2,
                        null
                    )
                    // Padding of 16dp on all sides is applied after the background, so the color
                    // also fills the padded area.
                    val paddingValues = PaddingKt.padding_3ABfNKs(title, Dp.constructor_impl(16f))
                    // The root node measures its children with a policy built from
                    // headerAlignment. Its two child subtrees are tagged DrawerSlot.HEADER and
                    // DrawerSlot.CONTENT through layoutId.
                    val timestamp3 = HeaderContentMeasurePolicy(headerAlignment)
                    val drawerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val LOG_BGM_ROOT2 = (drawerKeyHash xor (drawerKeyHash ushr 32)).toInt()
                    val compositionLocalMap3 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier3 = ComposedModifierKt.materializeModifier(composer, paddingValues)
                    val requireGuideLine3 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(requireGuideLine3)
                    } else {
                        composer.useNode()
                    }
                    val updaterVar7 = Updater.constructor_impl(composer)
                    // This node's properties are written with separate Updater calls in the same
                    // order: measure policy, composition locals, the key hash when inserting or
                    // changed, then the modifier.
                    Updater.set_impl_2(updaterVar7, timestamp3, ComposeUiNode.Companion.getSetMeasurePolicy())
                    Updater.set_impl_2(updaterVar7, compositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
                    val updaterVar8 = ComposeUiNode.Companion.getSetCompositeKeyHash()
                    if (updaterVar7.getInserting() || updaterVar7.rememberedValue() != LOG_BGM_ROOT2) {
                        ComposeNodeHelper.applyCompositeKeyHash(updaterVar8, LOG_BGM_ROOT2, updaterVar7, LOG_BGM_ROOT2)
                    }
                    Updater.set_impl_2(updaterVar7, materializeModifier3, ComposeUiNode.Companion.getSetModifier())
                    // The header column spaces its children 4dp apart and centers them
                    // horizontally.
                    val headerModifier = LayoutIdKt.layoutId(Modifier.Companion, DrawerSlot.HEADER)
                    val contentSlotManager4 = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(4f))
                    val rowMeasurePolicy = ColumnKt.columnMeasurePolicy(contentSlotManager4, Alignment.Companion.getCenterHorizontally(), composer, 54)
                    val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val LOG_BGM_ROOT3 = (headerKeyHash xor (headerKeyHash ushr 32)).toInt()
                    val compositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier4 = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    val requireGuideLine4 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(requireGuideLine4)
                    } else {
                        composer.useNode()
                    }
                    val langViewModel2 = Updater.constructor_impl(composer)
                    val timestamp4 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, langViewModel2, rowMeasurePolicy, langViewModel2, compositionLocalMap4)
                    if (langViewModel2.getInserting() || langViewModel2.rememberedValue() != LOG_BGM_ROOT3) {
                        ComposeNodeHelper.applyCompositeKeyHash(timestamp4, LOG_BGM_ROOT3, langViewModel2, LOG_BGM_ROOT3)
                    }
                    Updater.set_impl_2(langViewModel2, materializeModifier4, ComposeUiNode.Companion.getSetModifier())
                    val columnScopeInstance2 = ColumnScopeInstance.INSTANCE
                    // The title row fills the width with 16dp of padding. SpaceBetween pushes the
                    // title and the menu button to opposite ends.
                    val rowModifier = PaddingKt.padding_3ABfNKs(
                        SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        Dp.constructor_impl(16f)
                    )
                    val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(
                        Arrangement.INSTANCE.getSpaceBetween(),
                        Alignment.Companion.getCenterVertically(),
                        composer,
                        54
                    )
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val LOG_BGM_ROOT4 = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val compositionLocalMap5 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier5 = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val requireGuideLine5 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(requireGuideLine5)
                    } else {
                        composer.useNode()
                    }
                    val langViewModel3 = Updater.constructor_impl(composer)
                    val timestamp5 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, langViewModel3, rowMeasurePolicy2, langViewModel3, compositionLocalMap5)
                    if (langViewModel3.getInserting() || langViewModel3.rememberedValue() != LOG_BGM_ROOT4) {
                        ComposeNodeHelper.applyCompositeKeyHash(timestamp5, LOG_BGM_ROOT4, langViewModel3, LOG_BGM_ROOT4)
                    }
                    Updater.set_impl_2(langViewModel3, materializeModifier5, ComposeUiNode.Companion.getSetModifier())
                    // Uppercasing with Locale.ROOT keeps the result independent of the device
                    // locale's case rules, such as Turkish dotted and dotless i.
                    val upperCase = StringResources_androidKt.stringResource(R.string.app_name, composer, 0).uppercase(Locale.ROOT)
                    // The default mask 65530 marks every argument in its range except the text and
                    // the color as defaulted. The color is the primary color, and titleMedium is
                    // passed outside that mask as the style.
                    TextKt.Text__4IGK_g(
                        upperCase,
                        null,
                        MaterialTheme.INSTANCE.getColorScheme(composer, stable).getPrimary_0d7_KjU(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.INSTANCE.getTypography(composer, stable).getTitleMedium(),
                        composer,
                        0,
                        0,
                        65530
                    )
                    // The menu button calls onMenuClick and takes its icon from a shared
                    // composable lambda. Mask 30 defaults the modifier, enabled, colors and
                    // interaction source.
                    IconButtonKt.IconButton(onMenuClick, null, false, null, null, ComposableSingletons.contentLambda4, composer, 196608, 30)
                    // This ends the title row; the action button that follows is the header
                    // column's second child.
                    composer.endNode()
                    // The action button fills the width, with 8dp above and 40dp below. Mask 5
                    // defaults start and end.
                    val title2 = PaddingKt.`padding_qDBjuR0$default`(
                        SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        0.0f,
                        Dp.constructor_impl(8f),
                        0.0f,
                        Dp.constructor_impl(40f),
                        5,
                        null
                    )
                    val fabManager = MaterialTheme.INSTANCE.getColorScheme(composer, stable).getTertiaryContainer_0d7_KjU()
                    val animConfig = MaterialTheme.INSTANCE.getColorScheme(composer, stable).getOnTertiaryContainer_0d7_KjU()
                    val fabContent = ComposableSingletons.contentLambda5
                    // The extended action button runs callback and uses the tertiary container and
                    // on-tertiary-container colors. Its content is another shared lambda.
                    FloatingActionButtonKt.ExtendedFloatingActionButton_X_z6DiA(
                        callback,
                        title2,
                        null,
                        fabManager,
                        animConfig,
                        null,
                        null,
                        fabContent,
                        composer,
                        12582960,
                        100
                    )
                    // This ends the header column; the content column is the root's next child.
                    composer.endNode()
                    // The content column is tagged as the CONTENT slot and scrolls vertically with
                    // a scroll state remembered here, starting at 0. Mask 14 defaults enabled,
                    // fling behavior and reverse scrolling.
                    val modifier5 = ScrollKt.`verticalScroll$default`(
                        LayoutIdKt.layoutId(Modifier.Companion, DrawerSlot.CONTENT),
                        ScrollKt.rememberScrollState(0, composer, 0, 1),
                        false,
                        null,
                        false,
                        14,
                        null
                    )
                    val contentAlignment = Alignment.Companion.getCenterHorizontally()
                    val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), contentAlignment, composer, 48)
                    val contentKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val mInstance = (contentKeyHash xor (contentKeyHash ushr 32)).toInt()
                    val compositionLocalMap6 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier6 = ComposedModifierKt.materializeModifier(composer, modifier5)
                    val requireGuideLine6 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(requireGuideLine6)
                    } else {
                        composer.useNode()
                    }
                    val isPinned2 = Updater.constructor_impl(composer)
                    val timestamp6 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, isPinned2, columnMeasurePolicy2, isPinned2, compositionLocalMap6)
                    if (isPinned2.getInserting() || isPinned2.rememberedValue() != mInstance) {
                        ComposeNodeHelper.applyCompositeKeyHash(timestamp6, mInstance, isPinned2, mInstance)
                    }
                    Updater.set_impl_2(isPinned2, materializeModifier6, ComposeUiNode.Companion.getSetModifier())
                    // Items are emitted in list order inside one replace group with no per-item
                    // keys, so each iteration's remembered values are matched by position.
                    composer.startReplaceGroup(194772467)
                    for (navItem in BottomNavItems.items) {
                        // An item is drawn as selected when NavItemMatcher matches it against the
                        // current destination.
                        val selected = NavItemMatcher.matches(columnScope, navItem)
                        // Only the unselected container color is supplied, as transparent. Mask
                        // 253 leaves the other seven colors at their defaults.
                        val colors = NavigationDrawerItemDefaults.colors_oq7We08(
                            0L,
                            Color.Companion.getTransparent_0d7_KjU(),
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            composer,
                            (NavigationDrawerItemDefaults.`$stable` shl 24) or 0x30,
                            253
                        )
                        // The label and the icon are composable lambdas built from the same
                        // navItem with the integers 1 and 2. Each is remembered under a fixed key
                        // so it is reused across recompositions.
                        val label = ComposableLambdaKt.rememberComposableLambda(
                            -1033118631,
                            true,
                            NavigationItemContent(navItem, 1),
                            composer,
                            54
                        )
                        // The click action pairs onItemClick with this navItem. It is rebuilt when
                        // either changes, including when a different item lands in this position.
                        // The non-short-circuit or runs both checks on every pass.
                        val clickChanged = composer.changed(onItemClick) or composer.changedInstance(navItem)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = ItemClickAction(onItemClick, navItem, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // Mask 360 defaults the modifier, badge, shape and interaction source,
                        // while the colors computed above are applied.
                        NavigationDrawerKt.NavigationDrawerItem(
                            label,
                            selected,
                            onClick as () -> Unit,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(
                                -1581223587,
                                true,
                                NavigationItemContent(navItem, 2),
                                composer,
                                54
                            ),
                            null,
                            null,
                            colors,
                            null,
                            composer,
                            24582,
                            360
                        )
                    }
                    // This closes the item group, then the content column, and finally the root
                    // node.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
