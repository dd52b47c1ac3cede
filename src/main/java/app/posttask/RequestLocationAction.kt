/*
 * Fills a location field with the current city. Invoking RequestLocationAction checks the fine and
 * coarse location permissions. If neither is granted, it asks for both through the launcher;
 * otherwise it launches fillCurrentLocation in the given scope. fillCurrentLocation looks up the
 * city name on the IO dispatcher, writes the name or a fallback label to cityState, clears
 * locatingState and confirms with a snackbar.
 */
package app.posttask

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestLocationAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val cityState: MutableState<String>,
    private val locatingState: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState
) {
    operator fun invoke() {
        val fine = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Either permission is enough to go ahead with the lookup.
        if (!fine && !coarse) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            // When the request is shown, this call starts no lookup and leaves the city unchanged.
            return
        }
        // The lookup belongs to scope, so cancelling that scope cancels it.
        scope.launch {
            fillCurrentLocation(context, cityState, locatingState, scope, snackbarHostState)
        }
    }
}

suspend fun fillCurrentLocation(
    context: Context,
    cityState: MutableState<String>,
    locatingState: MutableState<Boolean>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // Keeps the lookup off the calling thread; a null result means no city name was found.
    val cityName = withContext(Dispatchers.IO) { getCurrentCityName(context) }
    // With no city name, the field gets a generic label instead of keeping its old text.
    cityState.value = cityName ?: "当前位置"
    locatingState.value = false
    showSnackbar(scope, snackbarHostState, "已填入当前位置")
}
