/*
 * Rewrites each outgoing OkHttp request before it is sent. The device fields from DeviceInfo are
 * added twice: into the query string (kept only for GET) and, form-encoded, onto the end of the
 * body (used only for PUT, POST and DELETE). Every request also gets a Bearer Authorization header
 * from the stored app token. Only the body length is logged, never its text.
 */
package app.api

import androidx.collection.ArrayMap
import app.auth.PreferenceStore
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets
import com.orhanobut.logger.Logger

class AuthInterceptor(private val appPreferences: PreferenceStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceParams = DeviceInfo.getDeviceParams()

        // 기존 쿼리 파라미터 + 디바이스 파라미터
        val queryParams = ArrayMap<String, String>()
        val method = chain.request().method()
        val originalUrl: HttpUrl = chain.request().url()
        try {
            // When a key repeats in the URL, queryParameter returns only its first value, so the
            // rebuilt URL keeps one value per key.
            for (key in originalUrl.queryParameterNames()) {
                val value = originalUrl.queryParameter(key)
                if (value != null) queryParams[key] = value
            }
            // These assignments run after the URL's own values are copied, so a device field
            // replaces a query value with the same key; for example, ?platform=x becomes
            // platform=android.
            for ((key, value) in deviceParams) {
                queryParams[key] = value
            }
        } catch (e: Throwable) {
            Logger.e(e, "add params")
        }

        // The builder is parsed from the URL's own string, and the result is asserted non-null
        // with !!.
        val urlBuilder = originalUrl.newBuilder(originalUrl.toString())!!

        // Each key's existing values are removed before its single value is added back, so every
        // key ends up appearing exactly once.
        for (key in queryParams.keys) {
            urlBuilder.removeAllQueryParameters(key)
            val value = queryParams.getOrDefault(key, null)
            if (value != null) {
                urlBuilder.removeAllQueryParameters(key)
                urlBuilder.addQueryParameter(key, value)
            }
        }

        val url = urlBuilder.build()

        val mediaType: MediaType? = chain.request().body()?.contentType()
        var body = ""
        if (method != "") {
            chain.request().body()?.readRequestBody()?.let {
                body = it
            }
            if (deviceParams.isNotEmpty()) {
                val deviceFormBodyBuilder = FormBody.Builder(StandardCharsets.UTF_8)
                for ((key, value) in deviceParams) deviceFormBodyBuilder.add(key, value)
                val deviceFormBody = deviceFormBodyBuilder.build()
                // Device fields are joined to any existing body with "&"; for example, "id=a"
                // becomes "id=a&platform=android&…". An empty body gets no leading "&".
                body += ((if (body.isNotEmpty()) "&" else "") + deviceFormBody.readRequestBody())
            }
        }

        val newRequest: Request = chain.request().newBuilder().apply {

            if (method == "GET") {
                url(url)
            } else {
                url(originalUrl)
            }

            // The new body reuses the original content type. When the request had no body, that
            // type is null.
            val newBodyRequest = RequestBody.create(mediaType, body)
            // Other methods, GET included, keep their original body.
            when (method) {
                "PUT" -> method("PUT", newBodyRequest)
                "POST" -> method("POST", newBodyRequest)
                "DELETE" -> method("DELETE", newBodyRequest)
            }
            header("Authorization", "Bearer " + appPreferences.appToken)
        }.build()

        var outText: String? = null
        // The final body is serialized again only to measure it, decoded with its declared charset
        // or UTF-8. Any failure logs a length of 0.
        newRequest.body()?.let {
            outText = try {
                val buffer = Buffer()
                it.writeTo(buffer)
                buffer.readString(mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)
            } catch (e: Throwable) {
                ""
            }
        }
        // 본문에는 비밀번호 등이 포함될 수 있으므로 길이만 기록
        Logger.d("url: ${newRequest.url()}, method: ${newRequest.method()}, body length: ${outText?.length}")
        return chain.proceed(newRequest)
    }


    /**
     * Copies the body into an okio Buffer and decodes it as UTF-8. Any error yields "", so an
     * unreadable body is treated as empty.
     */
    fun RequestBody.readRequestBody(): String {
        return try {
            val buffer = Buffer()
            this.writeTo(buffer)
            val bodyString = buffer.readUtf8()
            bodyString
        } catch (e: Throwable) {
            ""
        }
    }
}
