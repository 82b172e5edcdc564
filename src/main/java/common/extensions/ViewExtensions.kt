package common.extensions

import android.view.View
import app.click.DebouncedClickListener

/**
 * Clicks within 500 ms of the last handled one are dropped.
 */
fun View.onClick(action: (View?) -> Unit) {
    setOnClickListener(DebouncedClickListener(500L, action, true))
}
