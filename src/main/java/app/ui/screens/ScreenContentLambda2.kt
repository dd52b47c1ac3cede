/*
 * Packs one of four screen fragments into a single Function2<Composer, Int, Unit> object, so it
 * can be passed wherever Compose expects a composable slot lambda. A constructor stores a kind
 * code and four untyped captures. invoke forwards the composer to a content lambda that picks the
 * fragment by kind, and each fragment casts the captures back to the types it needs. What the
 * captures mean depends on kind: text states and a row selection for 0, a context and upload
 * callback for 1, a scope and context for 2, and callbacks for any other value.
 */
package app.ui.screens

import com.example.baixiaosheng.R
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.DispatchLambda
import app.settings.AppLanguage
import app.ui.lambda.AvatarTask
import app.ui.lambda.ComposeSlotLambda
import app.ui.lambda.InputFilterLambda
import app.ui.profile.ProfileSlots
import app.ui.screens2.TaskLambdas
import app.util.UploadCallback
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Values 0, 1 and 2 map to fixed fragments, and every other value falls through to the top
     * bar.
     */
    val kind: Int
    val state: State<*>
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(state: State<*>, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The argument order differs from the other constructor, but the values land in the same
     * fields. A mismatched order only shows up as a ClassCastException when the fragment casts.
     */
    constructor(second: Any?, third: Any?, state: MutableState<*>, first: MutableState<*>, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.state = state
        this.first = first
    }

    // Selects the screen content by kind; the composable lambda is run with the caller's composer.
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> ChatRoomFields()
            1 -> ProfileSaveAction()
            2 -> LanguageOptions()
            else -> ConversationTopBar()
        }
    }

    /**
     * The cast treats the composable lambda as a two-argument function, so the caller's composer
     * and changed flags pass straight through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun ChatRoomFields() {
        // The remember calls below have no keys, so each handler keeps the state it captured on
        // first composition, even if a later invocation supplies different states.
        val nameField = state as MutableState<String>
        val descriptionField = first as MutableState<String>
        val extraField = second as MutableState<String>
        val rowSelection = third as MutableState<*>
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = nameField.value,
                onValueChange = remember { InputFilterLambda(nameField, 4) },
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLabels.nameLabel,
                singleLine = true
            )
            OutlinedTextField(
                value = descriptionField.value,
                onValueChange = remember { InputFilterLambda(descriptionField, 1) },
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLabels.descriptionLabel,
                minLines = 2
            )
            OutlinedTextField(
                value = extraField.value,
                onValueChange = remember { InputFilterLambda(extraField, 2) },
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLabels.extraLabel,
                singleLine = true
            )
            // The same handler class also supplies the LazyRow item content, built over the row
            // selection state instead of a text state.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = remember { InputFilterLambda(rowSelection, 3) }
            )
        }
    }

    @Composable
    private fun ProfileSaveAction() {
        val context = second as Context
        val launcher = third as UploadCallback
        val inputState = state as MutableState<*>
        val resultState = first as MutableState<*>
        // The handler is keyed only on context and launcher. A change to either rebuilds it, but
        // new input or result states alone do not.
        TextButton(
            onClick = remember(context, launcher) { AvatarTask(context, launcher, inputState, resultState) },
            content = ProfileSlots.saveText
        )
    }

    @Composable
    private fun LanguageOptions() {
        val scope = second as CoroutineScope
        val context = third as Context
        val selected = state as MutableState<*>
        val dialogState = first as MutableState<*>
        Column {
            // Builds one clickable row per AppLanguage entry, in declaration order. The option is
            // a remember key, so each row keeps its own handler.
            for (option in AppLanguage.entries) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(scope, context, option) {
                            OptionClickLambda(scope, context, option, selected, dialogState, 1)
                        })
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Labels are chosen by ordinal, so reordering or adding AppLanguage entries
                    // needs this mapping updated. An ordinal above 2 throws during composition.
                    val labelRes = when (option.ordinal) {
                        0 -> R.string.settings_language_system
                        1 -> R.string.settings_language_chinese
                        2 -> R.string.settings_language_english
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(stringResource(labelRes))
                    // The check mark appears only on the row whose option equals the selected
                    // state's value.
                    if (option == selected.value) {
                        Text("\u2713", color = MaterialTheme.colorScheme.primary)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ConversationTopBar() {
        // These casts check only the function arity, not the parameter types. A capture with the
        // wrong argument type fails only when it is called.
        val onBack = first as () -> Unit
        val onAction = second as (String) -> Unit
        val actionArgument = third as String
        // The state goes to the title, onBack to the navigation icon, and onAction with its string
        // to the actions. The transparent container lets the screen background show through.
        CenterAlignedTopAppBar(
            title = { DispatchLambda(state, 7).invoke(currentComposer, 0) },
            navigationIcon = { ComposeSlotLambda(23, onBack).invoke(currentComposer, 0) },
            actions = { TaskLambdas(7, onAction, actionArgument).invoke(this, currentComposer, 0) },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
        )
    }
}
