/*
 * Gathers static helpers in a companion object: a Compose back-press hook, a counter kept in
 * preferences, bearer-token formatting, the mapping of exceptions to text for users, and a parser
 * that splits SVG-style path strings into e_2 nodes. parsePathData makes the arrays that copyPath
 * and equalPathNodes take, and it trims its number buffer through copyFloatArray. store, userId
 * and accessToken are mutable process-wide fields that any caller may read or replace. Subclasses
 * must supply obtain and configure, which the static helpers never call.
 */
package app.util2

import M.e_2
import Z1.l_2
import serializer.SerializerProvider
import storage.PreferenceStore

import android.content.Context

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import retrofit2.HttpException

import java.util.ArrayList

/**
 * 通用工具方法
 */
abstract class CommonUtils {

    /**
     * JvmField and JvmStatic expose these members to Java as static fields and methods of
     * CommonUtils, so Java callers need no Companion reference.
     */
    companion object {

        @JvmField
        var store: SerializerProvider? = null

        @JvmStatic
        @Composable
        fun backHandler(
            enabled: Boolean,
            onBack: () -> Unit
        ) {
            // Reading the callback through updated state lets the callback, which is created only
            // once, always run the newest onBack without being registered again after each
            // recomposition.
            val currentOnBack by rememberUpdatedState(onBack)

            val backCallback = remember {
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentOnBack()
                    }
                }
            }

            // Runs after every successful composition, so a change to enabled reaches the same
            // callback object instead of creating a new one.
            SideEffect {
                backCallback.isEnabled = enabled
            }

            // Composing this outside any OnBackPressedDispatcherOwner fails right away with
            // IllegalStateException rather than quietly ignoring back presses.
            val backDispatcherOwner =
                LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    ?: throw IllegalStateException(
                        "No OnBackPressedDispatcherOwner was provided via " +
                            "LocalOnBackPressedDispatcherOwner"
                    )
            val lifecycleOwner = LocalLifecycleOwner.current
            // Registers again whenever the lifecycle owner or dispatcher changes, and removes the
            // callback when it leaves composition. Because the callback is tied to the lifecycle,
            // it only receives presses while that lifecycle is at least STARTED.
            DisposableEffect(lifecycleOwner, backDispatcherOwner) {
                backDispatcherOwner.addCallback(lifecycleOwner, backCallback)
                onDispose {
                    backCallback.remove()
                }
            }
        }

        /**
         * Volatile makes a new value visible to other threads at once, but a read followed by a
         * write is still not atomic.
         */
        @Volatile
        @JvmField
        var userId: String? = null

        @Volatile
        @JvmField
        var accessToken: String? = null

        /**
         * Synchronized on the companion, so two calls within this process cannot both read the
         * same value. If the stored text is missing, empty or not a number, toLong throws and
         * counting restarts from 0. Example: stored "41" is written back as "42" and 42 is
         * returned.
         */
        @JvmStatic
        @Synchronized
        fun incrementStoredCounter(context: Context, key: String): Long {
            val current = runCatching {
                val raw = PreferenceStore.getString(context, key, null, null)
                if (raw.isNullOrEmpty()) 0L else raw.toLong()
            }.getOrDefault(0L)
            val next = current + 1
            // A failed write is swallowed, so the returned value can be ahead of what is stored.
            runCatching {
                PreferenceStore.putString(context, key, next.toString(), null)
            }
            return next
        }

        @JvmStatic
        fun withBearerPrefix(token: String): String {
            // The check is case-sensitive: "bearer x" becomes "Bearer bearer x", and an empty
            // token gives "Bearer ".
            if (token.startsWith("Bearer ")) {
                return token
            }
            return "Bearer $token"
        }

        @JvmStatic
        fun copyPath(path: Array<e_2>): Array<e_2> {
            // Builds a new array of the same length, each element made by passing the original
            // element to e_2's constructor.
            return Array(path.size) { i -> e_2(path[i]) }
        }

        @JvmStatic
        fun equalPathNodes(a: Array<e_2>?, b: Array<e_2>?): Boolean {
            // Returns false when either side is null, even when both are null. Elements are
            // compared by their a field and by the size of b only, never by b's contents.
            if (a != null && b != null) {
                if (a.size != b.size) return false
                for (i in a.indices) {
                    if (a[i].a != b[i].a || a[i].b.size != b[i].b.size) return false
                }
                return true
            }
            return false
        }

        /** Rethrows the wrapped exception when [result] is a failure holder. */
        @JvmStatic
        fun throwIfFailure(result: Any?) {
            // Any other value, including null, returns normally.
            if (result is l_2) {
                throw result.a
            }
        }

        @JvmStatic
        fun failure(exception: Throwable): l_2 {
            return l_2(exception)
        }

        @JvmStatic
        fun toUserMessage(msg: String, throwable: Throwable): String {
            // HTTP errors are checked first. A 401 or 403 returns the fixed message at once,
            // before the body or the exception message is read.
            val http = throwable as? HttpException
            if (http != null) {
                if (http.code() == 401 || http.code() == 403) {
                    return "登录已过期，请重新登录"
                }
                // Reading the error body may throw, and that case falls back to an empty body. A
                // body containing "token" in any case yields the same message as 401.
                val body = try {
                    http.response()?.errorBody()?.string().orEmpty()
                } catch (ignored: Throwable) {
                    ""
                }
                if (body.contains("登录已过期", ignoreCase = false) || body.contains("token", ignoreCase = true)) {
                    return "登录已过期，请重新登录"
                }
                if (body.contains("登录设备已下线", ignoreCase = false)) {
                    return "登录设备已下线，请重新登录"
                }
            }
            val raw = throwable.message.orEmpty()
            // A non-HTTP error with no message, or an HTTP error whose body matched nothing and
            // has no message, shows the caller's msg.
            if (raw.isBlank()) return msg
            if (raw.contains("登录已过期", ignoreCase = false) ||
                raw.contains("无效的 token", ignoreCase = false) ||
                raw.contains("Token已过期", ignoreCase = false)
            ) {
                return "登录已过期，请重新登录"
            }
            if (raw.contains("登录设备已下线", ignoreCase = false)) {
                return "登录设备已下线，请重新登录"
            }
            if (raw.contains("商家订单参数异常", ignoreCase = false)) {
                return "支付订单信息有误，请重新发起充值"
            }
            if (raw.contains("支付宝商户配置未完成", ignoreCase = false)) {
                return "支付服务暂未开通，请稍后再试"
            }
            if (raw.contains("公司公账余额不足", ignoreCase = false)) {
                return "当前暂不能提现，请稍后再试"
            }
            if (raw.contains("Insufficient balance", ignoreCase = true)) {
                return "余额不足"
            }
            if (raw.contains("Amount must be positive", ignoreCase = true)) {
                return "请输入正确的金额"
            }
            // The raw message is shown only if it contains none of these technical markers, which
            // are matched without regard to case. Example: "Read timeout" returns msg, while plain
            // server text passes through unchanged.
            return if (
                raw.contains("HTTP", ignoreCase = true) ||
                raw.contains("api", ignoreCase = true) ||
                raw.contains("Exception", ignoreCase = true) ||
                raw.contains("timeout", ignoreCase = true)
            ) {
                msg
            } else raw
        }

        /** Splits SVG-style path data into command segments with their float parameters. */
        @JvmStatic
        fun parsePathData(value: String): Array<e_2> {
            val nodes = ArrayList<e_2>()
            var segmentStart = 0
            // The first character is taken as the first command, so the search for the next
            // command starts at 1.
            var current = 1
            while (current < value.length) {
                var index = current
                // advance to the next command letter; 'e'/'E' belong to exponents
                while (
                    index < value.length &&
                    !(
                        ((value[index] in 'A'..'Z') || (value[index] in 'a'..'z')) &&
                            value[index] != 'e' &&
                            value[index] != 'E'
                        )
                ) {
                    index++
                }
                val segment = value.substring(segmentStart, index).trim()
                if (segment.isNotEmpty()) {
                    // Only a segment that starts with z or Z skips number parsing. Any other
                    // command is read as numbers after its letter.
                    val params = if (segment[0] == 'z' || segment[0] == 'Z') {
                        FloatArray(0)
                    } else {
                        try {
                            // The segment length is an upper bound on the count of numbers.
                            // copyFloatArray later trims the array to count.
                            val segmentParams = FloatArray(segment.length)
                            var pointer = 1
                            var count = 0
                            while (pointer < segment.length) {
                                var end = pointer
                                var exponential = false
                                var secondDot = false
                                var separatorFound = false
                                var endsWithNegOrDot = false
                                while (end < segment.length) {
                                    val previousExponential = exponential
                                    exponential = false
                                    when (segment[end]) {
                                        ' ', ',' -> separatorFound = true
                                        '-' -> if (end != pointer && !previousExponential) {
                                            separatorFound = true
                                            endsWithNegOrDot = true
                                        }
                                        '.' -> if (!secondDot) {
                                            secondDot = true
                                        } else {
                                            separatorFound = true
                                            endsWithNegOrDot = true
                                        }
                                        'e', 'E' -> exponential = true
                                    }
                                    if (separatorFound) break
                                    end++
                                }
                                if (pointer < end) {
                                    segmentParams[count] = segment.substring(pointer, end).toFloat()
                                    count++
                                }
                                pointer = if (endsWithNegOrDot) end else end + 1
                            }
                            copyFloatArray(segmentParams, count)
                        } catch (error: NumberFormatException) {
                            // The failing segment text is put in the message, and the cause is
                            // kept.
                            throw RuntimeException("""error in parsing "$segment"""", error)
                        }
                    }
                    nodes.add(e_2(segment[0], params))
                }
                segmentStart = index
                current = index + 1
            }
            // A command letter in the last position ends the main loop before it is added, so it
            // is added here with no parameters. Example: "M0 0Z" yields the M node and then Z. "Z"
            // alone yields one node, and an empty string yields none.
            if (current - segmentStart == 1 && segmentStart < value.length) {
                nodes.add(e_2(value[segmentStart], FloatArray(0)))
            }
            return nodes.toTypedArray()
        }

        @JvmStatic
        fun copyFloatArray(original: FloatArray, newLength: Int): FloatArray {
            // A length longer than the original pads with 0f, and a shorter one truncates.
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = original.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copy = FloatArray(newLength)
            val size = minOf(newLength, length)
            System.arraycopy(original, 0, copy, 0, size)
            return copy
        }

        @JvmStatic
        fun describeValue(value: Any, label: String?): String {
            // A null label is printed as "null", for example "null value: 5".
            return "$label value: $value"
        }
    }

    /**
     * The companion helpers never call this. Each subclass defines what it returns.
     */
    abstract fun obtain(): Any?

    abstract fun configure(name: String, block: (Any?) -> Any?): CommonUtils
}
