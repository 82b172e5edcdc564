package lib.ui.view.ext

import android.content.Context
import android.util.TypedValue

/**
 * Converts this many dp to pixels on the given context's display.
 */
fun Float.toDp(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
