/*
 * Declares the Retrofit endpoints for the wallet and for paying orders. retrieve/ calls check,
 * request and list withdrawals to a bank card. payment/ calls read an order's pre-payment details,
 * create Alipay or WeChat payments, pay from the wallet balance, and query a payment's status by
 * out_trade_no. Every response is wrapped in ApiResponse. Each payment method takes the same
 * orderId and orderType pair.
 */
package com.jalvelix.healthclub.api2;

import com.jalvelix.healthclub.model.AlipayPayment;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.FundPayQueryResponse;
import com.jalvelix.healthclub.model.OrderPayment;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.RetrieveRecord;
import com.jalvelix.healthclub.model.WeChatPayResponse;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface WalletApi {

  @GET("retrieve/check")
  Call<ApiResponse<Map<String, String>>> checkRetrieve();

  /**
   * Retrofit turns the double into a query value through its string form: 100 is sent as "100.0",
   * and 1.0e7 as "1.0E7".
   */
  @GET("retrieve/request")
  Call<ApiResponse<Map<String, String>>> requestRetrieve(@Query("requireMoney") double requireMoney,
                                                         @Query("bankCardId") String bankCardId);

  @GET("retrieve/list")
  Call<ApiResponse<PageResult<RetrieveRecord>>> listRetrieve(@Query("start") int start,
                                                             @Query("size") int size);

  @GET("payment/getPaymentStatus")
  Call<ApiResponse<FundPayQueryResponse>> getPaymentStatus(@Query("out_trade_no") String outTradeNo);

  @GET("payment/createZfbPayment")
  Call<ApiResponse<AlipayPayment>> createAlipayPayment(@Query("orderId") String orderId,
                                                       @Query("orderType") String orderType);

  /**
   * This is the only payment call sent as a POST form. The other payment calls put orderId and
   * orderType in a GET query.
   */
  @POST("payment/createWxPayment")
  @FormUrlEncoded
  Call<ApiResponse<WeChatPayResponse>> createWxPayment(@Field("orderId") String orderId,
                                                     @Field("orderType") String orderType);

  @GET("payment/payFromWallet")
  Call<ApiResponse<Void>> payFromWallet(@Query("orderId") String orderId,
                                        @Query("orderType") String orderType);

  @GET("payment/beforePayment")
  Call<ApiResponse<OrderPayment>> getBeforePayment(@Query("orderId") String orderId,
                                                   @Query("orderType") String orderType);
}
