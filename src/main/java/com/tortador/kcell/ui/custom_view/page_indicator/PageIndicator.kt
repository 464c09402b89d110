/*
 * Draws a centred row with one dot per pager page: the current page's dot is in the theme accent
 * colour and the rest are a translucent version of it. attachToPager reads the page count and
 * current item once, then registers a listener that updates currentPage and redraws on each
 * selection. onMeasure and onDraw derive the row width from the same formula.
 */
package com.tortador.kcell.ui.custom_view.page_indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the attached pager; the dot of the current page is opaque.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * At density 2 a dot has radius 8 px and dots are 16 px apart, so 3 pages need 3 * 16 + 2 * 16
     * = 80 px of content width.
     */
    private val dotRadius = 4 * density
    private val dotSpacing = 8 * density

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor() }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 0x55 is 85 of 255, so unselected dots are about a third as opaque as the selected one.
        color = ColorUtils.setAlphaComponent(accentColor(), 0x55)
    }

    private var pageCount = 0
    private var currentPage = 0

    /**
     * The pager must already have its adapter: the dot count is taken from it here.
     */
    fun attachToPager(viewPager: ViewPager) {
        // A pager without an adapter yields zero pages: zero content width in onMeasure and an
        // early return in onDraw.
        pageCount = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                invalidate()
            }
        })
        // The measured width depends on pageCount, so a layout pass is requested as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageCount == 0) 0f else pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing
        val desiredWidth = (width + paddingLeft + paddingRight).toInt()
        val desiredHeight = (2 * dotRadius + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return
        val contentWidth = pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing
        // Starts at the first dot's centre: the free width is split evenly on both sides, then one
        // radius is added.
        var cx = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2 + dotRadius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (page in 0 until pageCount) {
            canvas.drawCircle(cx, cy, dotRadius, if (page == currentPage) selectedPaint else unselectedPaint)
            cx += 2 * dotRadius + dotSpacing
        }
    }

    private fun accentColor(): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) return Color.DKGRAY
        // With resolveRefs true, a literal colour ends up in data; any other type is read through
        // its resource id, such as a colour resource.
        return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            value.data
        } else {
            ContextCompat.getColor(context, value.resourceId)
        }
    }
}
