package com.galverex.optimus.app.utils.animation

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Moves the view with [viewId] at half the speed of its page while the page is on screen.
 */
class ParallaxPageTransformer(private val viewId: Int) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position > -1 && position < 1) {
            page.findViewById<View>(viewId)?.translationX = -position * page.width / 2
        }
    }
}
