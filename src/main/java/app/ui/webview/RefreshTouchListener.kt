/*
 * Touch listener that passes each event to a gesture detector and turns pull-to-refresh back on
 * when a finger lifts.
 */
package app.ui.webview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kr.alreto.partners.views.webview.PartnersWebView

class RefreshTouchListener(private val webView: PartnersWebView, private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent)

        // Re-enable pull-to-refresh once the finger is lifted
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            webView.onRefreshEnableChange?.invoke(true)
        }

        // Returning false leaves the event unconsumed, so the web view still handles scrolling and
        // taps itself.
        return false
    }
}
