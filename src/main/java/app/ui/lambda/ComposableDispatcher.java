/*
 * Holds up to four captured arguments and a flags mask, and when invoked with a Composer and a
 * changed value calls one of ten composables chosen by kind. Kinds 0 through 7 re-run an app
 * composable, cast first to fourth to that function's parameter types, and return Z1.A_2.a. Kind 8
 * and every other kind pass the fields plus the incoming changed value to a library function and
 * return its result. Each constructor decides which argument lands in which field, so a value's
 * field must match the cast its kind's case applies.
 */
package app.ui.lambda;

import components.ComponentsKt;
import app.posttask.HomeScreenKt;
import app.posttask.PostTaskComposables;
import app.ui.screens2.LegalScreensKt;
import app.ui.screens2.ProfileScreensKt;
import nav.NavState;
import navigation.NavigationKt;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavDestination;

import java.util.List;

public final class ComposableDispatcher implements n2.e_2 {
    // Selects which composable invoke() restarts with the captured arguments.
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; for example kind 3 reads first as n2.a_2, while
     * kind 6 reads it as n2.f_2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed-bit mask recorded by the caller; cases 0 to 7 forward it with bit 0 added, while
     * case 8 and the default pass it unchanged.
     */
    public final int flags;

    public ComposableDispatcher(Modifier modifier, ProvidableCompositionLocal local, n2.h_2 composeFunction2, n2.e_2 function2, int flags) {
        this.kind = 8;
        this.first = modifier;
        this.second = local;
        this.third = composeFunction2;
        this.fourth = function2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // ORing in 1 sets bit 0, the bit that shouldExecute takes as its second argument
                // elsewhere in this package, so the restarted callee is forced to run; stored
                // flags 6 reach the callee as updateChangedFlags(7).
                int flags$iv = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.MessageList((List) this.second, (String) this.third, (n2.c_2) this.fourth, (Modifier) this.first, composer, flags$iv);
                return Z1.A_2.a;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags$iv2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComponentsKt.actionButton((String) this.third, (String) this.second, (n2.a_2) this.fourth, (Modifier) this.first, composer2, flags$iv2);
                return Z1.A_2.a;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags$iv3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeScreenKt.homeEmptyState((String) this.third, (String) this.second, (String) this.fourth, (n2.a_2) this.first, composer3, flags$iv3);
                return Z1.A_2.a;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags$iv4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PostTaskComposables.actionRow((n2.e_2) this.second, (String) this.third, (String) this.fourth, (n2.a_2) this.first, composer4, flags$iv4);
                return Z1.A_2.a;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags$iv5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LegalScreensKt.LegalDocumentScreen((String) this.third, (List) this.second, (String) this.fourth, (n2.a_2) this.first, composer5, flags$iv5);
                return Z1.A_2.a;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags$iv6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfileScreensKt.publicProfileScreen((String) this.third, (String) this.second, (n2.a_2) this.first, (n2.c_2) this.fourth, composer6, flags$iv6);
                return Z1.A_2.a;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags$iv7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Matches the constructor that takes a NavDestination, which stores the callback
                // in third and the n2.f_2 function in first, exactly where this case casts them.
                NavigationKt.destinationContent((NavDestination) this.second, (n2.c_2) this.fourth, (n2.a_2) this.third, (n2.f_2) this.first, composer7, flags$iv7);
                return Z1.A_2.a;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags$iv8 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NavigationKt.bottomBarItem((NavDestination) this.second, (NavState) this.third, (n2.c_2) this.fourth, (n2.a_2) this.first, composer8, flags$iv8);
                return Z1.A_2.a;
            case 8:
                Composer composer9 = (Composer) composerArg;
                // Here the changed value is cast to Integer and passed on to the callee next to
                // the untouched stored flags, rather than being replaced by them.
                int intValue = ((Integer) changedArg).intValue();
                int flags$iv9 = this.flags;
                return BasicTextContextMenuProviderKt.a((Modifier) this.first, (ProvidableCompositionLocal) this.second, (n2.h_2) this.third, (n2.e_2) this.fourth, flags$iv9, composer9, intValue);
            default:
                Composer composer10 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                int flags$iv10 = this.flags;
                // Every kind other than 0 to 8, negative ones included, ends here, so second must
                // hold a ComposableLambdaImpl or the cast fails.
                return ComposableLambdaImpl.j((ComposableLambdaImpl) this.second, this.third, this.fourth, this.first, flags$iv10, composer10, intValue2);
        }
    }

    /**
     * Java picks this overload only when the first argument is not statically a String, because
     * the overload with a String first parameter is more specific; here the first argument goes
     * into second.
     */
    public ComposableDispatcher(Object second, Object third, Object fourth, Object first, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.flags = flags;
    }

    public ComposableDispatcher(NavDestination navDestination, n2.c_2 composeFunction1, n2.a_2 callback, n2.f_2 composeFunction3, int flags) {
        this.kind = 6;
        this.second = navDestination;
        this.fourth = composeFunction1;
        this.third = callback;
        this.first = composeFunction3;
        this.flags = flags;
    }

    /**
     * Fixes kind 5 to match case 5's casts: the two Strings go to third and second, the n2.a_2
     * callback to first and the n2.c_2 function to fourth.
     */
    public ComposableDispatcher(String third, String second, n2.a_2 callback, n2.c_2 composeFunction1, int flags) {
        this.kind = 5;
        this.third = third;
        this.second = second;
        this.first = callback;
        this.fourth = composeFunction1;
        this.flags = flags;
    }

    /**
     * Same arity as the Object overload, but the first argument goes into third; kinds 1, 2 and 4
     * cast third to String, so a String passed first reaches the slot those cases read.
     */
    public ComposableDispatcher(String third, Object second, Object fourth, Object first, int flags, int kind) {
        this.kind = kind;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.flags = flags;
    }
}
