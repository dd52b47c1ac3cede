/*
 * Returns the activity's default ViewModel provider factory each time it is invoked.
 */
package app.ui.reply

import com.example.baixiaosheng.ui.MainActivity

class ViewModelFactoryGetter(private val activity: MainActivity) : Function0<Any> {
    override fun invoke(): Any {
        return this.activity.defaultViewModelProviderFactory
    }
}
