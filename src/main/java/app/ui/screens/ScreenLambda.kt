/*
 * Bundles several two-argument callbacks into one class and picks the body by kind, 0 to 7,
 * sending any other value to the final branch. The three captures are stored untyped and cast back
 * in each branch, so every constructor and caller must fill the slots as that kind expects, or
 * invoke throws ClassCastException. Kinds 1, 3 and 4 treat p1 and p2 as composer and change flags
 * for runComposable. Kinds 0 and 5 start coroutines, kind 2 persists search history, and kinds 6,
 * 7 and the final branch return their callee's result.
 */
package app.ui.screens

import com.example.baixiaosheng.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.screen.ScreenContentLambda
import app.ui.input.StateInputLambda
import app.ui.lambda.ComposeSlotLambda
import app.ui.lambda.MultiActionLambda
import app.ui.me.ProfileComposables
import app.ui.messages.loadMessageSearchHistory
import app.wallet.WalletComposables
import app.wallet.WalletTopBarColor
import app.wallet.WalletViewModel
import app.wallet.WithdrawOrderCoroutine
import com.example.baixiaosheng.data.network.PaymentChannelDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// One class for several two-argument lambdas; kind selects which body runs.
class ScreenLambda(
 val firstCapture: Any?,
 val secondCapture: Any?,
 val thirdCapture: Any?,
 val kind: Int,
) : (Any?, Any?) -> Any? {

 /**
  * Stores error in the first slot, account in the second and amount in the third, which is the
  * layout kind 3 casts back.
  */
 constructor(
  amountText: MutableState<*>,
  errorText: MutableState<*>,
  accountText: MutableState<*>,
 ) : this(errorText, accountText, amountText, 3)

 /**
  * Swaps context and hostState into the order kind 1 reads, with hostState second and context
  * third.
  */
 constructor(
  scope: CoroutineScope,
  context: Context,
  hostState: SnackbarHostState,
 ) : this(scope, hostState, context, 1)

 @OptIn(ExperimentalMaterial3Api::class)
 @Suppress("UNCHECKED_CAST")
 override fun invoke(p1: Any?, p2: Any?): Any? {
  when (this.kind) {
   // Result callback for chat room creation, where p1 is the success flag and p2 the message to
   // show.
   0 -> {
    val scope = this.firstCapture as CoroutineScope
    val hostState = this.secondCapture as SnackbarHostState
    val dialogVisible = this.thirdCapture as MutableState<Boolean>
    val success = p1 as Boolean
    val message = p2 as String
    scope.launch(
     block = MessageSnackbarCoroutine(hostState, message, null, 0) as suspend CoroutineScope.() -> Unit,
    )
    // On failure the dialog stays visible, while the message is shown either way.
    if (success) {
     dialogVisible.value = false
    }
    return Unit
   }
   1 -> {
    val scope = this.firstCapture as CoroutineScope
    val hostState = this.secondCapture as SnackbarHostState
    val context = this.thirdCapture as Context
    runComposable(p1, p2) {
     Column(
      modifier = Modifier.padding(20.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
     ) {
      Text(
       text = stringResource(R.string.follow_prompt_title),
       fontWeight = FontWeight.SemiBold,
       style = MaterialTheme.typography.titleMedium,
      )
      // Keyed only on scope and context, so a different hostState with the same scope and context
      // keeps the earlier MultiActionLambda.
      val onClick = remember(scope, context) {
       MultiActionLambda(scope, hostState, context, 2)
      }
      TextButton(
       onClick = { onClick.invoke() },
       content = ProfileComposables.textButtonLabel,
      )
     }
    }
    return Unit
   }
   // Search submit, where p1 is the identifier and p2 the typed keyword.
   2 -> {
    val context = this.firstCapture as Context
    val onSearch = this.secondCapture as (String) -> Any?
    val history = this.thirdCapture as MutableState<List<String>>
    val identifier = p1 as String
    val keyword = p2 as String
    val trimmedKeyword = keyword.trim()
    // With a blank keyword the identifier is recorded instead. For example, keyword "  cat " with
    // stored history ["dog", "cat"] gives ["cat", "dog"], because the new entry goes first and
    // distinct keeps the first occurrence.
    val searchText = if (trimmedKeyword.isBlank()) null else trimmedKeyword
    // Newest entry first, blanks and duplicates dropped, at most 8 kept
    val merged = (listOf((searchText ?: identifier).trim()) + loadMessageSearchHistory(context))
     .filter { it.isNotBlank() }
     .distinct()
     .take(8)
    // Saves the list newline-joined under "keywords"; apply writes to disk asynchronously, so the
    // state update below does not wait for it.
    context.getSharedPreferences("message_search_history", Context.MODE_PRIVATE).edit()
     .putString("keywords", merged.joinToString("\n"))
     .apply()
    history.value = merged
    // The search always runs on the identifier, even when a different keyword was recorded in
    // history.
    onSearch(identifier)
    return Unit
   }
   // Withdrawal form with amount and account fields plus an optional error line.
   3 -> {
    val amountText = this.thirdCapture as MutableState<String>
    val errorText = this.firstCapture as MutableState<String?>
    val accountText = this.secondCapture as MutableState<String>
    runComposable(p1, p2) {
     Column(
      verticalArrangement = Arrangement.spacedBy(12.dp),
     ) {
      // remember has no keys, so these input handlers stay bound to the states captured at first
      // composition.
      val onAmountChange = remember { StateInputLambda(amountText, errorText, 2) }
      OutlinedTextField(
       value = amountText.value,
       onValueChange = { onAmountChange.invoke(it) },
       label = WalletComposables.amountLabel,
       prefix = WalletComposables.amountPrefix,
       keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
       singleLine = true,
      )
      val onAccountChange = remember { StateInputLambda(accountText, errorText, 3) }
      OutlinedTextField(
       value = accountText.value,
       onValueChange = { onAccountChange.invoke(it) },
       label = WalletComposables.accountLabel,
       singleLine = true,
      )
      // The error line is composed only while errorText holds a non-null value.
      val error = errorText.value
      if (error != null) {
       Text(
        text = error,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
       )
      }
     }
    }
    return Unit
   }
   4 -> {
    // onBack is not cast here and is handed unchanged to ComposeSlotLambda for the navigation
    // icon.
    val onBack = this.firstCapture
    val viewModel = this.secondCapture as WalletViewModel
    val token = this.thirdCapture as String?
    runComposable(p1, p2) {
     TopAppBar(
      title = WalletComposables.topBarTitle,
      navigationIcon = rememberComposableLambda(
       -790009240,
       true,
       ComposeSlotLambda(28, onBack),
      ) as @Composable () -> Unit,
      actions = rememberComposableLambda(
       1668414609,
       true,
       ScreenContentLambda(11, viewModel, token),
      ) as @Composable RowScope.() -> Unit,
      colors = TopAppBarDefaults.topAppBarColors(containerColor = WalletTopBarColor),
     )
    }
    return Unit
   }
   // Withdrawal confirm, where p1 is the amount and p2 the account.
   5 -> {
    val viewModel = this.firstCapture as WalletViewModel
    val dialogVisible = this.thirdCapture as MutableState<Boolean>
    val amount = p1 as Double
    val account = p2 as String
    // The dialog is hidden before the token check, so it closes even when the request is refused.
    dialogVisible.value = false
    // The payment channel is fixed here and does not depend on the arguments.
    val channel = PaymentChannelDto.ALIPAY
    var token = this.secondCapture as String?
    if (token == null || token.isBlank()) {
     token = null
    }
    if (token == null) {
     // update applies the copy through a compare-and-set loop on the StateFlow, so concurrent
     // changes to other fields are not lost.
     viewModel.uiStateFlow.update {
      it.copy(error = "\u8bf7\u5148\u767b\u5f55\u540e\u518d\u63d0\u73b0")
     }
    } else {
     viewModel.viewModelScope.launch(
      block = WithdrawOrderCoroutine(viewModel, token, amount, channel, account, null)
       as suspend CoroutineScope.() -> Unit,
     )
    }
    return Unit
   }
   6 -> {
    // Forwards the captures and the Density and Constraints arguments, returning the callee's
    // value rather than Unit.
    return LazyStaggeredGridDslKt.c(
     this.firstCapture as PaddingValues,
     this.secondCapture as StaggeredGridCells,
     this.thirdCapture as Arrangement.Horizontal,
     p1 as Density,
     p2 as Constraints,
    )
   }
   7 -> {
    return LazyStaggeredGridDslKt.b(
     this.firstCapture as PaddingValues,
     this.secondCapture as StaggeredGridCells,
     this.thirdCapture as Arrangement.Vertical,
     p1 as Density,
     p2 as Constraints,
    )
   }
   else -> {
    // Reached for every kind outside 0 to 7, so a wrong kind fails here on the casts.
    return TextFieldSelectionState.g(
     this.firstCapture as kotlin.jvm.internal.E_2,
     this.secondCapture as TextFieldSelectionState,
     this.thirdCapture as kotlin.jvm.internal.E_2,
     p1 as PointerInputChange,
     p2 as Offset,
    )
   }
  }
 }
}

// Runs a composable body with the composer and change flags handed to invoke.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
 (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
