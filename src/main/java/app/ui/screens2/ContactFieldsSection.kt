/*
 * Shows a bold heading over two single-line outlined fields for phone and email. Each field is
 * bound two-way to a MutableState owned by the caller. Validity comes in as flags, so this code
 * never checks the text and only turns the flags into error styling.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The expression body makes the Column call the function's result, and the 14 dp spacing sits
 * between the heading and each field.
 */
@Composable
fun ContactFieldsSection(
    phoneValid: Boolean,
    phoneState: MutableState<String>,
    emailValid: Boolean,
    emailState: MutableState<String>
) = Column(
    modifier = Modifier.padding(18.dp),
    verticalArrangement = Arrangement.spacedBy(14.dp),
    horizontalAlignment = Alignment.Start
) {
    Text("联系方式", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    // Each keystroke writes straight into phoneState. A false phoneValid turns on error styling
    // but still accepts input, and the phone keyboard changes only which keys show, not what can
    // be typed.
    OutlinedTextField(
        value = phoneState.value, onValueChange = { phoneState.value = it }, modifier = Modifier.fillMaxWidth(),
        label = ProfileFieldSlots.phoneLabel, leadingIcon = ProfileFieldSlots.phoneIcon,
        isError = !phoneValid, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true, shape = RoundedCornerShape(16.dp)
    )
    // Works like the phone field but uses the email keyboard, with emailValid driving isError.
    OutlinedTextField(
        value = emailState.value, onValueChange = { emailState.value = it }, modifier = Modifier.fillMaxWidth(),
        label = ProfileFieldSlots.emailLabel, leadingIcon = ProfileFieldSlots.emailIcon,
        isError = !emailValid, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        singleLine = true, shape = RoundedCornerShape(16.dp)
    )
}
