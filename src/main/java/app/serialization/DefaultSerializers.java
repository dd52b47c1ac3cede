package app.serialization;

import maps.EmptyMapValue;

public abstract class DefaultSerializers {
    /**
     * Built once at class load, with the same empty map in all four slots and false.
     */
    public static final ComposeStrings defaultModule;

    static {
        EmptyMapValue emptyMap = EmptyMapValue.INSTANCE;
        defaultModule = new ComposeStrings(emptyMap, emptyMap, emptyMap, emptyMap, emptyMap, false);
    }
}
