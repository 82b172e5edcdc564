/*
 * Turns a view click into a call to onViewClicked with the id fixed at construction, which lets a
 * binding route clicks from several views through one method.
 */
package app.ui.listeners;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final ViewClickCallback callback;
    public final int viewId;

    public ViewClickListener(ViewClickCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        callback.onViewClicked(viewId, view);
    }

    public interface ViewClickCallback {

        void onViewClicked(int viewId, View view);
    }
}
