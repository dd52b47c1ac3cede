/*
 * Renders one navigation destination per instance: the integer kind, fixed at construction, picks
 * one branch of a single when expression, and each branch builds one screen and wires its
 * callbacks to action objects built from the shared NavHostController and a numeric selector.
 * Branches that need account data create a UserManager remembered per Context and read its flows
 * with collectAsState, so the screen recomposes as stored values change. Several branches check
 * the auth token first and show a login-required message instead of the screen when the token is
 * null or blank. Route arguments are read from the back stack entry with toRoute, so each such
 * destination must be registered under the matching Route type.
 */
package app.ui.reply

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.ComposeHelpers
import app.ui.lambda.ChatScreen
import app.ui.screens.ChatRoomsScreen
import app.ui.screens2.AboutAppScreen
import login.LoginScreen
import app.ui.screens2.MeScreen
import app.ui.screens2.AcceptedTaskWorkScreen
import app.ui.screens2.MyAcceptedTasksScreen
import app.ui.screens2.MyCompletedTasksScreen
import app.ui.screens2.MyPublishedTasksScreen
import app.ui.screens2.PrivacyPolicyScreen
import app.ui.screens2.SettingsScreen
import app.ui.screens2.UserAgreementScreen
// held back: import app.ui.screens2.editProfileScreen
import app.posttask.HomeScreen
import app.posttask.HomeViewModel
// held back: import app.ui.screens2.publicProfileScreen
import app.ui.screens2.supportCenterScreen
// held back: import app.media.EmptyClickCallback
import app.message.detail.ConversationDetailScreen
import app.posttask.PostTaskComposables
import app.posttask.SearchScreen
import app.posttask.TaskDetailScreenWrapper
import app.profile.ProfileUpdateAction
import app.wallet.WalletScreen
import app.ui.screens2.EditProfileScreen
import app.ui.screens2.PublicProfileScreen
import app.ui.screens2.bindProfileSession
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.ui.navigation.Route
import ui.message.MessageScreen
import ui.post.PostComposerScreen
import ui.post.postEditorScreen

// Content of one NavHost destination; kind selects which screen is shown.
class ReplyNavHostContent(
    private val navController: NavHostController,
    private val kind: Int,
) {
    /**
     * Used as the content of a destination. Of the two parameters, only backStackEntry is read,
     * and only by branches 5, 9, 10, 11 and 19.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Any kind outside 0 to 22, including negative values, falls to the else branch and shows
        // the privacy policy screen.
        when (kind) {
            0 -> UserAgreementScreen(onNavigateBack = NavScreenAction(navController, 3))
            1 -> AboutAppScreen(onNavigateBack = NavigationAction(navController, 19), onPrivacyClick = NavigationAction(navController, 20), onAgreementClick = NavigationAction(navController, 21))
            // The token starts as null until the flow emits, so the support screen first composes
            // without a token and recomposes when one arrives. Keying remember on the Context
            // keeps the same UserManager across recompositions.
            2 -> supportCenterScreen(authToken = LocalContext.current.let { remember(it) { UserManager(it) } }.authToken.collectAsState(initial = null).value, onNavigateBack = NavigationAction(navController, 1))
            3 -> {
                val userManager = LocalContext.current.let { remember(it) { UserManager(it) } }
                // The profile calls read the token from the store themselves (bindProfileSession).
                bindProfileSession(LocalContext.current)
                // Ids and names start as empty strings, while phone, email and avatar start as
                // null, so the first frame shows blank fields until the stored values load.
                val userIdState = userManager.userId.collectAsState(initial = "")
                val publicIdState = userManager.publicId.collectAsState(initial = "")
                val usernameState = userManager.username.collectAsState(initial = "")
                val nicknameState = userManager.nickname.collectAsState(initial = "")
                val phoneState = userManager.phone.collectAsState(initial = null)
                val emailState = userManager.email.collectAsState(initial = null)
                val avatarState = userManager.avatarUrl.collectAsState(initial = null)
                val scope = rememberCoroutineScope()
                // The nickname falls back to the stored username when blank; for example, nickname
                // "" and username "user1" passes "user1". The scope given to ProfileUpdateAction
                // comes from rememberCoroutineScope, so it is cancelled when this destination
                // leaves composition.
                EditProfileScreen(userId = userIdState.value.orEmpty(), username = publicIdState.value.orEmpty(), identifier = usernameState.value.orEmpty(), displayName = usernameState.value.orEmpty(), nickname = nicknameState.value.orEmpty().takeIf { it.isNotBlank() } ?: usernameState.value.orEmpty(), phone = phoneState.value, email = emailState.value, avatarUrl = avatarState.value, onBack = NavigationAction(navController, 4), onProfileSaved = ProfileUpdateAction(1, scope, userManager))
            }

            // orEmpty turns a null stored id into "", so the editor always gets a non-null id,
            // which may be empty.
            4 -> postEditorScreen(userId = LocalContext.current.let { remember(it) { UserManager(it) } }.userId.collectAsState(initial = "").value.orEmpty(), onOpenDraft = NavActionHandler(navController, 5), onNavigateBack = NavigationAction(navController, 28), onNewPost = NavigationAction(navController, 8))
            5 -> {
                // toRoute decodes this entry's typed arguments and needs the destination to be
                // declared as Route.PostComposer. The draftId is whatever the navigating call put
                // into that route.
                val route = backStackEntry.toRoute<Route.PostComposer>()
                val userId = LocalContext.current.let { remember(it) { UserManager(it) } }.userId.collectAsState(initial = "").value.orEmpty()
                PostComposerScreen(userId = userId, draftId = route.draftId, onNavigateBack = NavigationAction(navController, 0))
            }

            // The task-posting screen gets only a single navigation action.
            6 -> PostTaskComposables.postTaskScreen(NavigationAction(navController, 16))
            7 -> SearchScreen(onNavigateBack = NavigationAction(navController, 17))
            // The token starts as null, so on the first frame even a logged-in user sees the login
            // prompt until the stored token arrives.
            8 -> if (LocalContext.current.let { remember(it) { UserManager(it) } }.authToken.collectAsState(initial = null).value.isNullOrBlank()) {
                ComposeHelpers.messageState(title = stringResource(R.string.chat_login_required_title), description = stringResource(R.string.chat_login_required_description), onNavigateToLogin = NavScreenAction(navController, 0), null)
            } else {
                // Only the room id is passed on, and a new handler object is built on each click.
                ChatRoomsScreen(onChatRoomClick = { NavActionHandler(navController, 6)(it.id) })
            }

            // The task id comes from Route.TaskDetail, and the third argument is passed as null.
            9 -> TaskDetailScreenWrapper(backStackEntry.toRoute<Route.TaskDetail>().taskId, NavScreenAction(navController, 11), null)
            10 -> {
                val profile = backStackEntry.toRoute<Route.PublicProfile>()
                bindProfileSession(LocalContext.current)
                // With userId set to null, the profile is found only by the identifier from the
                // route. Sending a message passes on the id of the object the screen hands back.
                PublicProfileScreen(userId = null, identifier = profile.identifier, onBack = NavScreenAction(navController, 2), onSendMessage = { NavActionHandler(navController, 7)(it.id) })
            }

            11 -> {
                val detail = backStackEntry.toRoute<Route.ConversationDetail>()
                val userManager = LocalContext.current.let { remember(it) { UserManager(it) } }
                val authTokenState = userManager.authToken.collectAsState(initial = null)
                val userIdState = userManager.userId.collectAsState(initial = "")
                // A blank token is treated the same as a missing one, so both show the login
                // prompt.
                if (authTokenState.value.isNullOrBlank()) {
                    ComposeHelpers.messageState(title = stringResource(R.string.messages_login_required_title), description = stringResource(R.string.messages_login_required_description), onNavigateToLogin = NavScreenAction(navController, 4), null)
                } else {
                    // The token is non-blank here because of the check above, but userId may still
                    // be the initial "" on the first frames.
                    ConversationDetailScreen(
                        conversationId = null,
                        userId = userIdState.value,
                        token = authTokenState.value,
                        partnerId = detail.partnerId,
                        onBack = NavScreenAction(navController, 5),
                        onOpenProfile = NavActionHandler(navController, 8),
                    )
                }
            }

            // Unlike the chat and message branches, the wallet has no login gate and may receive a
            // null token.
            12 -> WalletScreen(authToken = LocalContext.current.let { remember(it) { UserManager(it) } }.authToken.collectAsState(initial = null).value, onNavigateBack = NavigationAction(navController, 25), null)
            13 -> {
                val userManager = LocalContext.current.let { remember(it) { UserManager(it) } }
                val authTokenState = userManager.authToken.collectAsState(initial = null)
                val userIdState = userManager.userId.collectAsState(initial = "")
                val usernameState = userManager.username.collectAsState(initial = "")
                val nicknameState = userManager.nickname.collectAsState(initial = "")
                if (authTokenState.value.isNullOrBlank()) {
                    ComposeHelpers.messageState(title = stringResource(R.string.chat_login_required_title), description = stringResource(R.string.chat_login_required_description), onNavigateToLogin = NavigationAction(navController, 22), null)
                } else {
                    // The display name prefers the nickname and falls back to the username when
                    // the nickname is blank. viewModel() is scoped to this destination's back
                    // stack entry, so chat state survives recomposition but not popping the entry.
                    ChatScreen(authTokenState.value, userIdState.value, nicknameState.value.orEmpty().ifBlank { usernameState.value.orEmpty() }, viewModel(), NavigationAction(navController, 23), NavActionHandler(navController, 1))
                }
            }

            14 -> {
                val userManager = LocalContext.current.let { remember(it) { UserManager(it) } }
                val authTokenState = userManager.authToken.collectAsState(initial = null)
                val userIdState = userManager.userId.collectAsState(initial = "")
                if (authTokenState.value.isNullOrBlank()) {
                    ComposeHelpers.messageState(title = stringResource(R.string.messages_login_required_title), description = stringResource(R.string.messages_login_required_description), onNavigateToLogin = NavigationAction(navController, 24), null)
                } else {
                    // This uses the same login check as branch 11, with a different fallback
                    // action. The third positional argument is null.
                    MessageScreen(authToken = authTokenState.value, currentUserId = userIdState.value, null, onOpenConversation = NavActionHandler(navController, 2), onOpenProfile = NavActionHandler(navController, 4))
                }
            }

            // The wallet and deposit clicks are wired to identical actions. The messages click
            // navigates directly to Route.Articles, and the logout callback does nothing here.
            15 -> MeScreen(onLoginClick = NavigationAction(navController, 12), onPublishedClick = NavigationAction(navController, 7), onAcceptedClick = NavigationAction(navController, 9), onCompletedClick = NavigationAction(navController, 10), onMessagesClick = { navController.navigate(Route.Articles) }, onWalletClick = NavigationAction(navController, 6), onDepositClick = NavigationAction(navController, 6), onAboutClick = NavScreenAction(navController, 9), onLoggedOut = {}, onSettingsClick = NavigationAction(navController, 15), onProfileClick = NavigationAction(navController, 5), onDraftsClick = NavigationAction(navController, 11), onSupportClick = NavigationAction(navController, 14))
            16 -> LoginScreen(onBack = NavigationAction(navController, 2), onLoginSuccess = NavigationAction(navController, 3))
            17 -> MyPublishedTasksScreen(onNavigateBack = NavigationAction(navController, 26))
            // Opening a task with payment goes through a handler with selector 0, which the
            // composer branch also uses for NavigationAction.
            18 -> MyAcceptedTasksScreen(onNavigateBack = NavigationAction(navController, 18), onNavigateToTaskDetailWithPayment = NavActionHandler(navController, 0))
            19 -> {
                // The task id is read from Route.AcceptedTaskWork before the screen is built.
                val taskId = backStackEntry.toRoute<Route.AcceptedTaskWork>().taskId
                AcceptedTaskWorkScreen(onNavigateBack = NavigationAction(navController, 29), taskId = taskId)
            }

            // The completed-tasks screen needs only a back action.
            20 -> MyCompletedTasksScreen(onNavigateBack = NavScreenAction(navController, 1))
            // One HomeViewModel instance is fetched and used for both the screen and the swipe
            // callback. That way cycleGroup changes the same state the screen displays.
            21 -> viewModel<HomeViewModel>().let { homeViewModel -> HomeScreen(onPostTaskClick = NavScreenAction(navController, 12), onSearchClick = NavScreenAction(navController, 13), onSwipeCategory = homeViewModel::cycleGroup, viewModel = homeViewModel, onTaskClick = NavActionHandler(navController, 9)) }
            // Every settings callback uses NavScreenAction, with selectors 6 to 10. The about
            // selector, 9, matches the one used in branch 15.
            22 -> SettingsScreen(onNavigateBack = NavScreenAction(navController, 6), onPrivacyClick = NavScreenAction(navController, 7), onAgreementClick = NavScreenAction(navController, 8), onAboutClick = NavScreenAction(navController, 9), onEditProfileClick = NavScreenAction(navController, 10))
            else -> PrivacyPolicyScreen(onNavigateBack = NavigationAction(navController, 27))
        }
    }

}
