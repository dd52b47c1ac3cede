/*
 * Selects one of fourteen no-argument navigation callbacks by the integer `action`. Six of them
 * pop the back stack, and the rest push a parameterless Route such as Login, PrivacyPolicy,
 * EditProfile, PostTask or Search.
 */
package app.ui.reply

import androidx.navigation.NavHostController
import com.example.baixiaosheng.ui.navigation.Route

/** Back and navigation callbacks; [action] selects which one runs. */
class NavScreenAction(
    val navController: NavHostController,
    val action: Int,
) : () -> Unit {

    /**
     * Any action above 12, or any negative one, opens Search.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                navController.navigate(Route.Login)
            }
            1 -> {
                // popBackStack's Boolean result is ignored, so a pop that cannot happen leaves the
                // screen unchanged and gives no signal.
                navController.popBackStack()
            }
            2 -> {
                navController.popBackStack()
            }
            3 -> {
                navController.popBackStack()
            }
            4 -> {
                // Same as branch 0.
                navController.navigate(Route.Login)
            }
            5 -> {
                navController.popBackStack()
            }
            6 -> {
                navController.popBackStack()
            }
            7 -> {
                navController.navigate(Route.PrivacyPolicy)
            }
            8 -> {
                navController.navigate(Route.UserAgreement)
            }
            9 -> {
                navController.navigate(Route.AboutApp)
            }
            10 -> {
                navController.navigate(Route.EditProfile)
            }
            11 -> {
                navController.popBackStack()
            }
            12 -> {
                navController.navigate(Route.PostTask)
            }
            else -> {
                navController.navigate(Route.Search)
            }
        }
    }
}
