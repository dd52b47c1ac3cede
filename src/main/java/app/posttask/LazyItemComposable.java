/*
 * Item content for a Compose lazy list: for each index it looks up the element in items and draws
 * it, as a TaskCard when kind is 0 and as a TransactionRow otherwise. Both branches build the same
 * changed mask from the item scope and index and let the composer skip the row when both are
 * reported unchanged.
 */
package app.posttask;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.wallet.WalletScreenKt;

import com.example.baixiaosheng.data.Task;
import com.example.baixiaosheng.data.network.TransactionResponse;

import kotlin.Unit;

import java.util.List;

public final class LazyItemComposable implements kotlin.jvm.functions.Function4 {

    public final int kind;
    /**
     * Must hold Task elements for kind 0 and TransactionResponse elements otherwise; any other
     * element type fails at the cast.
     */
    public final List items;

    public LazyItemComposable(List items, int kind) {

        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {

        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();

                {
                    int flags;
                    // Bits 1-2 (mask 6) describe the scope; when the caller left them unknown, the
                    // composer is asked, giving 4 for changed or 2 for same.
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    // Bits 4-5 (mask 48) do the same for the index: 32 if it changed, 16 if not.
                    if ((changed & 48) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    // The body runs unless the bits under mask 147 equal 146, which needs scope
                    // same (2) and index same (16) with bit 0 clear.
                    if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                        }
                        // List.get throws IndexOutOfBoundsException for an index outside items.
                        Object obj = this.items.get(index);
                        composer.startReplaceGroup(64101501);
                        // Only the task is passed; default mask 6 marks the second and third
                        // parameters as unset, so the nulls are ignored.
                        HomeScreenKt.TaskCard((Task) obj, null, null, composer, 0, 6);
                        composer.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            default: {

                LazyItemScope scope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                {
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 48) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                        }
                        Object obj = this.items.get(index);
                        composer.startReplaceGroup(-699994767);
                        WalletScreenKt.TransactionRow((TransactionResponse) obj, composer, 0);
                        composer.endReplaceGroup();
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
}
