package app.ui.screens

import androidx.compose.material3.SnackbarHostState

/** Tells the user what is missing before a proof can be sent: kind 1, the proof text; else a login. */
suspend fun ShowLoginRequiredSnackbar(snackbarHostState: SnackbarHostState, kind: Int) {
    snackbarHostState.showSnackbar(if (kind == 1) "请先填写凭证内容" else "请先登录后上传凭证")
}
