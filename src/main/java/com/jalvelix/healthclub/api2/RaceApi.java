/*
 * Declares the Retrofit endpoints under race/ for races between users: listing races, finding
 * opponents and coaches, creating or joining invites, and notifying a race partner by text or
 * recorded sound. Each method returns a Retrofit Call that runs only when executed or enqueued.
 * Every response is wrapped in ApiResponse. Paged lists use start and size, but the transport
 * differs: getRaceList and getOtherUserSnapshots send them as query parameters, while findUser and
 * getUserRaceList post them as form fields.
 */
package com.jalvelix.healthclub.api2;

import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.RaceArbitration;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.squareup.okhttp.RequestBody;

import java.util.List;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public interface RaceApi {

    /**
     * POST with no parameters and an empty body; it returns a plain list of strings.
     */
    @POST("race/getInformWords")
    Call<ApiResponse<List<String>>> getInformWords();

    @GET("race/getRaceList")
    Call<ApiResponse<PageResult<Race>>> getRaceList(@Query("start") int start, @Query("size") int size);

    /**
     * The relativeGender argument is posted under the field name gender. Retrofit writes the int
     * paging values through their string form, so start 0 is sent as "0".
     */
    @POST("race/findUser")
    @FormUrlEncoded
    Call<ApiResponse<PageResult<User>>> findUser(@Field("start") int start,
                                           @Field("size") int size,
                                           @Field("gender") String relativeGender);


    @GET("race/getOtherUserSnapshots")
    Call<ApiResponse<PageResult<UserExerciseDaily>>> getOtherUserSnapshots(@Query("start") int start,
                                                                           @Query("size") int size,
                                                                           @Query("startDate") String startDate,
                                                                           @Query("endDate") String endDate,
                                                                           @Query("raceId") String raceId);

    /**
     * Posts the race length, start date and type, and returns the created Race, so the caller gets
     * the new race's fields from the reply.
     */
    @FormUrlEncoded
    @POST("race/createInvite")
    Call<ApiResponse<Race>> createInvite(@Field("duration") int duration,
                                         @Field("startDate") String startDate,
                                         @Field("raceType") String raceType);

    /**
     * joinInvite and getRaceByInviteCode both post only inviteCode, but this endpoint returns the
     * Race through race/joinInvite, and the other reads it through race/getRaceByInviteCode.
     */
    @FormUrlEncoded
    @POST("race/joinInvite")
    Call<ApiResponse<Race>> joinInvite(@Field("inviteCode") String inviteCode);

	/**
	 * Mixes URL query parameters with a multipart body. The part name carries quotes so
	 * Content-Disposition names the upload new.amr.
	 */
	@Multipart
	@POST("race/informUserBySound")
    Call<ApiResponse<Void>> informUserBySound(@Query("raceId") String raceId,
                                               @Query("raceDate") String raceDate,
                                               @Part("file\";filename=\"new.amr") RequestBody file);

    @FormUrlEncoded
    @POST("race/informUser")
    Call<ApiResponse<Void>> informUser(@Field("raceId") String raceId,
                                        @Field("raceDate") String raceDate,
                                        @Field("message") String message);

    @FormUrlEncoded
    @POST("race/getUserRaceList")
    Call<ApiResponse<PageResult<Race>>> getUserRaceList(@Field("start") int start,
                                                         @Field("size") int size,
                                                         @Field("userId") String userId);

    @FormUrlEncoded
    @POST("race/findCoach")
    Call<ApiResponse<List<User>>> findCoach(@Field("gender") String gender);


    /**
     * Looks up a RaceArbitration by the id posted as raceInformantId.
     */
    @POST("race/getRaceInformant")
    @FormUrlEncoded
    Call<ApiResponse<RaceArbitration>> getRaceInformant(@Field("raceInformantId") String raceInformantId);

    @POST("race/getRaceByInviteCode")
    @FormUrlEncoded
    Call<ApiResponse<Race>> getRaceByInviteCode(@Field("inviteCode") String inviteCode);
}
