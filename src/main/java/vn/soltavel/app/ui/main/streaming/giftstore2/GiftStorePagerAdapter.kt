/*
 * Supplies one GiftStoreContentFragment page per gift category to a ViewPager2. It keeps weak
 * references to the pages it creates, keyed by position, so gift list updates and free-count
 * changes can be pushed to the pages that are still alive. At construction the reference map is
 * handed to the child fragment manager together with the content fragment class.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import vn.soltavel.app.data.model.GiftCategory
import vn.soltavel.app.data.model.GiftStoreItemData
import vn.soltavel.app.utils.registerRemoveFragmentFromTheReferences

class GiftStorePagerAdapter(
    private val allCategories: List<GiftCategory>,
    fragment: Fragment,
    private val sourceId: Int
) : FragmentStateAdapter(fragment) {

    private var visibleCategories = allCategories.toMutableList()

    /**
     * Weak references let destroyed pages be collected. The broadcast methods below skip entries
     * whose fragment is gone through their get()?. calls.
     */
    private val fragmentRefs = ConcurrentHashMap<Int, WeakReference<GiftStoreContentFragment>>()

    /**
     * Ids are captured once from the initial category list. containsItem answers from this list,
     * not from visibleCategories.
     */
    private val itemIds = visibleCategories.map { it.hashCode().toLong() }

    init {
        fragment.childFragmentManager.registerRemoveFragmentFromTheReferences(
            fragmentRefs,
            GiftStoreContentFragment::class.java
        )
    }

    override fun getItemCount() = visibleCategories.size

    /**
     * Ids come from the category's hashCode, so two equal categories share one id.
     */
    override fun getItemId(position: Int): Long = visibleCategories[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    fun getPageTitle(position: Int) = visibleCategories[position].name

    override fun createFragment(position: Int): Fragment {
        val fragment = GiftStoreContentFragment.newInstance(
            category = visibleCategories[position].category,
            roomId = sourceId
        )
        val rc = WeakReference(fragment)
        fragmentRefs[position] = rc
        return fragment
    }

    /**
     * Drops the stored page reference for the position, rebuilds the visible list as a fresh copy
     * of allCategories and requests a full rebind.
     */
    fun removeCategoryTab(giftCategory: String, position: Int) {
        fragmentRefs.remove(position)
        visibleCategories = allCategories.toMutableList()
        notifyDataSetChanged()
    }

    fun updateGiftList(list: List<GiftStoreItemData>?) {
        fragmentRefs.forEach { entry -> entry.value.get()?.updateGiftList(list) }
    }

    fun notifyDecreasingGiftFreeCount(itemId: Int, count:Int) {
        fragmentRefs.forEach { entry -> entry.value.get()?.decreaseFreeCount(itemId, count) }
    }

    fun notifyIncreasingGiftFreeCount(itemId: Int) {
        fragmentRefs.forEach { entry -> entry.value.get()?.increaseFreeCount(itemId) }
    }
}
