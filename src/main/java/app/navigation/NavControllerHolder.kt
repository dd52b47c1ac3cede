/*
 * Wraps a NavHostController in a holder object that keeps it fixed after construction.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavControllerHolder {

    val navController: NavHostController
    constructor(navController: NavHostController) {
        this.navController = navController
    }
}
