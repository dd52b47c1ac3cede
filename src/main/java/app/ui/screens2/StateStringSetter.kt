package app.ui.screens2

import androidx.compose.runtime.MutableState

/** Writes the given text into [state]; modes above 2 keep at most 500 characters. */
class StateStringSetter(
    val state: MutableState<String>,
    val mode: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Modes 0, 1 and 2 store the text unchanged. Any other value, negatives included, keeps
        // the first 500 characters, e.g. 600 chars become 500.
        when (mode) {
            0 -> state.value = text
            1 -> state.value = text
            2 -> state.value = text
            else -> state.value = text.take(500)
        }
    }
}
