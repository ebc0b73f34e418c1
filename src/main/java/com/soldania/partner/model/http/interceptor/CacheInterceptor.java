/*
 * Rewrites the Cache-Control header of each network response before the response moves up the
 * chain.
 */
package com.soldania.partner.model.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor: the app's data changes with every action, so answers are kept in the cache
 * only to be revalidated, never served from it unasked.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Cache-Control the server sent. no-cache lets OkHttp store the
        // answer but makes it check with the server before reusing it.
        return chain.proceed(chain.request()).newBuilder()
                .header("Cache-Control", "no-cache")
                .build();
    }
}
