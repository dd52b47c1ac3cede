/*
 * Renders a profile form with single-line nickname and bio fields whose text lives in MutableState
 * holders owned by the caller. Each keystroke writes the new text straight into the matching
 * state, and reading that state here recomposes the field with the new value. The editable flag
 * affects only the bio field's supporting text and its error styling.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ProfileFieldsContent(
    private val nameState: MutableState<String>,
    private val editable: Boolean,
    private val bioState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "基础资料",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The new text is stored unfiltered; no length or blank check happens here.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("昵称") },
                leadingIcon = { Icon(Icons.Filled.Person, contentDescription = null) },
                supportingText = { ProfileFieldsContentSupportingText() },
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
            )
            // When editable is false, the field is drawn in error colours but is neither disabled
            // nor read-only, so typing still updates bioState.
            OutlinedTextField(
                value = bioState.value,
                onValueChange = { bioState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("签名") },
                leadingIcon = { Icon(Icons.Filled.Badge, contentDescription = null) },
                supportingText = { ProfileFieldsContentSupportingText2(editable = editable) },
                isError = !editable,
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
            )
        }
    }
}
