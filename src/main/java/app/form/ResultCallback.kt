/*
 * Callback receiving a nullable string result together with its navigation type.
 */
package app.form

import app.web.NavigationType

interface ResultCallback {
    fun onResult(value: String?, type: NavigationType)
}
