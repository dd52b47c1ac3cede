/*
 * Renders one of twenty-nine small Compose slot contents, chosen by an integer kind fixed at
 * construction: ten top app bars, sixteen icon buttons, two text buttons and one floating action
 * button, all driven by one click callback. Compose calls invoke with a composer and change flags,
 * and invoke dispatches on kind to a private slot method. Every slot method follows one pattern:
 * decide whether to execute or skip, open an optional trace section, emit one Material 3
 * component, close the trace and return A_2.a. The component's visible content is a static lambda
 * held by another class. Bar slots build a nested instance of this class with the paired icon kind
 * and the same callback, so one callback reaches the bar's icon.
 */
package app.ui.lambda;

import app.ui.screens.ChatRoomsScreenLambdas;
import app.posttask.DialogScreenLambdas;
import app.posttask.HomeScreenKt;
import app.posttask.PostTaskComposables;
import app.posttask.SupportScreenLambdas;
import app.posttask.TaskScreenLambdas;
import app.posttask.TicketScreenLambdas;
import app.message.detail.IconSlots;
import app.ui.screens2.DialogLambdas;
import app.ui.screens2.LegalScreenLambdas;
import app.ui.screens2.ProfileLambdas;
import app.ui.screens2.TaskLambdas;
import app.ui.screens2.UpdateLambdas;
import app.wallet.WalletComposables;
import ui.post.DraftsScreenLambdas;
import ui.post.PostComposerLambdas;
import Z1.A_2;
import n2.a_2;
import n2.e_2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

/**
 * Compose 插槽闭包：按 kind 渲染各页面的顶栏、按钮或图标按钮，点击回调为 onClick。
 */
public final class ComposeSlotLambda implements e_2 {

    /**
     * Only 0 through 27 select their own method; every other value, negative or larger, falls to
     * slot28 through the default branch. The field is final, so an instance always renders the
     * same slot; bar slots get their child kind by constructing a new instance rather than
     * changing this one.
     */
    public final int kind;  // 选择要渲染的插槽
    /**
     * Passed as the click parameter to whichever button the slot emits, and forwarded unchanged to
     * nested instances built by bar slots; the class never invokes it itself. Nothing checks it
     * for null.
     */
    public final a_2 onClick;

    /**
     * Stores both arguments without validation, so an unknown kind is only noticed at composition
     * time, where it renders slot 28.
     */
    public ComposeSlotLambda(int kind, a_2 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    /**
     * The composer is cast to Composer and changed to Integer, then unboxed to int when passed on.
     * A null changed would therefore throw NullPointerException, and a non-Integer value a
     * ClassCastException, before any slot runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Dispatch is a plain switch over kind. For example, kind 5 reaches slot5, which in turn
        // composes kind 4, and kind 42 reaches slot28 because there is no case for it.
        switch (kind) {
            case 0:  return slot0((Composer) composer, (Integer) changed);
            case 1:  return slot1((Composer) composer, (Integer) changed);
            case 2:  return slot2((Composer) composer, (Integer) changed);
            case 3:  return slot3((Composer) composer, (Integer) changed);
            case 4:  return slot4((Composer) composer, (Integer) changed);
            case 5:  return slot5((Composer) composer, (Integer) changed);
            case 6:  return slot6((Composer) composer, (Integer) changed);
            case 7:  return slot7((Composer) composer, (Integer) changed);
            case 8:  return slot8((Composer) composer, (Integer) changed);
            case 9:  return slot9((Composer) composer, (Integer) changed);
            case 10: return slot10((Composer) composer, (Integer) changed);
            case 11: return slot11((Composer) composer, (Integer) changed);
            case 12: return slot12((Composer) composer, (Integer) changed);
            case 13: return slot13((Composer) composer, (Integer) changed);
            case 14: return slot14((Composer) composer, (Integer) changed);
            case 15: return slot15((Composer) composer, (Integer) changed);
            case 16: return slot16((Composer) composer, (Integer) changed);
            case 17: return slot17((Composer) composer, (Integer) changed);
            case 18: return slot18((Composer) composer, (Integer) changed);
            case 19: return slot19((Composer) composer, (Integer) changed);
            case 20: return slot20((Composer) composer, (Integer) changed);
            case 21: return slot21((Composer) composer, (Integer) changed);
            case 22: return slot22((Composer) composer, (Integer) changed);
            case 23: return slot23((Composer) composer, (Integer) changed);
            case 24: return slot24((Composer) composer, (Integer) changed);
            case 25: return slot25((Composer) composer, (Integer) changed);
            case 26: return slot26((Composer) composer, (Integer) changed);
            case 27: return slot27((Composer) composer, (Integer) changed);
            // Catches everything not matched above, so slot28 has no case of its own and also
            // receives out-of-range kinds.
            default: return slot28((Composer) composer, (Integer) changed);
        }
    }

    /**
     * Emits an icon button that calls onClick, with ButtonDefaultsHolder.groupTopBarIconLambda as
     * its content; the trace label places it in a chat group top bar. No slot in this class builds
     * kind 0, so callers choose it directly.
     */
    private Object slot0(Composer composer, int changed) {
        // Under the Compose change-flag convention, low bits equal to 2 mean the caller reported
        // nothing changed. With changed = 2, (2 & 3) == 2, so false and flag bit 0 are passed and
        // the composer may skip. With changed = 1, 1 != 2, so true is passed with bit 0 set and
        // the body runs. Every slot method opens with this same test.
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            // Trace start and end are both guarded by isTraceInProgress, so when no trace is
            // recording, the key and label are never handed to the tracer. The two checks must
            // stay paired around the emitted component.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1157304622, changed, -1, "com.example.baixiaosheng.ui.chat.QQGroupTopBar.<anonymous> (ChatScreen.kt:201)");
            }
            // onClick goes first as the button's click handler; the icon content is a static field
            // shared by every instance of this class.
            IconButtonKt.IconButton(onClick, null, false, null, null, ButtonDefaultsHolder.groupTopBarIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path, the group's earlier output stays as it was and the composer moves
            // past it; leaving this out would unbalance the composer's group tracking for the
            // caller.
            composer.skipToGroupEnd();
        }
        // The same value is returned on both the executed and the skipped path, so the result of
        // invoke says nothing about whether anything was drawn.
        return A_2.a;
    }

    /**
     * Emits a text button that calls onClick, with ButtonDefaultsHolder.groupInfoButtonLambda as
     * its label; the trace names a group info dialog. Text buttons take more optional parameters
     * than icon buttons, hence the longer run of nulls before the content lambda.
     */
    private Object slot1(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2133305774, changed, -1, "com.example.baixiaosheng.ui.chat.GroupInfoDialog.<anonymous> (ChatScreen.kt:548)");
            }
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ButtonDefaultsHolder.groupInfoButtonLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Same text-button shape as slot1 but labelled by ChatRoomsScreenLambdas.createButtonLambda,
     * traced under a dialog for creating a chat room.
     */
    private Object slot2(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(24422942, changed, -1, "com.example.baixiaosheng.ui.chatrooms.CreateChatRoomDialog.<anonymous> (ChatRoomsScreen.kt:365)");
            }
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ChatRoomsScreenLambdas.createButtonLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * The only floating action button slot: it fixes its own colors and shape here rather than
     * taking them from a lambda, and uses TaskScreenLambdas.fabIconLambda as the icon.
     */
    private Object slot3(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-791038294, changed, -1, "com.example.baixiaosheng.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:102)");
            }
            // Colors travel as long values, the packed form of Compose's Color, so container and
            // content are plain longs here.
            long container = HomeScreenKt.primaryColor;
            long contentColor = Color.Companion.getWhite_0d7_KjU();
            // Corner radius of 18 dp: Dp.constructor_impl wraps the float 18 as a Dp, and
            // RoundedCornerShape applies it to all four corners.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(18));
            // Shape, container color and content color fill the third to fifth positions
            // explicitly; the remaining style parameters are null.
            FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick, null, shape, container, contentColor, null, null, TaskScreenLambdas.fabIconLambda, composer, 12610560, 98);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button using TicketScreenLambdas.navigationIconLambda. slot5 builds this kind as its
     * navigation icon, and the key slot4 traces with equals the key slot5 remembers it under.
     */
    private Object slot4(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1025548812, changed, -1, "com.example.baixiaosheng.ui.home.PostTaskScreen.<anonymous>.<anonymous> (PostTaskScreen.kt:176)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, TicketScreenLambdas.navigationIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Top app bar with a custom container color: the title comes from
     * TicketScreenLambdas.titleLambda and the navigation icon from a nested kind 4 instance
     * sharing onClick.
     */
    private Object slot5(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(781599866, changed, -1, "com.example.baixiaosheng.ui.home.PostTaskScreen.<anonymous> (PostTaskScreen.kt:167)");
            }
            // Container color is read from PostTaskComposables.backgroundColor each time the body
            // executes.
            long bg = PostTaskComposables.backgroundColor;
            // The navigation icon is a new ComposeSlotLambda(4, onClick) handed to
            // rememberComposableLambda under key -1025548812, the same key slot4 traces with.
            // Remembering keeps one composable lambda per key across recompositions and refreshes
            // its block, so the bar receives a stable lambda while onClick stays current. In the
            // colors call, bg is the only color given; the other color arguments are passed as 0.
            AppBarKt.TopAppBar_GHTll3U(TicketScreenLambdas.titleLambda, null, ComposableLambdaKt.rememberComposableLambda(-1025548812, true, new ComposeSlotLambda(4, onClick), composer, 54), null, 0.0F, null,
                    TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(bg, 0, 0, 0, 0, composer,
                            TopAppBarDefaults.$stable << 15 | 6,
                            30), null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with SupportScreenLambdas.navigationIconLambda, used by slot7 as its navigation
     * icon under key 465992622.
     */
    private Object slot6(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(465992622, changed, -1, "com.example.baixiaosheng.ui.home.SearchScreen.<anonymous>.<anonymous> (SearchScreen.kt:22)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, SupportScreenLambdas.navigationIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Top app bar titled by SupportScreenLambdas.titleLambda; unlike slot5 it passes no colors
     * object. Its navigation icon is kind 6 with the same onClick.
     */
    private Object slot7(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-581855948, changed, -1, "com.example.baixiaosheng.ui.home.SearchScreen.<anonymous> (SearchScreen.kt:19)");
            }
            AppBarKt.TopAppBar_GHTll3U(SupportScreenLambdas.titleLambda, null, ComposableLambdaKt.rememberComposableLambda(465992622, true, new ComposeSlotLambda(6, onClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Standalone icon button with DialogScreenLambdas.navigationIconLambda; the trace places it in
     * a task detail bar, but no slot in this class builds kind 8.
     */
    private Object slot8(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(846702432, changed, -1, "com.example.baixiaosheng.ui.home.TaskDetailScreen.<anonymous>.<anonymous> (TaskDetailScreen.kt:144)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, DialogScreenLambdas.navigationIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with LegalScreenLambdas.legalContactLambda; slot10 nests it as its navigation
     * icon.
     */
    private Object slot9(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-383560412, changed, -1, "com.example.baixiaosheng.ui.me.AboutAppScreen.<anonymous>.<anonymous> (LegalScreens.kt:175)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, LegalScreenLambdas.legalContactLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Centered top app bar whose title is LegalScreenLambdas.legalRefundLambda. It nests kind 9
     * under key -383560412, matching slot9's trace key, and passes no colors object.
     */
    private Object slot10(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-289684931, changed, -1, "com.example.baixiaosheng.ui.me.AboutAppScreen.<anonymous> (LegalScreens.kt:172)");
            }
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(LegalScreenLambdas.legalRefundLambda, null, ComposableLambdaKt.rememberComposableLambda(-383560412, true, new ComposeSlotLambda(9, onClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with LegalScreenLambdas.legalPrivacyLambda; no slot here nests kind 11, even
     * though its trace label names a legal document bar.
     */
    private Object slot11(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-615727980, changed, -1, "com.example.baixiaosheng.ui.me.LegalDocumentScreen.<anonymous>.<anonymous> (LegalScreens.kt:97)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, LegalScreenLambdas.legalPrivacyLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with DialogLambdas.dialogTitleLambda as content; no slot in this class nests
     * kind 12, so callers select it directly.
     */
    private Object slot12(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-789988318, changed, -1, "com.example.baixiaosheng.ui.me.MyTasksListScaffold.<anonymous>.<anonymous> (MyTasksScreens.kt:216)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, DialogLambdas.dialogTitleLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with DialogLambdas.dialogDismissLambda, nested by slot14 as its navigation icon.
     */
    private Object slot13(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-751337708, changed, -1, "com.example.baixiaosheng.ui.me.AcceptedTaskWorkScreen.<anonymous>.<anonymous> (MyTasksScreens.kt:503)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, DialogLambdas.dialogDismissLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Centered bar titled by DialogLambdas.dialogConfirmLambda, nesting kind 13 under key
     * -751337708, which matches slot13's trace key.
     */
    private Object slot14(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1238137253, changed, -1, "com.example.baixiaosheng.ui.me.AcceptedTaskWorkScreen.<anonymous> (MyTasksScreens.kt:500)");
            }
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(DialogLambdas.dialogConfirmLambda, null, ComposableLambdaKt.rememberComposableLambda(-751337708, true, new ComposeSlotLambda(13, onClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Centered bar with a transparent container, titled by TaskLambdas.taskTitleLambda. Unlike the
     * earlier pairs, the icon kind here is one above the bar kind: this slot nests kind 16 under
     * key -1549276295, the key slot16 traces with. Keep kinds and keys in step if slots are
     * renumbered.
     */
    private Object slot15(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1304425262, changed, -1, "com.example.baixiaosheng.ui.me.EditProfileScreen.<anonymous>.<anonymous> (ProfileScreens.kt:156)");
            }
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(
                    TaskLambdas.taskTitleLambda,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1549276295, true, new ComposeSlotLambda(16, onClick), composer, 54),
                    null, 0.0F, null,
                    TopAppBarDefaults.INSTANCE.centerAlignedTopAppBarColors_zjMxDiM(Color.Companion.getTransparent_0d7_KjU(), 0, 0, 0, 0, composer, TopAppBarDefaults.$stable << 15 | 6, 30),
                    null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with TaskLambdas.taskItemLambda; slot15 nests it, and its trace label sits one
     * level deeper than slot15's.
     */
    private Object slot16(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1549276295, changed, -1, "com.example.baixiaosheng.ui.me.EditProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreens.kt:159)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, TaskLambdas.taskItemLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Centered transparent bar titled by TaskLambdas.taskMenuLambda, nesting kind 18 under key
     * -316066568; it shares its color setup with slot15.
     */
    private Object slot17(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1800954705, changed, -1, "com.example.baixiaosheng.ui.me.PublicProfileScreen.<anonymous>.<anonymous> (ProfileScreens.kt:436)");
            }
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(TaskLambdas.taskMenuLambda, null, ComposableLambdaKt.rememberComposableLambda(-316066568, true, new ComposeSlotLambda(18, onClick), composer, 54), null, 0.0F, null,
                    TopAppBarDefaults.INSTANCE.centerAlignedTopAppBarColors_zjMxDiM(Color.Companion.getTransparent_0d7_KjU(), 0, 0, 0, 0, composer, TopAppBarDefaults.$stable << 15 | 6, 30), null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with TaskLambdas.taskTabLambda, nested by slot17.
     */
    private Object slot18(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-316066568, changed, -1, "com.example.baixiaosheng.ui.me.PublicProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreens.kt:439)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, TaskLambdas.taskTabLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Centered bar titled by UpdateLambdas.updateTitleLambda with no colors object, nesting kind
     * 20 under key -2021673572.
     */
    private Object slot19(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(674257397, changed, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous> (SettingsScreen.kt:80)");
            }
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(UpdateLambdas.updateTitleLambda, null, ComposableLambdaKt.rememberComposableLambda(-2021673572, true, new ComposeSlotLambda(20, onClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with UpdateLambdas.updateBodyLambda as content, nested by slot19.
     */
    private Object slot20(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2021673572, changed, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:83)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, UpdateLambdas.updateBodyLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Centered bar titled by ProfileLambdas.profileHeaderLambda, nesting kind 22 under key
     * -2067038375.
     */
    private Object slot21(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-262894816, changed, -1, "com.example.baixiaosheng.ui.me.SupportCenterScreen.<anonymous> (SupportCenterScreen.kt:109)");
            }
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(ProfileLambdas.profileHeaderLambda, null, ComposableLambdaKt.rememberComposableLambda(-2067038375, true, new ComposeSlotLambda(22, onClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with ProfileLambdas.profileAvatarLambda, nested by slot21.
     */
    private Object slot22(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2067038375, changed, -1, "com.example.baixiaosheng.ui.me.SupportCenterScreen.<anonymous>.<anonymous> (SupportCenterScreen.kt:112)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, ProfileLambdas.profileAvatarLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with IconSlots.iconLambda; its trace label is three levels deep in a
     * conversation detail screen, and no slot here nests kind 23.
     */
    private Object slot23(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1032839322, changed, -1, "com.example.baixiaosheng.ui.message.detail.ConversationDetailScreen.<anonymous>.<anonymous>.<anonymous> (ConversationDetailScreen.kt:106)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, IconSlots.iconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with DraftsScreenLambdas.actionIconLambda, nested by slot25.
     */
    private Object slot24(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(249036083, changed, -1, "com.example.baixiaosheng.ui.post.DraftsScreen.<anonymous>.<anonymous> (DraftsScreen.kt:41)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, DraftsScreenLambdas.actionIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Standard, not centered, top app bar titled by DraftsScreenLambdas.draftsTitleLambda; it
     * nests kind 24 as its third argument under key 249036083.
     */
    private Object slot25(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1478385773, changed, -1, "com.example.baixiaosheng.ui.post.DraftsScreen.<anonymous> (DraftsScreen.kt:38)");
            }
            AppBarKt.TopAppBar_GHTll3U(DraftsScreenLambdas.draftsTitleLambda, null, ComposableLambdaKt.rememberComposableLambda(249036083, true, new ComposeSlotLambda(24, onClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with PostComposerLambdas.actionIconLambda, nested by slot27.
     */
    private Object slot26(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(128681789, changed, -1, "com.example.baixiaosheng.ui.post.PostComposerScreen.<anonymous>.<anonymous> (PostComposerScreen.kt:56)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, PostComposerLambdas.actionIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Standard top app bar titled by PostComposerLambdas.postTitleLambda, nesting kind 26 under
     * key 128681789.
     */
    private Object slot27(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1937234621, changed, -1, "com.example.baixiaosheng.ui.post.PostComposerScreen.<anonymous> (PostComposerScreen.kt:53)");
            }
            AppBarKt.TopAppBar_GHTll3U(PostComposerLambdas.postTitleLambda, null, ComposableLambdaKt.rememberComposableLambda(128681789, true, new ComposeSlotLambda(26, onClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }

    /**
     * Icon button with WalletComposables.lambdaWithdrawTitle. It is reached by kind 28 and by any
     * kind with no case in invoke, so kind -1 or 29 also draws this button.
     */
    private Object slot28(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-790009240, changed, -1, "com.example.baixiaosheng.ui.wallet.WalletScreen.<anonymous>.<anonymous> (WalletScreen.kt:139)");
            }
            IconButtonKt.IconButton(onClick, null, false, null, null, WalletComposables.lambdaWithdrawTitle, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }
}
