/*
 * Supplies six small composable slot bodies, chosen by kind, whose look depends on one loggedIn
 * flag. Kinds 0, 2 and 3 draw a filled icon (voice, emoji, add-circle) tinted
 * ChatScreenKt.accentColor when logged in and ChatScreenKt.textColor otherwise. Kind 1 shows one
 * of two placeholder texts, kind 4 one of two amount hints with a matching color, and every other
 * kind a literal hint or a string resource. Each case guards its body with shouldExecute, emits
 * trace events only while tracing is on, and returns Z1.A_2.a.
 */
package app.ui.lambda;

import app.flow.ComposeNodeHelper;
import app.posttask.PostTaskComposables;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddCircleOutlineKt;
import androidx.compose.material.icons.filled.EmojiEmotionsKt;
import androidx.compose.material.icons.filled.KeyboardVoiceKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.example.baixiaosheng.R;

public final class MessageInputContent implements n2.e_2 {
    public final int kind;
    /**
     * Final, so a change in login state takes a new instance of this slot.
     */
    public final boolean loggedIn;

    public MessageInputContent(boolean loggedIn, int kind) {
        this.kind = kind;
        this.loggedIn = loggedIn;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String text;
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                // The body runs unless bits 0 and 1 of $changed equal 2 and the force bit is
                // clear; on a skip the previously emitted icon is kept.
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-467916619, $changed, -1, "com.example.baixiaosheng.ui.chat.MessageInput.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:396)");
                    }
                    // Only the tint follows loggedIn; the icon and its content description stay
                    // fixed.
                    IconKt.Icon_ww6aTOc(KeyboardVoiceKt.getKeyboardVoice(Icons.Filled.INSTANCE), "语音", null, this.loggedIn ? ChatScreenKt.accentColor : ChatScreenKt.textColor, $composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Z1.A_2.a;
            case 1:
                Composer $composer2 = (Composer) composerArg;
                int $changed2 = ((Number) changedArg).intValue();
                if (!$composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1670145495, $changed2, -1, "com.example.baixiaosheng.ui.chat.MessageInput.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:403)");
                    }
                    // Picks the placeholder literal; nothing else in this slot depends on login
                    // state.
                    if (this.loggedIn) {
                        text = "输入消息...";
                    } else {
                        text = "登录后可以聊天";
                    }
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Z1.A_2.a;
            case 2:
                Composer $composer3 = (Composer) composerArg;
                int $changed3 = ((Number) changedArg).intValue();
                if (!$composer3.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    $composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1526752610, $changed3, -1, "com.example.baixiaosheng.ui.chat.MessageInput.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:416)");
                    }
                    IconKt.Icon_ww6aTOc(EmojiEmotionsKt.getEmojiEmotions(Icons.Filled.INSTANCE), "表情", null, this.loggedIn ? ChatScreenKt.accentColor : ChatScreenKt.textColor, $composer3, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Z1.A_2.a;
            case 3:
                Composer $composer4 = (Composer) composerArg;
                int $changed4 = ((Number) changedArg).intValue();
                if (!$composer4.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    $composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1845734406, $changed4, -1, "com.example.baixiaosheng.ui.chat.MessageInput.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:420)");
                    }
                    IconKt.Icon_ww6aTOc(AddCircleOutlineKt.getAddCircleOutline(Icons.Filled.INSTANCE), "更多", null, this.loggedIn ? ChatScreenKt.accentColor : ChatScreenKt.textColor, $composer4, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Z1.A_2.a;
            case 4:
                Composer $composer5 = (Composer) composerArg;
                int $changed5 = ((Number) changedArg).intValue();
                if (!$composer5.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    $composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(356140445, $changed5, -1, "com.example.baixiaosheng.ui.home.PublishHeroCard.<anonymous>.<anonymous>.<anonymous> (PostTaskScreen.kt:399)");
                    }
                    // Both the wording and, below, the color follow loggedIn, so the hint switches
                    // text and color together.
                    if (this.loggedIn) {
                        text = "最低 1 元，不限制最高金额";
                    } else {
                        text = "赏金金额最低 1 元";
                    }
                    long color;
                    if (this.loggedIn) {
                        // The logged-in branch opens and closes an empty group so that both
                        // branches emit one group under their own keys; its color is a plain
                        // constant that needs no composition.
                        $composer5.startReplaceGroup(-1346410974);
                        $composer5.endReplaceGroup();
                        color = PostTaskComposables.secondaryTextColor;
                    } else {
                        $composer5.startReplaceGroup(-1346409790);
                        // Reading the theme is a composable call, so it sits inside this branch's
                        // group; logged-out users see the theme's error color.
                        color = MaterialTheme.INSTANCE.getColorScheme($composer5, MaterialTheme.$stable).getError_0d7_KjU();
                        $composer5.endReplaceGroup();
                    }
                    // 131066 is 131070 with the value 4 cleared, so unlike the other Text calls
                    // here the third parameter, color, comes from the argument instead of its
                    // default.
                    TextKt.Text__4IGK_g(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer5, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Z1.A_2.a;
            default:
                Composer $composer6 = (Composer) composerArg;
                int $changed6 = ((Number) changedArg).intValue();
                if (!$composer6.shouldExecute(($changed6 & 3) != 2, $changed6 & 1)) {
                    $composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1059349629, $changed6, -1, "com.example.baixiaosheng.ui.me.EditProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreens.kt:263)");
                    }
                    // As in kind 4, the logged-in branch opens an empty group under its own key;
                    // the other branch instead hands its own key and the resource id to
                    // ComposeNodeHelper.groupedStringResource.
                    if (this.loggedIn) {
                        $composer6.startReplaceGroup(-1112915734);
                        $composer6.endReplaceGroup();
                        text = "4-20 位英文和数字；每半年只能修改一次，且不能和别人重复";
                    } else {
                        text = ComposeNodeHelper.groupedStringResource($composer6, -127741207, R.string.me_edit_name_login_tip, $composer6, 0);
                    }
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer6, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Z1.A_2.a;
        }
    }
}
