/*
 * Wraps a no-argument lambda as a Runnable that invokes it when run.
 */
package app.ui.webview

internal class CallbackRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() {
        callback.invoke()
    }

}
