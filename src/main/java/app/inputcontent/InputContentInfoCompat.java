/*
 * Chooses the backing for content info by platform version. On API 25 and above, the URI
 * constructor builds an InputContentInfoImpl; below it, it builds an InputContentInfoAdapter. The
 * second constructor adopts an existing impl, and callers read everything through mImpl.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

import app.compat.InputContentInfoAdapter;

public final class InputContentInfoCompat {
    public final ContentInfo mImpl;

    public InputContentInfoCompat(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.mImpl = new InputContentInfoImpl(contentUri, clipDescription, linkUri);
        } else {
            this.mImpl = new InputContentInfoAdapter(contentUri, clipDescription, linkUri, 3);
        }
    }

    public InputContentInfoCompat(InputContentInfoImpl inputContentInfoImpl) {
        this.mImpl = inputContentInfoImpl;
    }
}
