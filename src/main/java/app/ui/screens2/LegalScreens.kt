/*
 * Builds the about page and the legal document pages as Compose screens, each a Scaffold topped by
 * the shared centered title bar with a back arrow. PrivacyPolicyScreen and UserAgreementScreen
 * supply only a title, an ordered list of heading and body string resource pairs, and a link. They
 * hand these to LegalDocumentScreen, which lays them out in one scrolling list that ends in a
 * footer given the context and link. InfoRow and LegalCard are layout pieces for label and value
 * rows and for flat cards. Back navigation and the about page's links are passed in by the caller
 * as lambdas.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R

@Composable
fun AboutAppScreen(
    onNavigateBack: () -> Unit,
    onPrivacyClick: () -> Unit,
    onAgreementClick: () -> Unit
) {
    // The Context is read during composition and passed down to the content as a plain parameter.
    val context = LocalContext.current

    // Uses the same top bar as the legal pages, titled with the about string.
    Scaffold(
        topBar = {
            LegalTopBar(stringResource(R.string.settings_about), onNavigateBack)
        }
    ) { paddingValues ->
        // The in-app agreement is the summary; the full terms open in the browser.
        AboutAppContent(
            innerPadding = paddingValues,
            onSummary = onAgreementClick,
            onPrivacy = onPrivacyClick,
            context = context
        )
    }
}

@Composable
fun InfoRow(label: String, value: String) {
    // Label and value share the width left after the 12 dp gap in a 0.9 to 1.5 ratio, so the label
    // gets 37.5% and the value 62.5%. A 300 dp row leaves 288 dp, split into 108 dp and 180 dp.
    // Both are top-aligned, so a value that wraps onto several lines keeps its label level with
    // its first line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.weight(0.9f)
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1.5f)
        )
    }
}

@Composable
fun LegalCard(content: @Composable ColumnScope.() -> Unit) {
    // The surface color and zero elevation give a flat card, and the caller's content runs inside
    // the card's column scope through CardContent.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        CardContent(0, content)
    }
}

@Composable
fun LegalDocumentScreen(
    title: String,
    sections: List<LegalSection>,
    url: String,
    onNavigateBack: () -> Unit
) {
    val context = LocalContext.current
    // The title is used both by the top bar and by the list's first item. The sections, context
    // and url go only to the content, together with the Scaffold's padding.
    Scaffold(
        topBar = {
            LegalTopBar(title, onNavigateBack)
        }
    ) { padding ->
        // The title item, one item per section in list order, then the link to the full text.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The list applies the Scaffold padding so it starts below the top bar, then adds 16
            // dp at the sides, 8 dp on top and 28 dp at the bottom. Items have no keys, so they
            // are tracked by position: the privacy policy's six sections make eight items and the
            // agreement's five make seven.
            item { LegalDocumentTitle(title) }
            // An empty sections list still shows the title and the footer.
            for (section in sections) {
                item { LegalDocumentContent(section) }
            }
            item { LegalDocumentFooter(context, url) }
        }
    }
}

/** A centered title with a back arrow, shared by the about page and the legal documents. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LegalTopBar(title: String, onNavigateBack: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                // With a null content description the back arrow has no label for accessibility
                // services, but the button still reacts to clicks.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}

@Composable
fun PrivacyPolicyScreen(onNavigateBack: () -> Unit) {
    // Six sections, shown in this order between the title and the footer, each pair a heading
    // string resource with its body resource. The title is resolved with stringResource, so it
    // follows the current locale.
    LegalDocumentScreen(
        title = stringResource(R.string.legal_privacy),
        sections = listOf(
            LegalSection(
                R.string.legal_privacy_intro_title,
                R.string.legal_privacy_intro_body
            ),
            LegalSection(
                R.string.legal_privacy_collect_title,
                R.string.legal_privacy_collect_body
            ),
            LegalSection(
                R.string.legal_privacy_use_title,
                R.string.legal_privacy_use_body
            ),
            LegalSection(
                R.string.legal_privacy_sync_title,
                R.string.legal_privacy_sync_body
            ),
            LegalSection(
                R.string.legal_privacy_manage_title,
                R.string.legal_privacy_manage_body
            ),
            LegalSection(
                R.string.legal_privacy_contact_title,
                R.string.legal_privacy_contact_body
            )
        ),
        url = "https://www.legal-docs.example/privacy",
        onNavigateBack = onNavigateBack
    )
}

@Composable
fun UserAgreementScreen(onNavigateBack: () -> Unit) {
    // Uses the same layout as the privacy policy but with five sections; only the title, the
    // resource pairs and the link differ.
    LegalDocumentScreen(
        title = stringResource(R.string.legal_agreement),
        sections = listOf(
            LegalSection(
                R.string.legal_agreement_scope_title,
                R.string.legal_agreement_scope_body
            ),
            LegalSection(
                R.string.legal_agreement_responsibility_title,
                R.string.legal_agreement_responsibility_body
            ),
            LegalSection(
                R.string.legal_agreement_restrictions_title,
                R.string.legal_agreement_restrictions_body
            ),
            LegalSection(
                R.string.legal_agreement_updates_title,
                R.string.legal_agreement_updates_body
            ),
            LegalSection(
                R.string.legal_agreement_contact_title,
                R.string.legal_agreement_contact_body
            )
        ),
        url = "https://www.legal-docs.example/agreement",
        onNavigateBack = onNavigateBack
    )
}
