/*
 * Retrofit interface for registering a device: storeDevice sends a GET to rest/storeDevice with
 * deviceId, so and companyId as query parameters.
 */
package br.com.cynorel.notifications.source.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationsAPI {

    String END_POINT_STORE_DEVICE = "rest/storeDevice";
    String PARAM_DEVICE_ID = "deviceId";
    String PARAM_SO = "so";
    String PARAM_COMPANY_ID = "companyId";

    @GET(END_POINT_STORE_DEVICE)
    Call<ResponseBody> storeDevice(@Query(PARAM_DEVICE_ID) String deviceId,
                                   @Query(PARAM_SO) int so,
                                   @Query(PARAM_COMPANY_ID) int companyId);
}
