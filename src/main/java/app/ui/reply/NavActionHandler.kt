/*
 * Collects the navigation callbacks for one NavHostController and selects one by the integer
 * `action`. Most branches cast the argument to an id and navigate to a typed Route built from it.
 * Branch 3 instead receives the NavGraphBuilder and registers every destination, and each
 * destination draws through ReplyNavHostContent with the shared controller and its own selector.
 * Chat detail is the one destination registered by a string pattern, and branch 6 builds the
 * matching string. Branches 1, 4 and 8 behave identically, as do 2 and 7.
 */
package app.ui.reply

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import com.example.baixiaosheng.ui.navigation.Route
import kotlin.reflect.KType

/** Navigation callbacks and the NavHost graph; [action] selects which one runs. */
class NavActionHandler(
    val navController: NavHostController,
    val action: Int,
) : (Any?) -> Unit {

    /**
     * Task ids are cast with `as Long`, so a boxed Int argument throws ClassCastException rather
     * than being widened.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val taskId = value as Long
                // This is the destination registered under Route.AcceptedTaskWork with selector
                // 19.
                navController.navigate(Route.AcceptedTaskWork(taskId))
            }
            1 -> {
                val identifier = value as String
                navController.navigate(Route.PublicProfile(identifier))
            }
            2 -> {
                val partnerId = value as String
                navController.navigate(Route.ConversationDetail(partnerId))
            }
            3 -> {
                // Builds the NavHost graph: one destination per route.
                val builder = value as NavGraphBuilder
                // Each content lambda captures this controller, so every screen navigates through
                // the same NavHostController.
                val controller = navController
                // With an empty type map, route properties can only use argument types that
                // navigation supports by default, such as the Long and String ids used here.
                val typeMap = emptyMap<KType, NavType<*>>()
                // With no deep links, these destinations are reached only by navigate calls made
                // inside the app.
                val deepLinks = emptyList<NavDeepLink>()
                // The five nulls are the enter, exit, pop-enter and pop-exit transitions and the
                // size transform, so each screen uses the NavHost defaults. The second
                // ReplyNavHostContent argument picks the screen drawn and does not follow
                // registration order, so reordering these calls changes nothing.
                builder.composable(
                    Route.Inbox::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 21)(this, it) },
                )
                builder.composable(
                    Route.Chat::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 8)(this, it) },
                )
                // Registered by a plain string pattern instead of a Route class. Branch 6
                // navigates to "chat_detail/" plus the id, so changing the prefix in only one
                // place leaves that navigation without a matching destination.
                builder.composable(
                    "chat_detail/{chatRoomId}",
                    content = { ReplyNavHostContent(controller, 13)(this, it) },
                )
                builder.composable(
                    Route.Articles::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 14)(this, it) },
                )
                builder.composable(
                    Route.Groups::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 15)(this, it) },
                )
                builder.composable(
                    Route.Login::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 16)(this, it) },
                )
                builder.composable(
                    Route.MyPublishedTasks::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 17)(this, it) },
                )
                builder.composable(
                    Route.MyAcceptedTasks::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 18)(this, it) },
                )
                builder.composable(
                    Route.AcceptedTaskWork::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 19)(this, it) },
                )
                builder.composable(
                    Route.MyCompletedTasks::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 20)(this, it) },
                )
                builder.composable(
                    Route.Settings::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 22)(this, it) },
                )
                builder.composable(
                    Route.PrivacyPolicy::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 23)(this, it) },
                )
                builder.composable(
                    Route.UserAgreement::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 0)(this, it) },
                )
                builder.composable(
                    Route.AboutApp::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 1)(this, it) },
                )
                builder.composable(
                    Route.SupportCenter::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 2)(this, it) },
                )
                builder.composable(
                    Route.EditProfile::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 3)(this, it) },
                )
                builder.composable(
                    Route.Drafts::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 4)(this, it) },
                )
                // Reached from branch 5 with a String draft id.
                builder.composable(
                    Route.PostComposer::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 5)(this, it) },
                )
                builder.composable(
                    Route.PostTask::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 6)(this, it) },
                )
                builder.composable(
                    Route.Search::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 7)(this, it) },
                )
                // Reached from the final branch of invoke, which carries a Long task id.
                builder.composable(
                    Route.TaskDetail::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 9)(this, it) },
                )
                // Reached from branches 1, 4 and 8.
                builder.composable(
                    Route.PublicProfile::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 10)(this, it) },
                )
                // Reached from branches 2 and 7.
                builder.composable(
                    Route.ConversationDetail::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 11)(this, it) },
                )
                // This is the 24th registration. Selectors 0 through 23 each appear exactly once,
                // so reusing one would make two routes draw the same screen.
                builder.composable(
                    Route.Wallet::class, typeMap, deepLinks, null, null, null, null, null,
                    { ReplyNavHostContent(controller, 12)(this, it) },
                )
            }
            4 -> {
                val identifier = value as String
                // Same as branches 1 and 8.
                navController.navigate(Route.PublicProfile(identifier))
            }
            5 -> {
                val draftId = value as String
                // The draft id becomes the argument of the PostComposer route.
                navController.navigate(Route.PostComposer(draftId))
            }
            6 -> {
                val chatRoomId = value as String
                // For chatRoomId "42" this builds "chat_detail/42", which fills the {chatRoomId}
                // segment of the pattern registered in branch 3.
                navController.navigate("chat_detail/" + chatRoomId)
            }
            7 -> {
                val partnerId = value as String
                navController.navigate(Route.ConversationDetail(partnerId))
            }
            8 -> {
                val identifier = value as String
                navController.navigate(Route.PublicProfile(identifier))
            }
            else -> {
                // Every action other than 0 through 8 lands here, for example 9 or -1.
                val taskId = value as Long
                navController.navigate(Route.TaskDetail(taskId))
            }
        }
    }
}
