/*
 * Forwards each result, its string value and navigation type, to a ResultListener together with
 * the request code fixed at construction, so one listener can tell apart results from several
 * sources.
 */
package app.ui.listeners;

import app.form.ResultCallback;
import app.web.NavigationType;

public final class ResultCallbackAdapter implements ResultCallback {

    public final ResultListener callback;
    public final int requestCode;

    public ResultCallbackAdapter(ResultListener callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(String stringValue, NavigationType navigationType) {
        callback.dispatch(requestCode, stringValue, navigationType);
    }

    public interface ResultListener {

        void dispatch(int requestCode, String stringValue, NavigationType navigationType);
    }
}
