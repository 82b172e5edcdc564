/*
 * Ways a navigation target can be opened.
 */
package app.web

/**
 * notificationScreen isn't declared val, so its value is not kept.
 */
enum class NavigationType(notificationScreen: Boolean = false) {
    IMPLICIT,
    MAIN,
    WEB_VIEW,
    JOIN,
    BROWSER,
    FACEBOOK,
    LOGIN,
    FIND_PASSWORD,
    NOTIFICATION_LIST(true),
    NOTIFICATION_SETTING(true),
    SYSTEM_APP_NOTIFICATION_SETTING,
    NOTHING
}
