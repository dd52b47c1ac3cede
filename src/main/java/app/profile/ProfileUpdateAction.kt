package app.profile

import app.ui.screens2.Profile
import com.example.baixiaosheng.data.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The edit-profile route's onProfileSaved (kind 1): writes the profile the server saved into the
 * app's store on [scope], so Me and the other screens show it.
 */
class ProfileUpdateAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val userManager: UserManager,
) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        scope.launch {
            userManager.updateProfile(profile.id, profile.publicId, profile.username, profile.nickname, profile.phone, profile.email, profile.avatar)
        }
    }
}
