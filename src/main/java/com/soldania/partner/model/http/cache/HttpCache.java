/*
 * Builds an OkHttp disk cache of CACHE_SIZE bytes in the http_cache subfolder of the app's cache
 * folder.
 */
package com.soldania.partner.model.http.cache;

import com.soldania.partner.app.App;

import java.io.File;

import okhttp3.Cache;

/**
 * The HTTP disk cache, 10 MB in the app's cache folder.
 */
public class HttpCache {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    public static Cache getCache() {
        // Every call makes a new Cache object on the same folder.
        return new Cache(new File(App.getAppContext().getCacheDir(), "http_cache"), CACHE_SIZE);
    }
}
