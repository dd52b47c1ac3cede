/*
 * Wraps the app in the light variant of AppTheme and lays out a Scaffold with a bottom bar and a
 * NavHost that starts on Route.Inbox. The current back stack entry is read as Compose state, so
 * every item in the bar re-checks its selection whenever the destination changes. Clicking an item
 * goes through the NavController, which is also the one the NavHost's graph is given.
 */
package com.example.baixiaosheng.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.BottomNavItems
import app.navigation.IntrinsicsHelper
import app.navigation.NavigationItemContent
import app.ui.reply.MainViewModel
import app.ui.reply.NavActionHandler
import com.example.baixiaosheng.ui.navigation.Route
import theme.AppTheme

/**
 * The app shell: the theme, the bottom bar of [BottomNavItems] and the NavHost whose graph
 * [NavActionHandler] builds, starting on home.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    // With false, AppTheme uses the light scheme: the blue primary, the grey background and the
    // white surface.
    AppTheme(false) {
        val navController = rememberNavController()
        val backStackEntry by navController.currentBackStackEntryAsState()
        Scaffold(
            bottomBar = {
                NavigationBar {
                    // Only the entries of BottomNavItems.items that are IntrinsicsHelper get a
                    // tab; any other entry is skipped.
                    for (item in BottomNavItems.items.filterIsInstance<IntrinsicsHelper>()) {
                        NavigationBarItem(
                            selected = backStackEntry?.destination?.hasRoute(item.route::class) == true,
                            // Tabs keep their own back stacks: leaving one saves it, coming back
                            // restores it.
                            onClick = {
                                navController.navigate(item.route) {
                                    // Popping to the start destination stops the back stack from
                                    // growing with every tab switch, and launchSingleTop stops a
                                    // tap on the current tab from stacking a second copy of it.
                                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = { NavigationItemContent(item, 0)() },
                            label = { NavigationItemContent(item, 3)() },
                        )
                    }
                }
            },
        ) { padding ->
            NavHost(navController, startDestination = Route.Inbox, modifier = Modifier.padding(padding)) {
                // The graph's destinations all come from NavActionHandler, applied to this
                // NavGraphBuilder.
                NavActionHandler(navController, 3)(this)
            }
        }
    }
}
