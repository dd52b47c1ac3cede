package com.example.baixiaosheng.data.network;

import coroutines.Continuation;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * All calls return Response, so a failed status must be checked rather than caught. Ticket ids are
 * longs placed in the path.
 */
public interface SupportApiService {
    @POST("api/support/tickets")
    Object createTicket(@Header("Authorization") String authorization, @Body CreateSupportTicketRequestDto createSupportTicketRequestDto, Continuation<? super Response<SupportTicketDto>> continuation);

    @GET("api/support/tickets")
    Object getMyTickets(@Header("Authorization") String authorization, Continuation<? super Response<List<SupportTicketDto>>> continuation);

    @GET("api/support/tickets/{id}")
    Object getTicket(@Header("Authorization") String authorization, @Path("id") long id, Continuation<? super Response<SupportTicketDto>> continuation);

    /**
     * The reply call returns the whole updated ticket, in the same shape as getTicket.
     */
    @POST("api/support/tickets/{id}/reply")
    Object replyTicket(@Header("Authorization") String authorization, @Path("id") long id, @Body ReplySupportTicketRequestDto replySupportTicketRequestDto, Continuation<? super Response<SupportTicketDto>> continuation);
}
