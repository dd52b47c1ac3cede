/*
 * Holds four shared providers that are built once when the class loads. Each one wraps its own
 * factory object, created with 7, 8, 13 or 14. The mode number depends on the flag m_2.a: the
 * first two providers get 6 when the flag is set and 8 otherwise, and the last two get 7 or 9. The
 * last two pass the number before the factory, while the first two pass it after.
 */
package serialization;

import N2.m_2;

public abstract class Serializers {
    public static final Y0.a_2 primary;
    public static final Y0.a_2 quaternary;
    public static final Y0.a_2 secondary;
    public static final Y0.a_2 tertiary;

    // Each cache picks its implementation by the platform flag
    static {
        Y0.a_2 serializerProvider;
        Y0.a_2 serializerProvider2;
        Y0.a_2 serializerProvider3;
        Y0.a_2 serializerProvider4;
        C2.l_2 itemKeyFactory = new C2.l_2(7);
        if (m_2.a) {
            serializerProvider = new Y0.a_2(itemKeyFactory, 6);
        } else {
            serializerProvider = new Y0.a_2(itemKeyFactory, 8);
        }
        primary = serializerProvider;
        C2.l_2 itemKeyFactory2 = new C2.l_2(8);
        if (m_2.a) {
            serializerProvider2 = new Y0.a_2(itemKeyFactory2, 6);
        } else {
            serializerProvider2 = new Y0.a_2(itemKeyFactory2, 8);
        }
        secondary = serializerProvider2;
        C2.m_2 composableLambdas = new C2.m_2(13);
        if (m_2.a) {
            serializerProvider3 = new Y0.a_2(7, composableLambdas);
        } else {
            serializerProvider3 = new Y0.a_2(9, composableLambdas);
        }
        tertiary = serializerProvider3;
        C2.m_2 composableLambdas2 = new C2.m_2(14);
        if (m_2.a) {
            serializerProvider4 = new Y0.a_2(7, composableLambdas2);
        } else {
            serializerProvider4 = new Y0.a_2(9, composableLambdas2);
        }
        quaternary = serializerProvider4;
    }
}
