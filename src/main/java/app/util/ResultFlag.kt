package app.util

/**
 * The API's yes/no flags: "Y" is yes, anything else is no.
 */
object ResultFlag {
    fun isYes(value: String?): Boolean = value.equals("Y", true)

    fun toYn(value: Boolean): String = if (value) "Y" else "N"
}
