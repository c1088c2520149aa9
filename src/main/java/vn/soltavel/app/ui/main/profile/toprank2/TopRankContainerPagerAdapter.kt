/*
 * Supplies the two ranking pages, star at position 0 and diamond at position 1. It remembers each
 * created fragment through a weak reference keyed by position, so the activity can push data into
 * live pages. A lifecycle callback on the fragment manager removes the entry when its fragment is
 * destroyed.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference

class TopRankContainerPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val rankingTypes = listOf(TopRankType.STAR, TopRankType.DIAMOND)

    /**
     * Maps page position to fragment. The references are weak, so the map never keeps a fragment
     * alive.
     */
    val fragmentWeakRefs = mutableMapOf<Int, WeakReference<TopRankContentFragment>>()

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(
            fm: FragmentManager,
            f: Fragment,
        ) {
            if (f is TopRankContentFragment) {
                // The position is unknown here, so entries are matched by their referent. A
                // cleared reference never matches.
                val found = fragmentWeakRefs.entries.find { it.value.get() == f }
                if (found != null) {
                    fragmentWeakRefs.remove(found.key)
                }
            }
        }
    }

    init {
        // Passing false reports only fragments managed directly by this manager, not nested ones.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    override fun getItemCount(): Int {
        return rankingTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = TopRankContentFragment.newInstance(rankingTypes[position])
        // A recreated page overwrites the earlier entry for its position.
        fragmentWeakRefs[position] = WeakReference(fragment)
        return fragment
    }

}
