/*
 * Declares the server calls as Retrofit methods, each returning an RxJava Observable of the
 * HttpResponseData envelope. Form-encoded POSTs take their fields from a map the caller builds,
 * and GETs take query parameters. Lists come in two shapes: plain lists for shops, staff and
 * real-time gratuity, and HttpResponsePageData pages for profits, rankings and the referral lists,
 * each requested with page and pageSize. Nothing is sent until an Observable is subscribed.
 */
package com.soldania.partner.model.http.api;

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
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The partner server's calls. Dates are "yyyy/MM/dd HH:mm:ss"; dateType is 0 all, 1 this month,
 * 2 last month, -1 the given range.
 */
public interface ApiService {
    /**
     * The result is typed as String, so no bean mapping is applied.
     */
    @GET("api/json")
    Observable<HttpResponseData<String>> getJson();

    @FormUrlEncoded
    @POST("api/login")
    Observable<HttpResponseData<LoginResult>> doLogin(@FieldMap Map<String, String> params);

    /**
     * Raw HttpResponseData: the caller gets the code and message, and the result stays untyped.
     */
    @POST("api/logout")
    Observable<HttpResponseData> doLogout();

    /**
     * Both ints are sent as query values just as given; the caller chooses which page to load.
     */
    @GET("api/profits")
    Observable<HttpResponseData<HttpResponsePageData<ProfitResult>>> getProfits(@Query("page") int page, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/password/verify")
    Observable<HttpResponseData<VerifyPasswordResult>> doVerifyPassword(@FieldMap Map<String, String> params);

    /**
     * Raw envelope, like logout; success shows only in the code.
     */
    @FormUrlEncoded
    @POST("api/profits/allot")
    Observable<HttpResponseData> doAllotProfit(@FieldMap Map<String, String> params);

    /**
     * Answers with the received profit as a typed result.
     */
    @FormUrlEncoded
    @POST("api/profits/receive")
    Observable<HttpResponseData<ProfitResult>> doReceiveProfit(@FieldMap Map<String, String> params);

    @GET("api/shops")
    Observable<HttpResponseData<List<ShopResult>>> getShops();

    /**
     * Takes a start and end time and no dateType, unlike the statistics calls.
     */
    @GET("api/turnover")
    Observable<HttpResponseData<TurnoverResult>> getTurnover(@Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("api/gratuity/realtime")
    Observable<HttpResponseData<List<GratuityRealTimeResult>>> getGratuityRealTime();

    @GET("api/gratuity/statistical")
    Observable<HttpResponseData<GratuityStatisticalResult>> getGratuityStatistical(@Query("dateType") int dateType, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/gratuity/ranking")
    Observable<HttpResponseData<HttpResponsePageData<GratuityRankingResult>>> getGratuityRanking(@Query("page") int page, @Query("pageSize") int pageSize, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/referral/statistical")
    Observable<HttpResponseData<ReferralStatisticalResult>> getReferralStatistical(@Query("dateType") int dateType, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/referral/expenses")
    Observable<HttpResponseData<ReferralExpensesResult>> getReferralExpenses(@Query("dateType") int dateType, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Paged and limited by dates, but with no dateType.
     */
    @GET("api/referral/finish")
    Observable<HttpResponseData<HttpResponsePageData<ReferralFinishResult>>> getReferralFinish(@Query("page") int page, @Query("pageSize") int pageSize, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * The id is a string query value; a null id is left out of the URL.
     */
    @GET("api/referral/finish/detail")
    Observable<HttpResponseData<ReferralFinishDetailResult>> getReferralFinishDetail(@Query("id") String id);

    @GET("api/referral/transform")
    Observable<HttpResponseData<HttpResponsePageData<ReferralTransformResult>>> getReferralTransform(@Query("page") int page, @Query("pageSize") int pageSize, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/referral/transform/detail")
    Observable<HttpResponseData<ReferralTransformDetailResult>> getReferralTransformDetail(@Query("id") String id);

    @GET("api/contacts")
    Observable<HttpResponseData<ContactResult>> getContacts(@Query("dateType") int dateType, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/staffs")
    Observable<HttpResponseData<List<StaffResult>>> getStaffs();
}
