/*
 * Turns an integer kind into one small composable body, such as a label, a back arrow, a search
 * icon or a styled chip, so one class can fill many composable slots. The content lambda is built
 * once per instance and picks its branch each time it is composed. invoke casts that lambda to its
 * compiled Function2 form and passes the Composer and change flags straight through. Any kind
 * outside 0 to 28, negative values included, falls through to a plain text label.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.EmptyClickCallback
import app.ui.screens2.MeScreenComposables
import login.errorColor
import login.titleColor

// Small composable bodies used by several screens; kind selects which one is drawn.
class ReplyLambda(val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The lambda captures kind, so an instance always draws the same branch; strings and theme
     * values are read at composition time, so they follow the current locale and color scheme.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            // Kinds 0, 2 and 27 and the fallback use literal strings rather than resources, so
            // their text does not change with the app language.
            0 -> Text("搜索任务")
            // Icons.Filled.ArrowBack is not mirrored in right-to-left layouts, unlike the
            // AutoMirrored arrows that kinds 6, 8, 18, 20, 25 and 28 use.
            1 -> Icon(Icons.Filled.ArrowBack, "返回")
            2 -> Text("输入关键词...")
            3 -> Icon(Icons.Filled.Search, "搜索图标")
            // remember keeps one EmptyClickCallback(9) across recompositions while this branch
            // stays in composition, so SearchContent is handed the same object each time.
            4 -> SearchContent(remember { EmptyClickCallback(9) })
            5 -> Text(androidx.compose.ui.res.stringResource(R.string.tasks2_comments_count))
            6 -> androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.profile_edit_back))
            // Lays out an info icon and a notice in a row; both use onTertiaryContainer so they
            // match each other in color.
            7 -> Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services announce only the text next to it.
                Icon(
                    Icons.Default.Info,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onTertiaryContainer
                )
                androidx.compose.material3.b_2.y(8, Modifier, currentComposer, 6)
                Text(
                    "Showing translated content",
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            8 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.profile_edit_back), tint = titleColor)
            // Kinds 9 and 15 draw the same retry label.
            9 -> Text(stringResource(R.string.tasks2_retry))
            10 -> Text(stringResource(R.string.tasks2_page_info_prev))
            // Padding sits inside the Text, so the confirm label's touch area and background grow
            // with it; errorColor marks it as a warning action.
            11 -> Text(stringResource(R.string.posttask_confirm), Modifier.padding(horizontal = 12.dp, vertical = 7.dp), color = errorColor, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
            12 -> Text(stringResource(R.string.video2_try_again))
            13 -> Text(stringResource(R.string.earn2_me_scan_qr))
            14 -> Text(stringResource(R.string.state_cancel))
            15 -> Text(stringResource(R.string.tasks2_retry))
            16 -> Text(stringResource(R.string.tasks2_view))
            17 -> Text(stringResource(R.string.common_skip))
            // Kinds 18 and 20 draw the same back arrow with a localized description.
            18 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.profile_edit_back))
            19 -> Text(stringResource(R.string.earn2_me_success), fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
            20 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.profile_edit_back))
            // The Box centers the 34dp icon in whatever size its caller gives it; the null
            // description makes it decorative.
            21 -> Box(contentAlignment = Alignment.Center) { Icon(painter = painterResource(R.drawable.telegram), contentDescription = null, modifier = Modifier.size(34.dp), tint = MeScreenComposables.iconTint) }
            22 -> Icon(painter = painterResource(R.drawable.i_p_wallet), contentDescription = stringResource(R.string.me_wallet_icon_des), modifier = Modifier.size(22.dp), tint = MeScreenComposables.textColor)
            23 -> Text(stringResource(R.string.btn_copy), Modifier.padding(horizontal = 7.dp, vertical = 4.dp), color = Color.White, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            24 -> Box(contentAlignment = Alignment.Center) { Text("¥", color = androidx.compose.ui.graphics.Color(0xFF92400E), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, style = MaterialTheme.typography.titleLarge) }
            25 -> androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, "返回")
            // Draws nothing.
            26 -> {}
            27 -> Text("接单进度")
            // Kinds 25 and 28 draw the same auto-mirrored arrow with a literal description.
            28 -> androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, "返回")
            else -> Text("文字说明")
        }
    }

    // A composable lambda is compiled to Function2<Composer, Int, Unit>.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
