/*
 * Pager adapter supplying the fragment pages of the rewards dialog. Tab titles come from a string
 * array, so the page count equals that array's length. Fragments created through instantiateItem
 * are stored under their position as weak references and dropped in destroyItem. This lets getPage
 * reach a live page without keeping it alive.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.lang.ref.WeakReference

import vn.soltavel.app.R
import vn.soltavel.app.ui.main.streaming.dailymission.DailyMissionsFragment
import vn.soltavel.app.utils.appResources

class UserRewardsPagerAdapter(
    fragmentManager: FragmentManager,
    streamerId: Int
) : FragmentPagerAdapter(fragmentManager) {

    private val tabTitles: List<String> = appResources().getStringArray(R.array.group_mission_and_loot_box_tabs_title).toList()

    // Weak references to the fragments currently instantiated, keyed by position
    private val pageReferences = SparseArrayCompat<WeakReference<Fragment>>()

    companion object {
        const val TAB_DAILY_MISSION_INDEX = 0
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            TAB_DAILY_MISSION_INDEX -> return DailyMissionsFragment()
        }

        // Any position, including TAB_DAILY_MISSION_INDEX, yields a new DailyMissionsFragment.
        return DailyMissionsFragment()
    }

    override fun getCount() = tabTitles.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is Fragment) {
            pageReferences.put(position, WeakReference(item))
        }
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pageReferences.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Returns null when the page was never instantiated, has been destroyed, or its fragment was
     * garbage collected.
     */
    fun getPage(position: Int): Fragment? {
        return pageReferences.get(position)?.get()
    }
}
