/*
 * Lists the kinds of analytics events, and each kind can build the parameter map that is reported
 * with it.
 */
package app.tracking

import app.api.DeviceInfo

enum class AnalyticsEvent {
    APP_OPEN,
    JOIN_OPEN,
    NOTIFICATION_BUTTON_CLICK,
    NOTIFICATION_SET_BUTTON_CLICK,
    NOTIFICATION_IMPRESSION,
    NOTIFICATION_CLICK,
    NOTIFICATION_PUSH_SET_BUTTON_CLICK,
    PUSH_RECEIVE,
    PUSH_CLICK;

    /**
     * In these map sums the later entries win on key clashes, so "type" and caller pairs override
     * device params, while pairs with empty values are dropped and cannot override.
     */
    fun buildParams(vararg params: Pair<String, String>): Map<String, String> {
        return DeviceInfo.getDeviceParams().toMutableMap() + mutableMapOf("type" to name) +
                params.filter { it.second != "" }
    }
}
