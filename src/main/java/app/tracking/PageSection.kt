/*
 * Ties each page section to a path name and a fixed page URL, with each constant overriding
 * getUrl.
 */
package app.tracking

/**
 * visible is a var on a shared enum constant, so changing it changes what every user of that
 * constant sees.
 */
enum class PageSection(val path: String,
                       var visible: Boolean = true) {

    HOME(path = "main") {
        override fun getUrl(): String = "https://web.example/main/index"
    },
    CATEGORY(path = "category") {
        override fun getUrl(): String = "https://web.example/category/category"
    },
    SEARCH(path = "search") {
        override fun getUrl(): String = "https://web.example/search/search"
    },
    MANAGE(path = "management") {
        override fun getUrl(): String = "https://web.example/management/dashboard"
    };

    abstract fun getUrl(): String
}
