/*
 * Holds twelve shared ComposableLambda instances, built when the class initialises, each with its
 * own integer key and tracked set to false.
 */
package app.posttask;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambda.ComposableLambdaSwitch;

public abstract class TicketScreenLambdas {
    /**
     * Ten of the fields wrap C2.m_2 with each value from 20 to 29 exactly once. lambda10 and
     * lambda2 wrap ComposableLambdaSwitch 6 and 7.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(1375084598, false, new C2.m_2(20));

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1727352631, false, new C2.m_2(24));

    /**
     * The fields are declared out of numeric order, and static initialisation follows this textual
     * order, so lambda10 and lambda11 are built before lambda2.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1619140918, false, new ComposableLambdaSwitch(6));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-423015846, false, new C2.m_2(23));


    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-344715435, false, new ComposableLambdaSwitch(7));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(467955884, false, new C2.m_2(25));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1781095147, false, new C2.m_2(26));

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1555520587, false, new C2.m_2(27));

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-705112785, false, new C2.m_2(28));

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(591413983, false, new C2.m_2(29));


    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(759735507, false, new C2.m_2(21));

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(625152818, false, new C2.m_2(22));
}
