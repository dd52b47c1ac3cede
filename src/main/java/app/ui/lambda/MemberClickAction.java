/*
 * Wraps a click on a chat room member as a no-argument function that hands the member's user id to
 * the stored Function1 and returns Unit; both variants do the same.
 */
package app.ui.lambda;

import com.example.baixiaosheng.data.network.ChatRoomMemberDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MemberClickAction implements Function0 {

    public final int variant;
    public final Function1 onClick;
    public final ChatRoomMemberDto member;

    /**
     * Parameter order differs from field order: callback, then member, then variant.
     */
    public MemberClickAction(Function1 onClick, ChatRoomMemberDto member, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.member = member;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                onClick.invoke(member.getUserId());
                return Unit.INSTANCE;
            }
            default: {
                onClick.invoke(member.getUserId());
                return Unit.INSTANCE;
            }
        }
    }
}
