/*
 * Declares one Retrofit search endpoint. The paging values start and offset go in the URL, while
 * keywords is a form field; @FormUrlEncoded needs at least one @Field, and keywords supplies it.
 */
package com.jalvelix.healthclub.api2;

import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.KnowledgeItem;
import com.jalvelix.healthclub.model.PageResult;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Query;

public interface KnowledgeApi {

  @POST("knowledge/search")
  @FormUrlEncoded
  Call<ApiResponse<PageResult<KnowledgeItem>>> searchKnowledge(@Query("start") int start,
                                                               @Query("offset") int offset,
                                                               @Field("keywords") String keywords);
  
}
