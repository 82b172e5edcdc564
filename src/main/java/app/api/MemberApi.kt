/*
 * Declares Retrofit suspend endpoints for login, email checks, password change, join paths and
 * sign-up. Form-encoded calls send fields in the body, and AuthInterceptor appends the device
 * fields to that body. Each call returns a Retrofit Response, so callers read the HTTP status and
 * parsed body themselves.
 */
package app.api

import kr.alreto.partners.api.response.JoinPathListResponse
import kr.alreto.partners.api.response.LoginResponse
import kr.alreto.partners.api.response.PasswordChangeResponse
import kr.alreto.partners.api.response.SignInResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MemberApi {

    @POST("api/member/login")
    @FormUrlEncoded
    suspend fun login(
            @Field("id") id: String,
            @Field("password") password: String
    ): Response<LoginResponse>

    @POST("api/member/emailValidation")
    @FormUrlEncoded
    suspend fun validateEmail(
            @Field("email") email: String
    ): Response<SignInResponse>


    /**
     * Unlike the other endpoints here, this path has no "api/" prefix, and its reply is read as a
     * plain String.
     */
    @POST("member/emailValidationRequest")
    @FormUrlEncoded
    suspend fun requestEmailValidation(
            @Field("email") email: String
    ): Response<String>

    /**
     * This sends the same email and emailValidationKey field names that signUp sends.
     */
    @POST("api/member/emailCodeValidation")
    @FormUrlEncoded
    suspend fun validateEmailCode(
            @Field("email") email: String,
            @Field("emailValidationKey") emailValidationKey: String
    ): Response<SignInResponse>

    @POST("api/member/passwordChangeRequest")
    @FormUrlEncoded
    suspend fun requestPasswordChange(
            @Field("email") email: String
    ): Response<PasswordChangeResponse>

    /**
     * This GET has no parameters of its own, so its query string holds only the fields the
     * interceptor adds.
     */
    @GET("api/member/joinPathList")
    suspend fun getJoinPathList(): Response<JoinPathListResponse>

    /**
     * level is sent as an Int; every other field is sent as a string.
     */
    @POST("api/member/signin")
    @FormUrlEncoded
    suspend fun signUp(
            @Field("email") email: String,
            @Field("emailValidationKey") emailValidationKey: String,
            @Field("uname") uname: String,
            @Field("passwd") passwd: String,
            @Field("level") level: Int,
            @Field("hp") hp: String,
            @Field("birth") birth: String,
            @Field("companyName") companyName: String,
            @Field("registrationNo") registrationNo: String,
            @Field("joinPath") joinPath: String
    ): Response<SignInResponse>


}
