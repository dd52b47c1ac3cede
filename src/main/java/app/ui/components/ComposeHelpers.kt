/*
 * Holds a shared composable: a centred, full-screen prompt with a title, a description and a login
 * button, for screens that need a signed-in user.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R

/**
 * A namespace for shared screen-level composables; it holds no state.
 */
object ComposeHelpers {

    /**
     * Full-screen prompt shown in place of a screen that needs a signed-in user, with a button
     * that opens login.
     */
    @Composable
    fun messageState(title: String, description: String, onNavigateToLogin: () -> Unit, modifier: Modifier?) {
        // A null modifier falls back to the plain Modifier. The caller's modifier is applied
        // before the full-size fill and the 32dp padding.
        Column(
            modifier = (modifier ?: Modifier).fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            Text(description, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            // The button label comes from resources, while the title and description are passed in
            // by the caller.
            Button(onClick = onNavigateToLogin) { Text(stringResource(R.string.auth_login)) }
        }
    }
}
