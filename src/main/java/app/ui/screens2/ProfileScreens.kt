/*
 * Builds two profile screens in Compose. The first lets the signed-in user edit nickname,
 * username, phone, email and avatar, and the second loads another user's profile read-only and can
 * open a chat with them. In the edit screen, field text lives in local state and is checked again
 * on every recomposition. It is only written back when Save runs loadSession followed by
 * updateProfile in a coroutine. Avatar changes go through a camera-or-gallery dialog whose
 * launcher results feed uploadAvatar, which shares the screen's uploading and avatar-URL state
 * holders and reports the refreshed profile through the same onProfileSaved callback as Save.
 * Success and failure messages are passed, with the screen's SnackbarHostState, to launch.
 */
package app.ui.screens2

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.ui.components.AppBackground
import com.example.baixiaosheng.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Edit form for the current user's profile. Each incoming value seeds a local text state. The
 * caller gets the saved Profile through onProfileSaved after a successful save or avatar upload,
 * and onBack is called after a successful save.
 */
@Composable
fun EditProfileScreen(
    userId: String?,
    identifier: String?,
    username: String,
    displayName: String?,
    nickname: String,
    phone: String?,
    email: String?,
    avatarUrl: String?,
    onBack: () -> Unit,
    onProfileSaved: (Profile) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Navigation bar insets are read here and applied by hand to the bottom bar and the content,
    // because the Scaffold below is given WindowInsets(0) and so adds none itself.
    val navigationPadding = WindowInsets.navigationBars.asPaddingValues()
    // Each field is keyed on its incoming parameter, so a new value from the caller replaces the
    // edited text; nullable phone and email start as empty text.
    var nicknameText by remember(nickname) { mutableStateOf(nickname) }
    var usernameText by remember(username) { mutableStateOf(username) }
    var phoneText by remember(phone) { mutableStateOf(phone.orEmpty()) }
    var emailText by remember(email) { mutableStateOf(email.orEmpty()) }
    // Kept as a MutableState object rather than a delegated var because uploadAvatar writes the
    // new URL into it from its coroutine; keyed on avatarUrl so a new value from the caller
    // replaces it.
    val currentAvatarUrl = remember(avatarUrl) { mutableStateOf(avatarUrl) }
    var showPhotoDialog by remember { mutableStateOf(false) }
    // The camera output Uri is saveable, so it is still available when TakePicture returns even if
    // the activity was recreated while the camera app was in front; a Uri is Parcelable, so the
    // default saver can store it.
    var avatarUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    var isSaving by remember { mutableStateOf(false) }
    // Shared with uploadAvatar, which holds it true for the duration of an upload; it disables the
    // camera button and swaps its icon for a spinner.
    val isUploadingAvatar = remember { mutableStateOf(false) }
    // A null Uri means the user closed the picker without choosing an image, so nothing is
    // uploaded.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        uploadAvatar(
            userId = userId,
            scope = scope,
            snackbarHostState = snackbarHostState,
            context = context,
            uploadingState = isUploadingAvatar,
            onProfileSaved = onProfileSaved,
            avatarState = currentAvatarUrl,
            uri = uri
        )
    }
    // TakePicture reports only success or failure; the image itself is in the file behind
    // avatarUri that the dialog created before launching. A false result, such as a cancelled
    // capture, does nothing.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            val uri = avatarUri
            // Without avatarUri the captured file cannot be located, so the user gets the
            // camera-failure message instead of an upload.
            if (uri == null) {
                scope.launch { launch(snackbarHostState, context) { ctx -> ctx.getString(R.string.camera_capture_failed) } }
                return@rememberLauncherForActivityResult
            }
            uploadAvatar(
                userId = userId,
                scope = scope,
                snackbarHostState = snackbarHostState,
                context = context,
                uploadingState = isUploadingAvatar,
                onProfileSaved = onProfileSaved,
                avatarState = currentAvatarUrl,
                uri = uri
            )
        }
    }
    // Username rule: blank is allowed, otherwise 4 to 20 ASCII letters or digits after trimming,
    // so "ab12" passes while "abc" and "user_1" fail.
    val trimmedUsername = usernameText.trim()
    val usernameValid = trimmedUsername.isBlank() || trimmedUsername.matches(Regex("^[A-Za-z0-9]{4,20}$"))
    // Phone must be blank or exactly 11 digits starting with 1, that is 1 followed by ten digits.
    // It is checked untrimmed, so a leading or trailing space marks it invalid even though save
    // trims it.
    val phoneValid = phoneText.isBlank() || phoneText.matches(Regex("^1\\d{10}$"))
    // Email is matched against the platform's Patterns.EMAIL_ADDRESS on the untrimmed text; blank
    // is allowed.
    val emailValid = emailText.isBlank() || Patterns.EMAIL_ADDRESS.matcher(emailText).matches()
    // Save needs a non-blank nickname, every field valid and no save in flight; an avatar upload
    // in progress does not block it.
    val canSave = nicknameText.trim().isNotBlank() && usernameValid && phoneValid && emailValid && !isSaving
    AppBackground(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            contentWindowInsets = WindowInsets(0),
            containerColor = Color.Transparent,
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            bottomBar = {
                Surface(
                    color = Color(0xFFF6F7FF),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    tonalElevation = 0.dp,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The extra bottom padding equals the navigation bar height, keeping the
                    // buttons above the system bar.
                    Row(
                        modifier = Modifier.padding(12.dp).padding(bottom = navigationPadding.calculateBottomPadding()),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel is disabled while a save runs; otherwise it calls onBack without
                        // saving anything.
                        TextButton(onClick = onBack, enabled = !isSaving) {
                            Text(text = stringResource(R.string.common_cancel))
                        }
                        // The click rechecks nickname and username and also requires a non-blank
                        // user id. A blank id returns silently with no message. Phone and email
                        // validity are covered only by the enabled flag.
                        Button(
                            onClick = {
                                val trimmedNickname = nicknameText.trim()
                                if (trimmedNickname.isBlank()) return@Button
                                if (!usernameValid) return@Button
                                val trimmedId = userId?.trim()
                                if (trimmedId.isNullOrBlank()) return@Button
                                scope.launch {
                                    // isSaving disables Cancel, disables Save through canSave and
                                    // shows the spinner; it is reset after either branch below.
                                    isSaving = true
                                    runCatching {
                                        // updateProfile receives no id, and the session for
                                        // trimmedId is loaded just before it. An exception from
                                        // either call ends up in onFailure.
                                        loadSession(trimmedId)
                                        // Blank username, phone and email are sent as null, while
                                        // the nickname is always sent trimmed.
                                        updateProfile(
                                            nickname = trimmedNickname,
                                            username = trimmedUsername.ifBlank { null },
                                            phone = phoneText.trim().ifBlank { null },
                                            email = emailText.trim().ifBlank { null }
                                        )
                                    }.onSuccess {
                                        // Prefers the profile held by the session after the
                                        // update; if there is none, a minimal Profile is built
                                        // from just the id and the new nickname.
                                        val updated = getSessionProfile() ?: Profile(id = trimmedId, nickname = trimmedNickname)
                                        onProfileSaved(updated)
                                        launch(snackbarHostState, context) { ctx -> ctx.getString(R.string.profile_updated) }
                                        // Leaves the screen right after requesting the
                                        // confirmation message.
                                        onBack()
                                    }.onFailure { error ->
                                        launch(snackbarHostState, context) { ctx -> error.message ?: ctx.getString(R.string.profile_update_failed) }
                                    }
                                    // Runs after either branch, re-enabling the form whether the
                                    // save succeeded or failed.
                                    isSaving = false
                                }
                            },
                            enabled = canSave
                        ) {
                            // While saving, the label is replaced by an 18 dp spinner drawn in the
                            // onPrimary colour of the button content.
                            if (isSaving) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(18.dp),
                                    strokeWidth = 2.dp,
                                    color = MaterialTheme.colorScheme.onPrimary
                                )
                            } else {
                                Text(text = stringResource(R.string.common_save))
                            }
                        }
                    }
                }
            }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(bottom = navigationPadding.calculateBottomPadding())
            ) {
                // The Box lets the camera button overlay the bottom-left corner of the 16:9
                // header.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    // The title follows the nickname being typed, falling back to displayName when
                    // it is blank. The subtitle shows "@" plus the username as typed ("alice"
                    // gives "@alice"), or identifier when the username field is blank.
                    ProfileAvatarHeader(
                        avatarUrl = currentAvatarUrl.value,
                        title = nicknameText.ifBlank { displayName.orEmpty() },
                        subtitle = usernameText.takeIf { it.isNotBlank() }?.let { "@$it" } ?: identifier,
                        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                        showChrome = false,
                        avatarCornerRadius = 18.dp,
                        avatarSize = 66.dp,
                        connectionState = null,
                        onAvatarClick = { showPhotoDialog = true }
                    )
                    // Disabled during an upload, while tapping the header's avatar still opens the
                    // dialog.
                    FilledTonalIconButton(
                        onClick = { showPhotoDialog = true },
                        enabled = !isUploadingAvatar.value,
                        modifier = Modifier.align(Alignment.BottomStart).padding(start = 10.dp, bottom = 10.dp)
                    ) {
                        if (isUploadingAvatar.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                strokeWidth = 2.dp
                            )
                        } else {
                            Icon(Icons.Rounded.PhotoCamera, contentDescription = stringResource(R.string.profile_edit_photo))
                        }
                    }
                }
                FormCard(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(18.dp),
                    color = Color.White.copy(alpha = 0.92f),
                    tonalElevation = 0.dp,
                    shadowElevation = 1.dp
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.profile_details_title),
                            style = MaterialTheme.typography.labelLarge,
                            fontWeight = FontWeight.Bold
                        )
                        // The nickname wraps to at most three lines; it is the only field that
                        // must be non-blank to save.
                        OutlinedTextField(
                            value = nicknameText,
                            onValueChange = { nicknameText = it },
                            singleLine = false,
                            maxLines = 3,
                            label = { Text(text = stringResource(R.string.login_nickname_label)) },
                            leadingIcon = {
                                Icon(
                                    imageVector = Icons.Filled.Person,
                                    contentDescription = stringResource(R.string.login_nickname_label)
                                )
                            },
                            colors = AppTextFieldColors(),
                            shape = RoundedCornerShape(14.dp),
                            modifier = Modifier.fillMaxWidth()
                        )
                        // The format hint is always shown as supporting text, and the field takes
                        // error styling through isError when usernameValid fails.
                        OutlinedTextField(
                            value = usernameText,
                            onValueChange = { usernameText = it },
                            singleLine = true,
                            label = { Text(stringResource(R.string.login_username_label)) },
                            supportingText = { Text(stringResource(R.string.login_username_hint)) },
                            isError = !usernameValid,
                            colors = AppTextFieldColors(),
                            shape = RoundedCornerShape(14.dp),
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Phone has no supporting text; only isError signals a bad format.
                        OutlinedTextField(
                            value = phoneText,
                            onValueChange = { phoneText = it },
                            singleLine = true,
                            label = { Text(stringResource(R.string.profile_phone_label)) },
                            isError = !phoneValid,
                            colors = AppTextFieldColors(),
                            shape = RoundedCornerShape(14.dp),
                            modifier = Modifier.fillMaxWidth()
                        )
                        OutlinedTextField(
                            value = emailText,
                            onValueChange = { emailText = it },
                            singleLine = true,
                            label = { Text(stringResource(R.string.auth_email_label)) },
                            leadingIcon = {
                                Icon(
                                    imageVector = Icons.Filled.Mail,
                                    contentDescription = stringResource(R.string.auth_email_label)
                                )
                            },
                            supportingText = { Text(stringResource(R.string.profile_email_hint)) },
                            isError = !emailValid,
                            colors = AppTextFieldColors(),
                            shape = RoundedCornerShape(14.dp),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
    if (showPhotoDialog) {
        // The confirm button opens the camera: a file from createAvatarFile is exposed through
        // FileProvider with the authority packageName plus ".fileprovider", which must match a
        // provider declared in the manifest or getUriForFile throws IllegalArgumentException. The
        // dismiss button opens the system photo picker limited to images. Tapping outside only
        // closes the dialog.
        AlertDialog(
            onDismissRequest = { showPhotoDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showPhotoDialog = false
                        val file = createAvatarFile(context)
                        val uri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.fileprovider",
                            file
                        )
                        // The camera writes into this uri; its result callback reads it back.
                        avatarUri = uri
                        cameraLauncher.launch(uri)
                    }
                ) {
                    Text(stringResource(R.string.photo_picker_camera))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showPhotoDialog = false
                        galleryLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    }
                ) {
                    Text(stringResource(R.string.photo_picker_gallery))
                }
            },
            title = { Text(stringResource(R.string.profile_avatar_picker_title)) },
            text = { Text(stringResource(R.string.profile_avatar_picker_message)) }
        )
    }
}

/**
 * Uploads the chosen image and records the returned URL on the profile. It is not composable, so
 * it receives the screen's scope, snackbar host and state holders, and it updates uploadingState
 * and avatarState from its own coroutine. onProfileSaved gets the refreshed profile on success.
 */
fun uploadAvatar(
    userId: String?,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
    uploadingState: MutableState<Boolean>,
    onProfileSaved: (Profile) -> Unit,
    avatarState: MutableState<String?>,
    uri: Uri
) {
    // A null or blank userId stops here with the camera-failure message, before anything is
    // uploaded.
    val id = if (!userId.isNullOrBlank()) userId else null
    if (id == null) {
        scope.launch { launch(snackbarHostState, context) { ctx -> ctx.getString(R.string.camera_capture_failed) } }
        return
    }
    scope.launch {
        // Set before the upload and cleared after either outcome, keeping the camera button
        // disabled in between.
        uploadingState.value = true
        runCatching {
            val uploadedUrl = uploadAvatarFile(id, uri)
            // A blank URL from uploadAvatarFile becomes an IllegalStateException with the message
            // "Avatar upload failed", which onFailure then shows as the snackbar text.
            if (uploadedUrl.isBlank()) {
                error("Avatar upload failed")
            }
            // avatarState only changes after the session for id is loaded and updateProfile
            // records the URL; a failure in either leaves the old avatar shown.
            loadSession(id)
            updateProfile(avatarUrl = uploadedUrl)
            uploadedUrl
        }.onSuccess { uploadedUrl ->
            avatarState.value = uploadedUrl
            // Falls back to a Profile carrying only the id and the new avatar URL when the session
            // has none.
            val updated = getSessionProfile() ?: Profile(id = id, avatar = uploadedUrl)
            onProfileSaved(updated)
            launch(snackbarHostState, context) { ctx -> ctx.getString(R.string.profile_photo_updated) }
        }.onFailure { error ->
            launch(snackbarHostState, context) { ctx -> error.message ?: ctx.getString(R.string.profile_update_failed) }
        }
        uploadingState.value = false
    }
}

/**
 * Read-only view of another user's profile, looked up by userId and identifier, with a button that
 * turns the loaded profile into a Chat for onSendMessage.
 */
@Composable
fun PublicProfileScreen(
    userId: String?,
    identifier: String,
    onBack: () -> Unit,
    onSendMessage: (Chat) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    var profile by remember { mutableStateOf<Profile?>(null) }
    var loading by remember { mutableStateOf(false) }
    // Keyed on userId and identifier, so a change to either cancels the running lookup and starts
    // a new one. On failure any previous profile is kept and only a snackbar is shown; loading is
    // cleared after both outcomes.
    LaunchedEffect(userId, identifier) {
        loading = true
        val result = publicProfile(userId = userId, identifier = identifier)
        result.onSuccess { profile = it }
            .onFailure {
                launch(snackbarHostState, context) { ctx -> ctx.getString(R.string.chat_message_failed) }
            }
        loading = false
    }
    AppBackground(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent,
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            topBar = {
                TopBar(title = stringResource(R.string.profile_title), onBack = onBack)
            }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Copied to a local val so the null check below applies to one stable value for
                // this composition.
                val currentProfile = profile
                // Once loading is false with no profile, only the empty state is drawn;
                // return@Scaffold leaves the content lambda, so the header, details and buttons
                // are skipped.
                if (!loading && currentProfile == null) {
                    EmptyState(
                        title = stringResource(R.string.me_title),
                        message = stringResource(R.string.chat_message_failed),
                        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp)
                    )
                    return@Scaffold
                }
                // The title falls back to the generic public-profile string when the nickname is
                // null or blank. The subtitle shows the loading text while a lookup runs, the
                // generic subtitle when the username is null or blank, and otherwise "@" plus the
                // username.
                ProfileAvatarHeader(
                    avatarUrl = currentProfile?.avatar,
                    title = currentProfile?.nickname?.ifBlank { stringResource(R.string.me_public_profile_title) }
                        ?: stringResource(R.string.me_public_profile_title),
                    subtitle = when {
                        loading -> stringResource(R.string.profile_loading)
                        currentProfile?.username.isNullOrBlank() -> stringResource(R.string.me_public_profile_subtitle)
                        else -> currentProfile?.username?.let { "@$it" }
                    },
                    showChrome = false
                )
                // Each row pairs a label with a value that may be null; how null values appear is
                // left to ProfileInfoCard.
                ProfileInfoCard(
                    title = stringResource(R.string.profile_details_title),
                    rows = listOf(
                        stringResource(R.string.profile_phone_label) to currentProfile?.phone,
                        stringResource(R.string.profile_address_label) to currentProfile?.address
                    )
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    OutlinedButton(
                        onClick = onBack,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.common_back))
                    }
                    // displayName uses the nickname whenever it is non-null, even if blank, and
                    // the username only when the nickname is null: a null nickname with username
                    // "bob" gives "bob", while nickname "" gives "".
                    Button(
                        onClick = {
                            val current = currentProfile
                            if (current == null) {
                                scope.launch {
                                    launch(snackbarHostState, context) { ctx -> ctx.getString(R.string.chat_message_failed) }
                                }
                                return@Button
                            }
                            onSendMessage(
                                Chat(
                                    id = current.id,
                                    email = current.email,
                                    displayName = current.nickname ?: current.username,
                                    avatar = current.avatar
                                )
                            )
                        },
                        enabled = !loading,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.me_send_message))
                    }
                }
            }
        }
    }
}
