/*
 * Builds the task search page. `SearchScreen` owns the query text and passes it to `SearchBody`
 * inside a Scaffold whose top bar carries the back action. `SearchBody` reads the task list
 * already held in the `HomeViewModel` state, filters it on every recomposition and shows the
 * matches as keyed cards. Typing only re-filters that list and starts no load of its own.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.baixiaosheng.R

@Composable
fun SearchScreen(onNavigateBack: () -> Unit) {
    // This is plain `remember`, not `rememberSaveable`, so the query resets on a configuration
    // change or when the screen leaves composition.
    val query = remember { mutableStateOf("") }
    Scaffold(
        topBar = { SearchTopBar(onNavigateBack) }
    ) { padding ->
        SearchBody(query, padding)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.task_search_title)) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
        }
    )
}

/**
 * The search field over the tasks the home list loads; a task matches when its title,
 * description or category contains the trimmed text, ignoring case. An empty query lists them all.
 */
@Composable
fun SearchBody(query: MutableState<String>, padding: PaddingValues, viewModel: HomeViewModel = viewModel()) {
    // Collecting the state flow recomposes this body whenever the task list changes, which reruns
    // the filter below.
    val uiState by viewModel.uiState.collectAsState()
    // Only the filter input is trimmed, so the field still shows exactly what was typed, spaces
    // included.
    val text = query.value.trim()
    // This is recomputed on each recomposition. A query of only spaces trims to empty and so keeps
    // every task, since every string contains the empty string.
    val results = uiState.tasks.filter {
        it.title.contains(text, ignoreCase = true) || it.description.contains(text, ignoreCase = true) ||
            it.category.contains(text, ignoreCase = true)
    }
    Column(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.task_search_hint)) }
        )
        // The note appears above the list, so it also shows for a blank query when the view model
        // holds no tasks at all.
        if (results.isEmpty()) {
            Text(stringResource(R.string.task_search_empty), modifier = Modifier.padding(top = 24.dp))
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {
            // Keying by id lets rows keep their item state as the filter changes. Ids must be
            // unique among the results, because duplicate keys make LazyColumn throw.
            items(results, key = { it.id }) { task -> TaskCard(task) }
        }
    }
}
