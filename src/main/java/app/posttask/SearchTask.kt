/*
 * Runs one of several suspendable jobs chosen by an integer kind, casting two untyped slots to
 * whatever that kind needs. The jobs are a city lookup, a profile user switch, a post-composer
 * launch keyed by task id, a wallet refresh, an Alipay payment, a translation, or an arbitrary
 * blocking block. The constructor fixes the job and `run(scope)` performs it, returning the job's
 * value, or Unit when the job only starts work on a view model's scope. A slot of the wrong type
 * for its kind fails with ClassCastException.
 */
package app.posttask

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.example.baixiaosheng.data.network.PaymentOrderResponse
import app.flow.ActionSuspendLambda
import app.media.ImageStateLoader
import ui.post.PostComposerViewModel
import app.settings.AppLanguage
import app.userprofile.UserProfileUiState
import app.userprofile.UserProfileViewModel
import app.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import java.util.Locale
import tasks.translateText

class SearchTask(private val state: Any?, private val input: Any?, private val kind: Int) {
    constructor(input: Any?, kind: Int) : this(null, input, kind)

    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // The lookup stands in PostTaskScreen.kt as getCurrentCityName, beside its job.
                return@run getCurrentCityName(input as Context)
            }
            1 -> {
                val vm = state as UserProfileViewModel
                val targetUserId = input as String?
                val normalizedUserId = targetUserId?.takeIf { it.isNotBlank() }
                // Blank ids count as null, so switching to the id already held, or from null to
                // blank, does nothing and starts no reload.
                if (vm.userId == normalizedUserId) return@run Unit
                vm.userId = normalizedUserId
                if (normalizedUserId == null) {
                    vm.uiState.value = UserProfileUiState()
                    return@run Unit
                }
                vm.viewModelScope.launch(block = ActionSuspendLambda(vm, normalizedUserId, null, 3))
                return@run Unit
            }
            2 -> {
                // A null task id skips the launch but still returns Unit.
                val taskId = state as String?
                if (taskId != null) {
                    val viewModel = input as PostComposerViewModel
                    viewModel.viewModelScope.launch(block = ImageStateLoader(viewModel, taskId, null, 11))
                }
                return@run Unit
            }
            3 -> {
                val viewModel = state as WalletViewModel
                val orderId = input as String
                viewModel.refreshWallet(orderId)
                return@run Unit
            }
            4 -> {
                val activity = state as Activity
                val order = input as PaymentOrderResponse
                // A missing payload goes to the SDK as an empty string rather than stopping here.
                val providerPayload = order.providerPayload.orEmpty()
                return@run PayTask(activity).payV2(providerPayload, true)
            }
            5 -> {
                // The translation itself stands in tasks/TranslateTaskJob.kt, beside its job.
                return@run translateText(state as String, input as AppLanguage)
            }
            else -> {
                // Any other kind treats input as a blocking function and runs it under the
                // caller's context, so cancelling that scope interrupts the running thread.
                @Suppress("UNCHECKED_CAST")
                val block = input as () -> Any?
                return@run runInterruptible(scope.coroutineContext, block)
            }
        }
    }
}
