package app.ui.lambda

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [dataState] 0 runs a chat action that needs a login token;
 * [dataState] 1 creates a cache file for a new avatar photo and launches the capture.
 */
class AvatarTask : () -> Unit {
    /**
     * Only the constructors set this. invoke treats 0 as the token branch and every other value as
     * the photo branch.
     */
    val dataState: Int
    /**
     * The four slots change meaning per mode, so invoke must cast each back to the type its
     * constructor stored.
     */
    val target: Any?
    val argument: Any?
    val extra: Any?
    val state: MutableState<*>

    constructor(
        chatRoomViewModel: ChatRoomViewModel,
        accessToken: String?,
        onFinished: () -> Unit,
        state: MutableState<*>,
    ) {
        dataState = 0
        this.target = chatRoomViewModel
        this.argument = accessToken
        this.extra = onFinished
        this.state = state
    }

    constructor(
        context: Context,
        pickAvatarLauncher: c.l_2,
        avatarCaptureTrigger: MutableState<Boolean>,
        pendingPhotoUri: MutableState<Uri?>,
    ) {
        dataState = 1
        this.target = context
        this.argument = pickAvatarLauncher
        // In this mode state is the trigger flag and extra the URI holder, the reverse of the
        // parameter order. invoke relies on this pairing.
        this.state = avatarCaptureTrigger
        this.extra = pendingPhotoUri
    }

    override fun invoke() {
        when (dataState) {
            0 -> {
                val chatRoomViewModel = target as ChatRoomViewModel
                val accessToken = argument as String?
                val onFinished = extra as () -> Unit
                val proceed = CompletionCallback(0, onFinished, state)
                // Example: "Bearer abc " becomes "abc". A null token, "Bearer " alone or
                // whitespace all yield null, so no request starts.
                val token = accessToken?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotBlank() }
                if (token == null) {
                    // On this path onFinished is never reached, since proceed is only handed to
                    // submitWithToken.
                    chatRoomViewModel.uiState.update { it.copy(error = "请先登录后再操作") }
                } else {
                    // viewModelScope ties the coroutine to the view model's lifetime. The stripped
                    // token is sent, not the raw header.
                    chatRoomViewModel.viewModelScope.launch { chatRoomViewModel.submitWithToken(token, proceed) }
                }
            }
            else -> {
                val context = target as Context
                val pickAvatarLauncher = argument as c.l_2
                val pendingPhotoUri = extra as MutableState<Uri?>
                (state as MutableState<Boolean>).value = false
                val storageDir = File(context.cacheDir, "profile_avatars")
                storageDir.mkdirs()
                // Only a path is built here, not a file. The millisecond timestamp gives each tap
                // a new name, such as avatar_<millis>.jpg.
                val file = File(storageDir, "avatar_${System.currentTimeMillis()}.jpg")
                val provider = FileProvider.c(context, "com.baixiaosheng.fileprovider")
                val canonicalPath: String
                // The canonical path resolves symlinks and "..", so the prefix test below compares
                // real locations. An IOException is rethrown as IllegalArgumentException.
                try { canonicalPath = file.canonicalPath }
                catch (e: IOException) { throw IllegalArgumentException("Failed to resolve canonical path for $file") }
                // Pick the most specific configured root that contains the file
                var bestMatch: Map.Entry<String, File>? = null
                for (entry in provider.b.entries) {
                    val root = entry.value.path
                    // Appending "/" to the root keeps a root such as /x/a from matching
                    // /x/ab/p.jpg.
                    if (FileProvider.a(canonicalPath).startsWith("${FileProvider.a(root)}/")) {
                        // When two roots have equal length, the first entry found wins.
                        if (bestMatch == null || root.length > bestMatch.value.path.length) { bestMatch = entry }
                    }
                }
                // Throwing here leaves pendingPhotoUri unchanged and skips the launcher.
                if (bestMatch == null) {
                    throw IllegalArgumentException("Failed to find configured root that contains $canonicalPath")
                }
                val rootPath = bestMatch.value.path
                // Removes the root and its separator. For example, root /d/c and file
                // /d/c/profile_avatars/p.jpg give profile_avatars/p.jpg.
                val pathSegments = (if (rootPath.endsWith("/")) {
                    canonicalPath.substring(rootPath.length)
                } else {
                    canonicalPath.substring(rootPath.length + 1)
                })
                // The entry key becomes the first path segment. Slashes in the relative part
                // survive encoding, while other reserved characters are percent-encoded.
                val encodedPath = "${android.net.Uri.encode(bestMatch.key)}/${android.net.Uri.encode(pathSegments, "/")}"
                val uri = android.net.Uri.Builder()
                    .scheme("content")
                    .authority(provider.a)
                    .encodedPath(encodedPath)
                    .build()
                // The URI is stored before pickAvatarLauncher.A runs, so pendingPhotoUri already
                // holds it during that call.
                pendingPhotoUri.value = uri
                pickAvatarLauncher.A(uri)
            }
        }
    }
}
