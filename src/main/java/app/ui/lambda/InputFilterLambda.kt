/*
 * Turns a single incoming value into an update of one shared MutableState<String>, using a mode
 * number fixed at construction to choose the rule. Most modes treat the argument as text. Some
 * copy it as is, some truncate it, and some reject the whole edit when it breaks a length or
 * character rule, which leaves the state at its previous value. Modes 3 and 7 instead treat the
 * argument as a LazyListScope and add chip rows that share the same state.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.posttask.BountyCategories
import app.ui.screens.ChipItemContent
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory
import java.util.regex.Pattern

/**
 * Every mode except 3 and 7 casts the argument to String, so passing anything else throws
 * ClassCastException.
 */
class InputFilterLambda(
    val state: MutableState<String>,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // take(500) keeps the first 500 characters instead of refusing the edit, so a
                // 600-character paste is stored as its first 500.
                val truncated = (p1 as String).take(500)
                state.value = truncated
            }
            1 -> {
                val limitedContent = p1 as String
                // An edit that would reach 101 characters is dropped entirely, so the field stays
                // frozen at its last accepted value and typing past 100 has no visible effect.
                if (limitedContent.length <= 100) {
                    state.value = limitedContent
                }
            }
            2 -> {
                val visibilityCode = p1 as String
                if (visibilityCode.length <= 4) {
                    state.value = visibilityCode
                }
            }
            3 -> {
                // ALL and OTHER are removed before counting, so the count and the list given to
                // ChipItemContent match index for index; a null key makes the lazy list key rows
                // by position.
                val allCategories = ChatRoomCategory.entries.filter { category ->
                    category != ChatRoomCategory.ALL && category != ChatRoomCategory.OTHER
                }
                (p1 as LazyListScope).items(
                    count = allCategories.size,
                    key = null,
                    contentType = ListItemAccessor(allCategories, 1),
                    itemContent = { ChipItemContent(allCategories, state, 0)(it) }
                )
            }
            4 -> {
                val tagValue = p1 as String
                if (tagValue.length <= 20) {
                    state.value = tagValue
                }
            }
            5 -> {
                state.value = p1 as String
            }
            6 -> {
                // Empty, or up to 9 integer digits with at most 2 decimals.
                val sanitizedPrice = (p1 as String).let { value ->
                    if (value.isEmpty() || Pattern.compile("^\\d{0,9}(\\.\\d{0,2})?$").matcher(value).matches()) {
                        value
                    } else {
                        // The non-local return leaves invoke before the assignment below, so a
                        // rejected price keeps the old state value.
                        return Unit
                    }
                }
                state.value = sanitizedPrice
            }
            // Same chip construction as mode 3, but it uses the full BountyCategories list with no
            // filtering and passes 1 instead of 0 to ChipItemContent.
            7 -> {
                (p1 as LazyListScope).items(
                    count = BountyCategories.allCategories.size,
                    key = null,
                    contentType = ListItemAccessor(BountyCategories.allCategories, 8),
                    itemContent = { ChipItemContent(BountyCategories.allCategories, state, 1)(it) }
                )
            }
            8 -> {
                val locationValue = p1 as String
                if (locationValue.length <= 50) {
                    state.value = locationValue
                }
            }
            9 -> {
                val limitedDescription = p1 as String
                if (limitedDescription.length <= 500) {
                    state.value = limitedDescription
                }
            }
            10 -> {
                val requiredSkills = p1 as String
                // Modes 5 and 10 through 24 store the string with no length or character check.
                state.value = requiredSkills
            }
            11 -> {
                val expectedArrival = p1 as String
                state.value = expectedArrival
            }
            12 -> {
                val contactPhone = p1 as String
                state.value = contactPhone
            }
            13 -> {
                val weChat = p1 as String
                state.value = weChat
            }
            14 -> {
                val languageField = p1 as String
                state.value = languageField
            }
            15 -> {
                val serviceRadius = p1 as String
                state.value = serviceRadius
            }
            16 -> {
                val priceRange = p1 as String
                state.value = priceRange
            }
            17 -> {
                val experienceYears = p1 as String
                state.value = experienceYears
            }
            18 -> {
                val educationLevel = p1 as String
                state.value = educationLevel
            }
            19 -> {
                val skillLevel = p1 as String
                state.value = skillLevel
            }
            20 -> {
                val certificateInfo = p1 as String
                state.value = certificateInfo
            }
            21 -> {
                val portfolioUrl = p1 as String
                state.value = portfolioUrl
            }
            22 -> {
                val availabilityValue = p1 as String
                state.value = availabilityValue
            }
            23 -> {
                val helpContent = p1 as String
                state.value = helpContent
            }
            24 -> {
                val replyContent = p1 as String
                state.value = replyContent
            }
            25 -> {
                // Truncates to 500 characters like mode 0, instead of rejecting the edit like mode
                // 9.
                val replyPreview = (p1 as String).take(500)
                state.value = replyPreview
            }
            26 -> {
                val mobileInput = p1 as String
                if (mobileInput.length <= 40) {
                    state.value = mobileInput
                }
            }
            27 -> {
                val valueText = p1 as String
                // all() is true for an empty string, so clearing the field is allowed.
                // isLetterOrDigit also accepts non-ASCII letters, so "ab12" and "数字" pass but
                // "ab-12" is rejected.
                if (valueText.length <= 20 && valueText.all { Character.isLetterOrDigit(it) }) {
                    state.value = valueText
                }
            }
            28 -> {
                val digitsText = p1 as String
                // Character.isDigit accepts Unicode digits beyond ASCII 0-9, such as full-width
                // digits; any string of up to 11 such characters, including "", is stored.
                if (digitsText.length <= 11 && digitsText.all { Character.isDigit(it) }) {
                    state.value = digitsText
                }
            }
            else -> {
                // Any mode not matched above, including negative values, uses a 64-character
                // limit.
                val limitedText = p1 as String
                if (limitedText.length <= 64) {
                    state.value = limitedText
                }
            }
        }
        return Unit
    }
}
