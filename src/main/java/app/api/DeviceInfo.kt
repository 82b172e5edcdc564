/*
 * Keeps a shared map of device and app fields that AuthInterceptor attaches to every request.
 */
package app.api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfo {
    private val deviceParams = HashMap<String, String>()
    /**
     * Returns a copy, so callers cannot change the shared map.
     */
    fun getDeviceParams(): HashMap<String, String> {
        return HashMap(deviceParams)
    }

    @SuppressLint("HardwareIds")
    fun init(context: Context) {
        deviceParams["platform"] = "android" // 플랫폼: android
        deviceParams["appVersion"] = "1.1.0" // 앱버전
        deviceParams["deviceModel"] = Build.MODEL // 디바이스 모델
        deviceParams["osVersion"] = Build.VERSION.RELEASE // OS 버전
        deviceParams["deviceId"] = try { // 디바이스 고유 ID
            // Any error or null ID is stored as "UNKNOWN".
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "UNKNOWN"
        } catch (e: Throwable) {
            "UNKNOWN"
        }
    }
}
