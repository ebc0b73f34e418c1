/*
 * Gives each host type one ApiService proxy built by Retrofit and caches it in a SparseArray keyed
 * by the HostType value, so repeat getInstance calls reuse it. All proxies share one OkHttpClient,
 * created lazily under a class lock, which adds headers, logs, uses the HttpCache disk cache and
 * times out after 20 seconds. The request methods only forward to ApiService and return RxJava
 * Observables decoded by Gson, so nothing is sent until a subscriber arrives.
 */
package com.soldania.partner.model.http;

import android.util.SparseArray;

import io.reactivex.Observable;

import com.soldania.partner.util.Logger2;
import com.soldania.partner.model.bean.ContactResult;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.bean.GratuityRealTimeResult;
import com.soldania.partner.model.bean.GratuityStatisticalResult;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.model.bean.ReferralExpensesResult;
import com.soldania.partner.model.bean.ReferralFinishDetailResult;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.model.bean.ReferralStatisticalResult;
import com.soldania.partner.model.bean.ReferralTransformDetailResult;
import com.soldania.partner.model.bean.ReferralTransformResult;
import com.soldania.partner.model.bean.ShopResult;
import com.soldania.partner.model.bean.StaffResult;
import com.soldania.partner.model.bean.TurnoverResult;
import com.soldania.partner.model.bean.VerifyPasswordResult;
import com.soldania.partner.model.http.api.ApiConstants;
import com.soldania.partner.model.http.api.ApiService;
import com.soldania.partner.model.http.cache.HttpCache;
import com.soldania.partner.model.http.interceptor.CacheInterceptor;
import com.soldania.partner.model.http.interceptor.HeaderInterceptor;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * volatile makes the fully built client visible to threads that read it outside the
     * synchronized block.
     */
    private static volatile OkHttpClient sOkHttpClient;
    /**
     * Sized for the three host types; an entry is added the first time getInstance sees a type.
     */
    private static SparseArray<RetrofitManager> sRetrofitManager = new SparseArray<>(HostType.TYPE_COUNT);

    private final static int TIMEOUT_CONNECTION = 20;
    private final static int TIMEOUT_READ = 20;
    private final static int TIMEOUT_WRITE = 20;
    /**
     * BASIC writes only request and response summary lines, such as method, URL, status and body
     * size, to Logger2, without headers or bodies.
     */
    private final HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor(message -> Logger2.logInfo(message)).setLevel(HttpLoggingInterceptor.Level.BASIC);
    /**
     * These fields exist per instance, but the shared client is built once, so it carries the
     * interceptors of whichever instance first calls getOkHttpClient.
     */
    private CacheInterceptor mCacheInterceptor = new CacheInterceptor();
    private HeaderInterceptor mHeaderInterceptor = new HeaderInterceptor();

    private ApiService mApiService;

    /**
     * type picks the base URL through ApiConstants. Because the client is shared, a manager for a
     * second host reuses the same connections and cache.
     */
    public RetrofitManager(int type) {
        mApiService = new Retrofit.Builder().baseUrl(ApiConstants.getHost(type))
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Returns the stored manager for type, or builds and stores one on the first request. For
     * example, the first call with PARTNER_HOST (1) constructs a manager, and later calls return
     * that same object.
     */
    public static RetrofitManager getInstance(int type) {
        RetrofitManager retrofitManager = sRetrofitManager.get(type);
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager(type);
            sRetrofitManager.put(type, retrofitManager);
        }
        return retrofitManager;
    }

    private OkHttpClient getOkHttpClient() {
        // The outer check skips locking once the client exists. The inner check stops a thread
        // that waited on the lock from building a second client.
        if (sOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (sOkHttpClient == null) {
                    // Network interceptors run only when OkHttp actually goes to the network, so
                    // cache hits are neither logged nor passed to mCacheInterceptor.
                    // mHeaderInterceptor is an application interceptor and runs once for every
                    // call. Connection failures are retried silently.
                    sOkHttpClient = new OkHttpClient().newBuilder()
                            .addNetworkInterceptor(mHttpLoggingInterceptor)
                            .addInterceptor(mHeaderInterceptor)
                            .cache(HttpCache.getCache())
                            .addNetworkInterceptor(mCacheInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }

    public Observable<HttpResponseData<String>> getJson() {
        return mApiService.getJson();
    }

    /**
     * params are passed unchanged to ApiService, which decides how they are encoded.
     */
    public Observable<HttpResponseData<LoginResult>> doLogin(Map<String, String> params) {
        return mApiService.doLogin(params);
    }

    /**
     * HttpResponseData is used raw here, so callers get no typed payload.
     */
    public Observable<HttpResponseData> doLogout() {
        return mApiService.doLogout();
    }

    /**
     * page and pageSize go straight through, and results come wrapped in HttpResponsePageData.
     */
    public Observable<HttpResponseData<HttpResponsePageData<ProfitResult>>> getProfits(int page, int pageSize) {
        return mApiService.getProfits(page, pageSize);
    }

    // ProfitPresenterImpl builds these three requests' fields in raw maps.
    public Observable<HttpResponseData<VerifyPasswordResult>> doVerifyPassword(Map params) {
        // The raw Map skips generic checks, so keys and values of any type reach ApiService.
        return mApiService.doVerifyPassword(params);
    }

    public Observable<HttpResponseData> doAllotProfit(Map params) {
        return mApiService.doAllotProfit(params);
    }

    public Observable<HttpResponseData<ProfitResult>> doReceiveProfit(Map params) {
        return mApiService.doReceiveProfit(params);
    }

    public Observable<HttpResponseData<List<ShopResult>>> getShops() {
        return mApiService.getShops();
    }

    /**
     * startTime and endTime are forwarded as strings without parsing or validation.
     */
    public Observable<HttpResponseData<TurnoverResult>> getTurnover(String startTime, String endTime) {
        return mApiService.getTurnover(startTime, endTime);
    }

    public Observable<HttpResponseData<List<GratuityRealTimeResult>>> getGratuityRealTime() {
        return mApiService.getGratuityRealTime();
    }

    /**
     * dateType together with the start and end dates selects the period, and this class neither
     * checks nor converts them.
     */
    public Observable<HttpResponseData<GratuityStatisticalResult>> getGratuityStatistical(int dateType, String startDate, String endDate) {
        return mApiService.getGratuityStatistical(dateType, startDate, endDate);
    }

    public Observable<HttpResponseData<HttpResponsePageData<GratuityRankingResult>>> getGratuityRanking(int page, int pageSize, String startDate, String endDate) {
        return mApiService.getGratuityRanking(page, pageSize, startDate, endDate);
    }

    public Observable<HttpResponseData<ReferralStatisticalResult>> getReferralStatistical(int dateType, String startDate, String endDate) {
        return mApiService.getReferralStatistical(dateType, startDate, endDate);
    }

    public Observable<HttpResponseData<ReferralExpensesResult>> getReferralExpenses(int dateType, String startDate, String endDate) {
        return mApiService.getReferralExpenses(dateType, startDate, endDate);
    }

    /**
     * Paged like getProfits, but also bounded by startDate and endDate.
     */
    public Observable<HttpResponseData<HttpResponsePageData<ReferralFinishResult>>> getReferralFinish(int page, int pageSize, String startDate, String endDate) {
        return mApiService.getReferralFinish(page, pageSize, startDate, endDate);
    }

    public Observable<HttpResponseData<ReferralFinishDetailResult>> getReferralFinishDetail(String id) {
        return mApiService.getReferralFinishDetail(id);
    }

    public Observable<HttpResponseData<HttpResponsePageData<ReferralTransformResult>>> getReferralTransform(int page, int pageSize, String startDate, String endDate) {
        return mApiService.getReferralTransform(page, pageSize, startDate, endDate);
    }

    public Observable<HttpResponseData<ReferralTransformDetailResult>> getReferralTransformDetail(String id) {
        return mApiService.getReferralTransformDetail(id);
    }

    /**
     * Takes the same period parameters as getGratuityStatistical, forwarded unchanged.
     */
    public Observable<HttpResponseData<ContactResult>> getContacts(int dateType, String startDate, String endDate) {
        return mApiService.getContacts(dateType, startDate, endDate);
    }

    /**
     * Takes no parameters; Gson decodes the staff list from the response.
     */
    public Observable<HttpResponseData<List<StaffResult>>> getStaffs() {
        return mApiService.getStaffs();
    }
}
