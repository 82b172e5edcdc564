/*
 * A bottom menu bar with four PageSection tabs, each tied to an icon and label pair. Choosing a
 * section by a click, by assigning selectedMenu, or by setting url marks only that section's pair
 * as selected and then calls onMenuSelected. For url, the first path segment is matched against
 * each section's path, ignoring case.
 */
package kr.alreto.partners.views.bottom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MenuBarBinding
import app.tracking.PageSection
import java.util.EnumMap
import com.orhanobut.logger.Logger

class FooterNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onMenuSelected: ((PageSection) -> Unit)? = null

    /**
     * The initializer sets the field directly, without the setter. Any later assignment, even of
     * the same section, updates the views and calls onMenuSelected again, so tapping the current
     * tab notifies again.
     */
    var selectedMenu = INITIAL_MENU
        set(value) {
            field = value
            updateSelection(value)

            onMenuSelected?.invoke(field)
        }

    /**
     * Blank values are ignored. Otherwise the match below runs even when the url has not changed.
     */
    var url: String = ""
        set(value) {
            if (value.isBlank()) return

            if (field != value) {
                field = value
            }

            val hrefCrop: String = Uri.parse(field).pathSegments.firstOrNull().orEmpty()
            Logger.d("url: $hrefCrop")

            // First section whose path matches the url selects the menu.
            val typeOfSection =
                PageSection.values().find { section ->
                    hrefCrop.equals(section.path, true)
                }

            // If no path matches, the selection is unchanged. visible is cleared on the shared
            // enum constant while onMenuSelected runs, so the page already shown is not replaced.
            typeOfSection?.let { section ->
                section.visible = false

                // Guarded so that loading a URL of the section already selected does not call
                // onMenuSelected again.
                if (selectedMenu != section) {
                    selectedMenu = section
                }
                section.visible = true

            }
        }

    private val binding = MenuBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewOfMenu = EnumMap<PageSection, Pair<ImageView, TextView>>(PageSection::class.java)

    init {
        // selectedMenu still holds INITIAL_MENU here, so the home views are stored under HOME.
        viewOfMenu[selectedMenu] = binding.homeIcon to binding.homeLabel
        viewOfMenu[PageSection.CATEGORY] = binding.categoryIcon to binding.categoryLabel
        viewOfMenu[PageSection.SEARCH] = binding.searchIcon to binding.searchLabel
        viewOfMenu[PageSection.MANAGE] = binding.manageIcon to binding.manageLabel

        binding.homeContainer.setOnClickListener {
            selectedMenu = PageSection.HOME
        }
        binding.categoryContainer.setOnClickListener {
            selectedMenu = PageSection.CATEGORY
        }
        binding.searchContainer.setOnClickListener {
            selectedMenu = PageSection.SEARCH
        }
        binding.manageContainer.setOnClickListener {
            selectedMenu = PageSection.MANAGE
        }
        // Sets the first highlight without notifying, because the setter is not used.
        updateSelection(selectedMenu)
    }

    /**
     * Only sections that have an entry in viewOfMenu are touched, and exactly one pair, the one
     * equal to section, ends up selected.
     */
    private fun updateSelection(section: PageSection) {
        viewOfMenu.forEach { (k, v) ->
            val isSelected = k == section
            v.first.isSelected = isSelected
            v.second.isSelected = isSelected
        }
    }

    companion object {
        private val INITIAL_MENU = PageSection.HOME
    }

}
