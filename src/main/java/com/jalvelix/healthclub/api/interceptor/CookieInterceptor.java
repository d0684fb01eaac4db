/*
 * Saves the cookies a response sets once the request has gone through, so that HeaderInterceptor
 * can send them on later requests.
 */
package com.jalvelix.healthclub.api.interceptor;

import com.jalvelix.healthclub.util.CookieStore;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response= chain.proceed(request);
        List<String> cookies=response.headers("Set-Cookie");
        // A response with no Set-Cookie header leaves the stored cookies unchanged, and the set
        // drops exact duplicate header values.
        if(!cookies.isEmpty()){
            Set<String> cookieSet=new HashSet<>();
            for(String cookie:cookies){
                cookieSet.add(cookie);
            }
            CookieStore.saveCookies(cookieSet);
        }
        return response;
    }
}
