/*
 * Draws parts of the update information held in one PlatformUpdateInfo, and kind chooses which
 * part an instance draws. Kind 0 draws only the title, falling back to the update_dialog_title
 * string when the info has none. Any other kind draws a column with the message, which falls back
 * to update_dialog_message, then an optional latest-version line and an optional bulleted list of
 * release notes in a nested column. Each optional piece sits in its own replace group, so across
 * recompositions the composer can tell whether the piece is present or absent.
 */
package app.ui.screens2

import com.example.baixiaosheng.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.dp

import com.example.baixiaosheng.data.network.PlatformUpdateInfo

import app.flow.ComposeNodeHelper

/**
 * kind is fixed at construction: 0 selects the title and every other value selects the body.
 */
class UpdateInfoContent(val info: PlatformUpdateInfo, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // With no parameters besides the composer, only the low two flag bits are checked:
                // when (i and 3) equals 2, false is passed and shouldExecute may skip and keep the
                // previous text.
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-669756544, i, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous> (SettingsScreen.kt:159)")
                    }
                    var title = this.info.title
                    // A null title takes the fallback string from
                    // ComposeNodeHelper.groupedStringResource under one key; a present title opens
                    // and closes an empty group under a different key.
                    if (title == null) {
                        title = ComposeNodeHelper.groupedStringResource(composer, 609056329, R.string.update_dialog_title, composer, 0)
                    } else {
                        composer.startReplaceGroup(609055895)
                        composer.endReplaceGroup()
                    }
                    // Draws the title with default style and color.
                    TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1062755489, i, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous> (SettingsScreen.kt:161)")
                    }
                    // The outer column stacks the message, the version line and the notes block,
                    // start-aligned with 8 dp between them.
                    val spacedBy = Arrangement.spacedBy(8.dp)
                    val policy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Start, composer, 6)
                    // For example, a key hash of 0x0000000500000003 folds to 5 xor 3 = 6.
                    val current = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    // Fold the 64-bit composite key hash into an Int
                    val current2 = (current xor (current ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materializeModifier = composer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Follows the usual node steps: check the applier, open a reusable node,
                    // create it when inserting or reuse it otherwise, then set the policy, locals,
                    // key hash and modifier.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    val setKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
                    // When recomposing with an unchanged remembered hash, the key hash write is
                    // skipped.
                    if (composer.inserting || composer.rememberedValue() != current2) {
                        ComposeNodeHelper.updateKeyHash(setKeyHash, current2, composer, current2)
                    }
                    updater.set(materializeModifier, ComposeUiNode.SetModifier)
                    // The message falls back in the same way as the title, with its own pair of
                    // group keys.
                    var message = this.info.message
                    if (message == null) {
                        message = ComposeNodeHelper.groupedStringResource(composer, -1424830470, R.string.update_dialog_message, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1424830966)
                        composer.endReplaceGroup()
                    }
                    TextKt.Text__4IGK_g(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    // A blank name, for instance only spaces, hides the version line; otherwise
                    // the name is formatted into update_latest_version and drawn in bodyMedium
                    // with the onSurfaceVariant color.
                    if (!this.info.latestVersionName.isBlank()) {
                        composer.startReplaceGroup(-1219951514)
                        val versionText = StringResources_androidKt.stringResource(R.string.update_latest_version, arrayOf<Any>(this.info.latestVersionName), composer, 0)
                        val bodyMedium = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodyMedium
                        TextKt.Text__4IGK_g(versionText, null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65530)
                    } else {
                        // The hidden case opens its own group and relies on the shared
                        // endReplaceGroup below to close it.
                        composer.startReplaceGroup(-1226447719)
                    }
                    // Closes whichever version group was opened above, so each branch must open
                    // exactly one.
                    composer.endReplaceGroup()
                    val notes = this.info.releaseNotes
                    // An empty list is treated like no notes, so no nested column is emitted for
                    // it.
                    val releaseNotes = if (!notes.isEmpty()) notes else null
                    if (releaseNotes == null) {
                        composer.startReplaceGroup(-1219549383)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1219549382)
                        // Notes go in a nested start-aligned column with 4 dp spacing, built with
                        // the same node steps as the outer column.
                        val policy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start, composer, 6)
                        val current3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                        val current4 = (current3 xor (current3 ushr 32)).toInt()
                        val localMap2 = composer.currentCompositionLocalMap
                        val materializeModifier2 = composer.materializeModifier(Modifier)
                        val constructor2 = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor2)
                        } else {
                            composer.useNode()
                        }
                        val updater2 = Updater<ComposeUiNode>(composer)
                        val setKeyHash2 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, policy2, composer, localMap2)
                        if (composer.inserting || composer.rememberedValue() != current4) {
                            ComposeNodeHelper.updateKeyHash(setKeyHash2, current4, composer, current4)
                        }
                        updater2.set(materializeModifier2, ComposeUiNode.SetModifier)
                        // The loop runs in its own group, so a change in the number of notes does
                        // not disturb the slots around it.
                        composer.startReplaceGroup(547943739)
                        // Each note becomes one bodySmall line with a bullet prefix; the notes
                        // ["A", "B"] give two lines, "• A" and "• B".
                        for (note in releaseNotes) {
                            TextKt.Text__4IGK_g("\u2022 $note", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall, composer, 0, 0, 65534)
                        }
                        composer.endReplaceGroup()
                        // This endNode closes the notes column before its replace group ends; the
                        // endNode further down closes the outer column.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
