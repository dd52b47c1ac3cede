/*
 * Shared marker object used as request data when none was set; toString returns a fixed name.
 */
package request;

public final class NullRequestData {
    public static final NullRequestData instance = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
