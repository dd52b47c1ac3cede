package app.navigation;

import core.UnitValue;

import androidx.compose.material3.DrawerState;

import coroutines.CoroutineBuilders;
import coroutines.LaunchScope;
import functions.Callback;

/**
 * Launches a DrawerCoroutine on drawerState within scope and returns without waiting for it. Index
 * maps to the coroutine's mode: 0 gives 1, 1 gives 2, anything else gives 0.
 */
public final class DrawerActionCallback implements Callback {
    public final int index;
    public final LaunchScope scope;
    public final DrawerState drawerState;

    public DrawerActionCallback(LaunchScope launchScope, DrawerState drawerState, int i) {
        this.index = i;
        this.scope = launchScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        UnitValue unitvalue = UnitValue.INSTANCE;
        LaunchScope coroutinescope = this.scope;
        DrawerState drawerState = this.drawerState;
        switch (this.index) {
            case 0:
                // The 3 is a mask telling launch to use its defaults for the two null arguments.
                CoroutineBuilders.launch(coroutinescope, null, null, new DrawerCoroutine(drawerState, null, 1), 3);
                return unitvalue;
            case 1:
                CoroutineBuilders.launch(coroutinescope, null, null, new DrawerCoroutine(drawerState, null, 2), 3);
                return unitvalue;
            default:
                CoroutineBuilders.launch(coroutinescope, null, null, new DrawerCoroutine(drawerState, null, 0), 3);
                return unitvalue;
        }
    }
}
