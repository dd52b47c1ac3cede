/*
 * Click handler with two behaviours fixed by which constructor built it. Kind 0 toggles a
 * translated view: if translation is showing it only hides it, otherwise it launches a
 * TranslateTaskJob in the given scope with the task and the states to fill. Kind 1 validates an
 * amount typed as text, writes one error message into errorState on failure, and otherwise passes
 * the amount, cut to whole cents, and the second field's text to the submit function. Fields are
 * shared across kinds under their kind-1 names, so each branch casts them back.
 */
package app.posttask;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.example.baixiaosheng.data.Task;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import tasks.TranslateTaskJob;

public final class AmountValidationAction implements Function0<Unit> {
    /**
     * 0 for the translate toggle, 1 for amount validation; set only by the constructors.
     */
    public final int kind;
    public final MutableState amountState;
    public final MutableState errorState;
    public final MutableState valueState;
    public final Object emptyError;
    public final Object zeroError;
    public final Object blankError;
    public final Object onSubmit;

    /**
     * For kind 0, amountState holds showTranslated, zeroError the scope, blankError the context,
     * onSubmit the task, errorState isTranslating, valueState translatedTitle and emptyError
     * translatedDescription.
     */
    public AmountValidationAction(MutableState showTranslated, CoroutineScope scope, Context context, Task task, MutableState isTranslating, MutableState translatedTitle, MutableState translatedDescription) {
        this.kind = 0;
        this.amountState = showTranslated;
        this.zeroError = scope;
        this.blankError = context;
        this.onSubmit = task;
        this.errorState = isTranslating;
        this.valueState = translatedTitle;
        this.emptyError = translatedDescription;
    }

    /**
     * Kind 1: submit is called with a Double amount and the second field's String, and only after
     * all three checks pass.
     */
    public AmountValidationAction(String emptyMessage, String zeroMessage, String blankMessage, Function2 submit, MutableState mutableState, MutableState errorState, MutableState valueState) {
        this.kind = 1;
        this.emptyError = emptyMessage;
        this.zeroError = zeroMessage;
        this.blankError = blankMessage;
        this.onSubmit = submit;
        this.amountState = mutableState;
        this.errorState = errorState;
        this.valueState = valueState;
    }

    public final Unit invoke() {
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) zeroError;
                Context context = (Context) blankError;
                Task task = (Task) onSubmit;
                MutableState isTranslating = errorState;
                MutableState translatedTitle = valueState;
                MutableState translatedDescription = (MutableState) emptyError;
                MutableState showTranslated = amountState;
                // Hiding the translation leaves the translated title and description states
                // untouched.
                if (((Boolean) showTranslated.getValue()).booleanValue()) {
                    showTranslated.setValue(Boolean.FALSE);
                } else {
                    // This handler never sets showTranslated to true; the launched job receives it
                    // along with the states it may fill.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslateTaskJob(context, task, isTranslating, translatedTitle, translatedDescription, showTranslated));
                }
                return Unit.INSTANCE;
            }
            default: {
                String emptyMessage = (String) emptyError;
                String zeroMessage = (String) zeroError;
                String blankMessage = (String) blankError;
                Function2 submit = (Function2) onSubmit;
                String text = (String) amountState.getValue();
                // Text such as "NaN" or "Infinity" parses to a non-finite double, which is why the
                // next check rejects those as well as null.
                Double amount = StringsKt.toDoubleOrNull(text);
                MutableState errors = errorState;
                // Checks run in order and stop at the first failure: unparseable or non-finite
                // text, then under one cent, then a blank second field. Only one message is set.
                if (amount == null || amount.isNaN() || amount.isInfinite()) {
                    errors.setValue(emptyMessage);
                } else if (amount.doubleValue() < 0.01d) {
                    errors.setValue(zeroMessage);
                } else {
                    // round down to two decimal places
                    long cents = BigDecimal.valueOf(amount.doubleValue()).movePointRight(2).setScale(0, RoundingMode.DOWN).longValue();
                    State state = valueState;
                    // Only blankness is checked; the text is submitted as is, without trimming.
                    if (StringsKt.isBlank((String) state.getValue())) {
                        errors.setValue(blankMessage);
                    } else {
                        // Example: 12.349 becomes 1234 cents and is submitted as 12.34. The amount
                        // is known to be positive here, so rounding down truncates downward.
                        submit.invoke(Double.valueOf(cents / 100.0d), (String) state.getValue());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
