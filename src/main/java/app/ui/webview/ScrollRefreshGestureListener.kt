/*
 * Gesture callbacks that turn pull-to-refresh off during mostly horizontal scrolls and on during
 * vertical ones, judged from the total movement since the gesture's first down event.
 */
package app.ui.webview

import android.view.GestureDetector
import android.view.MotionEvent
import kr.alreto.partners.views.webview.PartnersWebView

class ScrollRefreshGestureListener(private val webView: PartnersWebView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(event: MotionEvent): Boolean {
      return true
    }

    override fun onScroll(event1: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (event1 != null && event2 != null) {
            // Raw screen coordinates are used, so the distance does not depend on where the view
            // sits.
            val xDiff = event2.rawX - event1.rawX
            val yDiff = event2.rawY - event1.rawY

            // For example, a drag of 30 px right and 10 px down counts as horizontal and disables
            // refresh; equal distances count as vertical.
            val isHorizontalScroll = Math.abs(xDiff) > Math.abs(yDiff)

            // Pull-to-refresh stays off while the gesture is mostly horizontal
            webView.onRefreshEnableChange?.invoke(!isHorizontalScroll)
        }

        return false
    }
}
