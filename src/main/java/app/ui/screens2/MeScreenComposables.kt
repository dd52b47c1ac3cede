/*
 * Builds the profile tab in Jetpack Compose. MeScreen is the only part that holds state: it
 * collects the login token and identity fields from UserManager, refetches three task counts from
 * TaskRepository whenever the token changes, and lays them out in a LazyColumn of cards. The other
 * composable functions only draw the values and click lambdas they receive, so every navigation
 * decision stays with MeScreen's caller. Logging out runs UserManager.logout in the screen's
 * coroutine scope and only then calls onLoggedOut.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.launch

val defaultZero: Int = 0
/**
 * Fills the whole LazyColumn behind the white cards, so the cards stand out without any elevation.
 */
val backgroundColor: Color = Color(0xFFF6F7FB)
val dividerColor: Color = Color(0xFF3478F6)
/**
 * Text and icon color of the outlined logout button.
 */
val contentColor: Color = Color(0xFF2563EB)
/**
 * Main text color, used for titles, names, stat numbers and the settings icon tint.
 */
val textColor: Color = Color(0xFF111827)
/**
 * Muted color for section titles, stat labels and the ID line under the user's name.
 */
val secondaryTextColor: Color = Color(0xFF6B7280)
/**
 * Container color of the logged-in hero card, which sets it apart from the white cards below it.
 */
val heroCardColor: Color = Color(0xFFEAF2FF)

// Guest avatar inside the circle of MeScreenContent's guest card, as GuestProfileCard draws it.
val settingsHeaderLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_nav_me),
        contentDescription = null,
        modifier = Modifier.padding(16.dp).size(32.dp),
        tint = Color(0xFF2563EB),
    )
}

/**
 * Draws a row of two equal buttons: an outlined logout button and a flat red-tinted deposit
 * button. It only forwards the two click lambdas. MeScreen adds this row only while a token is
 * present.
 */
@Composable
fun AccountActionButtons(
    onLogoutClick: () -> Unit,
    onDepositClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons use weight(1f), so each one takes half of the row width left after the 12dp
        // gap.
        OutlinedButton(
            onClick = onLogoutClick,
            modifier = Modifier.weight(1f).height(48.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = contentColor,
            ),
        ) {
            Text(text = stringResource(R.string.me_logout_button))
        }
        Button(
            onClick = onDepositClick,
            modifier = Modifier.weight(1f).height(48.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFFEDEE),
                contentColor = Color(0xFFD92D20),
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
            ),
        ) {
            Text(text = stringResource(R.string.me_balance_deposit_button))
        }
    }
}

/**
 * Draws an optional section title above a white card that stacks one MeEntryRow per item, with
 * inset dividers between rows. An empty list still draws the empty card.
 */
@Composable
fun EntrySection(
    list: List<EntryRowData>,
    title: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isNullOrBlank treats null, empty and whitespace-only titles alike, so none of them
        // reserves the 10dp gap. Inside the branch, title is smart-cast to String.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 10.dp),
                color = secondaryTextColor,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Medium,
            )
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                list.forEachIndexed { index, item ->
                    MeEntryRow(item = item)
                    // A divider goes only between rows. With three items, indices 0 and 1 get one
                    // and index 2 (lastIndex) does not. A single item gets none.
                    if (index < list.lastIndex) {
                        // The 1dp height is fixed first, and the start padding is applied before
                        // background, so the color only fills the part after 52dp. That is 16dp of
                        // row padding plus the 36dp icon circle, so the line starts at the icon's
                        // right edge.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 52.dp)
                                .then(
                                    Modifier.background(Color(0xFFF1F5F9))
                                ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card shown instead of the profile card while the user is logged out. The whole row is clickable
 * and calls onClick, which MeScreen wires to login.
 */
@Composable
fun GuestProfileCard(
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // clickable comes before padding, so the touch area and ripple cover the padded space as
        // well as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The 56dp circle exactly holds the icon: 28dp of size plus 14dp of padding on each
            // side.
            Surface(
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                color = Color(0xFFE3ECFF),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_nav_me),
                    contentDescription = null,
                    modifier = Modifier.padding(14.dp).size(28.dp),
                    tint = Color(0xFF2563EB),
                )
            }

            Spacer(modifier = Modifier.size(12.dp))

            // weight(1f) lets the two text lines take the remaining width, which pushes the ">"
            // chevron to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.me_not_logged_in),
                    color = textColor,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Black,
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.me_login_tip),
                    color = Color(0xFF2563EB),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                )
            }

            Text(
                text = ">",
                color = Color(0xFFA0AEC0),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Draws one tappable row from an EntryRowData: its icon in a tinted circle, then its title, then a
 * chevron. The whole padded row calls item.onClick.
 */
@Composable
fun MeEntryRow(item: EntryRowData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = item.onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 36dp circle = 20dp icon + 8dp padding on each side. EntrySection's 52dp divider inset
        // depends on this width.
        Surface(
            modifier = Modifier.size(36.dp),
            shape = CircleShape,
            color = Color(0xFFF8FBFF),
        ) {
            Icon(
                painter = painterResource(id = item.iconRes),
                contentDescription = item.title,
                modifier = Modifier.padding(8.dp).size(20.dp),
                tint = Color(0xFF2563EB),
            )
        }

        Spacer(modifier = Modifier.size(12.dp))

        // weight(1f) stretches the title across the free width, so the chevron stays right-aligned
        // however short the title is.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Medium,
        )

        Text(
            text = ">",
            color = Color(0xFF9CA3AF),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Stateful profile screen. It turns UserManager flows into login state and display identity, keeps
 * three task counters loaded per token, and passes every click lambda down unchanged, except
 * logout, which it wraps. fallbackName and fallbackId show only when every identity field is null
 * or blank.
 */
@Composable
fun MeScreen(
    fallbackName: String = "用户",
    fallbackId: String = "10001",
    onLoginClick: () -> Unit,
    onPublishedClick: () -> Unit,
    onAcceptedClick: () -> Unit,
    onCompletedClick: () -> Unit,
    onMessagesClick: () -> Unit,
    onFavoritesClick: () -> Unit = {},
    onWalletClick: () -> Unit,
    onDepositClick: () -> Unit,
    onAboutClick: () -> Unit,
    onLoggedOut: () -> Unit,
    onSettingsClick: () -> Unit,
    onProfileClick: () -> Unit,
    onDraftsClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Keyed on context, so a new UserManager is made only when the composition's context changes,
    // not on every recomposition.
    val userManager = remember(context) { UserManager(context) }
    // One repository instance is kept for as long as this screen stays in composition.
    val taskRepository = remember { TaskRepository() }
    // Coroutines launched here are cancelled when MeScreen leaves composition, and that includes
    // an unfinished logout.
    val scope = rememberCoroutineScope()

    // Until a flow emits, these values are null. The screen therefore counts as logged out, and
    // shows the guest card, until the token first arrives.
    val authToken by userManager.authToken.collectAsState(initial = null)
    val publicId by userManager.publicId.collectAsState(initial = null)
    val userId by userManager.userId.collectAsState(initial = null)
    val username by userManager.username.collectAsState(initial = null)
    val nickname by userManager.nickname.collectAsState(initial = null)

    // Held with remember, not rememberSaveable, so the counts go back to 0 whenever the screen is
    // recreated or re-enters composition.
    var publishedCount by remember { mutableIntStateOf(0) }
    var acceptedCount by remember { mutableIntStateOf(0) }
    var completedCount by remember { mutableIntStateOf(0) }

    // A blank token counts as logged out, the same as null, both here and in the effect below.
    val isLoggedIn = !authToken.isNullOrBlank()

    // Reload the task counters whenever the login token changes.
    LaunchedEffect(authToken) {
        // Reads the delegated state once into a local. This allows the smart cast to String and
        // pins one token for the whole run of the effect.
        val token = authToken
        // Logging out, or starting with no token, zeroes all three counters so no counts from a
        // previous account stay on screen.
        if (token.isNullOrBlank()) {
            publishedCount = 0
            acceptedCount = 0
            completedCount = 0
            return@LaunchedEffect
        }
        // A failed fetch leaves its counter as it was, which may be the previous token's value
        // or the initial 0. A token change cancels this effect, so a slow reply for an old token
        // never overwrites newer counts.
        taskRepository.getMyTasks(token).onSuccess { publishedCount = it.size }
        // The three requests are made one after another in this order. Each counter is the size of
        // the returned list. For example, four accepted tasks set acceptedCount to 4.
        taskRepository.getMyAcceptedTasks(token).onSuccess { acceptedCount = it.size }
        taskRepository.getMyCompletedTasks(token).onSuccess { completedCount = it.size }
    }

    // The system bar insets are turned into padding so the list content clears the status bar at
    // the top and the navigation bar at the bottom.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()

    // The extra top and bottom insets are added into contentPadding rather than around the list,
    // so items scroll under the system bars but can rest clear of them. For example, a 24dp
    // navigation bar gives 92 + 24 = 116dp of bottom space.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 4.dp + statusBarPadding.calculateTopPadding(),
            end = 24.dp,
            bottom = 92.dp + navigationBarPadding.calculateBottomPadding(),
        ),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            ProfileHeader(onSettingsClick = onSettingsClick)
        }
        item {
            if (isLoggedIn) {
                // Each identity value falls back past null and blank entries in turn. A blank
                // nickname with username "u1" shows "u1". A null publicId with userId "7" shows ID
                // 7. If both fields in a pair are missing, the fallback parameter is used.
                ProfileHeroCard(
                    name = nickname?.takeIf { it.isNotBlank() } ?: username?.takeIf { it.isNotBlank() } ?: fallbackName,
                    id = publicId?.takeIf { it.isNotBlank() } ?: userId?.takeIf { it.isNotBlank() } ?: fallbackId,
                    onClick = onProfileClick,
                )
            } else {
                // Logged-out users get the guest card, and tapping it starts login rather than
                // opening the profile.
                GuestProfileCard(onClick = onLoginClick)
            }
        }
        item {
            // The first three counts come from the effect's state, so this card redraws whenever a
            // fetch succeeds.
            StatsCard(
                publishedCount = publishedCount,
                acceptedCount = acceptedCount,
                completedCount = completedCount,
                favoriteCount = 0,
                onPublishedClick = onPublishedClick,
                onAcceptedClick = onAcceptedClick,
                onCompletedClick = onCompletedClick,
                onFavoritesClick = onFavoritesClick,
            )
        }
        item {
            WalletEntryCard(onClick = onWalletClick)
        }
        item {
            // The list is rebuilt on each recomposition of this item, and stringResource resolves
            // the titles in the current locale. Rows appear in list order: about, drafts, support.
            EntrySection(
                list = listOf(
                    EntryRowData(
                        iconRes = R.drawable.ic_about,
                        title = stringResource(R.string.me_about),
                        onClick = onAboutClick,
                    ),
                    EntryRowData(R.drawable.ic_edit, stringResource(R.string.drafts_title), onDraftsClick),
                    EntryRowData(R.drawable.ic_support, stringResource(R.string.support_center_title), onSupportClick),
                ),
                title = stringResource(R.string.me_more_section),
            )
        }
        // Adding the item inside the condition removes the whole button row, along with its
        // spacing, when logged out.
        if (isLoggedIn) {
            item {
                AccountActionButtons(
                    onLogoutClick = {
                        scope.launch {
                            // onLoggedOut runs only after logout returns in the same coroutine. If
                            // logout throws, or the scope is cancelled first, the caller is never
                            // told.
                            userManager.logout()
                            onLoggedOut()
                        }
                    },
                    onDepositClick = onDepositClick,
                )
            }
        }
    }
}

/**
 * Draws a count above its label, centered. The caller's modifier supplies the width share and the
 * click. The padding is added after it, so the tappable area includes the 4dp vertical padding.
 */
@Composable
fun MeStatItem(
    label: String,
    count: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = count.toString(),
            color = textColor,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 4.dp),
            color = secondaryTextColor,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Top bar with the screen title on the left and a round white settings button on the right that
 * calls onSettingsClick.
 */
@Composable
fun ProfileHeader(
    onSettingsClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title column all the width the 44dp settings button does not use,
        // which keeps the button at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.me_title),
                color = textColor,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
        }
        IconButton(
            onClick = onSettingsClick,
            modifier = Modifier
                .size(44.dp)
                .background(Color.White, CircleShape),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = null,
                tint = textColor,
            )
        }
    }
}

/**
 * Logged-in card showing the resolved name and an "ID: " line. The whole card is clickable through
 * its modifier and calls onClick, which MeScreen wires to the profile screen.
 */
@Composable
fun ProfileHeroCard(
    name: String,
    id: String,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = heroCardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The padding sits inside the clickable Card, so the whole rounded card is the tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = name,
                    color = textColor,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = "ID: $id",
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            Text(
                text = ">",
                color = Color(0xFF9CA3AF),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Row of four equal stat cells in a fixed order: published, accepted, completed, favorites. Each
 * cell gets weight(1f), and therefore a quarter of the width, and its own click lambda.
 */
@Composable
fun StatsCard(
    publishedCount: Int,
    acceptedCount: Int,
    completedCount: Int,
    favoriteCount: Int,
    onPublishedClick: () -> Unit,
    onAcceptedClick: () -> Unit,
    onCompletedClick: () -> Unit,
    onFavoritesClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Applying weight before clickable makes each cell's tap area cover its full quarter
            // of the row, not just its text.
            MeStatItem(
                label = stringResource(R.string.me_stat_published),
                count = publishedCount,
                modifier = Modifier.weight(1f).clickable(onClick = onPublishedClick),
            )
            MeStatItem(
                label = stringResource(R.string.me_stat_accepted),
                count = acceptedCount,
                modifier = Modifier.weight(1f).clickable(onClick = onAcceptedClick),
            )
            MeStatItem(
                label = stringResource(R.string.me_stat_completed),
                count = completedCount,
                modifier = Modifier.weight(1f).clickable(onClick = onCompletedClick),
            )
            MeStatItem(
                label = stringResource(R.string.me_stat_favorites),
                count = favoriteCount,
                modifier = Modifier.weight(1f).clickable(onClick = onFavoritesClick),
            )
        }
    }
}

/**
 * Single-line card that opens the wallet. The card's modifier makes the whole card, padding
 * included, call onClick.
 */
@Composable
fun WalletEntryCard(
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) takes up the free width so the chevron ends up at the card's trailing
            // edge.
            Text(
                text = stringResource(R.string.me_wallet_title),
                modifier = Modifier.weight(1f),
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = ">",
                color = Color(0xFF9CA3AF),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
