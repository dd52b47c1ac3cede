/*
 * Adds the preferences group to a settings lazy list and maps each AppLanguage to its localized
 * label.
 */
package app.ui.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.settings.AppLanguage
import com.example.baixiaosheng.R

/**
 * The language row shows the current choice through label() and only sets showLanguageDialogState
 * to true; showing the dialog is left to whoever reads that state.
 */
internal fun LazyListScope.settingsPreferencesItem(
    onAboutClick: () -> Unit,
    languageState: MutableState<AppLanguage>,
    showLanguageDialogState: MutableState<Boolean>
) {
    item {
        SettingsGroup {
            SettingsRow(
                title = stringResource(R.string.settings_language),
                subtitle = languageState.value.label(),
                onClick = { showLanguageDialogState.value = true }
            )
            SettingsDivider()
            SettingsRow(
                title = stringResource(R.string.settings_about),
                onClick = onAboutClick
            )
        }
    }
}

/**
 * Composable because stringResource reads the current resources; this exhaustive when needs a
 * branch for every AppLanguage entry.
 */
@Composable
internal fun AppLanguage.label(): String = when (this) {
    AppLanguage.SYSTEM -> stringResource(R.string.settings_language_system)
    AppLanguage.ENGLISH -> stringResource(R.string.settings_language_english)
    AppLanguage.CHINESE -> stringResource(R.string.settings_language_chinese)
}
