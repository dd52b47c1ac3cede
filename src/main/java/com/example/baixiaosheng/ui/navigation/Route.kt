/*
 * Navigation destinations are declared as @Serializable types nested in Route, each implementing
 * NavMarker, so that kotlinx.serialization can encode a destination together with its arguments.
 * Destinations without arguments are data objects, and those with arguments are data classes whose
 * properties are the arguments.
 */
package com.example.baixiaosheng.ui.navigation

import kotlinx.serialization.Serializable
import app.navigation.NavMarker

object Route {

    @Serializable
    data object AboutApp : NavMarker

    /**
     * taskId is required, so this destination cannot be built without a task's Long id.
     */
    @Serializable
    data class AcceptedTaskWork(val taskId: Long) : NavMarker

    @Serializable
    data object Articles : NavMarker

    @Serializable
    data object Chat : NavMarker

    @Serializable
    data class ConversationDetail(val partnerId: String) : NavMarker

    @Serializable
    data object Drafts : NavMarker

    @Serializable
    data object EditProfile : NavMarker

    @Serializable
    data object Groups : NavMarker

    @Serializable
    data object Inbox : NavMarker

    @Serializable
    data object Login : NavMarker

    @Serializable
    data object MyAcceptedTasks : NavMarker

    @Serializable
    data object MyCompletedTasks : NavMarker

    @Serializable
    data object MyPublishedTasks : NavMarker

    /**
     * Because draftId defaults to null, PostComposer() is valid on its own, and passing an id
     * carries that draft.
     */
    @Serializable
    data class PostComposer(val draftId: String? = null) : NavMarker

    @Serializable
    data object PostTask : NavMarker

    @Serializable
    data object PrivacyPolicy : NavMarker

    @Serializable
    data class PublicProfile(val identifier: String) : NavMarker

    @Serializable
    data object Search : NavMarker

    @Serializable
    data object Settings : NavMarker

    @Serializable
    data object SupportCenter : NavMarker

    /**
     * Equality comes from taskId, so TaskDetail(5) equals another TaskDetail(5).
     */
    @Serializable
    data class TaskDetail(val taskId: Long) : NavMarker

    @Serializable
    data object UserAgreement : NavMarker

    @Serializable
    data object Wallet : NavMarker
}
