package app.di

import app.api.AuthInterceptor
import app.api.LogApi
import app.api.MemberApi
import app.api.PushApi
import app.auth.PreferenceStore
import app.log.LogHelper
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkModule {
    val module = module {
        // The interceptor reads the shared PreferenceStore, so DataModule must be loaded alongside
        // this module.
        single {
            OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(get<PreferenceStore>()))
                .build()
        }
        single {
            // Retrofit uses the first converter factory that accepts a type, so scalars handle
            // String bodies before Gson sees them.
            // The "apiBaseUrl" setting points the app at another server (a test's stub, say).
            Retrofit.Builder()
                .baseUrl(get<PreferenceStore>().getString("apiBaseUrl", "https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(get())
                .build()
        }
        single { get<Retrofit>().create(LogApi::class.java) }
        single { get<Retrofit>().create(MemberApi::class.java) }
        single { get<Retrofit>().create(PushApi::class.java) }
        single { LogHelper(get()) }
    }
}
