/*
 * Holds thirteen shared Compose lambdas that are created once, when the class is initialised. Each
 * wraps a ComposableLambdas or ProfileHeader body picked by its integer argument. Callers read
 * these static fields instead of building new lambda objects, so the same instance is reused
 * across recompositions.
 */
package login;

import app.posttask.ComposableLambdas;
import profile.ProfileHeader;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Each composableLambdaInstance call takes a fixed integer key, a false flag and the body
     * object. The keys in this class are all distinct. Changing a body's number, for example 8
     * here or 14 in the next field, changes which body the field runs.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(167845134, false, new ComposableLambdas(8));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1980400186, false, new ComposableLambdas(14));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-538944003, false, new ComposableLambdas(15));
    /**
     * lambda4, lambda5 and lambda11 are the only fields whose bodies come from ProfileHeader
     * rather than ComposableLambdas.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1494044494, false, new ProfileHeader(11));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1363756201, false, new ProfileHeader(12));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1739123116, false, new ComposableLambdas(16));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1116020107, false, new ComposableLambdas(17));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1077118644, false, new ComposableLambdas(9));
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-73249421, false, new ComposableLambdas(10));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-306591280, false, new ComposableLambdas(11));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1597324369, false, new ProfileHeader(10));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-246926137, false, new ComposableLambdas(12));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-894745890, false, new ComposableLambdas(13));
}
