/*
 * Adapts SwipeRefreshLayout's no-argument refresh callback to one that receives the request code
 * fixed at construction, so one handler can tell several refresh sources apart.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshCallback callback;
    public final int requestCode;

    public RefreshListenerAdapter(RefreshCallback callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void onRefresh() {
        callback.onRefresh(requestCode);
    }

    public interface RefreshCallback {

        void onRefresh(int requestCode);
    }
}
