package com.example.baixiaosheng.data

/**
 * 表示校园任务的数据类
 *
 * @param id 任务的唯一标识符
 * @param title 任务标题
 * @param description 任务描述
 * @param reward 任务奖励金额
 * @param type 任务类型（如 "bounty"：悬赏任务，"free"：无奖励）
 * @param author 任务发布者
 * @param category 任务分类标签
 * @param deadline 截止日期
 * @param location 任务地点
 * @param contactInfo 联系方式说明
 * @param authorId 发布者ID
 * @param assigneeId 接单者ID
 * @param assigneeName 接单者昵称
 * @param completedById 完成提交者ID
 * @param completedByName 完成提交者昵称
 * @param status 任务状态
 * @param acceptedAt 接单时间
 * @param completedAt 完成提交时间
 * @param proofs 完成证明列表
 * @param createdAt 创建时间
 * @param updatedAt 更新时间
 */
data class Task(
    val id: Long,
    val title: String,
    val description: String,
    val reward: Double,
    val type: String = if (reward > 0) "bounty" else "free", // 有奖励时默认为悬赏任务
    val author: User,
    val category: String,
    val location: String? = null,
    val deadline: String? = null,
    val contactInfo: String? = null,
    val authorId: String? = null,
    val assigneeId: String? = null,
    val assigneeName: String? = null,
    val completedById: String? = null,
    val completedByName: String? = null,
    val status: String = "OPEN",
    val acceptedAt: String? = null,
    val completedAt: String? = null,
    val proofs: List<TaskProof> = emptyList(),
    val createdAt: String? = null,
    val updatedAt: String? = null
) {
    /**
     * 判断是否是悬赏任务
     */
    fun isBounty(): Boolean = type.equals("bounty", ignoreCase = true) || reward > 0
}
