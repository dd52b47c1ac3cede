/*
 * Builds Coil cache keys for File data: the path alone or, with includeTimestamp, the path, a
 * colon and lastModified (e.g. /x/a.png:123), so an edited file gets a new key.
 */
package app.cache.keys;

import coil.key.Keyer;
import coil.request.Options;

import java.io.File;

public final class FileKeyGenerator implements Keyer {
    public final boolean includeTimestamp;

    public FileKeyGenerator(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String key(Object data, Options info) {
        File file = (File) data;
        if (includeTimestamp) {
            return file.getPath() + ":" + file.lastModified();
        } else {
            return file.getPath();
        }
    }
}
