package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns at once if already STARTED; the finally removes the observer whether the wait resumes or
 * is cancelled.
 */
internal suspend inline fun Lifecycle.whenStateAtLeast() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val newObserver = ResumeObserver(cont)
            observer = newObserver
            addObserver(newObserver)
        }
    } finally {
        observer?.let(::removeObserver)
    }
}
