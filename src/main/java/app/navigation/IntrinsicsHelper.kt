package app.navigation

/**
 * One bottom-bar entry: its route, icons (plain and selected) and label, as resource ids.
 */
class IntrinsicsHelper(val route: NavMarker, val icon: Int, val selectedIcon: Int, val textId: Int)
