/*
 * Shared visual pieces: a light backdrop box, a rounded bordered surface, and a circular avatar.
 * The avatar loads a remote image when it has a URL. Otherwise it draws the name's first letter
 * tinted from a small palette. The functions don't depend on each other. Each one adds its
 * background, border or size after the caller's modifier.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.math.abs

@Composable
fun AppBackground(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
  // The background comes after the caller's modifier, so it only fills the area that the caller's
  // chain leaves, for example inside any padding.
  Box(modifier = modifier.background(Color(0xFFF6F7FB)), contentAlignment = Alignment.TopStart) {
    content()
  }
}

@Composable
fun FrostedSurface(
    modifier: Modifier,
    color: Color,
    content: @Composable () -> Unit,
) {
  // The border and the surface use the same shape, so the one-dp outline follows the 18 dp rounded
  // corners.
  val surfaceShape = RoundedCornerShape(18.dp)
  Surface(
      modifier = modifier.border(BorderStroke(1.dp, Color(0xFFE5E7EB)), surfaceShape),
      shape = surfaceShape,
      color = color,
      tonalElevation = 0.dp,
      shadowElevation = 0.dp,
      content = content,
  )
}

@Composable
fun UserAvatar(
    name: String,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    size: Dp,
) {
  // Stable tint picked from the name's hash.
  val background =
      remember(name) {
        // Inside remember(name), so this only runs again when the name changes.
        val palette =
            listOf(
                Color(0xFF3C6E71),
                Color(0xFF8E6E53),
                Color(0xFF6E567A),
                Color(0xFF456990),
                Color(0xFF7A5C58),
            )
        // The remainder is negative for a negative hash, so abs keeps the index in 0..4; a hash of
        // -7 gives -7 % 5 = -2, so index 2.
        palette[abs(name.hashCode() % palette.size)]
      }
  // Leading spaces are skipped, so "  ada" shows "A"; an empty or all-blank name shows "B".
  val initial = name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "B"

  // A null, empty or whitespace-only URL uses the initial instead of loading an image.
  if (!avatarUrl.isNullOrBlank()) {
    // Crop fills the square and then clips it to a circle, so an image that isn't square loses its
    // edges but keeps its shape.
    AsyncImage(
        model = avatarUrl,
        contentDescription = "$name avatar",
        modifier = modifier.size(size).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
  } else {
    // The fill uses the tint at 18% alpha, the border at 28% and the letter at full strength, so
    // all three match.
    Surface(
        modifier = modifier.size(size),
        shape = CircleShape,
        color = background.copy(alpha = 0.18f),
        border = BorderStroke(1.dp, background.copy(alpha = 0.28f)),
    ) {
      Box(contentAlignment = Alignment.Center) {
        Text(
            text = initial,
            color = background,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
      }
    }
  }
}
