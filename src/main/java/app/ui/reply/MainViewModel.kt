package app.ui.reply

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model of MainActivity; each screen keeps its own state in its own view model.
 */
class MainViewModel : ViewModel()
