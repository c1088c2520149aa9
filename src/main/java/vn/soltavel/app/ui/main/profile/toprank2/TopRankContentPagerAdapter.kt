/*
 * Supplies a ViewPager2 with three TopRankFragment pages, one per time state, all for the rank
 * type given at construction, plus matching tab titles. Each created page is tracked by position
 * through a weak reference so callers can reach live pages. A lifecycle callback on the host's
 * child fragment manager drops the entry once that fragment is destroyed.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import vn.soltavel.app.R

class TopRankContentPagerAdapter(fragment: Fragment, context: Context, topRankType: TopRankType) : FragmentStateAdapter(fragment) {
    /**
     * This order fixes page positions and must line up with titles.
     */
    private val timeStates = listOf(TopRankTimeState.HOURLY, TopRankTimeState.DAILY, TopRankTimeState.WEEKLY)
    private val rankType = topRankType
    private val titles = listOf(
        context.getString(R.string.top_ranking_hour_tab), context.getString(R.string.top_ranking_daily_tab),
        context.getString(R.string.top_ranking_weekly_tab),
    )
    /**
     * A position has no entry before its page is created or after it is destroyed.
     */
    val fragmentWeakRefs: MutableMap<Int, WeakReference<TopRankFragment>> = mutableMapOf()

    init {
        // Drop the weak reference of a child fragment once it is destroyed.
        fragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is TopRankFragment) {
                    // Cleared references return null, so they never match here.
                    val childKey = fragmentWeakRefs.entries.find { it.value.get() == f }
                    childKey?.let { fragmentWeakRefs.remove(it.key) }
                }
            }
        }, false)
    }

    override fun getItemCount(): Int {
        return timeStates.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = TopRankFragment.Companion.newInstance(rankType, timeStates[position])
        // Recreating a page overwrites the earlier entry for that position.
        fragmentWeakRefs[position] = WeakReference(fragment)
        return fragment
    }

    fun getTitle(position: Int): String {
        return titles[position]
    }
}
