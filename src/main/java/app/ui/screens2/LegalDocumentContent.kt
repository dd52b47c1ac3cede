package app.ui.screens2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R

/**
 * 渲染 LegalCard 卡片中的内容块：标题与正文。
 */
@Composable
fun LegalDocumentContent(section: LegalSection) {
    // Title and body share one card, so they sit together as a single block.
    LegalCard {
        Text(
            text = stringResource(section.title),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
        // Keeps an 8dp gap between the title and the body text.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(section.body),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/** The document's name above its sections. */
@Composable
fun LegalDocumentTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.Bold
    )
}

/** A button under the sections that opens the full document at [url] in the browser. */
@Composable
fun LegalDocumentFooter(context: Context, url: String) {
    OutlinedButton(onClick = { openLink(context, url) }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.legal_view_online))
    }
}

/** Opens [url] with a view intent; with no app to take it, nothing opens. */
fun openLink(context: Context, url: String) {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}
