/*
 * Runs a forward-only tutorial: a ViewPager of pages with a page indicator attached to it, plus
 * Skip and Next buttons. Skip leaves at once, while Next moves one page ahead or leaves from the
 * last page. Leaving always means popping this destination off the navigation back stack.
 */
package com.tortador.kcell.ui.tutorial

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.tortador.kcell.R
import com.tortador.kcell.ui.adapters.TutorialAdapter
import com.tortador.kcell.ui.custom_view.page_indicator.PageIndicator
import com.tortador.kcell.util.extension.setDelayedClick

class TutorialFragment : Fragment(R.layout.fragment_tutorial) {

    private lateinit var btnNext: View
    private lateinit var btnSkip: View

    private lateinit var pageIndicator: PageIndicator

    private lateinit var viewPager: ViewPager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents(view)
    }

    private fun initComponents(view: View) {
        btnSkip = view.findViewById(R.id.btn_skip)
        btnNext = view.findViewById(R.id.btn_next)
        viewPager = view.findViewById(R.id.view_pager)
        pageIndicator = view.findViewById(R.id.page_indicator)

        // The pager setup comes before the buttons because the Next handler reads
        // viewPager.adapter with !!, which throws if no adapter is set.
        initViewPager()
        initNavigationButton()
    }

    private fun initNavigationButton() {
        btnSkip.setDelayedClick {
            findNavController().popBackStack()
        }

        btnNext.setDelayedClick {
            // Example: with 3 pages, Next on the last page (index 2) gives i = 3, which fails
            // available(), so the tutorial closes instead of moving on.
            val i = viewPager.currentItem + 1
            if (available(i)) {
                viewPager.setCurrentItem(i)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun initViewPager() {
        viewPager.adapter = TutorialAdapter()

        pageIndicator.attachToPager(viewPager)
    }

    private fun available(item: Int): Boolean {
        // Indices are 0-based, so any index equal to or above the page count is past the end.
        return item < viewPager.adapter!!.count
    }
}
