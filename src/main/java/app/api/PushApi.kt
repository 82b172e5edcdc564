/*
 * Declares Retrofit suspend endpoints for push tokens, impressions, paged notification lists,
 * notification groups, per-group on/off switches and read marks. Form calls send their fields in
 * the body, and the GET calls send theirs as query parameters. AuthInterceptor adds device fields
 * to both kinds.
 */
package app.api

import kr.alreto.partners.api.response.NotificationGroupListResponse
import kr.alreto.partners.api.response.NotificationListResponse
import kr.alreto.partners.api.response.PushResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PushApi {

    /**
     * The ...Yn flags are passed as strings, not booleans.
     */
    @FormUrlEncoded
    @POST("api/push/insertUpdatePushToken")
    suspend fun registerPushToken(
            @Field("pushToken") pushToken: String,
            @Field("systemPushYn") systemPushYn: String
    ): Response<PushResponse>

    /**
     * This takes no arguments, so the body holds only the device fields the interceptor appends.
     */
    @POST("api/push/impressionInsertUpdate")
    suspend fun updateImpressions(
    ): Response<PushResponse>

    /**
     * Paging is controlled by a start index and a page size. Both stay in the query, because GET
     * requests keep the rewritten URL.
     */
    @GET("api/push/notificationList")
    suspend fun getNotificationList(
            @Query("pageStartIndex") pageStartIndex: Int,
            @Query("pageSize") pageSize: Int
    ): Response<NotificationListResponse>

    @GET("api/push/notificationGroup")
    suspend fun getNotificationGroups(): Response<NotificationGroupListResponse>

    @FormUrlEncoded
    @POST("api/push/notificationOnOff")
    suspend fun setNotificationOnOff(
            @Field("notificationGroup") notificationGroup: String,
            @Field("pushYn") pushYn: String
    ): Response<PushResponse>

    @FormUrlEncoded
    @POST("api/push/read")
    suspend fun markPushRead(
            @Field("no") no: Long
    ): Response<PushResponse>

}
