package kr.alreto.partners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.api.DeviceInfo
import app.di.DataModule
import app.di.DomainModule
import app.di.NetworkModule
import app.di.dataModule
import app.di.viewModelModule
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.Glide
import com.orhanobut.logger.AndroidLogAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import com.orhanobut.logger.Logger

class PartnersApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        DeviceInfo.init(this)

        startKoin {
            // Koin 3.1's INFO logger times its work with a kotlin.time API that Kotlin 1.9+ changed.
            androidLogger(Level.ERROR)
            androidContext(this@PartnersApplication)
            modules(
                DataModule.module,
                NetworkModule.module,
                DomainModule.module,
                viewModelModule,
                dataModule,
            )
        }

        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })

        runCatching {
            val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production", true)
            config.setLogLevel(LogLevel.SUPRESS);
            Adjust.onCreate(config);
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity) {
                    Adjust.onPause()
                }

                override fun onActivityResumed(activity: Activity) {
                    Adjust.onResume()
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }
            })
        }.onFailure { Logger.e(it, "") }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this)?.clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this)?.onTrimMemory(level)
    }
}
