/*
 * Pairs one group title with the ordered category names under it.
 */
package app.posttask

data class BountyCategoryGroup(val title: String, val categories: List<String>)
