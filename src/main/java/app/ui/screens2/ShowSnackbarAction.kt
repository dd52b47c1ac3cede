/*
 * Maps a variant number to a string resource and shows that text as a snackbar. The call suspends
 * until the snackbar is dismissed.
 */
package app.ui.screens2

import com.example.baixiaosheng.R
import android.content.Context
import androidx.compose.material3.SnackbarHostState

suspend fun ShowSnackbarAction(snackbarHostState: SnackbarHostState, ctx: Context, variant: Int) {
    // Each variant shows its own string resource.
    val messageRes = when (variant) {
        0, 1 -> R.string.snackbar_login_required
        // Any variant other than 0, 1 or 2, including negatives, falls through to the else
        // resource.
        2 -> R.string.snackbar_action_failed
        else -> R.string.support_fill_required
    }
    snackbarHostState.showSnackbar(message = ctx.getString(messageRes))
}
