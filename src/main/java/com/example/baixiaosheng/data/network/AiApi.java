package com.example.baixiaosheng.data.network;

import core.UnitValue;

import com.example.baixiaosheng.data.model.AiAgent;
import com.example.baixiaosheng.data.model.AiChatRequest;
import com.example.baixiaosheng.data.model.AiChatResponse;
import com.example.baixiaosheng.data.model.AiConversation;

import coroutines.Continuation;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths are relative and resolve against the Retrofit base URL. Every result is wrapped in
 * Response, so an HTTP error comes back as an unsuccessful response instead of throwing. Check
 * isSuccessful before reading the body.
 */
public interface AiApi {
    /**
     * The id is URL-encoded into the path.
     */
    @DELETE("api/ai/conversations/{id}")
    Object deleteConversation(@Path("id") final String id, Continuation<? super Response<UnitValue>> continuation);

    @GET("api/ai/agents/{id}")
    Object getAgent(@Path("id") final String id, Continuation<? super Response<AiAgent>> continuation);

    @GET("api/ai/agents")
    Object getAgents(Continuation<? super Response<List<AiAgent>>> continuation);

    @GET("api/ai/conversations/{id}")
    Object getConversation(@Path("id") final String id, Continuation<? super Response<AiConversation>> continuation);

    @GET("api/ai/conversations")
    Object getConversations(Continuation<? super Response<List<AiConversation>>> continuation);

    @POST("api/ai/chat")
    Object sendMessage(@Body final AiChatRequest aiChatRequest, Continuation<? super Response<AiChatResponse>> continuation);
}
