/*
 * Logs each request's URL and headers before sending it, then the elapsed time once the response
 * returns. The timing covers the rest of the chain, network interceptors included.
 */
package com.jalvelix.healthclub.api.interceptor;

import com.jalvelix.healthclub.util.Logger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        Logger.debug("HttpRequest", "Sending request %s%n%s,",request.url(), request.headers());

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // The nanoTime difference divided by 1e6 gives milliseconds; for example 12,345,678 ns is
        // logged as 12.3ms.
        Logger.debug("HttpResponse", "Received response for %s in %.1fms",response.request().url(), (t2 - t1) / 1e6d);

        return response;
    }

}
