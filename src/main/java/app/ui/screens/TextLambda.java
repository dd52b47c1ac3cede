/*
 * Fills a composable text slot. For kind 0 the value is a chat room category and its display name
 * is shown; for any other kind the value is a string shown on one line. Both branches skip drawing
 * when the change mask reports nothing changed.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory;

public final class TextLambda implements n2.e_2 {
    // 0: category label, otherwise: plain single-line text
    public final int kind;
    /**
     * This is a ChatRoomCategory for kind 0 and a String otherwise; the cast in invoke throws if
     * the type does not match kind.
     */
    public final Object value;

    public TextLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The body runs unless the two low bits equal 2: a mask of 2 skips, while 0 or 3
                // runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(594971480, changed, -1, "com.example.baixiaosheng.ui.chatrooms.CreateChatRoomDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatRoomsScreen.kt:350)");
                    }
                    // The default mask 131070 sets bits 1 through 16, so every argument after the
                    // text takes its default.
                    TextKt.Text__4IGK_g(((ChatRoomCategory) this.value).getDisplayName(), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1560242745, changed2, -1, "com.example.baixiaosheng.ui.home.PostTaskScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostTaskScreen.kt:308)");
                    }
                    // 122878 is 131070 minus 8192, which clears bit 13, so the argument in that
                    // position, the line limit of 1, is used instead of its default; 3072 flags it
                    // in the second change mask.
                    TextKt.Text__4IGK_g((String) this.value, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 1, 0, null, null, composer2, 0, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Z1.A_2.a;
        }
    }
}
