/*
 * Suspends the caller until a Lifecycle reaches STARTED. It returns at once if the lifecycle is
 * already there; otherwise it registers a ResumeObserver whose onStart resumes the suspended
 * coroutine, and the observer is removed afterwards.
 */
package app.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend inline fun Lifecycle.whenStateAtLeast() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    // Declared outside the suspend block so the finally clause can reach the observer.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val newObserver = ResumeObserver(cont)
            observer = newObserver
            addObserver(newObserver)
        }
    } finally {
        // Runs after normal resumption and after cancellation alike, so the observer does not
        // outlive the wait.
        observer?.let(::removeObserver)
    }
}

/** Resumes the waiting coroutine when the lifecycle reaches STARTED. */
internal class ResumeObserver(private val cont: CancellableContinuation<Unit>) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        cont.resume(Unit)
    }
}
