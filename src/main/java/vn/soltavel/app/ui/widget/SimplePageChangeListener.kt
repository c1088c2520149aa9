/*
 * No-op ViewPager page change listener, so subclasses override only the callbacks they need.
 */
package vn.soltavel.app.ui.widget

import androidx.viewpager.widget.ViewPager

open class SimplePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffest: Float, positionOffsetPixel: Int) {

    }

    override fun onPageSelected(position: Int) {

    }
}
