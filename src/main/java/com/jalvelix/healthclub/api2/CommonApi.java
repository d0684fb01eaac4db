/*
 * Declares two Retrofit GET endpoints under common/. One takes no parameters and returns
 * VersionInfo; the other sends a card number as a query parameter and returns BankCard details.
 */
package com.jalvelix.healthclub.api2;

import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.BankCard;
import com.jalvelix.healthclub.model.VersionInfo;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface CommonApi {
  @GET("common/checkAndroidVersion")
  Call<ApiResponse<VersionInfo>> checkAndroidVersion();

  @GET("common/getBankName")
  Call<ApiResponse<BankCard>> getBankName(@Query("cardNo") String cardNo);
}
