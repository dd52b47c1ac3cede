/*
 * Builds one of two composable bodies from a single object: either a profile header card showing
 * an avatar, a name and an ID read from shared MutableState holders, or a navigation bar, rail or
 * drawer chosen by a NavigationSuiteType. Each public constructor stores its arguments into the
 * same eight untyped slots in a fixed order and sets kind. invoke() switches on kind and casts the
 * slots back, so a constructor's slot order and the casts in invoke() must stay in step. The
 * header card only reads state, except that tapping it sets the pickAvatar flag to true.
 */
package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import app.navigation.NavigationContentPosition
import app.navigation.ReplyNavigationComponents
import app.ui.components.UserAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0: profile header card of the edit profile screen, kind 1: content of the navigation suite
internal class ProfileContentLambda private constructor(
    private val kind: Int,
    private val label: Any?,
    private val target: Any?,
    private val args: Any?,
    private val ex: Any?,
    private val scaffold: Any?,
    private val rail: Any?,
    private val state: Any?,
) {
    /**
     * Header card constructor: the slots take label=fallbackName, target=uploading,
     * args=pickAvatar, ex=nickname, scaffold=avatarUrl, rail=userId and state=fallbackId, which is
     * the order the kind 0 branch casts back.
     */
    constructor(
        uploading: MutableState<Boolean>,
        pickAvatar: MutableState<Boolean>,
        nickname: MutableState<String>,
        fallbackName: String,
        avatarUrl: MutableState<String>,
        userId: MutableState<String>,
        fallbackId: String,
    ) : this(0, fallbackName, uploading, pickAvatar, nickname, avatarUrl, userId, fallbackId)

    /**
     * Navigation constructor: label holds the NavigationSuiteType that invoke() matches on, and
     * the other slots keep the parameter order. The primary constructor is private, so these two
     * constructors are the only way to pair a kind with its slot layout.
     */
    constructor(
        navigationSuiteType: NavigationSuiteType,
        destination: NavDestination?,
        navigateToTopLevelDestination: (Any?) -> Unit,
        contentPosition: NavigationContentPosition,
        onPrimaryAction: () -> Unit,
        scope: CoroutineScope,
        drawerState: DrawerState,
    ) : this(1, navigationSuiteType, destination, navigateToTopLevelDestination, contentPosition, onPrimaryAction, scope, drawerState)

    /**
     * Casts to generic types such as MutableState<Boolean> are unchecked, so a holder with the
     * wrong element type fails only when its value is read. A wrong non-generic type throws
     * ClassCastException as soon as its branch runs.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Only 0 selects the header card; any other kind, not just 1, takes the navigation branch.
        when (this.kind) {
            0 -> {
                val uploading = this.target as MutableState<Boolean>
                val pickAvatar = this.args as MutableState<Boolean>
                val nickname = this.ex as MutableState<String>
                val avatarUrl = this.scaffold as MutableState<String>
                val userId = this.rail as MutableState<String>
                val fallbackId = this.state as String
                val fallbackName = this.label as String
                Row(
                    modifier = Modifier.padding(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // While uploading is true the avatar ignores taps; otherwise a tap only sets
                    // pickAvatar to true, and nothing in this class sets it back to false.
                    Box(
                        modifier = Modifier.clickable(enabled = !uploading.value) { pickAvatar.value = true },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Reading .value during composition makes this part recompose whenever
                        // nickname changes. A blank nickname such as "  " shows fallbackName on
                        // the avatar, even when fallbackName is blank too.
                        val name = nickname.value
                        UserAvatar(
                            if (name.isBlank()) fallbackName else name,
                            avatarUrl.value,
                            size = 82.dp,
                        )
                        // The spinner is drawn centred over the avatar inside the same Box, on top
                        // of it.
                        if (uploading.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(30.dp),
                                strokeWidth = 2.dp,
                            )
                        }
                    }
                    // weight(1f) gives the text column all the width the Row has left after the
                    // 82dp avatar and the 16dp gap, so long names are ellipsized instead of
                    // widening the row.
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.spacedBy(7.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        val title = nickname.value
                        Text(
                            text = if (title.isBlank()) {
                                // Two-level fallback: a blank nickname uses fallbackName, and if
                                // that is also blank a fixed placeholder title is shown.
                                if (fallbackName.isBlank()) "用户资料" else fallbackName
                            } else {
                                title
                            },
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        val id = userId.value
                        // Example: a userId of "" with a fallbackId of "1024" gives "ID: 1024"; if
                        // both are blank, the line reads just "ID: ".
                        Text(
                            text = "ID: " + (if (id.isBlank()) fallbackId else id),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // This chip repeats the avatar's tap behaviour, including the uploading
                        // guard. Compose clamps the 999dp corner radius to half the chip's height,
                        // which gives a pill shape.
                        Surface(
                            modifier = Modifier.clickable(enabled = !uploading.value) { pickAvatar.value = true },
                            shape = RoundedCornerShape(999.dp),
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                        ) {
                            Text(
                                text = "更换头像",
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    }
                }
            }
            else -> {
                // destination is cast as nullable, so a null destination passes through to the
                // navigation components unchanged.
                val destination = this.target as NavDestination?
                val navigateToTopLevelDestination = this.args as (Any?) -> Unit
                val contentPosition = this.ex as NavigationContentPosition
                val onPrimaryAction = this.scaffold as () -> Unit
                val scope = this.rail as CoroutineScope
                val drawerState = this.state as DrawerState
                // label is compared by equality with three suite types; any other type renders
                // nothing.
                when (label) {
                    NavigationSuiteType.NavigationBar ->
                        ReplyNavigationComponents.navigationBar(
                            destination,
                            navigateToTopLevelDestination,
                        )
                    // Only the rail receives a drawer opener. DrawerState.open() suspends, so it
                    // is launched in the given scope instead of being called directly from the
                    // click lambda.
                    NavigationSuiteType.NavigationRail ->
                        ReplyNavigationComponents.navigationRail(
                            destination,
                            contentPosition,
                            navigateToTopLevelDestination,
                            onPrimaryAction,
                            { scope.launch { drawerState.open() } },
                        )
                    // The drawer variant receives the primary action but no opener lambda.
                    NavigationSuiteType.NavigationDrawer ->
                        ReplyNavigationComponents.navigationDrawer(
                            destination,
                            contentPosition,
                            navigateToTopLevelDestination,
                            onPrimaryAction,
                        )
                    else -> Unit
                }
            }
        }
    }
}
