package app.ui.lambda

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator
import com.example.baixiaosheng.data.network.PublicProfileResponseDto
import java.io.Closeable
import java.io.IOException
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import m.Z_2
import N2.c0
import app.ui.date.DateSetListener
import app.ui.date.DateSwipeState
import app.ui.pager.PagerSwipeState

/**
 * Kinds 0 to 21 are handled explicitly; any other value falls into the final branch, which closes
 * resources.
 */
class DeferredAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // The flag is set to false before the action runs, so it is already cleared even if
            // the action throws.
            0 -> {
            val action = first as Function0<*>
            (second as MutableState<Boolean>).value = false
            action()
            Unit
        }
            1 -> {
            val dragAmount = first as Ref.FloatRef
            val swipeState = second as PagerSwipeState
            // The drag is read once, at invoke time. For example, -75 steps by +1, 75 steps by -1,
            // and anything from -60 to 60 inclusive does nothing.
            val amount = dragAmount.element
            // A drag beyond 60 px in either direction moves one step
            if (amount < -60.0f) {
                swipeState.step(1)
            } else if (amount > 60.0f) {
                swipeState.step(-1)
            }
            Unit
        }
            // Uses the same thresholds and step directions as kind 1, applied to the date swipe
            // state.
            2 -> {
            val dragAmount = first as Ref.FloatRef
            val swipeState = second as DateSwipeState
            val amount = dragAmount.element
            // A drag beyond 60 px in either direction moves one step
            if (amount < -60.0f) {
                swipeState.step(1)
            } else if (amount > 60.0f) {
                swipeState.step(-1)
            }
            Unit
        }
            3 -> {
            val context = first as Context
            val state = second as MutableState<*>
            val callback = StateCallback(state, 10)
            val calendar = Calendar.getInstance()
            val listener = DateSetListener(calendar, context, callback)
            // The dialog opens on the current date, because the Calendar instance is fresh; the
            // same instance is handed to the listener.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(context, listener, year, month, day).show()
            Unit
        }
            4 -> {
            val context = first as Context
            // Throws ActivityNotFoundException if no activity handles the URI; no intent flags are
            // set, so the context must be able to start activities as it is.
            val uri = Uri.parse(second as String)
            context.startActivity(Intent("android.intent.action.VIEW", uri))
            Unit
        }
            // Only the profile's userId is passed to the callback, and the callback's result is
            // discarded.
            5 -> {
            (first as Function1<Any?, Any?>).invoke((second as PublicProfileResponseDto).userId)
            Unit
        }
            6 -> {
            val launcher = first as c.l_2
            (second as MutableState<Boolean>).value = false
            launcher.A("image/*")
            Unit
        }
            // Builds a descriptor named by the string, with one element per enum constant in
            // declaration order, passing each constant's name with false.
            7 -> {
            val enumSerializer = first as N2.A_2
            val serialName = second as String
            val values = enumSerializer.b as Array<Enum<*>>
            val descriptor: N2.g0_2 = N2.z(serialName, values.size)
            for (value in values) {
                descriptor.j(value.name, false)
            }
            descriptor
        }
            8 -> {
            val serialName = first as String
            val objectSerializer = second as c0
            i1.b_2.w(serialName, L2.l_2.i, arrayOf<SerialDescriptor>(), F0.a_2(objectSerializer, 3))
        }
            // Element annotations that do not contain exactly one O2.u instance are skipped by
            // singleOrNull. When no names are collected, an empty map is returned; otherwise the
            // LinkedHashMap keeps insertion order.
            9 -> {
            val descriptor = first as SerialDescriptor
            val json = second as O2.c_2
            val map: MutableMap<String, Int> = LinkedHashMap()
            P2.m_2.n(json, descriptor)
            // Collects every alternative element name and rejects names used twice
            for (index in 0 until descriptor.e()) {
                val jsonNames = descriptor.g(index).filterIsInstance<O2.u>().singleOrNull()
                val names = jsonNames?.names
                if (names != null) {
                    for (name in names) {
                        val entity = if (descriptor.kind == L2.k_2.f) "enum value" else "property"
                        // For example, if element 0 lists "id" and element 2 also lists "id", the
                        // check on element 2 throws and names both elements. A name repeated
                        // within one element throws too.
                        if (map.containsKey(name)) {
                            throw J2.l_2(
                                "The suggested name '" + name + "' for " + entity + " " + descriptor.f(index) +
                                    " is already one of the names for " + entity + " " +
                                    descriptor.f(map.getValue(name)) + " in " + descriptor
                            )
                        }
                        map[name] = index
                    }
                }
            }
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
            // An IOException from the listener is logged, and stream.c is then called with
            // PROTOCOL_ERROR. An IOException from that call is swallowed, so this action does not
            // throw IOException.
            10 -> {
            val connection = first as Y2.p_2
            val stream = second as Y2.x
            try {
                connection.a.b(stream)
            } catch (e: IOException) {
                b3.e_2.a.j("Http2Connection.Listener failure for " + connection.c, 4, e)
                try {
                    stream.c(Y2.b_2.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
            // Locks are taken as y_2 first, then the connection. The inner block only merges,
            // snapshots and schedules, and the per-stream updates run after both locks are
            // released.
            11 -> {
            val reader = first as ConnectionReader
            val settings = second as Y2.C_2
            val merged = Ref.ObjectRef<Y2.C_2>()
            val connection = reader.connection as Y2.p_2
            var delta = 0L
            var streams: Array<Y2.x>? = null
            synchronized(connection.y_2) {
                synchronized(connection) {
                    val previous = connection.t_2
                    val combined = Y2.C_2()
                    combined.b(previous)
                    combined.b(settings)
                    merged.element = combined
                    // Change of the initial window size is applied to all open streams
                    delta = combined.a().toLong() - previous.a()
                    // Streams are snapshotted only when delta is nonzero and the map is not empty;
                    // otherwise toNotify stays null and no stream is touched.
                    if (delta != 0L && !connection.b.isEmpty()) {
                        streams = connection.b.values.toTypedArray()
                    }
                    connection.t_2 = merged.element
                    // Schedules kind 12 with the same connection and holder, so that action reads
                    // the merged.element assigned just above.
                    U2.c_2.c(connection.l, connection.c + " onSettings", 0L, DeferredAction(12, connection, merged), 6)
                }
                try {
                    // This runs under y_2's lock but outside the connection lock. An IOException
                    // here is passed to connection.b with PROTOCOL_ERROR as both codes.
                    connection.y_2.b(merged.element)
                } catch (e: IOException) {
                    val code = Y2.b_2.PROTOCOL_ERROR
                    connection.b(code, code, e)
                }
            }
            val toNotify = streams
            if (toNotify != null) {
                for (stream in toNotify) {
                    // Each stream is locked on its own. e always moves by delta, but notifyAll
                    // runs only when delta is positive.
                    synchronized(stream) {
                        stream.e += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
            12 -> {
            // Runs later through the scheduler call in kind 11 and reads merged.element at that
            // time.
            val connection = first as Y2.p_2
            val merged = second as Ref.ObjectRef<Y2.C_2>
            connection.a.a(connection, merged.element)
            Unit
        }
            // Kinds 13 to 21 only cast the two slots, pass them to a static helper and return its
            // result.
            13 -> AnimateAsStateKt.a(first as B2.g_2, second)
            14 -> LazyStaggeredGridItemProviderKt.b(first as State<*>, second as LazyStaggeredGridState)
            15 -> TextFieldSelectionState.b(first as TextFieldSelectionState, second as Handle)
            16 -> TextFieldSelectionState_androidKt.c(first as z2.v_2, second as Function1<Any?, Any?>)
            17 -> ComposerImpl.a(first as ComposerImpl, second as MovableContentStateReference)
            18 -> Recomposer.b(first as Z_2, second as ControlledComposition)
            19 -> CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            20 -> NavController.NavControllerNavigatorState.a(
            first as NavController.NavControllerNavigatorState,
            second as NavBackStackEntry,
        )
            21 -> DialogHostKt.d(first as DialogNavigator, second as NavBackStackEntry)
            else -> {
            // The source element must be non-null for the cast to Closeable. The connection
            // element may be null, and it is closed only when it is set, after the source.
            val sourceRef = first as Ref.ObjectRef<*>
            val connectionRef = second as Ref.ObjectRef<*>
            S2.c_2.b(sourceRef.element as Closeable)
            val connection = connectionRef.element as V2.r_2?
            if (connection != null) {
                S2.c_2.b(connection)
            }
            Unit
        }
        }
}
