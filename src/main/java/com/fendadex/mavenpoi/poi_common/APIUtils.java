/*
 * Builds the LoginService client from the Retrofit client that RetrofitClient returns for
 * BASE_URL.
 */
package com.fendadex.mavenpoi.poi_common;

public class APIUtils {

    public static final String BASE_URL = "https://service.example/Service.svc/";

    public APIUtils() {
    }

    public static LoginService getAPIService() {
        return RetrofitClient.getClient(BASE_URL).create(LoginService.class);
    }
}
