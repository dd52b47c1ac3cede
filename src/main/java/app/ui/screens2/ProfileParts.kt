/*
 * Composable building blocks for the profile screens: a header row with the avatar and name lines,
 * a bordered surface wrapper for forms, outlined text-field colours, a back-arrow title bar, a
 * centred empty message and a card of label/value rows. Each piece is stateless: callers pass in
 * text and callbacks and keep any state themselves. Colours come from the package's textColor,
 * secondaryTextColor and contentColor values, so changing those restyles all the pieces at once.
 */
package app.ui.screens2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar

// The small pieces the edit-profile and public-profile screens are built from.

/** Avatar, title and subtitle; [showChrome] draws a white card around them. */
@Composable
fun ProfileAvatarHeader(
    avatarUrl: String?,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    showChrome: Boolean = true,
    avatarCornerRadius: Dp = 18.dp,
    avatarSize: Dp = 72.dp,
    connectionState: String? = null,
    onAvatarClick: (() -> Unit)? = null,
) {
    // Only a 1dp grey outline with 18dp corners is added, with no fill, so the background is
    // whatever sits behind. The chrome is applied before the padding, so contentPadding lies
    // inside the outline.
    val chrome = if (showChrome) Modifier.border(1.dp, Color(0xFFE5E7EB), RoundedCornerShape(18.dp)) else Modifier
    Row(
        modifier = modifier.then(chrome).padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clipping comes before clickable, so the press ripple stays inside the rounded avatar.
        // Without an onAvatarClick the avatar gets no click handling at all.
        val avatarModifier = Modifier.clip(RoundedCornerShape(avatarCornerRadius))
        UserAvatar(
            name = title,
            avatarUrl = avatarUrl,
            modifier = if (onAvatarClick != null) avatarModifier.clickable(onClick = onAvatarClick) else avatarModifier,
            size = avatarSize,
        )
        // Subtitle and connectionState each add a line only when non-null. An empty string is
        // still laid out as a child, with its 4dp gap.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = textColor)
            subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium, color = secondaryTextColor) }
            connectionState?.let { Text(text = it, style = MaterialTheme.typography.labelSmall, color = secondaryTextColor) }
        }
    }
}

/**
 * A direct pass-through to Surface with every parameter required, so each form must state its own
 * shape, colour and elevations.
 */
@Composable
fun FormCard(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, shape = shape, color = color, tonalElevation = tonalElevation, shadowElevation = shadowElevation, content = content)

/**
 * Only the focused border and label take contentColor. Both container colours are white, so the
 * field stays white when focus changes, and every other colour keeps the OutlinedTextFieldDefaults
 * value.
 */
@Composable
fun AppTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = contentColor,
    focusedLabelColor = contentColor,
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
)

@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Text(text = title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = textColor)
    }
}

@Composable
fun EmptyState(title: String, message: String, modifier: Modifier) {
    // Both texts are centred within whatever width the caller's modifier gives, and the column
    // does not fill the width by itself.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = textColor)
        Text(text = message, style = MaterialTheme.typography.bodyMedium, color = secondaryTextColor)
    }
}

/** A titled card of label/value rows; a missing value shows as "-". */
@Composable
fun ProfileInfoCard(title: String, rows: List<Pair<String, String?>>) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(text = title, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
            rows.forEach { (label, value) ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = label, color = secondaryTextColor)
                    // Null and blank both fall back to a dash, so ("电话", " ") shows "-".
                    // SpaceBetween pins the label left and the value right.
                    Text(text = value?.takeIf { it.isNotBlank() } ?: "-", color = textColor)
                }
            }
        }
    }
}
