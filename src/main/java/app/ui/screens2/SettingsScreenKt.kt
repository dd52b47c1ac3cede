/*
 * Builds a Compose settings screen from shared row, divider and card-group pieces. SettingsScreen
 * keeps its dialog flags, pending update and message in remembered state. On first composition it
 * reads the stored language once from LanguageManager and starts an update check. The check flags
 * progress for the row subtitle, then either stores the update info and raises the update dialog
 * or sets a message for the tip dialog. The dialogs are declared after the Scaffold and appear
 * whenever their state is set; picking a language saves it and recreates the activity.
 */
@file:JvmName("SettingsScreenKt")

package app.ui.screens2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.AppLanguage
import app.settings.LanguageManager
import com.example.baixiaosheng.data.network.AppUpdateService
import com.example.baixiaosheng.data.network.PlatformUpdateInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A full-width clickable row of fixed 54dp height; the title gets weight(1f), so it takes all
 * spare width and pushes any subtitle and the chevron to the end.
 */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Medium,
        )
        // With a null subtitle neither its text nor the 8dp gap is drawn, so the chevron follows
        // the title directly.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = "›",
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
fun SettingsDivider() {
    // The 16dp start inset matches the row's horizontal padding, so the line begins under the row
    // text.
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.55f),
    )
}

/**
 * A flat surface-coloured card; the content lambda runs in ColumnScope, so rows passed in stack
 * vertically.
 */
@Composable
fun SettingsGroup(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(content = content)
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onNavigateBack: () -> Unit,
    onPrivacyClick: () -> Unit,
    onAgreementClick: () -> Unit,
    onAboutClick: () -> Unit,
    onEditProfileClick: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts at SYSTEM, so the language subtitle shows that option until the stored value has been
    // read.
    val languageState = remember { mutableStateOf(AppLanguage.SYSTEM) }
    val showLanguageDialog = remember { mutableStateOf(false) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    // Holds the last update that passed the check; closing the dialog does not clear it.
    val pendingUpdate = remember { mutableStateOf<PlatformUpdateInfo?>(null) }
    val checkingUpdate = remember { mutableStateOf(false) }
    // A non-null value shows the tip dialog, and both of its dismiss paths reset it to null.
    val infoMessage = remember { mutableStateOf<String?>(null) }

    // first() reads a single value, so later changes to the stored language are not observed here;
    // a null stored value falls back to SYSTEM.
    LaunchedEffect(Unit) { languageState.value = LanguageManager.observeLanguage(context).first() ?: AppLanguage.SYSTEM }

    // Captures the remembered state and scope, so a call from the startup effect and one from the
    // row update the same state.
    fun checkUpdate() {
        checkingUpdate.value = true
        scope.launch {
            // The installed version code is 2; a manifest without an Android entry counts as no update.
            runCatching { AppUpdateService.fetchAndroidUpdateInfo() }.onSuccess { info ->
                if (info != null && (info.force || (info.latestVersionCode ?: 0) > 2)) {
                    // For example, latestVersionCode 3 opens the dialog, while 2 or a missing code
                    // (read as 0) gives "Up to date" unless force is set.
                    pendingUpdate.value = info
                    showUpdateDialog.value = true
                } else {
                    infoMessage.value = "Up to date"
                }
            }.onFailure {
                // A failure shows the exception message; if that message is null, infoMessage
                // stays null and no dialog appears.
                infoMessage.value = it.message
            }
            // Reached after both success and failure, because runCatching absorbs exceptions from
            // the fetch.
            checkingUpdate.value = false
        }
    }

    // Keyed on Unit, so the automatic check runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { checkUpdate() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            Modifier
                .padding(paddingValues),
        ) {
            SettingsRow("Privacy", onClick = onPrivacyClick)
            SettingsDivider()
            SettingsRow("Agreement", onClick = onAgreementClick)
            SettingsDivider()
            SettingsRow("About", onClick = onAboutClick)
            SettingsDivider()
            SettingsRow("Edit profile", onClick = onEditProfileClick)
            SettingsDivider()
            SettingsRow("Language", languageState.value.label(), onClick = { showLanguageDialog.value = true })
            SettingsDivider()
            // The subtitle reads "Checking…" only while checkingUpdate is true.
            SettingsRow("Check for updates", if (checkingUpdate.value) "Checking…" else null, onClick = { checkUpdate() })
        }
    }

    // Declared after the Scaffold, so the dialog is drawn over the settings list.
    infoMessage.value?.let {
        AlertDialog(onDismissRequest = { infoMessage.value = null }, title = { Text("Tip") }, text = { Text(it) }, confirmButton = { TextButton(onClick = { infoMessage.value = null }) { Text("OK") } })
    }

    if (showUpdateDialog.value) {
        // A set flag with no stored update draws nothing.
        val update = pendingUpdate.value
        if (update != null) {
            // A forced update, or one whose minimum version is above the installed version code (2), cannot be dismissed.
            val minimumVersionCode = update.minimumVersionCode
            // For example, minimumVersionCode 3 makes the update required, while 2 or null leaves
            // it dismissible unless force is set.
            val required = update.force || (minimumVersionCode != null && minimumVersionCode > 2L)
            AlertDialog(
                onDismissRequest = { if (!required) showUpdateDialog.value = false },
                title = { Text("Update ${update.latestVersionCode}") },
                text = { Text(update.releaseNotes.joinToString("\n")) },
                confirmButton = {
                    TextButton(onClick = {
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.downloadUrl))) }
                        if (!required) {
                            // For a required update the flag stays set, so the dialog remains
                            // after the viewer returns; a failing startActivity is swallowed by
                            // runCatching.
                            showUpdateDialog.value = false
                        }
                    }) { Text("Update") }
                },
                dismissButton = if (required) {
                    // A null dismissButton removes "Later", and onDismissRequest ignores back and
                    // outside taps, so a required dialog cannot be closed.
                    null
                } else {
                    { TextButton(onClick = { showUpdateDialog.value = false }) { Text("Later") } }
                },
            )
        }
    }

    if (showLanguageDialog.value) {
        AlertDialog(
            onDismissRequest = { showLanguageDialog.value = false },
            title = { Text("Language") },
            text = {
                Column {
                    // One selectable row per AppLanguage entry, in declaration order.
                    AppLanguage.entries.forEach { option ->
                        Row(Modifier.fillMaxWidth().clickable {
                            // The selection updates on screen at once, while saving runs in a
                            // coroutine and the dialog closes without waiting for it; once saved,
                            // the activity is recreated so its base context takes the language.
                            languageState.value = option
                            scope.launch {
                                // If the context is not an Activity, the safe cast yields null, so
                                // the language is saved but nothing is recreated.
                                LanguageManager.saveLanguage(context, option)
                                (context as? Activity)?.recreate()
                            }
                            showLanguageDialog.value = false
                        }.padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            // onClick is null, so the radio button only mirrors languageState
                            // while the enclosing row's clickable handles taps.
                            RadioButton(selected = languageState.value == option, onClick = null)
                            Text(option.label(), Modifier.padding(start = 8.dp))
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showLanguageDialog.value = false }) { Text("Cancel") } },
        )
    }
}
