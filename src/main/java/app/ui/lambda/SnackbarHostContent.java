/*
 * Renders a Material 3 SnackbarHost bound to the SnackbarHostState given at construction, as a
 * Compose content lambda. The variant chooses only which screen's trace key and label are
 * reported. All eleven branches, 0 to 9 plus the default, run the same steps: read the changed
 * mask, skip when the composer allows, and otherwise wrap the SnackbarHost call in trace start and
 * end calls while tracing is active. Snackbars shown through that state object are displayed by
 * the host this lambda places.
 */
package app.ui.lambda;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SnackbarHostContent implements Function2 {

    /**
     * Any value outside 0 to 9, including negatives, selects the default branch, which reports the
     * WalletScreen label.
     */
    public final int variant;

    public final SnackbarHostState snackbarHostState;

    /**
     * The state comes first and the variant second, the reverse of the field order.
     */
    public SnackbarHostContent(SnackbarHostState snackbarHostState, int variant) {
        this.variant = variant;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // Cast to Integer rather than Number, so the changed mask must arrive boxed as an
                // Integer.
                int changed = ((Integer) p2).intValue();
                // Low two bits equal to 2 mean no input changed: changed 2 skips unless the
                // composer forces execution, while changed 0 or 1 runs the body.
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and label are the only things that differ between
                        // branches; this branch reports the ChatScreen label.
                        ComposerKt.traceEventStart(1923753916, changed, -0x1, "com.example.baixiaosheng.ui.chat.ChatScreen.<anonymous>.<anonymous> (ChatScreen.kt:115)");
                    }
                    // The modifier and snackbar slots are passed as null, and the two 0x6 masks
                    // are the same in every branch.
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping jumps past the whole group, so SnackbarHost is not called at all on
                    // this pass.
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit, the Kotlin result for no value.
                return Unit.INSTANCE;
            }
            // Variant 1 makes the same skip check and SnackbarHost call as variant 0 and reports
            // the ChatRoomsScreen key and label.
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1596169620, changed, -0x1, "com.example.baixiaosheng.ui.chatrooms.ChatRoomsScreen.<anonymous> (ChatRoomsScreen.kt:91)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 2 makes the same skip check and SnackbarHost call and reports the
            // PostTaskScreen key and label.
            case 2: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-256984708, changed, -0x1, "com.example.baixiaosheng.ui.home.PostTaskScreen.<anonymous> (PostTaskScreen.kt:165)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 3 makes the same skip check and SnackbarHost call and reports the
            // TaskDetailScreenWrapper key and label.
            case 3: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-682770389, changed, -0x1, "com.example.baixiaosheng.ui.home.TaskDetailScreenWrapper.<anonymous> (TaskDetailScreen.kt:51)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 4 makes the same skip check and SnackbarHost call and reports the
            // LoginScreen key and label.
            case 4: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(193180772, changed, -0x1, "com.example.baixiaosheng.ui.login.LoginScreen.<anonymous> (LoginScreen.kt:186)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 5 makes the same skip check and SnackbarHost call and reports the
            // AcceptedTaskWorkScreen key and label.
            case 5: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1964194841, changed, -0x1, "com.example.baixiaosheng.ui.me.AcceptedTaskWorkScreen.<anonymous> (MyTasksScreens.kt:498)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 6 makes the same skip check and SnackbarHost call and reports the
            // EditProfileScreen key and label.
            case 6: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1874573908, changed, -0x1, "com.example.baixiaosheng.ui.me.EditProfileScreen.<anonymous>.<anonymous> (ProfileScreens.kt:154)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 7 makes the same skip check and SnackbarHost call and reports the
            // PublicProfileScreen key and label.
            case 7: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-480167213, changed, -0x1, "com.example.baixiaosheng.ui.me.PublicProfileScreen.<anonymous>.<anonymous> (ProfileScreens.kt:434)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 8 makes the same skip check and SnackbarHost call and reports the
            // SupportCenterScreen key and label.
            case 8: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(684143070, changed, -0x1, "com.example.baixiaosheng.ui.me.SupportCenterScreen.<anonymous> (SupportCenterScreen.kt:118)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 9 makes the same skip check and SnackbarHost call and reports the
            // ConversationDetailScreen key and label.
            case 9: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(875406239, changed, -0x1, "com.example.baixiaosheng.ui.message.detail.ConversationDetailScreen.<anonymous>.<anonymous> (ConversationDetailScreen.kt:86)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for every other value and reports the WalletScreen key; an unexpected
            // variant still renders the host, only under this label.
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1428417568, changed, -0x1, "com.example.baixiaosheng.ui.wallet.WalletScreen.<anonymous> (WalletScreen.kt:127)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 0x6, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
