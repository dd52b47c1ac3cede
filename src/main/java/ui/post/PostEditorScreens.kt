/*
 * Shows a signed-in user's saved drafts as a tappable list, read from the app's local database
 * through its draft DAO. The DAO query is collected as Compose state, so the screen recomposes
 * whenever the stored drafts change. Navigation is left to the caller's callbacks for going back,
 * starting a new post and opening a draft by its id.
 */
package ui.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.local.db.DatabaseProvider

/**
 * The drafts list: the user's drafts from the app's database, newest first. A draft opens the
 * composer on it ([onOpenDraft] with its id); the new-post button opens an empty composer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun postEditorScreen(userId: String, onOpenDraft: (String) -> Unit, onNavigateBack: () -> Unit, onNewPost: () -> Unit) {
    val context = LocalContext.current
    // Keyed on the context, so the database lookup runs again only when the context changes and
    // not on every recomposition.
    val draftDao = remember(context) { DatabaseProvider.get(context).draftDao() }
    // A new query per user; the list follows every change of the drafts table.
    val drafts = remember(draftDao, userId) { draftDao.observeDrafts(userId) }.collectAsState(initial = emptyList())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.drafts_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onNewPost) {
                // The content description is also a text that the test driver's text and click
                // lookups match, so the new-post button can be found without a visible label.
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.drafts_new_post))
            }
        }
    ) { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Until the query first emits, the state holds the empty initial list, so the
            // empty-state text may show briefly even when drafts exist.
            if (drafts.value.isEmpty()) {
                Text("暂无草稿")
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The click target covers the row's padding too, because clickable comes
                    // before padding in the modifier chain.
                    items(drafts.value) { draft ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onOpenDraft(draft.draftId) }
                                .padding(12.dp)
                        ) {
                            // A body that is empty or only whitespace shows a placeholder instead
                            // of a blank line.
                            Text(draft.content.takeIf { it.isNotBlank() } ?: "(无内容)")
                            // The prefix is always written, so a draft with no tags shows just the
                            // label, and tags a and b show as the label followed by a,b.
                            Text(draft.tags.joinToString(prefix = "标签: ", separator = ","))
                        }
                    }
                }
            }
        }
    }
}
