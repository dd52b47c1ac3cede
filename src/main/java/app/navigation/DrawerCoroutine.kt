/*
 * Opens or closes a Material3 drawer by kind: 0 and 1 both suspend on close, and any other value
 * suspends on open.
 */
package app.navigation

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.DrawerCoroutine(kind: Int, drawerState: DrawerState) {
    when (kind) {
        0 -> drawerState.close()
        1 -> drawerState.close()
        else -> drawerState.open()
    }
}
