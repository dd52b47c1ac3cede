/*
 * Turns a small integer into one of many two-argument functions, so that one class can supply many
 * function bodies. Each ComposableLambdas instance keeps the index it was built with, and invoke
 * branches on it. Some branches compare values or step counters. Branches 2 to 4 fold over context
 * elements that are ComposeNodeHelper instances. Branches 13 and 14 resolve serializers. Every
 * other branch treats the two arguments as a Composer and change flags and runs one of the private
 * composables below through runComposable.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.media.EmptyClickCallback
import app.posttask.aiBadgeTextColor
import app.posttask.currencyTextColor
import app.posttask.homeBackgroundColor
import app.posttask.postTaskIconTint
import app.posttask.postTaskScreen
import app.posttask.postTaskTitleColor
import app.posttask.searchIconTint
import app.ui.lambda.chatIconTint
import app.serialization.DefaultSerializers
import app.serialization.builtins.SerializerWrappers
import app.serialization.lookup.SerializerLookup
import app.serialization.types.TypeArgumentClassifier
import app.flow.ComposeNodeHelper
import app.resources.ContextState
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * lambdaIndex is fixed at construction and picks the branch on every call. Any value outside
 * 0..28, including a negative one, falls through to BonusInputYuan.
 */
class ComposableLambdas(@JvmField val lambdaIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are untyped, and most branches cast them with as. Passing the wrong kinds for
     * an index therefore throws ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (lambdaIndex) {
            // Index 0 uses equals-based equality, so two nulls compare true.
            0 -> p1 == p2

            // Index 1 ignores p2 and increments an Int, for example 4 becomes 5. A null or non-Int
            // p1 throws.
            1 -> (p1 as Int) + 1

            // Counts context elements; a count of zero yields the element itself
            2 -> {
                val outer = p1
                if (p2 is ComposeNodeHelper<*>) {
                    // Tracing from an accumulator of 0 over three helpers: 0 becomes the first
                    // helper itself. That helper is not an Int, so the next step gives 2, and then
                    // 2 becomes 3.
                    when (outer) {
                        is Int -> if (outer == 0) p2 else outer + 1
                        else -> 2
                    }
                } else {
                    // Elements that are not ComposeNodeHelper leave the accumulator unchanged.
                    outer
                }
            }

            // Keeps the first element found
            3 -> (p1 as ComposeNodeHelper<*>?) ?: p2 as? ComposeNodeHelper<*>

            // Records each element's updated state and the element itself at the next free index
            4 -> {
                // The state object is shared across the whole fold and is mutated in place.
                val state = p1 as ContextState
                if (p2 is ComposeNodeHelper<*>) {
                    // The value returned for each helper is kept so it can be stored next to that
                    // helper.
                    val value = p2.updateThreadContext(state.context)
                    val index = state.index
                    // The values and elements entries are written at the same index, so entry i in
                    // each belongs to the same helper. The caller must size both for every helper
                    // visited.
                    state.values[index] = value
                    state.index = index + 1
                    state.elements[index] = p2
                }
                // Returning the same object lets it serve as the accumulator for the next element.
                state
            }

            // Indices 5 through 28 and the else branch all pass p1 as the Composer and p2 as the
            // change flags.
            5 -> runComposable(p1, p2) { IconArrowBack() }

            6 -> runComposable(p1, p2) { IconInfo() }
            7 -> runComposable(p1, p2) { TextCreate() }

            8 -> runComposable(p1, p2) { IconAdd() }
            9 -> runComposable(p1, p2) { CreateRoomTitle() }
            10 -> runComposable(p1, p2) { RoomNameLabel() }
            11 -> runComposable(p1, p2) { RoomDescLabel() }
            12 -> runComposable(p1, p2) { RoomIconLabel() }

            // Index 13 takes a class as p1 and its type arguments as p2. It resolves a serializer
            // for each type argument from DefaultSerializers.defaultModule, then asks for the
            // class serializer built from them.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val clazz = p1 as KClass<Any>
                @Suppress("UNCHECKED_CAST")
                val types = p2 as List<KType>
                // The !! throws NullPointerException when serializersForTypes returns null, so a
                // failed lookup surfaces as an exception here.
                val serializers = SerializerLookup.serializersForTypes(DefaultSerializers.defaultModule, types, true)!!
                SerializerLookup.serializerForParameters(clazz, serializers, TypeArgumentClassifier(types, 0))
            }

            // Index 14 does the same lookup as 13, but passes 1 instead of 0 to
            // TypeArgumentClassifier.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val clazz = p1 as KClass<Any>
                @Suppress("UNCHECKED_CAST")
                val types = p2 as List<KType>
                val serializers = SerializerLookup.serializersForTypes(DefaultSerializers.defaultModule, types, true)!!
                val serializer: KSerializer<*>? =
                    SerializerLookup.serializerForParameters(clazz, serializers, TypeArgumentClassifier(types, 1))
                // A found serializer is wrapped by toNullable. A missing one stays null, and no
                // exception is raised.
                if (serializer != null) SerializerWrappers.toNullable(serializer) else null
            }

            15 -> runComposable(p1, p2) { IconAddTask() }
            16 -> runComposable(p1, p2) { TextAi() }

            17 -> runComposable(p1, p2) { IconSearch() }
            18 -> runComposable(p1, p2) { TextCurrency() }

            19 -> runComposable(p1, p2) { CategoryGrid() }
            20 -> runComposable(p1, p2) { FloatingButtonText() }

            21 -> runComposable(p1, p2) { TextPlaceholder() }
            22 -> runComposable(p1, p2) { IconSearchClick() }

            // remember keeps one EmptyClickCallback instance across recompositions, so
            // postTaskScreen receives the same callback each time. The cast to () -> Unit is
            // unchecked.
            23 -> runComposable(p1, p2) {
                @Suppress("UNCHECKED_CAST")
                postTaskScreen(remember { EmptyClickCallback(8) } as () -> Unit)
            }

            24 -> runComposable(p1, p2) { IconArrowBackBlack() }

            25 -> runComposable(p1, p2) { IconAccessTime() }
            26 -> runComposable(p1, p2) { IconLocationOn() }

            27 -> runComposable(p1, p2) { YuanSymbol() }
            28 -> runComposable(p1, p2) { HintText() }
            else -> runComposable(p1, p2) { BonusInputYuan() }
        }
    }
}

/** Compiled composable lambdas take the composer and the change flags as their two arguments. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}

@Composable
private fun IconArrowBack() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u8fd4\u56de", tint = chatIconTint)
}

@Composable
private fun IconInfo() {
    Icon(Icons.Filled.Groups, contentDescription = "\u7fa4\u8d44\u6599", tint = chatIconTint)
}

@Composable
private fun TextCreate() {
    Text("\u521b\u5efa")
}

/**
 * A null contentDescription marks the icon as decorative to accessibility services.
 */
@Composable
private fun IconAdd() {
    Icon(Icons.Filled.Add, contentDescription = null)
}

@Composable
private fun CreateRoomTitle() {
    Text("\u521b\u5efa\u804a\u5929\u5ba4")
}

@Composable
private fun RoomNameLabel() {
    Text("\u7fa4\u540d\u79f0")
}

@Composable
private fun RoomDescLabel() {
    Text("\u7fa4\u4ecb\u7ecd")
}

@Composable
private fun RoomIconLabel() {
    Text("\u56fe\u6807\uff0c\u53ef\u9009")
}

@Composable
private fun IconAddTask() {
    Icon(Icons.Filled.Add, contentDescription = "\u53d1\u5e03\u4efb\u52a1")
}

/**
 * The Box centers the bold text inside whatever size the caller gives it.
 */
@Composable
private fun TextAi() {
    Box(contentAlignment = Alignment.Center) {
        Text("AI", color = aiBadgeTextColor, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun IconSearch() {
    Icon(Icons.Filled.Search, contentDescription = "\u641c\u7d22", tint = searchIconTint)
}

/**
 * Uses the same glyph string as YuanSymbol, but in white with titleLarge.
 */
@Composable
private fun TextCurrency() {
    Box(contentAlignment = Alignment.Center) {
        Text(
            "\u00a5",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * The modifier order matters: background is applied before padding, so the color also fills the 16
 * dp padded area. Items are 12 dp apart.
 */
@Composable
private fun CategoryGrid() {
    LazyColumn(
        modifier = Modifier.background(homeBackgroundColor).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        @Suppress("UNCHECKED_CAST")
        content = remember { SendActionLambda(9) } as LazyListScope.() -> Unit
    )
}

@Composable
private fun FloatingButtonText() {
    Text("\u53d1\u5e03\u8d4f\u91d1", color = postTaskTitleColor, fontWeight = FontWeight.Bold)
}

@Composable
private fun TextPlaceholder() {
    Text("\u641c\u7d22\u6216\u8f93\u5165\u5730\u70b9")
}

/**
 * Same icon as IconSearch, but without a tint or description.
 */
@Composable
private fun IconSearchClick() {
    Icon(Icons.Filled.Search, contentDescription = null)
}

/**
 * Same icon and description as IconArrowBack, but tinted with postTaskTitleColor.
 */
@Composable
private fun IconArrowBackBlack() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u8fd4\u56de", tint = postTaskTitleColor)
}

@Composable
private fun IconAccessTime() {
    Icon(Icons.Filled.AccessTime, contentDescription = null, tint = postTaskIconTint)
}

@Composable
private fun IconLocationOn() {
    Icon(Icons.Filled.LocationOn, contentDescription = null, tint = postTaskIconTint)
}

@Composable
private fun YuanSymbol() {
    Box(contentAlignment = Alignment.Center) {
        Text(
            "\u00a5",
            color = currencyTextColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Uses a hard-coded ARGB color instead of a shared color value, with headlineMedium to match
 * BonusInputYuan.
 */
@Composable
private fun HintText() {
    Text(
        "\u8f93\u5165\u91d1\u989d",
        color = Color(0xFFCBD5E1),
        style = MaterialTheme.typography.headlineMedium
    )
}

/**
 * This composable is reached by every index not matched above, not only by 29.
 */
@Composable
private fun BonusInputYuan() {
    Text(
        "\u00a5",
        color = postTaskTitleColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium
    )
}
