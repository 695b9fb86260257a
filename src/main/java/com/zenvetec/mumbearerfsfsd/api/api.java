package com.zenvetec.mumbearerfsfsd.api;

import com.zenvetec.mumbearerfsfsd.model.GameResultResponse;
import com.zenvetec.mumbearerfsfsd.model.GameResultSendData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The game server's calls.
 */
public interface api {
    /**
     * Places one bid: the data goes as JSON, and the answer says whether the server took it.
     */
    @POST("games")
    Call<GameResultResponse> GAMES(@Body GameResultSendData data);
}
