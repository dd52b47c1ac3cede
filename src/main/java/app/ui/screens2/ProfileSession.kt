package app.ui.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.ProfileApi
import com.example.baixiaosheng.data.network.ProfileResponseDto
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

// The signed-in session behind the profile screens: the token comes from the app's store
// (UserManager), the profile from the server. loadSession picks the session, updateProfile and
// getSessionProfile work on it.

/** A user's profile as the profile screens show and save it; [avatar] is the avatar URL. */
data class Profile(
    val id: String,
    val publicId: String? = null,
    val username: String? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val address: String? = null,
)

/** The user a "send message" opens a conversation with. */
data class Chat(
    val id: String,
    val email: String?,
    val displayName: String?,
    val avatar: String?,
)

private var sessionContext: Context? = null
private var sessionToken: String? = null
private var sessionProfile: Profile? = null

/** Hands the profile calls the app's Context: its store holds the token, its resolver reads picked images. */
fun bindProfileSession(context: Context) {
    sessionContext = context.applicationContext
}

private fun context(): Context = sessionContext ?: error("会话未初始化")

private suspend fun storedToken(): String =
    UserManager(context()).getToken()?.takeIf { it.isNotBlank() } ?: error("请先登录")

/** Loads the signed-in session; it must be the user [id]'s. */
suspend fun loadSession(id: String) {
    val token = storedToken()
    val profile = ProfileApi.getMyProfile(token).bodyOrThrow().toProfile()
    check(profile.id == id) { "当前登录的不是该用户" }
    sessionToken = token
    sessionProfile = profile
}

fun getSessionProfile(): Profile? = sessionProfile

/**
 * Saves the session's profile on the server; each value left out keeps the session's own.
 * [username] is the public id (the editor's "username" field, checked as one). The avatar is
 * stored by its upload, so [avatarUrl] only goes into the session's profile.
 */
suspend fun updateProfile(
    nickname: String? = sessionProfile?.nickname,
    username: String? = sessionProfile?.publicId,
    phone: String? = sessionProfile?.phone,
    email: String? = sessionProfile?.email,
    avatarUrl: String? = sessionProfile?.avatar,
) {
    val token = sessionToken ?: error("请先登录")
    val saved = ProfileApi.updateMyProfile(token, nickname.orEmpty(), username, phone, email).bodyOrThrow()
    sessionProfile = saved.toProfile().copy(avatar = avatarUrl ?: saved.avatarUrl)
}

/** A new file in the cache's profile_avatars folder (shared through the FileProvider) for a camera shot. */
fun createAvatarFile(context: Context): File {
    val dir = File(context.cacheDir, "profile_avatars").apply { mkdirs() }
    return File(dir, "avatar_${System.currentTimeMillis()}.jpg")
}

/** Uploads the image at [uri] as user [id]'s avatar; returns its URL on the server. */
suspend fun uploadAvatarFile(id: String, uri: Uri): String {
    loadSession(id)
    val resolver = context().contentResolver
    val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)?.use { it.readBytes() } }
        ?: throw IllegalArgumentException("无法读取头像图片")
    val mimeType = resolver.getType(uri) ?: "image/jpeg"
    val part = MultipartBody.Part.createFormData("file", "avatar.jpg", bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
    return ProfileApi.uploadAvatar(storedToken(), part).bodyOrThrow().avatarUrl.orEmpty()
}

/** Another user's public profile, by user id or else by [identifier] (public id or username). */
suspend fun publicProfile(userId: String?, identifier: String): Result<Profile> = runCatching {
    val dto = ProfileApi.getPublicProfile(storedToken(), userId?.takeIf { it.isNotBlank() } ?: identifier).bodyOrThrow()
    Profile(id = dto.userId, publicId = dto.publicId, username = dto.username, nickname = dto.nickname, avatar = dto.avatarUrl)
}

/** Shows the text [message] makes from [context] in a snackbar, from a new child coroutine. */
fun CoroutineScope.launch(snackbarHostState: SnackbarHostState, context: Context, message: (Context) -> String) =
    launch { snackbarHostState.showSnackbar(message(context)) }

private fun ProfileResponseDto.toProfile() =
    Profile(id = userId, publicId = publicId, username = username, nickname = nickname, phone = phone, email = email, avatar = avatarUrl)

/** The body of a successful reply; otherwise fails with the server's `message`. */
private fun <T> Response<T>.bodyOrThrow(): T {
    body()?.takeIf { isSuccessful }?.let { return it }
    val raw = errorBody()?.string().orEmpty()
    val message = runCatching { Json.parseToJsonElement(raw).jsonObject["message"]?.jsonPrimitive?.content }.getOrNull()
    error(message ?: "HTTP ${code()}")
}
