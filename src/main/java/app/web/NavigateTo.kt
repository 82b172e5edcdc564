/*
 * Navigation target: a link, optional Bundle extras, and how to open it.
 */
package app.web

import android.os.Bundle

data class NavigateTo(val link: String, val data: Bundle? = null, val type: NavigationType)
