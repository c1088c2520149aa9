/*
 * Draws a custom selection indicator behind one wrapped TabLayout and restyles tab labels as the
 * selection changes. Inflation hands the TabLayout to addView, which keeps it, registers
 * tabSelectedListener and clears each tab's background. On each selection the listener resets the
 * old tab's font and color, styles the new tab, then slides the indicator drawable's left and
 * right edges toward the new tab. onMeasure and onLayout size this view to the TabLayout and keep
 * the indicator vertically centered, and onDraw paints the drawable.
 */
package vn.soltavel.app.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import vn.soltavel.app.R
import vn.soltavel.app.SimpleTabSelectedListener
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getColorCompat
import vn.soltavel.app.utils.getFontCompat
import vn.soltavel.app.utils.isIn

class CustomTabLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

  /**
   * Its horizontal bounds are set by animateIndicator and positionIndicator; onLayout changes only
   * its top and bottom.
   */
  private var indicatorDrawable: Drawable? = null
  private var indicatorHeight = 0
  private var indicatorAnimator: ValueAnimator? = null
  private var selectedPosition = -1

  private var selectedFont = R.font.sfui_display_heavy
  private var unselectedFont = R.font.sfui_display_semibold

  private var selectedColor = context.getColorCompat(R.color.white_80)
  private var unselectedColor = context.getColorCompat(R.color.black_alpha_50)

  private val tabSelectedListener = object : SimpleTabSelectedListener() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
      // The old position must be unstyled before selectedPosition is overwritten, or the previous
      // tab would keep the selected look.
      styleUnselectedTab(selectedPosition)
      selectedPosition = tab?.position ?: -1
      styleSelectedTab(selectedPosition)

      animateIndicator()
    }
  }

  private fun animateIndicator() {
    // Stops any running slide and drops its listener so an older animator cannot keep rewriting
    // the bounds alongside the new one.
    indicatorAnimator?.run {
      cancel()
      removeAllListeners()
    }

    getTabView(selectedPosition)?.run {
      // Posted to the tab view so its edges are read after pending layout; the start edges are
      // captured when the block runs, so an interrupted slide continues from where it stopped.
      post {
        val startLeft = indicatorDrawable?.bounds?.left ?: 0
        val startRight = indicatorDrawable?.bounds?.right ?: 0

        // Example: indicator at 0..100 and target tab at 200..300; at progress 0.5 the bounds
        // become 100..200, with top and bottom unchanged.
        indicatorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
          // Reads the tab's current edges on every frame.
          val animatorUpdateListener: (ValueAnimator) -> Unit = { animation: ValueAnimator ->
            val animationProgress = animation.animatedValue as Float
            indicatorDrawable?.setBounds(
              startLeft + ((left - startLeft) * animationProgress).toInt(),
              indicatorDrawable?.bounds?.top ?: 0,
              startRight + ((right - startRight) * animationProgress).toInt(),
              indicatorDrawable?.bounds?.bottom ?: 0
            )
            this@CustomTabLayout.postInvalidate()
          }

          addUpdateListener(animatorUpdateListener)
          interpolator = AccelerateDecelerateInterpolator()
          duration = 200
          start()
        }
      }
    }
  }

  init {
    // Workaround for ViewGroups not drawing so we can call onDraw.
    setWillNotDraw(false)

    // Without attrs the field defaults stay and indicatorHeight remains 0, so the indicator has no
    // height; with attrs, a missing indicatorHeight falls back to 24dp.
    if (attrs != null) {
      val a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout)
      try {
        indicatorDrawable = a.getDrawable(R.styleable.CustomTabLayout_indicatorDrawable)
        indicatorHeight =
          a.getDimensionPixelSize(
            R.styleable.CustomTabLayout_indicatorHeight,
            context.dp(24f)
          )
        selectedFont = a.getResourceId(
          R.styleable.CustomTabLayout_selectedFont, R.font.sfui_display_heavy
        )
        unselectedFont = a.getResourceId(
          R.styleable.CustomTabLayout_unselectedFont, R.font.sfui_display_semibold
        )
        selectedColor = a.getColor(R.styleable.CustomTabLayout_selectedColor, selectedColor)
        unselectedColor =
          a.getColor(
            R.styleable.CustomTabLayout_unselectedColor, unselectedColor
          )
      } finally {
        a.recycle()
      }
    }
  }

  private fun setIndicatorBounds(left: Int, top: Int, right: Int, bottom: Int) {
    // Example: a 48px-tall view and a 24px indicator give centerY 24 and vertical bounds from 12
    // to 36.
    val centerY = (bottom - top) / 2
    val halfHeight = indicatorHeight / 2
    indicatorDrawable?.setBounds(left, centerY - halfHeight, right, centerY + halfHeight)
  }

  private fun positionIndicator(view: View?) {
    view?.run {
      setIndicatorBounds(left, top, right, bottom)
    }
  }

  private fun styleSelectedTab(position: Int) {
    getTabTextView(position)?.run {
      typeface = this@CustomTabLayout.context.getFontCompat(selectedFont)
      setTextColor(selectedColor)
    }
  }

  private fun styleUnselectedTab(position: Int) {
    getTabTextView(position)?.run {
      typeface = this@CustomTabLayout.context.getFontCompat(unselectedFont)
      setTextColor(unselectedColor)
    }
  }

  /**
   * Tab views are read as children of the TabLayout's first child, the tab strip; null comes back
   * when there is no TabLayout, no strip, or the position fails the range check.
   */
  private fun getTabView(position: Int): View? {
    tabLayout?.apply {
      if (childCount > 0) {
        (getChildAt(0) as ViewGroup).run {
          if (position.isIn(0..childCount)) {
            return getChildAt(position)
          }
        }
      }
    }

    return null
  }

  /**
   * Returns the first TextView among the tab view's direct children; deeper nesting is not
   * searched.
   */
  private fun getTabTextView(position: Int): TextView? {
    getTabView(position)?.run {
      if (this is ViewGroup) {
        for (i in 0 until childCount) {
          val child = this.getChildAt(i)
          if (child is TextView) {
            return child
          }
        }
      }
    }

    return null
  }

  var tabLayout: TabLayout? = null
    private set

  /**
   * Only a TabLayout child is passed to super, so any other child is not attached.
   */
  override fun addView(child: View?, index: Int, params: LayoutParams?) {
    if (child is TabLayout) {
      this.tabLayout = child
      this.tabLayout?.addOnTabSelectedListener(tabSelectedListener)

      // Remove the normal tab background.

      for (i in 0..tabLayout?.tabCount!!) {
        // Clearing each tab's background leaves the drawn indicator as the only selection
        // highlight.
        getTabView(i)?.apply {
          background = null
        }
      }

      super.addView(child, index, params)
    }
  }

  override fun onDraw(canvas: Canvas?) {
    // Drawn before children are dispatched, so the indicator appears under the TabLayout's tabs.
    super.onDraw(canvas)
    canvas?.apply {
      indicatorDrawable?.draw(this)
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // The TabLayout sits at the origin with its measured width and this view's full height.
    tabLayout?.layout(0, 0, tabLayout?.measuredWidth ?: 0, bottom - top)

    val centerY = (bottom - top) / 2
    val halfHeight = indicatorHeight / 2
    // Keeps the current left and right, which belong to the animation, and only recenters the
    // drawable vertically.
    indicatorDrawable?.setBounds(
      indicatorDrawable?.bounds?.left ?: 0,
      centerY - halfHeight,
      indicatorDrawable?.bounds?.right ?: 0,
      centerY + halfHeight
    )
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // This view takes exactly the TabLayout's measured size, so it wraps the tabs whatever specs
    // it was given.
    measureChild(tabLayout, widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(
      MeasureSpec.makeMeasureSpec(tabLayout?.measuredWidth ?: 0, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(tabLayout?.measuredHeight ?: 0, MeasureSpec.EXACTLY)
    )
  }

  fun setupWithViewPager(viewPager: ViewPager?) {
    tabLayout?.setupWithViewPager(viewPager)
  }

  fun setIndicatorDrawable(drawable: Drawable?) {
    // The new drawable gets bounds from the selected tab right away; when getTabView returns null
    // it keeps its own bounds.
    indicatorDrawable = drawable

    positionIndicator(getTabView(selectedPosition))
    postInvalidate()
  }
}
