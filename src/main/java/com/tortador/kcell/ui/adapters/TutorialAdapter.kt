/*
 * Feeds a ViewPager three fixed pages. Each position inflates the layout at the same index of
 * slides and adds it to the container. The inflated view itself is returned as the page key, which
 * isViewFromObject and destroyItem rely on.
 */
package com.tortador.kcell.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.tortador.kcell.R

/**
 * The three welcome slides; each page is its own layout with its image and texts.
 */
class TutorialAdapter : PagerAdapter() {

    private val slides = intArrayOf(
        R.layout.view_welcome_slide_1,
        R.layout.view_welcome_slide_2,
        R.layout.view_welcome_slide_3
    )

    override fun getCount(): Int = slides.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false, so the view comes back unattached and the next line adds it
        // exactly once.
        val view = LayoutInflater.from(container.context).inflate(slides[position], container, false)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
