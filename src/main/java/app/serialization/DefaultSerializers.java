/*
 * Shared serializers module built from one empty map reused for all five tables, so it registers
 * nothing.
 */
package app.serialization;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.serialization.modules.SerialModuleImpl;

public abstract class DefaultSerializers {
    public static final SerialModuleImpl defaultModule;

    static {
        Map emptyMap = MapsKt.emptyMap();
        defaultModule = new SerialModuleImpl(emptyMap, emptyMap, emptyMap, emptyMap, emptyMap, false);
    }
}
