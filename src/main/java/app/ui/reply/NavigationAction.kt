/*
 * Turns a mode number into one navigation step on the given NavHostController. Modes 5–15, 20–22
 * and 24 navigate to a fixed route. Every other number, including any outside 0–28, pops the back
 * stack.
 */
package app.ui.reply

import androidx.navigation.NavHostController
import com.example.baixiaosheng.ui.navigation.Route

/** 按 mode 执行返回或跳转到对应页面的导航动作。 */
class NavigationAction(private val controller: NavHostController, private val mode: Int) :
    Function0<Unit> {
    /**
     * popBackStack's Boolean result is discarded, so a pop on an empty back stack passes silently
     * here.
     */
    override fun invoke() {
        when (this.mode) {
            28 -> controller.popBackStack()
            27 -> controller.popBackStack()
            26 -> controller.popBackStack()
            25 -> controller.popBackStack()
            // Modes 12, 13, 22 and 24 all lead to the same Login route.
            24 -> controller.navigate(Route.Login)
            23 -> controller.popBackStack()
            22 -> controller.navigate(Route.Login)
            21 -> controller.navigate(Route.UserAgreement)
            20 -> controller.navigate(Route.PrivacyPolicy)
            19 -> controller.popBackStack()
            18 -> controller.popBackStack()
            17 -> controller.popBackStack()
            16 -> controller.popBackStack()
            15 -> controller.navigate(Route.Settings)
            14 -> controller.navigate(Route.SupportCenter)
            13 -> controller.navigate(Route.Login)
            12 -> controller.navigate(Route.Login)
            11 -> controller.navigate(Route.Drafts)
            10 -> controller.navigate(Route.MyCompletedTasks)
            9 -> controller.navigate(Route.MyAcceptedTasks)
            // Mode 8 is the only route built with an argument, and that argument is null.
            8 -> controller.navigate(Route.PostComposer(null))
            7 -> controller.navigate(Route.MyPublishedTasks)
            6 -> controller.navigate(Route.Wallet)
            5 -> controller.navigate(Route.EditProfile)
            4 -> controller.popBackStack()
            3 -> controller.popBackStack()
            2 -> controller.popBackStack()
            1 -> controller.popBackStack()
            0 -> controller.popBackStack()
            else -> {
                controller.popBackStack()
            }
        }
    }
}
