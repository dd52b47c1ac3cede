// Replacement of the app's backend for tests and local runs: profile endpoints (my profile, public profiles, avatar upload).
package stubs.server

// Contract: the app's data/network/ProfileApi.kt and ProfileApiService.kt.

private val PUBLIC_ID = Regex("^[A-Za-z0-9]{4,20}$")
private val CN_PHONE = Regex("^1\\d{10}$")
private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

fun StubServer.profileRoutes() {
    // -> ProfileResponseDto
    router.get("api/profile/me") { call -> ok(profileJson(requireUser(call.request))) }

    // {nickname, publicId?, phone?, email?} -> ProfileResponseDto. A null public id or phone keeps
    // the current one (both are used to log in); a null e-mail clears it.
    router.put("api/profile/me") { call ->
        val user = requireUser(call.request)
        val nickname = call.field("nickname")?.trim().orEmpty()
        if (nickname.isEmpty()) throw ApiError(400, "昵称不能为空")
        val publicId = call.field("publicId")?.trim()?.ifEmpty { null }
        val phone = call.field("phone")?.trim()?.ifEmpty { null }
        val email = call.field("email")?.trim()?.ifEmpty { null }
        val others = users.filter { it !== user }
        if (publicId != null) {
            if (!PUBLIC_ID.matches(publicId)) throw ApiError(400, "ID 须为 4-20 位字母或数字")
            if (others.any { it.publicId.equals(publicId, true) || it.username.equals(publicId, true) }) throw ApiError(409, "该 ID 已被占用")
        }
        if (phone != null) {
            if (!CN_PHONE.matches(phone)) throw ApiError(400, "手机号格式不正确")
            if (others.any { it.phone == phone }) throw ApiError(409, "该手机号已被其他账号使用")
        }
        if (email != null && !EMAIL.matches(email)) throw ApiError(400, "邮箱格式不正确")
        user.nickname = nickname
        publicId?.let { user.publicId = it }
        phone?.let { user.phone = it }
        user.email = email
        ok(profileJson(user))
    }

    // -> PublicProfileResponseDto; the identifier is a user id, a public id, a username or the nickname
    // that chat messages carry as senderName
    router.get("api/profile/users/{identifier}") { call ->
        requireUser(call.request)
        val key = call.pathParams.getValue("identifier")
        val user = key.toLongOrNull()?.let(::userById)
            ?: users.firstOrNull { it.publicId == key }
            ?: users.firstOrNull { it.username == key }
            ?: users.firstOrNull { it.nickname == key }
            ?: throw ApiError(404, "用户不存在")
        ok(json("userId" to user.id.toString(), "publicId" to user.publicId, "username" to user.username,
            "nickname" to user.nickname, "avatarUrl" to user.avatarUrl, "status" to "ACTIVE"))
    }

    // multipart with one image part (any part name) -> ProfileResponseDto with the new avatarUrl
    router.post("api/profile/avatar") { call ->
        val user = requireUser(call.request)
        val image = uploadedImage(call)
        val name = "${user.id}-${randomHex(8)}.${image.contentType.substringAfter('/').substringBefore(';')}"
        user.avatarUrl = storeFile("avatars", name, image.contentType, image.bytes)
        ok(profileJson(user))
    }
}

// Every user here is an ordinary, active account.
private fun profileJson(user: User) = json(*userFields(user), "role" to "USER", "status" to "ACTIVE")
