/*
 * Builds the two stream detail pages, one per Category, and keeps weak references to them so
 * callers can push updates through starRoseFragment and topRankingNumberFragment. createFragment
 * stores each new page under its position, and a lifecycle callback on the activity's fragment
 * manager drops the entry when that fragment is destroyed. The getters return null if a page has
 * not been created yet, has been destroyed or has been collected.
 */
package vn.soltavel.app.ui.main.streaming.streamdetail

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference

class StreamDetailInfoPagerAdapter(
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {

    /**
     * The page count follows the enum, so adding a Category adds a page.
     */
    override fun getItemCount(): Int = Category.values().size

    private val hostActivity: AppCompatActivity = activity
    val activity: AppCompatActivity
        get() = hostActivity

    // Fragments are held weakly so GC can collect them
    private val fragmentRefs = mutableMapOf<Int, WeakReference<StreamDetailUpdatable>>()

    init {
        // false limits the callbacks to fragments directly in this manager and leaves out nested
        // child fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is StreamDetailUpdatable) {
                        (fragmentRefs.entries.firstOrNull {
                            it.value.get() == f
                        })?.let {
                            fragmentRefs.remove(it.key)
                        }
                    }
                }
            },
            false
        )
    }

    override fun createFragment(position: Int): Fragment {
        // Every position other than STAR_ROSE_COUNT gets a ranking page.
        val fragment : Fragment = when (position) {
            Category.STAR_ROSE_COUNT.tabPosition -> StarRoseAmountFragment.newInstance()
            else -> TopRankingNumberFragment.newInstance()
        }

        fragmentRefs[position] = WeakReference(fragment as StreamDetailUpdatable)
        return fragment
    }

    val starRoseFragment: StreamDetailUpdatable?
        get() = fragmentRefs[Category.STAR_ROSE_COUNT.tabPosition]?.get()

    val topRankingNumberFragment: StreamDetailUpdatable?
        get() = fragmentRefs[Category.APP_RANKING.tabPosition]?.get()

    /**
     * tabPosition is the pager position that createFragment and both getters use.
     */
    enum class Category(val tabPosition: Int) {
        STAR_ROSE_COUNT(0), APP_RANKING(1)
    }
}
