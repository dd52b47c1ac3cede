/*
 * Draws a small role label for one chat room member inside a Compose layout: owners get the owner
 * text and a fixed color, everyone else gets the member text and ChatScreenKt.textColor.
 */
package app.ui.lambda;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import com.example.baixiaosheng.data.network.ChatRoomMemberDto;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class GroupRoleLabel implements Function2 {

    public final ChatRoomMemberDto member;

    public GroupRoleLabel(ChatRoomMemberDto member) {
        this.member = member;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the low two bits of changed equal 2, the caller reports no input change, so unless
        // the composer forces execution it keeps the earlier output by skipping to the group end;
        // e.g. changed 6 has low bits 2 and may skip.
        if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(967653543, changed, -0x1, "com.example.baixiaosheng.ui.chat.GroupInfoDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:525)");
            }
            ChatRoomMemberDto member = this.member;
            String text = member.isOwner() ? "群主" : "成员";
            // Padding is 8 dp horizontal and 4 dp vertical, and the text style is the theme's
            // labelSmall.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(0x8), Dp.constructor_impl(0x4)), (member.isOwner() ? ColorKt.Color(4290007817L) : ChatScreenKt.textColor), 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0x0, false, 0x0, 0x0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 0x30, 0x0, 0xfff8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
