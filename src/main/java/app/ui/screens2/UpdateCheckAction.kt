/*
 * Runs one update check: it marks the check as running, clears any earlier error and fetches the
 * latest Android update info. It then either opens the update dialog or, when asked, reports why
 * not, and finally clears the running flag. All results go out through the MutableState
 * parameters, so callers observe them instead of getting a return value.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.AppUpdateService
import com.example.baixiaosheng.data.network.PlatformUpdateInfo
import kotlin.coroutines.cancellation.CancellationException

suspend fun checkForUpdate(
    isChecking: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    showErrors: Boolean,
    context: Context,
    updateInfo: MutableState<PlatformUpdateInfo?>,
    showUpdateDialog: MutableState<Boolean>
) {
    // Both states are set before the suspending fetch, so the UI shows the check in progress and
    // no stale error while it waits.
    isChecking.value = true
    errorMessage.value = null
    val result = runCatching {
        AppUpdateService.fetchAndroidUpdateInfo()
    }
    // A successful fetch opens the dialog only when a version code above 2 comes back. A code of 3
    // opens it, while 2, a null code or null info leave it closed and, with showErrors, set the
    // version_unknown message.
    result.onSuccess { info ->
        val latestVersionCode = info?.latestVersionCode
        // The installed build has version code 2
        if (info != null && latestVersionCode != null && latestVersionCode > 2) {
            updateInfo.value = info
            showUpdateDialog.value = true
        } else if (showErrors) {
            errorMessage.value = context.getString(R.string.version_unknown)
        }
    }
    result.onFailure {
        // Cancellation is rethrown so the calling coroutine still stops. The flag is cleared first
        // because the last line will not run.
        if (it is CancellationException) {
            isChecking.value = false
            throw it
        }
        // With showErrors false a failure is silent, apart from the flag being reset.
        if (showErrors) {
            errorMessage.value = context.getString(R.string.check_for_update_error)
        }
    }
    // runCatching catches the fetch's exception, so this line runs after success and ordinary
    // failure alike.
    isChecking.value = false
}
