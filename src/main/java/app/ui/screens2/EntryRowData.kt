/*
 * Holds one row's drawable icon resource, title text and click callback.
 */
package app.ui.screens2

import androidx.annotation.DrawableRes

data class EntryRowData(@DrawableRes val iconRes: Int, val title: String, val onClick: () -> Unit)
