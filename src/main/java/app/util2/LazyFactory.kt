package app.util2

/**
 * Common supertype of the marker singletons in `app.ui.state`; it gives them no members.
 */
abstract class LazyFactory
