/*
 * Reads the image at a content URI into memory, uploads it as a multipart file part, and on
 * success stores the returned avatar URL in shared state and passes the response to the caller.
 * The loading flag is raised before the read and lowered after the result message. Read and
 * network exceptions are shown as a message instead of being rethrown.
 */
package app.ui.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.data.network.ProfileApi
import com.example.baixiaosheng.data.network.ProfileResponseDto
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadAvatarCoroutine(
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val uri: Uri,
    private val token: String,
    private val onSuccess: (ProfileResponseDto) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val avatarUrlState: MutableState<String?>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        runCatching {
            // A null stream is turned into an exception, so it is reported through onFailure with
            // its own message.
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: throw IllegalArgumentException("无法读取头像图片")
            val bytes = inputStream.use { it.readBytes() }
            // When the resolver reports no type, the upload is labelled image/jpeg.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            // The file name is always avatar.jpg, whatever MIME type was found.
            val part = MultipartBody.Part.createFormData("file", "avatar.jpg", bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
            ProfileApi.uploadAvatar(token, part)
        }.onSuccess { response ->
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The shared URL state is updated before the callback runs.
                avatarUrlState.value = body.avatarUrl
                onSuccess(body)
                snackbarHostState.showSnackbar("头像已更新")
            } else {
                snackbarHostState.showSnackbar("头像上传失败")
            }
        }.onFailure { error ->
            snackbarHostState.showSnackbar(error.message ?: "头像上传失败")
        }
        loading.value = false
    }
}
