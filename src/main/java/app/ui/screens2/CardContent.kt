package app.ui.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 卡片内的列布局：kind 为 0 时带 16dp 内边距（LegalCard），否则不加内边距（SettingsGroup）。
 */
@Composable
fun CardContent(kind: Int, content: @Composable ColumnScope.() -> Unit) {
    // Only exactly 0 gets padding; any other value, including negatives, renders without padding.
    if (kind == 0) {
        Column(modifier = Modifier.padding(16.dp), content = content)
    } else {
        Column(content = content)
    }
}
