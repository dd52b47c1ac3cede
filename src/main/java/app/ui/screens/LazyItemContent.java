/*
 * Renders one row of a lazy Compose list and picks, by kind, among a category filter chip, a
 * support ticket row and a conversation card. Each call gets the item scope, the row index, the
 * composer and the change mask. It looks the item up in items by index and skips its body when the
 * mask shows nothing changed. Click handlers are stored in the composer's remembered slots, so a
 * row that recomposes with the same inputs gets back the same handler instance. What selected and
 * state hold depends on kind.
 */
package app.ui.screens;

import app.ui.lambda.ActionRunner;

import app.ui.screens2.SupportCenterScreenKt;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.FilterChipDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import ui.message.ConversationAction;
import ui.message.MessageScreenKt;

import com.example.baixiaosheng.data.network.SupportTicketDto;
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory;
import com.example.baixiaosheng.ui.message.model.Conversation;

import java.util.List;

public final class LazyItemContent implements n2.g_2 {
    // 0: category chip, 1: support ticket row, otherwise: conversation card
    public final int kind;
    /**
     * For kind 0 this is the chosen category, for kind 1 the selected ticket or null, and for the
     * default branch the handler that builds the tag-1 action.
     */
    public final Object selected;
    /**
     * For kind 0 and the default branch this is a handler captured by a remembered action; for
     * kind 1 it is the MutableLongState handed to the ticket action.
     */
    public final Object state;
    /**
     * Rows are read from this list by index, and an index outside the list throws from get.
     */
    public final List items;

    /**
     * In this constructor selected comes before state, which is the reverse of the three-argument
     * constructor below.
     */
    public LazyItemContent(List items, Object selected, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                n2.c_2 onSelect = (n2.c_2) this.state;
                // Bits 2 and 4 record whether the scope is unchanged or changed, and they are
                // computed only when the caller left both clear; the index uses bits 16 and 32 the
                // same way.
                if ((6 & dirty) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if ((48 & dirty) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The body is skipped only when the mask under 147 is exactly 146. For example, an
                // unchanged scope (2), an unchanged index (16) and caller bit 128 give 146 and
                // skip. A changed index sets 32 instead of 16, which leaves 130 under the mask, so
                // the body runs.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // The item is looked up on each call, so the row follows the list as it stands
                    // at this recomposition.
                    ChatRoomCategory category = (ChatRoomCategory) this.items.get(index);
                    composer.startReplaceGroup(-1775926113);
                    // This is an identity comparison, so only the chip whose category is the
                    // chosen one shows as selected.
                    boolean selected = category == ((ChatRoomCategory) this.selected);
                    RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 18));
                    FilterChipDefaults filterChipDefaults = FilterChipDefaults.INSTANCE;
                    Color.Companion colorCompanion = Color.Companion;
                    SelectableChipColors colors = filterChipDefaults.filterChipColors_XqyqHi0(colorCompanion.getWhite_0d7_KjU(), ColorKt.Color(4283127139L), 0, 0, 0, 0, 0, ChatRoomsScreenKt.PrimaryColor, 0, colorCompanion.getWhite_0d7_KjU(), 0, 0, composer, 817889334, FilterChipDefaults.$stable << 6, 3452);
                    // The handler is rebuilt when onSelect or the category's ordinal changes; the
                    // ordinal is compared as an int rather than as the object.
                    boolean changed = composer.changed(onSelect) | composer.changed(category.ordinal());
                    Object remembered = composer.rememberedValue();
                    // An empty slot means this group is being composed for the first time, so a
                    // handler must be created even though nothing was reported changed.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        Object action = new ActionRunner(1, onSelect, category);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    // The label is a remembered composable lambda built from CategoryLabel with
                    // the category, so the chip content is also kept across recompositions.
                    ChipKt.FilterChip(selected, (n2.a_2) remembered, ComposableLambdaKt.rememberComposableLambda(-1342613390, true, new CategoryLabel(category), composer, 54), null, false, null, null, shape, colors, null, null, null, composer, 384, 6, 2680);
                    // This closes the replace group opened above; the start and end calls must
                    // pair on every path through the body.
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the composer reuses what this group emitted last time.
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                SupportTicketDto selectedTicket = (SupportTicketDto) this.selected;
                if ((6 & dirty) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if ((48 & dirty) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    SupportTicketDto ticket = (SupportTicketDto) this.items.get(index);
                    composer.startReplaceGroup(-2120965266);
                    // A null selection marks no row; otherwise rows match by id, not by instance.
                    boolean selected2 = selectedTicket != null && ticket.getId() == selectedTicket.getId();
                    // changedInstance compares by reference, so a new ticket object with the same
                    // id still rebuilds the action; the state is not checked because it is fixed
                    // for this instance.
                    boolean changed2 = composer.changedInstance(ticket);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        Object action2 = new ActionRunner(7, ticket, (MutableLongState) this.state);
                        composer.updateRememberedValue(action2);
                        remembered2 = action2;
                    }
                    SupportCenterScreenKt.ticketRow(ticket, selected2, (n2.a_2) remembered2, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                // Of the two handlers, the one from state is wrapped with tag 0 and the one from
                // selected with tag 1.
                n2.c_2 onOpen = (n2.c_2) this.selected;
                n2.c_2 onSelect2 = (n2.c_2) this.state;
                if ((6 & dirty) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if ((48 & dirty) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    Conversation item = (Conversation) this.items.get(index);
                    composer.startReplaceGroup(1135436963);
                    // Each remembered value takes its own slot, and slots are read in call order,
                    // so these two blocks must keep this order or their slots would swap.
                    boolean changed3 = composer.changed(onSelect2) | composer.changed(item);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        Object action3 = new ConversationAction(onSelect2, item, 0);
                        composer.updateRememberedValue(action3);
                        remembered3 = action3;
                    }
                    n2.a_2 openItem = (n2.a_2) remembered3;
                    boolean changed4 = composer.changed(onOpen) | composer.changed(item);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                        Object action4 = new ConversationAction(onOpen, item, 1);
                        composer.updateRememberedValue(action4);
                        remembered4 = action4;
                    }
                    // The card gets the tag-0 action as its second argument and the tag-1 action
                    // as its third.
                    MessageScreenKt.ConversationCard(item, openItem, (n2.a_2) remembered4, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Z1.A_2.a;
            }
        }
    }

    /**
     * Builds the conversation variant with kind 2, which falls to the default branch; the second
     * argument goes to state and the third to selected.
     */
    public LazyItemContent(List items, n2.c_2 state, n2.c_2 selected) {
        this.kind = 2;
        this.items = items;
        this.state = state;
        this.selected = selected;
    }
}
