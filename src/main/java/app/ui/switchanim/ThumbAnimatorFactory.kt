/*
 * Each call builds a new 250 ms float animator from readTranslationFrom to readTranslationTo of
 * the switch, with a ThumbUpdateListener that moves the thumb on every frame.
 */
package app.ui.switchanim

import android.animation.ValueAnimator
import kr.alreto.partners.views.ios.CustomSwitch

class ThumbAnimatorFactory(
    val switchView: CustomSwitch
) : () -> ValueAnimator {

    override fun invoke(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(
            CustomSwitch.readTranslationFrom(switchView),
            CustomSwitch.readTranslationTo(switchView)
        )
        animator.setDuration(250L)
        animator.addUpdateListener(
            ThumbUpdateListener(
                this
            )
        )
        return animator
    }
}
