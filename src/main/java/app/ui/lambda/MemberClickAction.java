package app.ui.lambda;

import com.example.baixiaosheng.data.network.ChatRoomMemberDto;

import callbacks.Callback;
import callbacks.ComposeFunction1;
import core.UnitValue;

/**
 * Both branches pass the member's user id to onClick, so any variant behaves the same. member must
 * be non-null or getUserId throws.
 */
public final class MemberClickAction implements Callback {

    public final int variant;
    public final ComposeFunction1 onClick;
    public final ChatRoomMemberDto member;

    public MemberClickAction(ComposeFunction1 onClick, ChatRoomMemberDto member, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.member = member;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                String userId = member.getUserId();
                onClick.invoke(userId);
                return UnitValue.INSTANCE;
            }
            default: {
                String userId = member.getUserId();
                onClick.invoke(userId);
                return UnitValue.INSTANCE;
            }
        }
    }
}
