package app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands the uri to whichever app handles it (browser, dialer, store...).
 */
fun Context.openUri(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * Shares the url through the Facebook app; throws ActivityNotFoundException when it is missing.
 */
fun Context.openFacebookShare(url: String) {
    startActivity(
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
            .setPackage("com.facebook.katana")
    )
}
