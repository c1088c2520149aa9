/*
 * Gives a ViewPager2 one PlayCenterGameRankingFragment per ranking info. It keeps weak references
 * to the created fragments by position so callers can reach them through getItem. A
 * fragment-lifecycle callback drops the entry of a fragment that is destroyed. Item IDs are tied
 * to each info's id, so a page keeps its fragment when setData replaces the list with one that
 * contains the same ids.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.lang.ref.WeakReference

import vn.soltavel.app.data.model.PlayCenterGameRankingInfo

class PlayCenterGameRankingPagerAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifeCycle) {
    private val rankingInfos = mutableListOf<PlayCenterGameRankingInfo>()
    private val fragmentRefs = mutableMapOf<Int, WeakReference<PlayCenterGameRankingFragment>>()

    init {
        // The false argument watches only fragments of this manager itself, not fragments nested
        // inside them.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is PlayCenterGameRankingFragment) {
                    // Searched by identity because the map is keyed by position, not by fragment.
                    val item = fragmentRefs.asIterable().find { it.value.get() === f }
                    if (item != null) {
                        val targetPosition = item.key
                        fragmentRefs.remove(targetPosition)
                    }
                }
            }
        }, false)
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = PlayCenterGameRankingFragment.newInstance(rankingInfos[position].id)
        // A later createFragment for the same position replaces this reference.
        fragmentRefs[position] = WeakReference(fragment)
        return fragment
    }

    fun getItem(position: Int): PlayCenterGameRankingFragment? {
        return fragmentRefs[position]?.get()
    }

    override fun getItemCount(): Int {
        return rankingInfos.size
    }

    private val stableIds = mutableMapOf<Any?, Long>()

    private fun stableIdOf(info: PlayCenterGameRankingInfo): Long {
        // IDs are given in first-seen order: ids 7, 3, 7 map to 0, 1, 0. Entries are never
        // removed, so an id keeps its number across setData calls.
        return stableIds.getOrPut(info.id) { stableIds.size.toLong() }
    }

    override fun getItemId(position: Int): Long {
        return stableIdOf(rankingInfos[position])
    }

    override fun containsItem(itemId: Long): Boolean {
        // Goes through stableIdOf, so checking an info that has not been seen yet also assigns it
        // a new ID.
        return rankingInfos.any { stableIdOf(it) == itemId }
    }

    fun getPageTitle(position: Int): String {
        return rankingInfos[position].name
    }

    @Suppress("SameParameterValue")
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<PlayCenterGameRankingInfo>?) {
        rankingInfos.clear()
        // Null clears every page.
        if (list != null) rankingInfos.addAll(list)
        notifyDataSetChanged()
    }
}
