/*
 * Routes rich content that an input method commits, such as an inserted image, through a delegate
 * before it reaches the wrapped connection. The constructor wraps the terminal connection as
 * non-mutable and keeps the delegate. commitContent turns the platform InputContentInfo into an
 * InputContentInfoCompat and offers it to the delegate first. The wrapped connection sees the
 * commit only when the delegate returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.compose.foundation.text.input.internal.StatelessInputConnection$commitContentDelegateInputConnection$1;
import androidx.compose.foundation.text.input.internal.StatelessInputConnection$terminalInputConnection$1;

public final class CommitContentInputConnection extends InputConnectionWrapper {
    public final StatelessInputConnection$commitContentDelegateInputConnection$1 commitContentDelegateInputConnection;

    public CommitContentInputConnection(StatelessInputConnection$terminalInputConnection$1 inputConnection,
            StatelessInputConnection$commitContentDelegateInputConnection$1 delegate) {
        super(inputConnection, false);
        this.commitContentDelegateInputConnection = delegate;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat;
        // Below API 25, or when the info is null, the delegate gets null instead of a wrapper,
        // because InputContentInfo is an API 25 class.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            inputContentInfoCompat = new InputContentInfoCompat(new InputContentInfoImpl(inputContentInfo));
        } else {
            inputContentInfoCompat = null;
        }
        if (this.commitContentDelegateInputConnection.onCommitContent(inputContentInfoCompat, flags, bundle)) {
            return true;
        }
        // The original platform object, flags and bundle are forwarded unchanged.
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
