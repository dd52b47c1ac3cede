/*
 * Renders one small, fixed piece of Compose UI per instance: a text label, a padded badge or a
 * Material icon, selected by the integer given at construction. invoke receives the Composer and
 * an integer of change flags, switches on lambdaIndex, and emits exactly one Text or Icon call in
 * every branch. Each branch follows the same steps: ask the composer whether to run, bracket the
 * draw call with trace start and end while tracing is active, and otherwise skip to the group end.
 * Text from stringResource, typography and color scheme are all read through the composer at call
 * time, so invoke only works inside an active composition. Indices 0 through 28 each have their
 * own case, and every other value falls to the default search icon.
 */
package app.ui.screens2;

import com.example.baixiaosheng.R;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.PhoneKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import O1.MessageScreenKt;

/**
 * Holds no state other than lambdaIndex and never changes it after construction, so one instance
 * per index can be kept and passed in again on every recomposition with identical output.
 */
public final class ComposableSingleton implements n2.e_2 {
    /**
     * Picks the branch in invoke. Values 0 to 28 select their own case. Every other value,
     * including negative ones and 29, reaches the default branch and draws the plain search icon.
     */
    public final int lambdaIndex;

    /**
     * No range check happens here. An out-of-range index is stored as given and only shows up when
     * drawn, as the default search icon.
     */
    public ComposableSingleton(int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
    }

    /**
     * Casts o to Composer and o1 to Integer. Other argument types throw ClassCastException, and a
     * null o1 throws NullPointerException when it is unboxed. Every path, skipped or drawn,
     * returns Z1.A_2.a, so the caller cannot tell from the result whether anything was emitted.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // composer and intValue are declared in case 0 and only reassigned in later cases. This
        // compiles because the whole switch body is one scope in Java. Moving or deleting case 0
        // would therefore break every case after it.
        switch (lambdaIndex) {
            case 0:
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The first argument is true unless the low two bits of intValue equal 2, and
                // intValue & 1 is passed as the second argument. For intValue 2, 2 & 3 is 2, so
                // the first argument is false and the second is 0. For intValue 3, 3 & 3 is 3, so
                // the first argument is true. When shouldExecute returns false, the else branch
                // skips the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace calls run only while a trace is in progress. Each start here must be
                    // matched by the traceEventEnd after the draw call. The key and label only
                    // identify this branch in trace output.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2103289343, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$MyTasksScreensKt.lambda$-2103289343.<anonymous> (MyTasksScreens.kt:559)");
                    }
                    // Draws a string literal rather than a resource, so this text stays the same
                    // whatever the device locale is. Labels fetched through stringResource in
                    // other cases follow the configuration instead.
                    TextKt.Text__4IGK_g("\u8bf4\u660e\u4f60\u5b8c\u6210\u4e86\u4ec0\u4e48\uff0c\u65b9\u4fbf\u53d1\u5e03\u8005\u786e\u8ba4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Even when the body is skipped, the composer must still be moved past this
                    // group. Dropping this call would leave the composer's position out of step
                    // with what was recorded on the previous run.
                    composer.skipToGroupEnd();
                }
                // Returned whether the body ran or was skipped. Every other case returns the same
                // value.
                return Z1.A_2.a;
            case 1:
                composer = (Composer) o;
                intValue = (Integer) o1;
                // Same skip test as case 0: the body runs unless the low two bits of intValue are
                // 2 and shouldExecute declines.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1944759287, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$1944759287.<anonymous> (ProfileScreens.kt:157)");
                    }
                    // Resolves edit_profile_title through the composer and passes FontWeight
                    // semi-bold in the weight position. Apart from the flag integers, that weight
                    // is the only difference from a default-styled label. Case 16 uses the same
                    // form for a different title.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.edit_profile_title, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 2:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(914470155, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$914470155.<anonymous> (ProfileScreens.kt:511)");
                    }
                    // Resolved during composition, so the badge text follows the current
                    // configuration's resources.
                    String stringResource = StringResources_androidKt.stringResource(R.string.public_profile_badge, composer, 0);
                    // Pads the text 10 dp left and right and 6 dp top and bottom, starting from
                    // Modifier.Companion_2. The padding is part of the text's own modifier, so it
                    // enlarges the area the text measures.
                    Modifier labelPadding = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(10), Dp.constructor_impl(6));
                    // Typography is read from MaterialTheme through the composer, so the badge
                    // uses whatever labelMedium the enclosing theme supplies.
                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
                    // The color is a fixed long passed to ColorKt.Color rather than a color-scheme
                    // entry, so the badge keeps the same color under any theme. Size and font
                    // still come from labelMedium.
                    TextKt.Text__4IGK_g(stringResource, labelPadding, ColorKt.Color(4280445531L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 432, 0, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 3:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(991220310, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$991220310.<anonymous> (ProfileScreens.kt:160)");
                    }
                    // The arrow comes from the auto-mirrored icon set, so it flips in
                    // right-to-left layouts. Its description comes from R.string.back, so
                    // accessibility services can announce it. Cases 17, 19 and 24 draw this same
                    // icon with the same arguments.
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 4:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1388470553, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$1388470553.<anonymous> (ProfileScreens.kt:214)");
                    }
                    // Pads 12 dp left and right and 6 dp top and bottom, a wider horizontal margin
                    // than the 10 dp badge in case 2.
                    Modifier actionPadding = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(12), Dp.constructor_impl(6));
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    // MaterialTheme.$stable is read once into i and reused for both the typography
                    // and the color scheme lookups below.
                    int i = MaterialTheme.$stable;
                    TextStyle labelMediumStyle = materialTheme.getTypography(composer, i).getLabelMedium();
                    // Unlike the badge in case 2, the color here comes from the theme's primary
                    // color, so it follows theme changes. The text is also semi-bold in
                    // labelMedium. Case 14 uses the identical literal but with all style arguments
                    // left at their defaults.
                    TextKt.Text__4IGK_g("\u66f4\u6362\u5934\u50cf", actionPadding, materialTheme.getColorScheme(composer, i).getPrimary_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMediumStyle, composer, 196662, 0, 65496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 5:
                composer = (Composer) o;
                intValue = (Integer) o1;
                // Same skip test as every other case: the body is skipped only when the low two
                // bits are 2 and shouldExecute returns false.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-889349881, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$-889349881.<anonymous> (ProfileScreens.kt:244)");
                    }
                    // Nickname field label from resources, with every style argument at its
                    // default, so it inherits the surrounding text style.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.profile_field_nickname, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 6:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1756735479, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$-1756735479.<anonymous> (ProfileScreens.kt:245)");
                    }
                    // Person icon with a null description, so accessibility services treat it as
                    // decorative. Tint is left at its default.
                    IconKt.Icon_ww6aTOc(PersonKt.getPerson(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 7:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(790073306, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$790073306.<anonymous> (ProfileScreens.kt:249)");
                    }
                    // Another fixed literal with default styling. Like case 0, it does not change
                    // with locale.
                    TextKt.Text__4IGK_g("\u5c55\u793a\u5728\u53d1\u5e03\u3001\u804a\u5929\u548c\u4e2a\u4eba\u4e3b\u9875\u4e2d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 8:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-77329040, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$-77329040.<anonymous> (ProfileScreens.kt:256)");
                    }
                    // Username field label from resources, built the same way as the nickname
                    // label in case 5.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.profile_field_username, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 9:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-411233294, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$-411233294.<anonymous> (ProfileScreens.kt:257)");
                    }
                    // Edit icon with no description and default tint, the same call shape as the
                    // person icon in case 6.
                    IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 10:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(342781414, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$342781414.<anonymous> (ProfileScreens.kt:287)");
                    }
                    // Phone field label from resources with default styling. Case 12 supplies the
                    // matching phone icon as a separate callback.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.profile_field_phone, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 11:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1154802255, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$1154802255.<anonymous> (ProfileScreens.kt:298)");
                    }
                    // Email field label from resources with default styling. Case 13 supplies the
                    // matching email icon.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.profile_field_email, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 12:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-524604184, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$-524604184.<anonymous> (ProfileScreens.kt:288)");
                    }
                    // Phone icon drawn decoratively, with a null description and default tint.
                    IconKt.Icon_ww6aTOc(PhoneKt.getPhone(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 13:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(820898001, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$820898001.<anonymous> (ProfileScreens.kt:299)");
                    }
                    // Email icon, also decorative with default tint. It matches the call shape of
                    // cases 6, 9 and 12.
                    IconKt.Icon_ww6aTOc(EmailKt.getEmail(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 14:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1297749898, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$-1297749898.<anonymous> (ProfileScreens.kt:359)");
                    }
                    // Same literal as in case 4, but with no padding, color, weight or style. It
                    // picks up whatever text style surrounds it.
                    TextKt.Text__4IGK_g("\u66f4\u6362\u5934\u50cf", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 15:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(911374583, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$911374583.<anonymous> (ProfileScreens.kt:360)");
                    }
                    // Fixed literal with default styling. Because it is not a resource, it stays
                    // the same in every locale.
                    TextKt.Text__4IGK_g("\u53ef\u4ee5\u76f4\u63a5\u62cd\u7167\uff0c\u4e5f\u53ef\u4ee5\u4ece\u672c\u5730\u76f8\u518c\u9009\u62e9\u4e00\u5f20\u7167\u7247\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 16:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1000027274, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$-1000027274.<anonymous> (ProfileScreens.kt:437)");
                    }
                    // public_profile_title in semi-bold, passed in the same argument positions as
                    // edit_profile_title in case 1.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.public_profile_title, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 17:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1591999701, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$ProfileScreensKt.lambda$1591999701.<anonymous> (ProfileScreens.kt:440)");
                    }
                    // Identical to the back icon in cases 3, 19 and 24, including the
                    // R.string.back description.
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 18:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-746749926, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SettingsScreenKt.lambda$-746749926.<anonymous> (SettingsScreen.kt:81)");
                    }
                    // Settings title from resources with default styling.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.settings_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 19:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-162624647, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SettingsScreenKt.lambda$-162624647.<anonymous> (SettingsScreen.kt:84)");
                    }
                    // Back arrow again, auto-mirrored and described by R.string.back, with the
                    // same arguments as case 3.
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 20:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1805615615, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SettingsScreenKt.lambda$1805615615.<anonymous> (SettingsScreen.kt:142)");
                    }
                    // settings_tip_title with default styling. The text is resolved at composition
                    // time, so it updates when the configuration changes.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.settings_tip_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 21:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1428883529, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SettingsScreenKt.lambda$-1428883529.<anonymous> (SettingsScreen.kt:206)");
                    }
                    // Title for the language dialog, read from resources. After a locale change,
                    // the next composition picks up the new text.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.language_dialog_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 22:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1755589275, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SupportCenterScreenKt.lambda$1755589275.<anonymous> (SupportCenterScreen.kt:110)");
                    }
                    // Support center title from resources with default styling.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.support_center_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 23:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-348258080, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SupportCenterScreenKt.lambda$-348258080.<anonymous> (SupportCenterScreen.kt:379)");
                    }
                    // support_ticket_detail label from resources, built with the same call shape
                    // as the other resource titles.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.support_ticket_detail, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 24:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-312033764, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SupportCenterScreenKt.lambda$-312033764.<anonymous> (SupportCenterScreen.kt:113)");
                    }
                    // Back arrow with the R.string.back description, identical to cases 3, 17 and
                    // 19.
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 25:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(902076939, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SupportCenterScreenKt.lambda$902076939.<anonymous> (SupportCenterScreen.kt:269)");
                    }
                    // support_my_tickets label, resolved through the composer like the other
                    // resource labels.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.support_my_tickets, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 26:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1708635060, intValue, -1, "com.example.baixiaosheng.ui.me.ComposableSingletons$SupportCenterScreenKt.lambda$1708635060.<anonymous> (SupportCenterScreen.kt:276)");
                    }
                    // support_new_ticket label with default styling.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.support_new_ticket, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 27:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1015320358, intValue, -1, "com.example.baixiaosheng.ui.message.ComposableSingletons$MessageScreenKt.lambda$-1015320358.<anonymous> (MessageScreen.kt:136)");
                    }
                    // Search icon with a description from messages_search, so it is announced to
                    // accessibility services. The tint is the color field
                    // MessageScreenKt.titleTextColor instead of the default, so the icon's color
                    // follows that value. The default branch draws the same icon with no
                    // description and default tint.
                    IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.messages_search, composer, 0), null, MessageScreenKt.titleTextColor, composer, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            case 28:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(480190165, intValue, -1, "com.example.baixiaosheng.ui.message.ComposableSingletons$MessageScreenKt.lambda$480190165.<anonymous> (MessageScreen.kt:278)");
                    }
                    // Fixed literal with default styling. It is not a resource, so it does not
                    // follow the device locale.
                    TextKt.Text__4IGK_g("\u641c\u7d22\u6635\u79f0\u3001\u7528\u6237\u540d\u6216\u7528\u6237ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            // Reached for index 29 and for any value outside 0 to 28, so an unexpected index still
            // draws something rather than failing.
            default:
                composer = (Composer) o;
                intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1406944918, intValue, -1, "com.example.baixiaosheng.ui.message.ComposableSingletons$MessageScreenKt.lambda$1406944918.<anonymous> (MessageScreen.kt:277)");
                    }
                    // Plain search icon with a null description and default tint. Compared with
                    // case 27, it is decorative and is not colored by
                    // MessageScreenKt.titleTextColor.
                    IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // As in every case, skipping still advances the composer past this group
                    // before returning Z1.A_2.a.
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
        }
    }
}
