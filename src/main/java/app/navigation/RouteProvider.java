/*
 * Value supplier keyed by an integer fixed at construction: each invoke runs one branch of the
 * switch and returns its result. Indices 0 through 4 build a new serializer for one of five
 * singleton Route objects, 5 through 27 return the result of a no-argument static function in a
 * Compose, lifecycle, navigation or Room class, 28 calls ApiClient.createOkHttpClient, and every
 * other index returns AuthApi.Companion.createApi().
 */
package app.navigation;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.room.TriggerBasedInvalidationTracker;

import com.example.baixiaosheng.data.network.ApiClient;
import com.example.baixiaosheng.data.network.AuthApi;
import com.example.baixiaosheng.ui.navigation.Route$Search;
import com.example.baixiaosheng.ui.navigation.Route$Settings;
import com.example.baixiaosheng.ui.navigation.Route$SupportCenter;
import com.example.baixiaosheng.ui.navigation.Route$UserAgreement;
import com.example.baixiaosheng.ui.navigation.Route$Wallet;

import java.lang.annotation.Annotation;

import functions.Callback;
import serializers.ObjectInstanceSerializer;

public final class RouteProvider implements Callback {
    public final int index;

    /**
     * No range check happens here; an index outside 0 to 28, negatives included, reaches the
     * default branch on every call.
     */
    public RouteProvider(int i) {
        this.index = i;
    }

    // Supplies the value selected by index on each call
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The serial name is the dotted nested-class name rather than the JVM name with a
                // dollar sign, paired with the object instance and no annotations; for example,
                // index 2 yields a serializer named
                // com.example.baixiaosheng.ui.navigation.Route.SupportCenter carrying
                // Route$SupportCenter.INSTANCE.
                return new ObjectInstanceSerializer("com.example.baixiaosheng.ui.navigation.Route.Search", Route$Search.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectInstanceSerializer("com.example.baixiaosheng.ui.navigation.Route.Settings", Route$Settings.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectInstanceSerializer("com.example.baixiaosheng.ui.navigation.Route.SupportCenter", Route$SupportCenter.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectInstanceSerializer("com.example.baixiaosheng.ui.navigation.Route.UserAgreement", Route$UserAgreement.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectInstanceSerializer("com.example.baixiaosheng.ui.navigation.Route.Wallet", Route$Wallet.INSTANCE, new Annotation[0]);
            case 5:
                // From here through index 27 the call is delegated unchanged and its result
                // returned as is, so the type a caller receives depends entirely on the index it
                // was built with.
                return TransitionKt.d();
            case 6:
                return ReceiveContentConfigurationKt.a();
            case 7:
                return ContextMenuArea_androidKt.a();
            case 8:
                return TextContextMenuProviderKt.a();
            case 9:
                return TextContextMenuProviderKt.b();
            case 10:
                return PlatformSelectionBehaviors_androidKt.b();
            case 11:
                return SelectionContainerKt.b();
            case 12:
                return SelectionRegistrarKt.a();
            case 13:
                return TextSelectionColorsKt.a();
            case 14:
                return RippleThemeKt.a();
            case 15:
                return CompositionErrorContextKt.a();
            case 16:
                return InspectionTablesKt.a();
            case 17:
                return SpanStyleKt.a();
            case 18:
                return ViewModelLazy.a();
            case 19:
                return LocalLifecycleOwnerKt.a();
            case 20:
                return LocalViewModelStoreOwner.a();
            case 21:
                return NavBackStackEntryImpl.c();
            case 22:
                return NavBackStackEntryImpl.b();
            case 23:
                return TriggerBasedInvalidationTracker.e();
            case 24:
                return TriggerBasedInvalidationTracker.b();
            case 25:
                return TriggerBasedInvalidationTracker.a();
            case 26:
                return TriggerBasedInvalidationTracker.f();
            case 27:
                return TriggerBasedInvalidationTracker.d();
            case 28:
                // Because one switch mixes serializers, library values and network objects, each
                // caller must cast the result to the type matching its own index.
                return ApiClient.createOkHttpClient();
            // Default serves index 29 and every unmatched value; adding a case for 29 would take
            // that index away from AuthApi creation.
            default:
                return AuthApi.Companion.createApi();
        }
    }
}
