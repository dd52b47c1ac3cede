/*
 * Compose content lambda with two bodies picked by kind. Kind 0 draws a 24 dp spinner while
 * loadingState is true, otherwise an icon whose shape, description and tint follow translateState.
 * Kind 1 draws a decimal-keyboard text field whose text is loadingState's string, whose error flag
 * and supporting text come from translateState being non-null, and whose edits go through a
 * remembered ValueChangeHandler. Both bodies may be skipped by the composer and add trace markers
 * only while tracing is on.
 */
package app.posttask;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.unit.Dp;

import app.ui.lambda.TextLambda;
import app.wallet.WalletComposables;

import kotlin.Unit;

public final class DialogContentComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * For kind 0 a Boolean busy flag; for kind 1 the field's String text.
     */
    public final MutableState loadingState;
    /**
     * For kind 0 a Boolean for whether translation is shown; for kind 1 the nullable error
     * message.
     */
    public final MutableState translateState;

    public DialogContentComposable(MutableState loadingState, MutableState translateState, int kind) {
        this.kind = kind;
        this.loadingState = loadingState;
        this.translateState = translateState;
    }

    public final Object invoke(Object obj, Object msg) {
        ImageVector imageVector;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int flag = ((Number) msg).intValue();
                // When the low two bits of flag equal 2 the composer may skip this body; bit 0 is
                // passed on as the force flag.
                if (!composer.shouldExecute((flag & 3) != 2, flag & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(545070516, flag, -1, "com.example.baixiaosheng.ui.home.TaskDetailScreen.<anonymous>.<anonymous>.<anonymous> (TaskDetailScreen.kt:163)");
                }
                MutableState loadingState = this.loadingState;
                if (((Boolean) loadingState.getValue()).booleanValue()) {
                    // Spinner and icon branches use different replace-group keys, so switching
                    // between them replaces the group instead of reusing its slots.
                    composer.startReplaceGroup(-1075552310);

                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
                            SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)),
                            0L,
                            Dp.constructor_impl(2),
                            0L,
                            0,
                            composer, 390, 26);

                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1075313331);
                    MutableState translateState = this.translateState;
                    // Translated shows a close icon described as Show Original and tinted primary;
                    // untranslated shows refresh described as Translate and tinted onSurface.
                    if (((Boolean) (translateState.getValue())).booleanValue()) {
                        imageVector = CloseKt.getClose(Icons.INSTANCE.getDefault());
                    } else {
                        imageVector = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
                    }
                    String contentDescription = ((Boolean) (translateState.getValue())).booleanValue() ? "Show Original" : "Translate";
                    long iconColor;

                    // Each tint branch opens its own group because reading the colour scheme is a
                    // composable call; both are closed by the shared endReplaceGroup below.
                    if (((Boolean) (translateState.getValue())).booleanValue()) {
                        composer.startReplaceGroup(-173224261);
                        iconColor = (MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)).getPrimary_0d7_KjU();
                    } else {
                        composer.startReplaceGroup(-173223011);
                        iconColor = (MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)).getOnSurface_0d7_KjU();
                    }
                    composer.endReplaceGroup();
                    // Default mask 4 marks the third argument, the modifier, as unset, so the null
                    // there is ignored.
                    IconKt.Icon_ww6aTOc(imageVector, contentDescription, null, iconColor, composer, 0, 4);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int flag = ((Number) msg).intValue();

                if (!composer.shouldExecute((flag & 3) != 2, flag & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(853673091, flag, -1, "com.example.baixiaosheng.ui.wallet.AmountDialog.<anonymous> (WalletScreen.kt:447)");
                    }

                    String value = (String) loadingState.getValue();
                    MutableState mutableState = translateState;
                    // Error state depends only on the message: any non-null string, even an empty
                    // one, marks the field as in error.
                    boolean isError = mutableState.getValue() != null;
                    String errorText = (String) mutableState.getValue();
                    ComposableLambda supportingText = null;
                    // Both branches open a group with neighbouring keys, so the slot layout stays
                    // consistent whether or not an error is shown.
                    if (errorText == null) {
                        composer.startReplaceGroup(1274167178);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1274167179);
                        supportingText = ComposableLambdaKt.rememberComposableLambda(1933118755, true, new TextLambda(errorText, 8), composer, 54);
                        composer.endReplaceGroup();
                    }
                    // Mask 123 (binary 1111011) leaves every option at its default except the
                    // third, the keyboard type, which is set to decimal.
                    KeyboardOptions keyboardOptions = new KeyboardOptions(0, null, KeyboardType.Companion.getDecimal_PjHm6EE(), 0, null, null, null, 123, null);
                    // rememberedValue returns Composer's Empty marker on first composition; the
                    // handler is created once and reused after, so it keeps the two states
                    // captured on that first pass.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == Composer.Companion.getEmpty()) {
                        onValueChange = new ValueChangeHandler(loadingState, mutableState, 1);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // The true argument makes the field single-line; supportingText stays null,
                    // and nothing is shown below the field, when there is no error.
                    OutlinedTextFieldKt.OutlinedTextField(value, (kotlin.jvm.functions.Function1) onValueChange, null, false, false, null, WalletComposables.lambdaWithdrawCancel, null, null, null, WalletComposables.lambdaWithdrawConfirm, null, supportingText, isError, null, keyboardOptions, null, true, 0, 0, null, null, null, composer, 1572912, 12779526, 0, 8211388);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
