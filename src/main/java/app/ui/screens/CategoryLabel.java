/*
 * Shows a chat-room category's display name as text in medium font weight, skipping the work when
 * the composer reports nothing has changed. The category is captured once at construction, and
 * every call returns `A_2.a`.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory;

import n2.e_2;

import Z1.A_2;

public final class CategoryLabel implements e_2 {
    public final ChatRoomCategory category;

    public CategoryLabel(ChatRoomCategory category) {
        this.category = category;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Unboxes through `Number`, so any boxed numeric type is accepted here, not only
        // `Integer`.
        int flags = ((Number) flagsArg).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1342613390, flags, -1, "com.example.baixiaosheng.ui.chatrooms.CategoryFilter.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatRoomsScreen.kt:227)");
            }
            // Only the display name and the font weight are set, and every other text parameter is
            // left at its default.
            TextKt.Text__4IGK_g(this.category.getDisplayName(), null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }
}
