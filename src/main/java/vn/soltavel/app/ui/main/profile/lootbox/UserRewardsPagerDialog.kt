/*
 * Sliding-up dialog that hosts the rewards pager and its tab strip. Once the view is created,
 * setupView stores the root and computes the indicator padding. It then builds the adapter and
 * ViewPager, links the TabLayout to them and gives each tab a custom styled text view. A separate
 * indicator view is resized and moved on every pager scroll to follow the current tab.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import vn.soltavel.app.R
import vn.soltavel.app.ui.main.SlidingUpDialogFragment
import vn.soltavel.app.ui.widget.SimplePageChangeListener
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getFontCompat

class UserRewardsPagerDialog : SlidingUpDialogFragment() {

    companion object {
        val TAG: String = UserRewardsPagerDialog::class.java.simpleName
    }

    private var streamerId = 0
    private lateinit var mainView: View

    private var indicatorPadding: Int = 0

    private lateinit var pagerAdapter: UserRewardsPagerAdapter

    private val pageChangeListener = object : SimplePageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val indicator = mainView.findViewById<View>(R.id.tabIndicator)
            val params = mainView.findViewById<View>(R.id.tabIndicator).layoutParams as FrameLayout.LayoutParams
            // Each tab gets an equal share of the strip. For a 720 px TabLayout with 2 tabs and a
            // 36 px padding, the indicator is 360 - 72 = 288 px wide. Halfway between pages 0 and
            // 1, its left margin is 0.5 * 360 + 36 = 216 px.
            val tabWidth = mainView.findViewById<TabLayout>(R.id.tabLayout).width / mainView.findViewById<TabLayout>(R.id.tabLayout).tabCount
            params.width = tabWidth - indicatorPadding * 2 // Remove start and end padding
            params.leftMargin = (position + positionOffset).times(tabWidth).toInt() + indicatorPadding
            indicator.layoutParams = params
        }
    }

    private fun setupView(view: View) {
        mainView = view
        indicatorPadding = view.context.dp(36f)

        // The pager must be set up first, because setupTabs reads pagerAdapter and relies on
        // setupWithViewPager creating the tabs from it.
        setupViewPager()
        setupTabs()
    }

    private fun setupTabs() {
        val group = mainView.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = mainView.findViewById<ViewPager>(R.id.viewPager)
        group.setupWithViewPager(viewPager)

        for (index in 0 until mainView.findViewById<TabLayout>(R.id.tabLayout).tabCount) {
            group.getTabAt(index)?.let {
                val textView = TextView(context)
                textView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                textView.setTextColor(androidx.core.content.ContextCompat.getColorStateList(textView.context, R.color.mission_loot_box_tab_color))
                textView.typeface = textView.context.getFontCompat(R.font.sfui_text_semibold)
                textView.text = pagerAdapter.getPageTitle(index)
                textView.gravity = Gravity.CENTER
                textView.setTextSize(13f)
                it.setCustomView(textView)
            }
        }
    }

    private fun setupViewPager() {
        pagerAdapter = UserRewardsPagerAdapter(childFragmentManager, streamerId)
        val viewPager = mainView.findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = pagerAdapter
        // Keeps all pages attached at once, so swiping between tabs does not recreate their
        // fragments.
        viewPager.offscreenPageLimit = pagerAdapter.count - 1
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_rewards_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(view)
    }

    /**
     * Must be called before the view is created, because setupViewPager reads streamerId when it
     * builds the adapter.
     */
    fun setStreamerId(streamerId: Int) {
        this.streamerId = streamerId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
