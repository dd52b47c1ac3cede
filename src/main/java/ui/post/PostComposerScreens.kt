/*
 * Builds the post composer screen around a view model made by a factory from the draft DAO and an
 * optional draft id. The UI reads that model's state as a lifecycle-aware flow and sends every
 * edit back through its callbacks. The text field, tag editor and media list each render one slice
 * of that state. The two buttons save or delete the draft, and the user id is copied into state
 * after composition so saved drafts carry their owner.
 */
package ui.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.local.db.DatabaseProvider
import kotlinx.coroutines.flow.update

@Composable
fun PostComposerScreen(userId: String, draftId: String?, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // viewModel() returns the cached instance for this owner on recomposition, so the factory and
    // its draftId only matter the first time the model is created.
    val viewModel: PostComposerViewModel = viewModel(
        factory = PostComposerViewModelFactory(
            draftDao = DatabaseProvider.get(context).draftDao(),
            draftId = draftId
        )
    )
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on userId, this runs on first composition and again only when the signed-in user
    // changes; drafts are saved under that user.
    LaunchedEffect(userId) {
        // Only userId is replaced, so content and tags restored from a stored draft are kept.
        viewModel._uiState.update { it.copy(userId = userId) }
    }

    Scaffold(
        topBar = {
            Button(onClick = onNavigateBack) {
                Text("返回")
            }
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The field shows only what the state holds, so each keystroke round-trips through
                // updateContent before it appears.
                OutlinedTextField(
                    value = uiState.content,
                    onValueChange = viewModel::updateContent,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.post_content_label)) },
                    minLines = 4
                )
                // The half-typed tag stays inside TagEditor, and only tags confirmed with the add
                // button reach the view model.
                TagEditor(uiState.tags, viewModel::addTag, viewModel::removeTag)
                MediaList(
                    localMediaPaths = uiState.localMediaPaths,
                    onRemove = viewModel::removeLocalMedia
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The first save assigns a random id and stores it in state, so later saves
                    // upsert the same draft row.
                    Button(onClick = viewModel::saveDraft, modifier = Modifier.weight(1f)) { Text("保存草稿") }
                    // Before the first save draftId is null, so pressing this does nothing.
                    Button(onClick = viewModel::deleteDraft, modifier = Modifier.weight(1f)) { Text("删除草稿") }
                }
            }
        }
    )
}

@Composable
fun MediaList(
    localMediaPaths: List<String>,
    onRemove: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("本地媒体")
        LazyColumn {
            // A path listed twice gets two rows, and removing either one drops both because
            // removal filters by equal path.
            items(localMediaPaths) { path ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(path, modifier = Modifier.weight(1f))
                    Button(onClick = { onRemove(path) }) {
                        Text("移除")
                    }
                }
            }
        }
    }
}

@Composable
fun TagEditor(
    tags: List<String>,
    onAddTag: (String) -> Unit,
    onRemoveTag: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("标签")
        // remember keeps the unsent text across recompositions, but it is lost once TagEditor
        // leaves the composition.
        var newTag by remember { mutableStateOf("") }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = newTag,
                onValueChange = { newTag = it },
                modifier = Modifier.weight(1f),
                label = { Text("新标签") }
            )
            // The text goes out unchanged, blank included, and the field is cleared right after.
            Button(onClick = { onAddTag(newTag); newTag = "" }) {
                Text("添加")
            }
        }
        LazyColumn {
            // Deleting a tag that appears twice clears both rows, since removeTag filters out
            // every equal entry.
            items(tags) { tag ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(tag, modifier = Modifier.weight(1f))
                    Button(onClick = { onRemoveTag(tag) }) {
                        Text("删除")
                    }
                }
            }
        }
    }
}
