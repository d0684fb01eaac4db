/*
 * Declares the Retrofit endpoints for accounts: login and registration, profile and user info,
 * credits and money logs, counselor likes and messages, bank cards, WeChat binding and logout.
 * Each method returns a Retrofit Call that sends nothing until executed or enqueued, and each
 * response is wrapped in ApiResponse. Credentials and profile data are posted as form fields.
 * Reads with no arguments use GET or an empty-bodied POST. Paged lists use start and size, except
 * getMessages, which takes start and offset.
 */
package com.jalvelix.healthclub.api2;

import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.BankCard;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.model.CreditRecord;
import com.jalvelix.healthclub.model.DailyExerciseSummary;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.ExerciseStats;
import com.jalvelix.healthclub.model.InspectionReport;
import com.jalvelix.healthclub.model.MoneyAccount;
import com.jalvelix.healthclub.model.MoneyRecord;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.PractiseRank;
import com.jalvelix.healthclub.model.UploadResult;
import com.jalvelix.healthclub.model.UserCredits;
import com.jalvelix.healthclub.model.UserProfile;
import com.jalvelix.healthclub.model.User;
import com.squareup.okhttp.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public interface UserApi {

  @POST("user/login")
  @FormUrlEncoded
  Call<ApiResponse<User>> login(@Field("mobile") String mobile,
                                @Field("password") String password);

  /**
   * Posts the mobile number, a security code and a new password in one form. sendSecurityCode is
   * the endpoint in this interface that requests a code.
   */
  @POST("user/resetPassword")
  @FormUrlEncoded
  Call<ApiResponse<Void>> resetPassword(@Field("mobile") String mobile,
                                        @Field("securityCode") String securityCode,
                                        @Field("password") String password);

  /**
   * Unlike login, this variant also posts wxOpenId and signature alongside mobile and password.
   */
  @POST("user/loginV2")
  @FormUrlEncoded
  Call<ApiResponse<User>> loginV2(@Field("mobile") String mobile,
                                  @Field("wxOpenId") String wxOpenId,
                                  @Field("password") String password,
                                  @Field("signature") String signature);

  /**
   * Posts nine form fields. The profile photo goes as a faceFilePath string, not as an uploaded
   * file.
   */
  @POST("user/registerV2")
  @FormUrlEncoded
  Call<ApiResponse<User>> registerV2(@Field("mobile") String mobile,
                                     @Field("securityCode") String securityCode,
                                     @Field("password") String password,
                                     @Field("wxOpenId") String wxOpenId,
                                     @Field("signature") String signature,
                                     @Field("nickName") String nickName,
                                     @Field("sex") String sex,
                                     @Field("receivingAddress") String receivingAddress,
                                     @Field("faceFilePath") String faceFilePath);

  /**
   * encoded = true sends the map's keys and values without further URL-encoding, so any reserved
   * characters must already be encoded by the caller. The reply is typed as an ExercisePlan.
   */
  @POST("user/saveProfile")
  @FormUrlEncoded
  Call<ApiResponse<ExercisePlan>> saveProfile(@FieldMap(encoded = true) Map<String, String> data);

  @GET("user/getCredits")
  Call<ApiResponse<UserCredits>> getCredits();

  @GET("user/getGeneralInfo")
  Call<ApiResponse<DailyExerciseSummary>> getGeneralInfo();

  /**
   * This paged call uses offset where most others use size, and returns a plain List instead of a
   * PageResult.
   */
  @GET("user/getMessage")
  Call<ApiResponse<List<ChatMessage>>> getMessages(@Query("start") int start,
                                                   @Query("offset") int offset,
                                                   @Query("counselorId") String counselorId);

  @GET("user/getCreditsLog")
  Call<ApiResponse<PageResult<CreditRecord>>> getCreditsLog(@Query("start") int start,
                                                            @Query("size") int size,
                                                            @Query("startTime") String startTime,
                                                            @Query("endTime") String endTime);

  @GET("user/getRank")
  Call<ApiResponse<PractiseRank>> getRank();

  @GET("user/getAccount")
  Call<ApiResponse<MoneyAccount>> getAccount();

  /**
   * accountType selects which money log is listed. Paging and the time window come after it in the
   * parameter order.
   */
  @GET("user/getAccountLog")
  Call<ApiResponse<PageResult<MoneyRecord>>> getAccountLog(
                                                           @Query("accountType") String accountType,
                                                           @Query("start") int start,
                                                           @Query("size") int size,
                                                           @Query("startTime") String startTime,
                                                           @Query("endTime") String endTime);

  @GET("user/getUserStatics")
  Call<ApiResponse<ExerciseStats>> getUserStatics();

  @GET("user/getUserProfile")
  Call<ApiResponse<UserProfile>> getUserProfile();

  /**
   * Although declared here, the path is under game/, not user/. start and size travel as query
   * parameters on a POST.
   */
  @POST("game/getHealthTests")
  Call<ApiResponse<PageResult<InspectionReport>>> getHealthTests(@Query("start") int start,
                                                                @Query("size") int size);

  @GET("user/likeCounselor")
  Call<ApiResponse<Void>> likeCounselor(@Query("counselorId") String counselorId);
  
  /**
   * Returns an untyped map.
   */
  @GET("user/isLikeCounselor")
  Call<ApiResponse<Map<String, Object>>> isLikeCounselor(@Query("counselorId") String counselorId);

  @GET("user/unlikeCounselor")
  Call<ApiResponse<Void>> unlikeCounselor(@Query("counselorId") String counselorId);

  /**
   * situation is sent alongside the mobile number.
   */
  @GET("user/sendSecurityCode")
  Call<ApiResponse<Void>> sendSecurityCode(@Query("mobile") String mobile,
                                           @Query("situation") String situation);

  @POST("user/bindMobile")
  @FormUrlEncoded
  Call<ApiResponse<Void>> bindMobile(@Field("mobile") String mobile,
                                     @Field("securityCode") String securityCode,
                                     @Field("password") String password);

  /**
   * Without encoded = true, Retrofit URL-encodes each key and value. The same map is therefore
   * safe to pass with raw text, unlike saveProfile and bindBankCard.
   */
  @FormUrlEncoded
  @POST("user/updateUserInfo")
  Call<ApiResponse<Void>> updateUserInfo(@FieldMap Map<String, String> data);

  /**
   * Card details are sent as given: the caller encodes them.
   */
  @POST("user/bindBankCard")
  @FormUrlEncoded
  Call<ApiResponse<Void>> bindBankCard(@FieldMap(encoded = true) Map<String, String> data);

  /**
   * A POST whose card id is in the query string, so the body is empty.
   */
  @POST("user/removeBankCard")
  Call<ApiResponse<Void>> removeBankCard(@Query("bankCardId") String bankCardId);
  
  @POST("user/sendMessage")
  @FormUrlEncoded
  Call<ApiResponse<ChatMessage>> sendMessage(@Field("counselorId") String counselorId,
                                             @Field("message") String message);

  @POST("user/feedback")
  @FormUrlEncoded
  Call<ApiResponse<Void>>feedback(@Field("subject") String subject,
                                               @Field("detail") String detail);

  /**
   * The part name embeds quotes so Content-Disposition sends the image as avatar.jpg. The reply
   * carries an UploadResult.
   */
  @Multipart
  @POST("user/changeUserFace")
  Call<ApiResponse<UploadResult>> changeUserFace(@Part("file\";filename=\"avatar.jpg") RequestBody file);
  
  @POST("user/getUserInfo")
  Call<ApiResponse<User>> getUserInfo();
  
  @POST("user/createVip")
  Call<ApiResponse<Void>> createVip();
  
  @POST("user/getBankCard")
  Call<ApiResponse<List<BankCard>>> getBankCards();
  
  /**
   * Both ids go in the URL of an empty-bodied POST. unBindWx takes the same pair.
   */
  @POST("user/bindWx")
  Call<ApiResponse<Void>> bindWx(@Query("userId") String userId, @Query("wxOpenId") String wxOpenId);

  @POST("user/unBindWx")
  Call<ApiResponse<Void>> unBindWx(@Query("userId") String userId, @Query("wxOpenId") String wxOpenId);

  @POST("user/logout")
  Call<ApiResponse<Void>> logout();
}
