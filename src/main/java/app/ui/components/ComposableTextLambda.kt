/*
 * Three text wrappers for chip, banner and pill labels. Each fixes its own padding, type style
 * and, for the banner, medium weight. The caller supplies the colour. The pill reads its text from
 * the label of a StatusPillData rather than a plain string.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.screens2.StatusPillData

/** Label shown inside a status chip. */
@Composable
internal fun StatusChipLabel(text: String, color: Color) {
  Text(
      text = text,
      modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
      color = color,
      style = MaterialTheme.typography.labelSmall,
  )
}

/** Message shown inside an authentication feedback banner. */
@Composable
internal fun AuthFeedbackBannerText(text: String, color: Color) {
  // The banner has wider padding than the chip and pill labels and uses body text instead of a
  // label style.
  Text(
      text = text,
      modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp),
      color = color,
      fontWeight = FontWeight.Medium,
      style = MaterialTheme.typography.bodyMedium,
  )
}

/** Label shown inside a status pill. */
@Composable
internal fun StatusPillLabel(status: StatusPillData, color: Color) {
  // Compared with the chip label, this has one more dp of vertical padding and uses labelMedium
  // instead of labelSmall.
  Text(
      text = status.label,
      modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
      color = color,
      style = MaterialTheme.typography.labelMedium,
  )
}
