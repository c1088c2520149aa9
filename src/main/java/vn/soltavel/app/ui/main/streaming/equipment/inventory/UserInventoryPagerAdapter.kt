/*
 * Backs a ViewPager2 whose page count is the number of titles set. Each page is a new
 * UserInventoryFragment whatever its position, so the titles serve only as tab labels.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserInventoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifeCycle
) {
    private val titles = arrayListOf<String>()

    override fun createFragment(position: Int): Fragment {
        return UserInventoryFragment.newInstance()
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    fun getPageTitle(position: Int): String {
        // Throws for a position outside the current titles.
        return titles[position]
    }

    /**
     * A null list clears all pages, and notifyDataSetChanged runs after every replacement.
     */
    fun setData(titles: List<String>?) {
        this.titles.clear()
        if (titles != null) {
            this.titles.addAll(titles)
        }
        notifyDataSetChanged()
    }
}
