/*
 * Retrofit suspend endpoints for bounties, each wrapping its payload in ApiResponse. The listing
 * is paged by page and pageSize and filters by status, defaulting to PUBLISHED. Detail, result
 * submission and winner confirmation insert bountyId into the URL path. The last two also send a
 * request body. Confirmation returns no data beyond the wrapper.
 */
package com.example.baixiaosheng.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 悬赏任务相关 API 接口
 */
interface BountiesApi {

    /**
     * 分页获取悬赏任务
     */
    @GET("bounties")
    suspend fun listBounties(
        @Query("status") status: BountyStatus = BountyStatus.PUBLISHED,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<BountyDto>>

    /**
     * 获取悬赏任务详情
     */
    @GET("bounties/{bountyId}")
    suspend fun getBounty(
        @Path("bountyId") bountyId: String
    ): ApiResponse<BountyDto>

    /**
     * Sends a CreateBountyRequest body for audit and receives the resulting bounty as a BountyDto.
     */
    @POST("bounties/submit")
    suspend fun submitBountyForAudit(@Body request: CreateBountyRequest): ApiResponse<BountyDto>

    /**
     * 提交悬赏结果
     */
    @POST("bounties/{bountyId}/participate")
    suspend fun submitBountyResult(
        @Path("bountyId") bountyId: String,
        @Body request: CreateBountySubmitRequest
    ): ApiResponse<BountySubmitDto>

    /**
     * 发布者确认中标者
     */
    @POST("bounties/{bountyId}/confirmWinner")
    suspend fun confirmWinner(
        @Path("bountyId") bountyId: String,
        @Body request: ConfirmWinnerRequest
    ): ApiResponse<Unit>
}
