package kr.alreto.partners.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.databinding.FooterViewBinding
import app.form.ResultCallback
import app.web.NavigationType
import app.web.TypefaceSpan
import common.extensions.onClick
import kr.alreto.partners.R

class FooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    private val binding: FooterViewBinding
    private var linkClickListener: ResultCallback? = null

    init {
        // Inflated without attaching to this view, then added by hand, so the binding below is
        // bound to that inflated child.
        val view = LayoutInflater.from(context).inflate(R.layout.footer_view, this, false)
        addView(view)

        binding = FooterViewBinding.bind(view)

        val content = binding.copyright.text
        // If the text has no "2021", start is -1 and end is 3, so setSpan throws and the catch
        // below leaves the text as it is.
        val start = content.indexOf("2021")
        val end = start + 4

        // Render the year in the copyright text with the Lato font; failures are ignored.
        try {

            ResourcesCompat.getFont(context, R.font.lato_regular)?.let { font ->
                val span = TypefaceSpan(font)
                val sb = SpannableStringBuilder(content)
                sb.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.copyright.setText(sb, TextView.BufferType.SPANNABLE)
            }
        } catch (ex: Throwable) {
        }

        binding.terms.onClick {
            dispatchLinkClick(this, context.getString(R.string.termsUrl), NavigationType.WEB_VIEW)
        }
        binding.privacy.onClick {
            dispatchLinkClick(this, context.getString(R.string.privacyUrl), NavigationType.WEB_VIEW)
        }
        binding.support.onClick {
            dispatchLinkClick(this, context.getString(R.string.supportUrl), NavigationType.WEB_VIEW)
        }

    }

    /**
     * Only one callback is held, so each call replaces the one before.
     */
    fun setOnLinkClickListener(listener: ResultCallback) {
        linkClickListener = null
        linkClickListener = listener
    }

    companion object {
        /**
         * The companion can read the private linkClickListener of the view passed in, so all three
         * click handlers share this one path.
         */
        private fun dispatchLinkClick(
            view: FooterView, url: String, type: NavigationType
        ) {
            view.linkClickListener?.onResult(url, type)
        }
    }

}
