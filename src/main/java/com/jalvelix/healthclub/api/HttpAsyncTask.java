/*
 * Runs one Retrofit call off the main thread and turns its outcome into one onSuccess or onError
 * callback, followed by onFinished, on the main thread. doInBackground delegates to executeCall,
 * which maps a missing network or an IOException to a synthetic error response with code 100.
 * onPostExecute then hands the result to handleResponse, which separates HTTP failures, API-level
 * failures and success.
 */
package com.jalvelix.healthclub.api;

import android.os.AsyncTask;

import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.NetworkUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import retrofit.Call;
import retrofit.Response;

public abstract class HttpAsyncTask<T> extends AsyncTask<Call<ApiResponse<T>>,Integer, Response<ApiResponse<T>>>{

    protected void onPreExecute() {
        super.onPreExecute();
    }
    /**
     * Only calls[0] is executed and any extra calls are ignored; no calls at all yields null.
     */
    protected final Response<ApiResponse<T>> executeCall(Call<ApiResponse<T>>... calls){
        Response<ApiResponse<T>> response;
        // Checked before any I/O, so an offline device fails at once with code 100 instead of
        // waiting on a connect timeout.
        if(!NetworkUtils.isNetworkConnected()){
            response=Response.error(100,
                    ResponseBody.create(MediaType.parse("text/plain"), "当前网络不可用,请检查网络配置."));
            return response;
        }
        try {
            if(calls!=null&&calls.length>0){
                return calls[0].execute();
            }
        } catch (IOException e) {
            Logger.error("HttpAsyncTask", e, e.getMessage());
            // Reported once, on the main thread, by handleResponse.
            return Response.error(100, ResponseBody.create(MediaType.parse("text/plain"), String.valueOf(e.getMessage())));
        }
        return null;
    }
    protected abstract void onError(int errorCode,String message);
    protected abstract void onSuccess(T obj);
    /**
     * Two layers are checked: the HTTP status via response.isSuccess(), then the envelope's own
     * flag; for example HTTP 200 with a failed envelope reports the envelope's status and message.
     */
    protected void handleResponse(Response<ApiResponse<T>> response){
        super.onPostExecute(response);
        // executeCall returns null when it is given no call, and that case is reported as code
        // 101.
        if(response==null){
            onError(101, "当前网络不可用");
        }else{
            if(response.isSuccess()){
                ApiResponse<T> apiResponse = response.body();
                if(apiResponse.isSuccess()){
                    onSuccess(apiResponse.getData());
                } else{
                    onError(apiResponse.getStatus(),apiResponse.getMessage());
                }
            }else{
                try {
                    onError(response.code(),response.errorBody().string());
                } catch (IOException e) {
                    Logger.error("HttpAsyncTask",e,e.getMessage());
                    onError(100,e.getMessage());
                }
            }
        }
        // Runs after every branch above, so subclasses can dismiss progress here whatever the
        // outcome.
        onFinished();
    }
    protected  void onFinished(){

    }

    @Override
    protected Response<ApiResponse<T>> doInBackground(Call<ApiResponse<T>>... params) {
        return executeCall(params);
    }

    @Override
    protected void onPostExecute(Response<ApiResponse<T>> response) {
          handleResponse(response);
    }
}
