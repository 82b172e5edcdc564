/*
 * Span that applies one Typeface both when measuring and when drawing, so measured widths match
 * the drawn text.
 */
package app.web

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint?) {
        ds?.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
