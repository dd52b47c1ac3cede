package app.posttask

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun SearchScreen(onNavigateBack: () -> Unit) {
    // remember keeps the query across recompositions but not across configuration changes.
    val query = remember { mutableStateOf("") }
    Scaffold(
        topBar = { SearchTopBar(onNavigateBack) }
    ) { padding ->
        SearchBody(query, padding)
    }
}
