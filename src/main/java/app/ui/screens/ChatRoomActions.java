package app.ui.screens;

import app.actions.ActionCoroutine;

import app.settings.AppLanguage;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import n2.a_2;
import n2.c_2;
import n2.g_2;

import Z1.A_2;

import z2.v_2;

public final class ChatRoomActions implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState inputState;
    public final MutableState errorState;

    public ChatRoomActions(Object first, Object second, Object third, MutableState inputState, MutableState errorState, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.inputState = inputState;
        this.errorState = errorState;
    }

    public ChatRoomActions(g_2 onSubmit, MutableState nameState, MutableState descriptionState, MutableState categoryState, MutableState priceState) {
        // Category is stored as second, price as third, name as inputState and description as
        // errorState. Case 0 reads them back in its own order.
        this(onSubmit, categoryState, priceState, nameState, descriptionState, 0);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((g_2) first).invoke(inputState.getValue(), errorState.getValue(), ((MutableState) second).getValue(), ((MutableState) third).getValue());
                return A_2.a;
            case 1:
                z2.x.v((v_2) first, null, null, new ActionCoroutine((Context) second, (AppLanguage) third, inputState, errorState, null, 4), 3);
                return A_2.a;
            default:
                break;
        }
        // Other kinds parse inputState. The values first and second are what errorState shows for
        // an unparsable amount and one under a cent.
        Double amount = w2.s_2.z((String) inputState.getValue());
        if (amount == null || amount.isNaN() || amount.isInfinite()) {
            errorState.setValue(first);
        } else if (amount.doubleValue() < 0.01d) {
            // Anything under one cent is rejected, zero and negatives too. A valid 12.349 reaches
            // third as 12.34, cut rather than rounded.
            errorState.setValue(second);
        } else {
            // truncate to two decimal places
            ((c_2) third).invoke(java.math.BigDecimal.valueOf(amount.doubleValue()).setScale(2, java.math.RoundingMode.DOWN).doubleValue());
        }
        return A_2.a;
    }
}
