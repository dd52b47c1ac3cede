/*
 * Holds every argument of a chat top-bar composable in ChatScreenKt and re-invokes it with the
 * given Composer, forwarding the stored flags with bit 0 set. The changed value passed to invoke
 * is cast but not used, and the call returns kotlin.Unit.INSTANCE.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledComposableCall implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final int memberCount;
    public final int onlineCount;
    public final boolean showMemberCount;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    public TitledComposableCall(String title, String subtitle, int memberCount, int onlineCount, boolean showMemberCount, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.memberCount = memberCount;
        this.onlineCount = onlineCount;
        this.showMemberCount = showMemberCount;
        this.onBack = onBack;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Arguments follow field order; the two int counts share a type, and so do the two
        // callbacks, so swapping either pair would still compile.
        ChatScreenKt.QQGroupTopBar(this.title, this.subtitle, this.memberCount, this.onlineCount, this.showMemberCount, this.onBack, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
