/*
 * Holds a fixed, three-group bounty category tree and lookups over it. The group and flat category
 * lists are derived once from `groups` when the object initialises. `categoriesForGroup` reads a
 * group's children by title, and `matchesCategoryKeywords` decides whether free text names a given
 * category through that category's alias list.
 */
package app.posttask

object BountyCategories {
    val groups: List<BountyCategoryGroup> = listOf(
        BountyCategoryGroup(
            title = "个人",
            categories = listOf("生活服务", "医疗服务", "职业服务", "置业服务", "律师服务")
        ),
        BountyCategoryGroup(
            title = "公司",
            categories = listOf("商务调查", "企业经营", "其他公司服务")
        ),
        BountyCategoryGroup(
            title = "政府",
            categories = listOf("法院悬赏", "公安局悬赏", "政府悬赏")
        )
    )

    /**
     * Prepends the catch-all entry, giving four titles; the same entry also leads the private
     * option list below.
     */
    val allGroupTitles: List<String> = listOf("全部") + groups.map { it.title }
    val allCategories: List<String> = groups.flatMapTo(mutableListOf()) { it.categories }
    private val allCategoryOptions: List<String> = listOf("全部") + allCategories

    fun matchesCategoryKeywords(candidate: String, category: String): Boolean {
        val normalizedCandidate = candidate.trim().lowercase()
        val keywords = when (category) {
            "生活服务" -> listOf("生活", "跑腿", "代购", "errand", "life", "life service", "life services")
            "医疗服务" -> listOf("寻医问药", "medical", "medical service", "medical services")
            "职业服务" -> listOf("学习", "家教", "兼职", "study", "career", "career service", "career services")
            "置业服务" -> listOf("real estate", "property", "property service", "property services")
            "律师服务" -> listOf("lawyer", "legal", "legal service", "legal services")
            "商务调查" -> listOf("商务", "business investigation", "investigation")
            "企业经营" -> listOf("企业运营", "技能", "技术", "skill", "business operation", "business operations")
            "其他公司服务" -> listOf("公司其他", "企业其他", "company other", "business other")
            "法院悬赏" -> listOf("法院", "court bounty", "court reward")
            "公安局悬赏" -> listOf("公安", "公安悬赏", "police bounty", "police reward")
            "政府悬赏" -> listOf("政府", "government bounty", "government reward")
            else -> emptyList()
        }.plus(category)
        // The match is whole-string equality after trimming and lowercasing both sides, not a
        // substring test: " Legal " matches 律师服务 through "legal", while "legal aid" does not. A
        // category outside the table matches only its own name.
        return keywords.any { keyword ->
            keyword.trim().lowercase() == normalizedCandidate
        }
    }

    /**
     * Lookup is by exact title, so the catch-all title and any unknown title return an empty list.
     */
    fun categoriesForGroup(groupTitle: String): List<String> {
        return groups.firstOrNull { it.title == groupTitle }?.categories ?: emptyList()
    }
}
