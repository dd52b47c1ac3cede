/*
 * Base type for anything that can produce an ImageRequest through build.
 */
package request;

import coil.request.ImageRequest;

public abstract class RequestFactory {
    public abstract ImageRequest build();
}
