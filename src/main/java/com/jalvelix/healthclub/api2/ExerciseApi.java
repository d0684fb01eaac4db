/*
 * Declares the Retrofit endpoints under exercise/ for training plans, daily exercise data and
 * absence dates. Every method returns a Retrofit Call, which does nothing until execute() or
 * enqueue() runs it, and each Call can run only once. All but one response is wrapped in
 * ApiResponse. downloadExerciseData is the exception: it returns the raw body. Paging endpoints
 * take start and size and return a PageResult. Plan ids travel as query parameters on reads, and
 * as form fields on state-changing posts.
 */
package com.jalvelix.healthclub.api2;

import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.http.Streaming;

public interface ExerciseApi {

  @GET("exercise/getCurrentExercisePlan")
  Call<ApiResponse<ExercisePlan>> getCurrentExercisePlan();

  @POST("exercise/getExpiredPlans")
  Call<ApiResponse<PageResult<ExercisePlan>>> getExpiredPlans(@Query("start") int start, @Query("size") int size);

  @GET("exercise/getUserExerciseSnapshot")
  Call<ApiResponse<PageResult<UserExerciseDaily>>> getUserExerciseSnapshots(@Query("start") int start,
                                                                            @Query("size") int size,
                                                                            @Query("startDate") String startDate,
                                                                            @Query("endDate") String endDate,
                                                                            @Query("userExercisePlanId") String exercisePlanId);

  /**
   * The part name embeds quote characters. Retrofit copies the name into the Content-Disposition
   * header, so the header also carries filename="exercise.zip" for the uploaded bytes.
   */
  @Multipart
  @POST("exercise/uploadExerciseData")
  Call<ApiResponse<Void>> uploadExerciseData(@Part("file\";filename=\"exercise.zip") RequestBody file);

  @FormUrlEncoded
  @POST("exercise/cancelAbsence")
  Call<ApiResponse<Void>> cancelAbsence(@Field("absenceDate") String date);

  @FormUrlEncoded
  @POST("exercise/absenceRequest")
  Call<ApiResponse<Void>> requestAbsence(@Field("exercisePlanId") String exercisePlanId,
                                         @Field("absenceDate") String absenceDate);

  @FormUrlEncoded
  @POST("exercise/downloadExerciseData")
  @Streaming
  Call<ResponseBody> downloadExerciseData(@Field("userExercisePlanId") String userExercisePlanId,
                                @Field("exerciseDate") String exerciseDate,
                                @Field("clientFiles") String clientFiles);

  @FormUrlEncoded
  @POST("exercise/deleteUserExerciseSnapshot")
  Call<ApiResponse<Void>> deleteUserExerciseSnapshot(@Field("snapshotUrl") String snapshotUrl);

  @GET("exercise/getExerciseDailyData")
  Call<ApiResponse<UserExerciseDaily>> getExerciseDailyData(@Query("userExercisePlanId") String userExercisePlanId,
                                                            @Query("exerciseDate") String exerciseDate);

  /**
   * Takes the same three form fields as downloadExerciseData, so a size can be fetched for exactly
   * the request a download would make. The result is an untyped key–value map.
   */
  @FormUrlEncoded
  @POST("exercise/getDownloadFileSize")
  Call<ApiResponse<Map<String, Object>>> getDownloadFileSize(@Field("userExercisePlanId") String userExercisePlanId,
                                                             @Field("exerciseDate") String exerciseDate,
                                                             @Field("clientFiles") String clientFiles);
  
  /**
   * POST whose only parameter is a query string; the body stays empty.
   */
  @POST("exercise/getExercisePlanStatics")
  Call<ApiResponse<ExercisePlan>> getExercisePlanStatistics(@Query("exercisePlanId") String exercisePlanId);

  @GET("exercise/getExercisePlanInfo")
  Call<ApiResponse<ExercisePlan>> getExercisePlanInfo(@Query("exercisePlanId") String exercisePlanId);
  
  @FormUrlEncoded
  @POST("exercise/terminateExercisePlan")
  Call<ApiResponse<Void>> terminateExercisePlan(@Field("exercisePlanId") String exercisePlanId);
}
