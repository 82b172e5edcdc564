/*
 * Decides how a URL is opened and returns a navigation target plus the reason for that choice.
 * Checks run in order and the first match wins, so the earlier substring rules shadow later ones.
 */
package app.web

import android.net.Uri

object UrlRouter {

    fun resolve(url: String, inApp: Boolean): Result {
        val host = Uri.parse(url).host ?: ""
        // An unparsable URL gives a null host, which becomes an empty string here.
        val appHost = Uri.parse("https://web.example/").host ?: ""

        return when {
            // Any scheme not starting with "http", for example "tel:", goes to IMPLICIT; "https"
            // also matches this prefix.
            !url.startsWith("http", true) -> Result(
                NavigateTo(url, type = NavigationType.IMPLICIT),
                NavigationReason.NOT_WEB
            )

            inApp && host != appHost -> Result(
                NavigateTo(url, type = NavigationType.WEB_VIEW),
                NavigationReason.DIFFERENT_HOST
            )

            // "member/signin" is checked first and "logout" before "login", so ".../logout" yields
            // LOGOUT, not LOGIN. The JOIN and LOGIN targets carry an empty link.
            url.contains("member/signin", true) -> Result(
                NavigateTo("", type = NavigationType.JOIN),
                NavigationReason.JOIN
            )

            url.contains("logout", true) -> Result(
                NavigateTo("", type = NavigationType.LOGIN),
                NavigationReason.LOGOUT
            )

            url.contains("login", true) -> Result(
                NavigateTo("", type = NavigationType.LOGIN),
                NavigationReason.LOGIN
            )

            url.startsWith("http://www.facebook.com/sharer/sharer.php?u=", true)
                    || url.startsWith("https://www.facebook.com/sharer/sharer.php?u=", true) -> Result(
                NavigateTo(url, type = NavigationType.FACEBOOK),
                NavigationReason.FACEBOOK_SHARE
            )

            // This exact query string opens in an external browser; any other URL keeps NOTHING
            // with its link.
            url.contains("category/categoryDetail?channelNo=2&recent=true", true) -> Result(
                NavigateTo(url, type = NavigationType.BROWSER),
                NavigationReason.RED_PICK
            )

            else -> Result(NavigateTo(url, type = NavigationType.NOTHING), NavigationReason.NOTHING)
        }
    }

    enum class NavigationReason {
        NOTHING,
        NOT_WEB,
        DIFFERENT_HOST,
        RED_PICK,
        JOIN,
        LOGOUT,
        LOGIN,
        FACEBOOK_SHARE
    }

    data class Result(
        val target: NavigateTo,
        val reason: NavigationReason
    )
}
