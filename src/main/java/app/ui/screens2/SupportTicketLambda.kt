/*
 * Builds a settings group with a version row, an update-check row, and rows that open the privacy
 * policy, the user agreement and the open-source licenses. ItemContent runs in a lazy list item
 * scope and wraps GroupContent in a SettingsGroup, calling it on a new instance built from the
 * same constructor values. The update states are MutableState objects owned by the caller. This
 * class reads only hasUpdate and passes all four states, with scope and context, to the
 * update-check click handler.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.media.EmptyClickCallback
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.PlatformUpdateInfo
import kotlinx.coroutines.CoroutineScope

class SupportTicketLambda(
    private val scope: CoroutineScope,
    private val context: Context,
    private val onPrivacyClick: () -> Unit,
    private val onAgreementClick: () -> Unit,
    private val onLicenseClick: () -> Unit,
    private val hasUpdate: MutableState<Boolean>,
    private val updateInfo: MutableState<PlatformUpdateInfo?>,
    private val isChecking: MutableState<Boolean>,
    private val showUpdateDialog: MutableState<Boolean>,
    private val index: Int
) {
    @Composable
    fun LazyItemScope.ItemContent() {
        SettingsGroup {
            // The new instance gets the same callbacks and the same MutableState objects, so
            // anything written through it is seen by whoever owns those states.
            with(
                SupportTicketLambda(
                    scope,
                    context,
                    onPrivacyClick,
                    onAgreementClick,
                    onLicenseClick,
                    hasUpdate,
                    updateInfo,
                    isChecking,
                    showUpdateDialog,
                    1
                )
            ) {
                GroupContent()
            }
        }
    }

    @Composable
    fun ColumnScope.GroupContent() {
        val versionLabel = stringResource(R.string.app_version_label)
        SettingsRow(
            title = versionLabel,
            onClick = remember { EmptyClickCallback(5) }
        )
        SettingsDivider()
        SettingsRow(
            title = stringResource(R.string.check_for_update_title),
            trailing = if (hasUpdate.value) stringResource(R.string.has_update_indicator) else "1.0.1 (2)",
            onClick = remember(scope, context) {
                LaunchResetAction(
                    scope,
                    hasUpdate,
                    updateInfo,
                    context,
                    isChecking,
                    showUpdateDialog
                )
            }
        )
        SettingsDivider()
        // The legal rows call the caller's lambdas directly, with no wrapping.
        SettingsRow(
            title = stringResource(R.string.legal_privacy),
            onClick = onPrivacyClick
        )
        SettingsDivider()
        SettingsRow(
            title = stringResource(R.string.legal_agreement),
            onClick = onAgreementClick
        )
        SettingsDivider()
        SettingsRow(
            title = stringResource(R.string.legal_open_source_licenses),
            onClick = onLicenseClick
        )
    }
}
