/*
 * Sets the stylus handwriting flag directly on the given EditorInfo, with no version check.
 */
package app.inputcontent;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoCompat {
    public static void setHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
