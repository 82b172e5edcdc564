/*
 * Stores string settings in a private SharedPreferences file named after the app's package.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {
    private val preferences: SharedPreferences
    init {
        val name = context.packageName
        val mode = Context.MODE_PRIVATE
        preferences = context.getSharedPreferences(name, mode)
    }

    /**
     * Each token reads as empty until putString stores it under the same key.
     */
    val appToken: String
        get() = getString("appToken", "")
    val fcmToken: String
        get() = getString("fcmToken", "")
    fun putString(key: String, value: String) {
        // apply() writes to disk in the background.
        preferences.edit().putString(key, value).apply()
    }
    fun getString(key: String, def: String): String {
        return preferences.getString(key, def) ?: def
    }
}
