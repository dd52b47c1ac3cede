/*
 * Lays out the accepted-task work screen. While loading is true, it shows only a centered spinner
 * and returns early. Otherwise it shows a padded LazyColumn of three items: a header and a footer,
 * both driven by taskState, with a white, flat card between them that holds the proof form. All
 * state holders arrive from the caller and are passed straight through, so this composable keeps
 * no state of its own.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope

@Composable
fun AcceptedTaskWorkContent(
    scope: CoroutineScope,
    userManager: UserManager,
    taskRepository: TaskRepository,
    taskId: Long,
    onWorkUploaded: () -> Unit,
    loading: MutableState<Boolean>,
    proofText: MutableState<String>,
    submitting: MutableState<Boolean>,
    taskState: MutableState<Task?>,
    snackbarHostState: SnackbarHostState,
    padding: PaddingValues,
) {
    // Reading loading.value here subscribes this composable to it. Setting it to false recomposes
    // the screen and swaps the spinner for the list.
    if (loading.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
        return
    }

    // The padding parameter applies as a modifier outside the scrolling area. contentPadding adds
    // 16.dp around the items inside it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            AcceptedTaskWorkHeader(taskState)
        }
        item {
            // A white container with 0.dp elevation gives a card with no shadow and 20.dp rounded
            // corners.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // proofText is handed over under the name proofState. It is the same MutableState,
                // so text typed in the card is visible to whoever owns proofText.
                AcceptedTaskWorkCardContent(
                    proofState = proofText,
                    scope = scope,
                    userManager = userManager,
                    taskRepository = taskRepository,
                    taskId = taskId,
                    onWorkUploaded = onWorkUploaded,
                    submitting = submitting,
                    snackbarHostState = snackbarHostState,
                    taskState = taskState,
                )
            }
        }
        item {
            AcceptedTaskWorkFooter(taskState)
        }
    }
}
