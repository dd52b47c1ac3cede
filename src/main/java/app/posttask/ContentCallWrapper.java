/*
 * Stores the arguments of one of eight composable calls so the call can be replayed later through
 * invoke(composer, changedFlags). Each constructor fills the generic slots first, second, third,
 * flags and changed and sets kind. invoke switches on kind, casts each slot back to the type its
 * target expects and passes the composer along. The slots a constructor fills must match the casts
 * of the case its kind selects, or invoke throws ClassCastException.
 */
package app.posttask;

import app.ui.screens2.SettingsScreenKt;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.example.baixiaosheng.data.Task;

public final class ContentCallWrapper implements n2.e_2 {

    /**
     * Picks the target in invoke: 0 to 7 each have their own case, and any other value falls
     * through to the NavHostKt.v default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * For kinds 0 and 1 this is the changed mask whose low bit invoke sets; for the other kinds it
     * is forwarded as a plain int.
     */
    public final int flags;
    public final Object third;
    public final int changed;


    /**
     * Always kind 4, with the slots laid out as case 4 reads them: provider, key, contentType,
     * content, changed.
     */
    public ContentCallWrapper(LazyLayoutItemProvider itemProvider, Object key, int contentType, Object content, int changed) {
        this.kind = 4;
        this.first = itemProvider;
        this.second = key;
        this.flags = contentType;
        this.third = content;
        this.changed = changed;
    }

    /**
     * Puts the modifier in third and the second parameter in first, which is where cases 2, 3, 6
     * and 7 look for them; the caller chooses kind.
     */
    public ContentCallWrapper(Modifier modifier, Object layoutCoordinates, Z1.e_2 defaultConstructorMarker, int i, int i2, int kind) {
        this.kind = kind;
        this.third = modifier;
        this.first = layoutCoordinates;
        this.second = defaultConstructorMarker;
        this.flags = i;
        this.changed = i2;
    }

    public ContentCallWrapper(Object measure, Object measurePolicy, Z1.e_2 defaultConstructorMarker, int i, int i2, int kind) {
        this.kind = kind;
        this.first = measure;
        this.third = measurePolicy;
        this.second = defaultConstructorMarker;
        this.flags = i;
        this.changed = i2;
    }

    /**
     * Always kind 5: the pinned item list goes in second and the function in third, matching the
     * casts in case 5.
     */
    public ContentCallWrapper(Object scrollableState, int i, LazyLayoutPinnedItemList graphicsContext, n2.e_2 orientation, int i2) {
        this.kind = 5;
        this.first = scrollableState;
        this.flags = i;
        this.second = graphicsContext;
        this.third = orientation;
        this.changed = i2;
    }

    /**
     * kind comes from the last parameter, and the slots are filled in order, giving the layout
     * case 0 reads as Task, callback, Modifier.
     */
    public ContentCallWrapper(Object modifier, Object state, Modifier itemSpacing, int changed, int reverseLayout, int inputs) {
        this.kind = inputs;
        this.first = modifier;
        this.second = state;
        this.third = itemSpacing;
        this.flags = changed;
        this.changed = reverseLayout;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (kind) {
            case 0:
                // Cases 0 and 1 ignore changedFlags. A flags value of 6 becomes 6 | 1 = 7 before
                // updateChangedFlags, while changed is passed unmodified as the final argument.
                HomeScreenKt.taskCard((Task) this.first, (n2.a_2) this.second, (Modifier) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Z1.A_2.a;
            case 1:
                SettingsScreenKt.SettingsRow((String) this.first, (String) this.third, (n2.a_2) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Z1.A_2.a;

            case 2:
            // From this case onward the second invoke argument must be an Integer: it is unboxed
            // and passed last, and flags and changed go through unmodified.
            return ContextMenuUi_androidKt.c((Modifier) this.third, (ContextMenuColors) this.first, (n2.c_2) this.second, this.flags, this.changed, (Composer) composer, ((Integer)changedFlags).intValue());
            case 3:
            return ContextMenuUi_androidKt.b((ContextMenuColors) this.first, (Modifier) this.third, (n2.f_2) this.second, this.flags, this.changed, (Composer) composer, ((Integer)changedFlags).intValue());
            case 4:
            return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) this.first, this.second, this.flags, this.third, this.changed, (Composer)composer, ((Integer)changedFlags).intValue());
            case 5:
            return LazyLayoutPinnableItemKt.b(this.first, this.flags, (LazyLayoutPinnedItemList) this.second, (n2.e_2) this.third, this.changed, (Composer) composer, ((Integer)changedFlags).intValue());
            case 6:
            return AndroidTextContextMenuToolbarProvider_androidKt.c((Modifier) this.third, (n2.c_2) this.first, (n2.e_2) this.second, this.flags, this.changed, (Composer) composer, ((Integer)changedFlags).intValue());
            case 7:
            return LifecycleEffectKt.i( (Lifecycle.Event) this.first, (LifecycleOwner) this.third, (n2.a_2) this.second, this.flags, this.changed, (Composer) composer, ((Integer)changedFlags).intValue());
            default:
                // Reached for any kind outside 0 to 7, which then has to carry a NavHostController
                // in first and a NavGraph in second.
                return NavHostKt.v((NavHostController) this.first, (NavGraph) this.second, (Modifier) this.third, this.flags, this.changed, (Composer) composer, ((Integer)changedFlags).intValue());
        }
    }
}
