/*
 * Picks one of three centred views for a profile screen from the loading flag and the profile: a
 * spinner while loading, LoadFail when no profile is present, or HomeSuccess with the profile.
 * Both non-loading views sit in the same full-width white FrostedSurface with 24.dp padding. The
 * coroutine scope, context and snackbar state go only to LoadFail, and onOpenChat goes only to
 * HomeSuccess.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.FrostedSurface
import com.example.baixiaosheng.data.network.PublicProfileResponseDto
import kotlinx.coroutines.CoroutineScope

@Composable
fun ScreenContent(
    paddingValues: PaddingValues,
    isLoading: Boolean,
    profile: PublicProfileResponseDto?,
    scope: CoroutineScope,
    ctx: Context,
    snackbarHostState: SnackbarHostState,
    onOpenChat: (String) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.Center,
    ) {
        // The branches are checked in order, so isLoading wins even when a profile is already
        // non-null. For example, isLoading=false with profile=null shows LoadFail.
        when {
            isLoading -> CircularProgressIndicator()
            // Past this branch the profile is known to be non-null, so HomeSuccess gets a non-null
            // value.
            profile == null -> FrostedSurface(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                color = Color.White,
            ) { LoadFail(scope = scope, snackbarHostState = snackbarHostState, ctx = ctx) }
            else -> FrostedSurface(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                color = Color.White,
            ) { HomeSuccess(profile = profile, onOpenChat = onOpenChat) }
        }
    }
}
