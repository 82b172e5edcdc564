package app.click

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val delayMillis: Long,
    private val action: (View?) -> Unit,
    isImmediatelyAvailable: Boolean
) : View.OnClickListener {

    /**
     * When false, clicks within delayMillis of construction are dropped. Otherwise 1 lets the first
     * click through once uptime passes delayMillis.
     */
    private var lastClickTime: Long =
        if (isImmediatelyAvailable) 1L else SystemClock.elapsedRealtime()

    override fun onClick(v: View?) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < delayMillis) {
            return
        }
        action(v)
        // The timestamp is set after the action returns, so the window counts from when the action
        // finishes.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
