/*
 * Declares one Retrofit POST that sends log fields as query parameters.
 */
package app.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LogApi {
    @POST("log/insert")
    suspend fun insertLog(@QueryMap params: Map<String, String>): Response<Void>
}
