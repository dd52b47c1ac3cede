/*
 * Returns the activity's ViewModelStore for mode 0 and its default creation extras for any other
 * mode.
 */
package app.ui.reply

import com.example.baixiaosheng.ui.MainActivity

class ViewModelOwnerGetter(private val activity: MainActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.mode) {
            0 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
    }
}
