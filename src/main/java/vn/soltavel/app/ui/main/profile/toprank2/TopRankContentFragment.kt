/*
 * Shows one ranking type across time ranges, in a horizontal pager with custom text tabs. The type
 * is stored in the arguments by newInstance and read in onCreate, and the adapter, tabs and
 * listeners are built in onViewCreated. setData forwards the matching time-range list to each
 * child fragment the content adapter still holds, choosing by that child's time state. Dragging
 * the horizontal pager asks the host activity to turn off pull-to-refresh.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.res.ResourcesCompat
import vn.soltavel.app.R
import vn.soltavel.app.data.model.ranking2.IdolRanking
import vn.soltavel.app.utils.bundleOf

class TopRankContentFragment : Fragment() {

    private lateinit var topRankContentAdapter: TopRankContentPagerAdapter
    private lateinit var appContext: Context

    /**
     * The activity reads this to pick star or diamond data. It is set only from the arguments.
     */
    var fragmentType: TopRankType = TopRankType.STAR; private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when the arguments lack this key, so instances must come from
        // newInstance.
        fragmentType = arguments?.get(EXTRA_TYPE) as TopRankType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_top_rank_content_2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = requireContext()
        // appContext is assigned here, before the tab strategy and the tab listeners that load
        // fonts with it.
        topRankContentAdapter = TopRankContentPagerAdapter(this, appContext, fragmentType)

        val horizontalPager = requireView().findViewById<ViewPager2>(R.id.rankingTimePager)
        horizontalPager.adapter = topRankContentAdapter
        // An offscreen limit equal to the page count keeps every time page alive once created, so
        // setData can reach them.
        horizontalPager.offscreenPageLimit = topRankContentAdapter.itemCount
        horizontalPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no-op
            }

            override fun onPageSelected(position: Int) {
                // no-op
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Only a host that implements OnPagerScrollListener is told; any other host is
                // skipped.
                val onPagerScrollListener = activity as? OnPagerScrollListener
                onPagerScrollListener?.onDisableSwipeToRefreshListener(state != ViewPager2.SCROLL_STATE_DRAGGING)
            }
        })

        val tabLayout = requireView().findViewById<TabLayout>(R.id.rankingTimeTab)
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            horizontalPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val customTabView = layoutInflater.inflate(R.layout.layout_top_rank_time_tab_text, null)
                val tabText = customTabView.findViewById<TextView>(R.id.tabText)
                tabText.text = topRankContentAdapter.getTitle(position)
                // Tab 0 starts out bold because it is the pager's first selection, and the
                // selection listener is added only after the tabs are built.
                if (position == 0) {
                    tabText.typeface = ResourcesCompat.getFont(appContext, R.font.sfui_text_bold)
                }
                tab.setCustomView(customTabView)
            })
        tabLayoutMediator.attach()

        // The selected tab's text turns bold and the unselected tab's text turns regular.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabText)?.apply {
                    typeface = ResourcesCompat.getFont(appContext, R.font.sfui_text_bold)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabText)?.apply {
                    typeface = ResourcesCompat.getFont(appContext, R.font.sfui_text_regular)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })

        // Opens on the third page (index 2) with animation. Because the listener is already
        // registered, tab 0 turns regular and tab 2 turns bold.
        horizontalPager.setCurrentItem(2, true)

    }

    /**
     * A null ranking is ignored. Children not yet created, or already destroyed, miss this update.
     */
    fun setData(ranking: IdolRanking?) {
        if (ranking != null) {
            topRankContentAdapter.fragmentWeakRefs.forEach { (_, weakRefFragment) ->
                weakRefFragment.get()?.apply {
                    // HOURLY receives ranking1h, DAILY receives ranking1d and WEEKLY receives
                    // ranking7d.
                    when (getFragmentTimeState()) {
                        TopRankTimeState.HOURLY -> {
                            setData(ranking.ranking1h)
                        }
                        TopRankTimeState.DAILY -> {
                            setData(ranking.ranking1d)
                        }
                        TopRankTimeState.WEEKLY -> {
                            setData(ranking.ranking7d)
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val EXTRA_TYPE = "key_top_rank_type"

        /**
         * The type goes into the arguments, which the fragment manager restores when it recreates
         * the fragment.
         */
        fun newInstance(type: TopRankType): TopRankContentFragment {
            return TopRankContentFragment().apply {
                arguments = bundleOf(EXTRA_TYPE to type)
            }
        }

    }

}
