/*
 * Implements ContentInfo by passing each call to a wrapped platform InputContentInfo, a class that
 * exists only on API 25 and above.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements ContentInfo {
    public final InputContentInfo info;

    /**
     * The Object argument is cast at once, so anything other than an InputContentInfo throws
     * ClassCastException here rather than at first use.
     */
    public InputContentInfoImpl(Object info) {
        this.info = (InputContentInfo) info;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getInfo() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    /**
     * Builds a new platform object from the three parts; InputContentInfoCompat reaches this
     * constructor only on API 25 and above.
     */
    public InputContentInfoImpl(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, clipDescription, linkUri);
    }
}
