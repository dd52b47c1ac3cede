// Replacement of the app's backend for tests and local runs: the app-update manifest, served from the same server.
package stubs.server

import kotlinx.serialization.json.JsonObject

// Contract: the app's data/network/AppUpdateService.kt (GET <base>/app-update.json, no auth) and
// AppUpdateManifest/PlatformUpdateInfo. The server holds no release of its own: the manifest is
// whatever was last put there (by a test through [StubServer.updateManifest], or by PUT).

fun StubServer.updateRoutes() {
    // -> {"android": PlatformUpdateInfo, "ios": …, "harmony": …}; 404 until a manifest is published
    router.get("app-update.json") {
        ok(updateManifest ?: throw ApiError(404, "尚未发布更新清单"))
    }

    // {"android": {...}, ...} -> the stored manifest; publishes a release for the app to find
    router.put("app-update.json") { call ->
        if (call.body["android"] !is JsonObject) throw ApiError(400, "清单缺少 android 项")
        updateManifest = call.body
        ok(call.body)
    }
}
