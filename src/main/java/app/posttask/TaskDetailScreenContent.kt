/*
 * Builds a task detail screen as a composable lambda that takes padding and lays out one task in a
 * vertically scrolling column of sections. The three MutableState parameters are read inside the
 * lambda, so changing showTranslated or setting a translation recomposes the column. Translated
 * text reaches the header and details sections only while showTranslated is true. Otherwise those
 * sections receive null. The accept button reflects isAccepting and calls onAccept.
 */
package app.posttask

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.data.Task

/**
 * The caller supplies paddingValues. They are applied after fillMaxSize and before verticalScroll,
 * so the padding stays outside the scrolling area.
 */
fun TaskDetailScreenContent(
    modifier: Modifier,
    task: Task,
    isAccepting: Boolean,
    onAccept: () -> Unit,
    showTranslated: MutableState<Boolean>,
    translatedTitle: MutableState<String?>,
    translatedDescription: MutableState<String?>
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        // The banner text is fixed and never shows translatedTitle. A translation set while
        // showTranslated is false is not displayed anywhere.
        if (showTranslated.value) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer
            ) {
                Text(text = "提示", modifier = Modifier.padding(12.dp))
            }
        }
        // The translations are only handed to the sections while the banner is shown
        TaskHeaderCard(task, if (showTranslated.value) translatedTitle.value else null)
        Spacer(Modifier.height(16.dp))
        TaskDetailsSection(task, if (showTranslated.value) translatedDescription.value else null)
        Spacer(Modifier.height(16.dp))
        PublisherInfoSection(task)
        Spacer(Modifier.height(16.dp))
        // isNullOrBlank treats null, empty and whitespace-only contact info alike, so a value such
        // as "  " drops both the contact section and its spacer.
        if (!task.contactInfo.isNullOrBlank()) {
            ContactInfoSection(task.contactInfo)
            Spacer(Modifier.height(16.dp))
        }
        ActionButtons(task, isAccepting, onAccept)
        Spacer(Modifier.height(24.dp))
    }
}
