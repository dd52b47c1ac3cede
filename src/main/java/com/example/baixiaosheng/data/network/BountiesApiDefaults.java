package com.example.baixiaosheng.data.network;

import kotlin.coroutines.Continuation;

public abstract class BountiesApiDefaults {
    /* Bit 0 of the mask selects the declared default status, PUBLISHED. */
    public static Object listBounties(BountiesApi bountiesApi, BountyStatus bountyStatus, int page, int pageSize, Continuation continuation, int defaultMask, Object obj) {
        // A non-null trailing argument marks a super call, which cannot use default arguments.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: listBounties");
        }
        // Only status has a default. page and pageSize are always passed as given. Example: a mask
        // of 1 with any status calls listBounties(PUBLISHED, page, pageSize).
        if ((defaultMask & 1) != 0) {
            bountyStatus = BountyStatus.PUBLISHED;
        }
        return bountiesApi.listBounties(bountyStatus, page, pageSize, continuation);
    }
}
