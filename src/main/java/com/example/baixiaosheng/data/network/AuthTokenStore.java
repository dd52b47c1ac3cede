/*
 * Holds one process-wide auth token in a singleton. Reads and writes go through an
 * AtomicReference, so every thread sees the latest value set.
 */
package com.example.baixiaosheng.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.concurrent.atomic.AtomicReference;

@StabilityInferred(parameters = 0)
public final class AuthTokenStore {
    public static final int $stable;
    public static final AuthTokenStore INSTANCE = new AuthTokenStore();
    private static final AtomicReference<String> tokenRef;

    static {
        // The token starts as null, so getToken returns null until setToken runs, and
        // setToken(null) clears it again.
        tokenRef = new AtomicReference<>(null);
        $stable = 8;
    }

    private AuthTokenStore() {
    }

    public final String getToken() {
        return tokenRef.get();
    }

    public final void setToken(String token) {
        tokenRef.set(token);
    }
}
