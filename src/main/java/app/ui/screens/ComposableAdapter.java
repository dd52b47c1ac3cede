/*
 * Each instance pairs a composable with the arguments it was first called with. Each call, given a
 * composer and flags, makes that composable run again. Kinds 0 through 10 call app composables and
 * then return `A_2.a`. Kinds 11 and up forward the stored `changedFlags` and the incoming flags to
 * a library helper and return whatever that helper returns. The constructors differ only in how
 * they place their arguments into `primary` and `secondary`.
 */
package app.ui.screens;

import app.posttask.PostTaskComposables;

import app.ui.components.BxsVisualsKt;

import app.ui.screens2.MeScreenComposables;
import app.ui.screens2.MyTasksScreens;
import app.ui.screens2.LocalTask;

import app.navigation.NavContent;

import login.AuthEntryMode;
import login.LoginScreenKt;

import ui.message.MessageScreenKt;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.example.baixiaosheng.data.network.UserSearchDto;
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom;

import java.util.Collection;
import java.util.List;

import n2.a_2;
import n2.c_2;
import n2.e_2;
import n2.f_2;
import n2.g_2;

import Z1.A_2;

/**
 * Recompose callback shared by several composables; {@code kind} selects which composable
 * is invoked again with the captured arguments and the updated changed flags.
 */
public final class ComposableAdapter implements e_2 {
    /**
     * Chooses the switch branch. Values 0 through 19 have their own cases, and any other value,
     * including negatives, goes to the default.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what the chosen `kind` expects, or
     * the cast throws `ClassCastException`.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * The changed mask of the original call, reused unchanged on every replay.
     */
    public final int changedFlags;

    public ComposableAdapter(int changed, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changed;
    }

    /**
     * Always uses kind 18, so the argument array and the lambda reach `ComposableLambdaNImpl.a` in
     * that order.
     */
    public ComposableAdapter(Object[] args, int changed, ComposableLambdaNImpl lambda) {
        this(changed, 18, args, lambda);
    }

    /**
     * Stores `function` as `primary` and `callback` as `secondary`, the reverse of the parameter
     * order.
     */
    public ComposableAdapter(a_2 callback, Z1.e_2 function, int changed, int kind) {
        this(changed, kind, function, callback);
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // ORing in bit 0 before `updateChangedFlags` marks the replayed call as forced, so
                // it recomposes instead of skipping with the old arguments.
                ChatRoomsScreenKt.chatRoomCard((ChatRoom) primary, (a_2) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The stored fields are passed in reverse order: `secondary` becomes the first
                // argument and `primary` the second. Kind 8 does the same.
                ChatRoomsScreenKt.createChatRoomDialog((a_2) secondary, (g_2) primary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                BxsVisualsKt.AppBackground((Modifier) primary, (f_2) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3:
                ((Integer) flagsArg).intValue();
                // Unlike its neighbours, this branch casts the composer inline, so the resulting
                // call is the same.
                PostTaskComposables.formCard((String) primary, (f_2) secondary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LoginScreenKt.showPhoneField((String) primary, (c_2) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LoginScreenKt.showLoginModeSwitch((AuthEntryMode) primary, (c_2) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 6:
                ((Integer) flagsArg).getClass();
                MeScreenComposables.entrySection((List) primary, (String) secondary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 7:
                ((Integer) flagsArg).getClass();
                MyTasksScreens.taskFlowCard((LocalTask) primary, (a_2) secondary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 8:
                ((Integer) flagsArg).getClass();
                // `primary` holds the one-argument callback and `secondary` the zero-argument one,
                // so a caller must fill them in this order.
                MyTasksScreens.myAcceptedTasksScreen((a_2) secondary, (c_2) primary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                MessageScreenKt.UserSearchResultRow((UserSearchDto) primary, (a_2) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NavContent.content((NavDestination) primary, (c_2) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 11: {
                int flags = ((Integer) flagsArg).intValue();
                // From here on, each branch returns the helper's own result and never reaches the
                // final `A_2.a`.
                return Transition.b((Transition) primary, secondary, changedFlags, (Composer) composerArg, flags);
            }
            case 12: {
                int flags = ((Integer) flagsArg).intValue();
                return CanvasKt.b((Modifier) primary, (c_2) secondary, changedFlags, (Composer) composerArg, flags);
            }
            case 13: {
                int flags = ((Integer) flagsArg).intValue();
                return ContextMenuScope.a((ContextMenuScope) primary, (ContextMenuColors) secondary, changedFlags, (Composer) composerArg, flags);
            }
            case 14: {
                int flags = ((Integer) flagsArg).intValue();
                return CompositionLocalKt.a((ProvidedValue) primary, (e_2) secondary, changedFlags, (Composer) composerArg, flags);
            }
            case 15: {
                int flags = ((Integer) flagsArg).intValue();
                return CompositionLocalKt.c((ProvidedValue[]) primary, (e_2) secondary, changedFlags, (Composer) composerArg, flags);
            }
            case 16: {
                int flags = ((Integer) flagsArg).intValue();
                return CompositionLocalKt.b((CompositionLocalContext) primary, (e_2) secondary, changedFlags, (Composer) composerArg, flags);
            }
            case 17: {
                int flags = ((Integer) flagsArg).intValue();
                return ComposableLambdaImpl.o((ComposableLambdaImpl) primary, secondary, changedFlags, (Composer) composerArg, flags);
            }
            case 18: {
                int flags = ((Integer) flagsArg).intValue();
                // This is the only kind whose `primary` is an array, matching the constructor that
                // takes `Object[]`.
                return ComposableLambdaNImpl.a((Object[]) primary, changedFlags, (ComposableLambdaNImpl) secondary, (Composer) composerArg, flags);
            }
            case 19: {
                int flags = ((Integer) flagsArg).intValue();
                return DialogHostKt.e((List) primary, (Collection) secondary, changedFlags, (Composer) composerArg, flags);
            }
            default: {
                int flags = ((Integer) flagsArg).intValue();
                // Handles every `kind` without a case of its own, such as 20 or -1, treating
                // `primary` as a `SaveableStateHolder`.
                return NavBackStackEntryProviderKt.b((SaveableStateHolder) primary, (e_2) secondary, changedFlags, (Composer) composerArg, flags);
            }
        }
        // Reached only by kinds 0 through 10, which `break` out of the switch.
        return A_2.a;
    }
}
