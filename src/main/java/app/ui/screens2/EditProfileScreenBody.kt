/*
 * Lays out the edit-profile screen as a transparent Scaffold with a top bar and snackbar host.
 * Inside is a scrolling column of three frosted cards (header, profile fields, contact fields)
 * followed by a save button. All form text lives in MutableState objects owned by the caller and
 * passed through unchanged, so the child sections and the save handler share the same state. The
 * Scaffold's inner padding keeps the column below the top bar, and the caller's outer padding only
 * lengthens the trailing spacer.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.FrostedSurface
import kotlinx.coroutines.CoroutineScope

/**
 * paddingValues is the Scaffold's content padding. The column scrolls vertically so the cards and
 * button stay reachable on short screens.
 */
@Composable
private fun EditProfileScreenBody(
    paddingValues: PaddingValues,
    regionLabel: String,
    scope: CoroutineScope,
    context: Context,
    nicknameState: MutableState<String>,
    userId: String,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
    canSave: Boolean,
    outerPadding: PaddingValues,
    avatarState: MutableState<String>,
    genderState: MutableState<String>,
    headerTitle: String,
    regionState: MutableState<String>,
    bioState: MutableState<String>,
    headerSubtitle: String,
    nicknameValid: Boolean,
    phoneValid: Boolean,
    emailValid: Boolean,
    snackbarHostState: SnackbarHostState,
    savingState: MutableState<Boolean>
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start
) {
    // Every card uses the same 16 dp horizontal inset as the save button, so their edges line up.
    FrostedSurface(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Color.White) {
        ProfileHeader(
            avatarState,
            genderState,
            nicknameState,
            headerTitle,
            regionState,
            bioState,
            headerSubtitle
        )
    }
    FrostedSurface(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Color.White) {
        ProfileFieldsContent(nicknameState, nicknameValid, bioState)
    }
    FrostedSurface(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Color.White) {
        ContactFieldsSection(phoneValid, phoneState, emailValid, emailState)
    }
    // remember caches the handler and rebuilds it only when one of the listed keys changes. The
    // state objects, not their strings, are the keys, so typing into a field keeps the same
    // handler. Only canSave decides whether the button takes clicks.
    Button(
        onClick = remember(
            regionLabel, scope, context, nicknameState, userId, phoneState, emailState, onSave, onDismiss
        ) {
            // Runs during composition, not on click, and its return value becomes the onClick
            // lambda.
            SaveAction(
                regionLabel, scope, snackbarHostState, context, savingState, userId,
                nicknameState, phoneState, emailState, onSave, onDismiss
            )
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(54.dp),
        enabled = canSave,
        shape = RoundedCornerShape(18.dp)
    ) { SaveButtonLabel(savingState) }
    // Keeps the last item clear of the surrounding screen's bottom inset.
    Spacer(modifier = Modifier.height(12.dp + outerPadding.calculateBottomPadding()))
}

/**
 * Declared on BoxScope, so it can only be placed inside a Box. It forwards every argument to the
 * body and also hands onDismiss to the top bar, so dismissing and saving share one callback.
 */
@Composable
fun BoxScope.BxsAppBackgroundContent(
    onDismiss: () -> Unit,
    snackbarHostState: SnackbarHostState,
    regionLabel: String,
    scope: CoroutineScope,
    context: Context,
    nicknameState: MutableState<String>,
    userId: String,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    onSave: (String) -> Unit,
    canSave: Boolean,
    outerPadding: PaddingValues,
    avatarState: MutableState<String>,
    genderState: MutableState<String>,
    headerTitle: String,
    regionState: MutableState<String>,
    bioState: MutableState<String>,
    headerSubtitle: String,
    nicknameValid: Boolean,
    phoneValid: Boolean,
    emailValid: Boolean,
    savingState: MutableState<Boolean>
) {
    // The transparent container lets whatever the enclosing Box draws show through. The snackbar
    // host uses the same SnackbarHostState that the save handler receives.
    Scaffold(
        containerColor = Color.Transparent,
        topBar = { EditProfileTopBar(onDismiss) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { inner ->
        EditProfileScreenBody(
            inner, regionLabel, scope, context, nicknameState, userId,
            phoneState, emailState, onSave, onDismiss, canSave, outerPadding,
            avatarState, genderState, headerTitle, regionState, bioState, headerSubtitle,
            nicknameValid, phoneValid, emailValid, snackbarHostState, savingState
        )
    }
}
