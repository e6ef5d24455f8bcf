/*
 * Retrofit interface for the backend used with APIUtils.BASE_URL. Each method maps to a relative
 * endpoint path resolved against that base URL and returns a Call that sends nothing until it is
 * executed or enqueued. Apart from the login request, every endpoint uses GET, with all inputs
 * sent as URL query parameters.
 */
package com.fendadex.mavenpoi.poi_common;

import com.fendadex.mavenpoi.Data.FormSubmitResponse.FormSubmitResponse;
import com.fendadex.mavenpoi.Data.Login.Login;
import com.fendadex.mavenpoi.Data.buslist.BusList;
import com.fendadex.mavenpoi.Data.driver.DriverList;
import com.fendadex.mavenpoi.Data.location.LocationSubmit;
import com.fendadex.mavenpoi.Data.recententry.RecentEntry;
import com.fendadex.mavenpoi.Data.recententrydatelist.RecentEntryDateList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService
{
    @FormUrlEncoded
    @POST("APIAPPLoginValidate")
    Call<Login> savePost(@Field("loginID") String loginID,
                           @Field("pwd") String pwd);

    /**
     * Submits an expense entry entirely through query parameters. This includes the three float
     * values and the image link string, which Retrofit URL-encodes.
     */
    @GET("APIMavenAPPSetExpenseEntry")
    Call<FormSubmitResponse> getResponse(@Query("intPOIID") int intPOIID,
                                         @Query("intBusMasterID") int intBusMasterID,
                                         @Query("intDriverID") int intDriverID,
                                         @Query("decRate") float decRate,
                                         @Query("decQuantity") float decQuantity,
                                         @Query("decAmt") float decAmt,
                                         @Query("strImgLink") String strImgLink);

    /**
     * Sends one latitude/longitude pair for the given intPOIID.
     */
    @GET("APIMavenAPPSetLatLong")
    Call<LocationSubmit> saveLocation(@Query("intPOIID") int intPOIID,
                                         @Query("decLat") double decLat,
                                         @Query("decLong") double decLong);

    @GET("APIMavenAPPGetBusListAll")
    Call<BusList> saveBusList(@Query("intCompanyID") int intCompanyID);

    @GET("APIMavenAPPGetDriverListAll")
    Call<DriverList> getDriverList(@Query("intBusMasterID") int intBusMasterID,
                                         @Query("intCompanyID") int intCompanyID);

    @GET("APIMavenAPPGetExpenseList")
    Call<RecentEntry> getExpenseList(@Query("intPOIID") int intPOIID,
                                         @Query("intCompanyID") int intCompanyID);

    /**
     * fromDt and toDt are passed through as given strings. Their format must match what the server
     * expects, because no conversion happens here.
     */
    @GET("APIMavenAPPGetExpenseListRange")
    Call<RecentEntryDateList> getExpenseDateWiseList(@Query("fromDt") String fromDt,
                                         @Query("toDt") String toDt,
                                         @Query("intPOIID") int intPOIID,
                                         @Query("intCompanyID") int intCompanyID);
}
