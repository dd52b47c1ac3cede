/*
 * Bundles several profile-screen Compose pieces behind one class that stores a kind and a single
 * click callback. invoke picks the piece to draw from the kind. The caller passes the layout
 * receiver as an untyped scope, and invoke casts it to the RowScope, ColumnScope or LazyItemScope
 * that piece needs, so the caller must supply the matching scope. Each piece sends its click to
 * the same onAction, whether that is the settings button, profile header, login chip, wallet card
 * or guest card. A private helper at file level draws the settings icon for the top bar action.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import app.ui.screens2.contentColor
import app.ui.screens2.GuestProfileCard
import app.ui.screens2.heroCardColor
import app.ui.screens2.ProfileHeader
import app.ui.screens2.secondaryTextColor
import app.ui.screens2.settingsHeaderLambda
import app.ui.screens2.textColor
import app.ui.screens2.WalletEntryCard

class MeScreenContent(
    private val kind: Int,
    private val onAction: () -> Unit
)
{

    // Dispatches to the content for this instance's kind; scope is the receiver of the slot
    @Composable
    operator fun invoke(scope: Any)
    {
        // If the scope passed in is not the receiver type the kind expects, the cast throws
        // ClassCastException. Any kind outside 0 to 3 falls through to the guest card item.
        when (kind)
        {
            KIND_TOP_BAR_ACTION -> (scope as RowScope).topBarAction()
            KIND_PROFILE -> (scope as LazyItemScope).profileItem()
            KIND_GUEST_PROFILE_CARD -> (scope as ColumnScope).guestProfileCardContent()
            KIND_WALLET -> (scope as LazyItemScope).walletItem()
            else -> (scope as LazyItemScope).guestCardItem()
        }
    }

    @Composable
    fun RowScope.topBarAction()
    {
         // IconButton gives the icon a click target that calls onAction.
         IconButton(onClick = onAction) { topBarActionIcon() }
    }

    @Composable
    fun LazyItemScope.profileItem()
    {
        ProfileHeader(onSettingsClick = onAction)
    }

    @Composable
    fun ColumnScope.guestProfileCardContent()
    {
        // Lays out an avatar circle, the guest title and subtitle, and a login chip from left to
        // right, all inside 18dp padding.
        Row(
            modifier = Modifier.padding(18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                modifier = Modifier.size(64.dp),
                shape = CircleShape,
                color = heroCardColor,
                content = settingsHeaderLambda
            )
            Spacer(Modifier.width(14.dp))
            // Weight lets the two text lines fill the width the avatar and the chip leave free,
            // which keeps the login chip at the right edge.
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.me_guest_title),
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    stringResource(R.string.me_guest_subtitle),
                    modifier = Modifier.padding(top = 5.dp),
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The modifier order matters here. The background comes before the padding, so the
            // rounded fill covers the 12dp by 8dp inset. clickable also comes before the padding,
            // so the whole padded chip responds to taps, not just the text.
            Text(
                stringResource(R.string.auth_login_title),
                modifier = Modifier
                    .background(contentColor, RoundedCornerShape(16.dp))
                    .clickable(onClick = onAction)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

    @Composable
    fun LazyItemScope.walletItem()
    {
        WalletEntryCard(onClick = onAction)
    }

    @Composable
    fun LazyItemScope.guestCardItem()
    {
        GuestProfileCard(onClick = onAction)
    }

    /**
     * Only four kinds have names; the guest card item has no constant and is reached through any
     * other value.
     */
    companion object
    {
        const val KIND_TOP_BAR_ACTION = 0
        const val KIND_PROFILE = 1
        const val KIND_GUEST_PROFILE_CARD = 2
        const val KIND_WALLET = 3
    }
}

// Settings icon of the top bar action, as ProfileHeader draws it.
@Composable
private fun topBarActionIcon()
{
    // contentDescription is null, so accessibility services announce no label for this icon.
    Icon(painter = painterResource(id = R.drawable.ic_settings), contentDescription = null, tint = textColor)
}
