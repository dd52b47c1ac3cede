/*
 * Produces a string for a given Context; each implementation decides how.
 */
package app.resources;

import android.content.Context;

public interface StringResolver {
    String resolve(Context context);
}
