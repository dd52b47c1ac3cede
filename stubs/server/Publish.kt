// Replacement of the app's backend for tests and local runs: publishing a bounty task.
package stubs.server

// Contract: app's data/network/TaskApiService (createTask) with dto/CreateTaskRequest.kt; the app's
// reward card says publishing freezes the matching balance ("发布时会冻结对应余额"), and its success
// text says the task then waits for review ("发布成功，等待审核").

fun StubServer.publishRoutes() {
    // Bearer, CreateTaskRequest{title, description, reward, type, category, location?, deadline?,
    // contactInfo?} -> TaskResponse: an open task by the caller, pending review. The reward leaves
    // the author's available balance for the frozen one; a short balance refuses the task.
    router.post("api/tasks") { call ->
        val user = requireUser(call.request)
        val title = call.field("title")?.trim().orEmpty()
        if (title.isEmpty()) throw ApiError(400, "请填写任务标题")
        val category = call.field("category")?.trim().orEmpty()
        if (category.isEmpty()) throw ApiError(400, "请选择任务分类")
        val reward = call.field("reward")?.toDoubleOrNull()?.takeIf { it.isFinite() && it >= 0 }
            ?: throw ApiError(400, "赏金金额不正确")
        val wallet = wallet(user)
        if (reward > wallet.balance) throw ApiError(400, "余额不足，请先充值")
        val task = createTask(
            user, title, call.field("description").orEmpty(), reward, category,
            location = call.field("location"), deadline = call.field("deadline"),
            contactInfo = call.field("contactInfo"), reviewStatus = "PENDING",
        )
        call.field("type")?.let { task.type = it }
        if (reward > 0) {
            postTransaction(user, "PAYMENT", -reward, "发布任务冻结赏金：$title")
            wallet.frozen = Math.round((wallet.frozen + reward) * 100) / 100.0
        }
        ok(taskJson(task))
    }
}

/** The platform's review of a pending task (no endpoint of the app does it): approved tasks show on home. */
fun StubServer.reviewTask(task: Task, approved: Boolean, reviewer: String = "admin", reason: String? = null) {
    task.reviewStatus = if (approved) "APPROVED" else "REJECTED"
    task.rejectReason = if (approved) null else reason
    task.reviewedAt = isoNow()
    task.reviewedBy = reviewer
    task.updatedAt = task.reviewedAt!!
}
