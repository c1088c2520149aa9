/*
 * Shows a sliding-up dialog that loads play-center items through a presenter and lays them out as
 * grid pages in a view pager with a page indicator. When the view is created, it builds the pager,
 * attaches itself as the presenter's view and starts the load. The presenter then drives the
 * progress, empty and offline states through the PlayCenterView callbacks. Tapping an item either
 * warns that the device OS is too old or opens the item's link in the game web view. Detaching in
 * onDestroyView cancels a load that is still pending.
 */
package vn.soltavel.app.ui.main.streaming.playcenter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.live_play_center_layout.view.*
import vn.soltavel.app.R
import vn.soltavel.app.data.model.PlayCenterItemData
import vn.soltavel.app.ui.main.SlidingUpDialogFragment
import vn.soltavel.app.ui.main.streaming.StreamNavigator
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.showLongToast

class PlayCenterDialog : SlidingUpDialogFragment(), PlayCenterView, PlayCenterItemAdapter.OnItemClickListener {

    companion object {
        val TAG: String = PlayCenterDialog::class.java.simpleName

        fun newInstance() = PlayCenterDialog()
    }

    private lateinit var mainView: View
    private lateinit var pageAdapter: PlayCenterPagerAdapter
    private val presenter = PlayCenterPresenter()

    private fun setupViews(view: View) {
        mainView = view
        // Columns times rows sets how many items one page holds. The same column count is also
        // used by each page's grid.
        val numPerRow = resources.getInteger(R.integer.live_play_center_num_column)
        val numRow = resources.getInteger(R.integer.live_play_center_num_row)
        pageAdapter = PlayCenterPagerAdapter(mainView.context, numPerRow, numRow)
        mainView.viewpager.adapter = pageAdapter
        mainView.pagerIndicator.setViewPager(mainView.viewpager)
        pageAdapter.setOnItemClickListener(this)
    }

    private fun attachPresenter() {
        presenter.attachView(this)
    }

    private fun showOsRequirementAlert(version: String) {
        // Skipped when the fragment is no longer attached to an activity, so a late tap does
        // nothing.
        activity?.let {
            DialogUtils.showDialogAlert(it, getString(R.string.play_center_os_requirement, version))
        }
    }

    private fun openGameWebView(title: String, link: String) {
        activity?.let { StreamNavigator.toGameWebView(it, link, title, false) }
    }

    /* PlayCenterView */

    override fun alertNoNetworkConnection() = showLongToast(R.string.no_network_connection)

    override fun hideProgressLayout() {
        mainView.progressLayout.visibility = View.GONE
    }

    override fun setData(list: List<PlayCenterItemData>?) {
        pageAdapter.setData(list)
        mainView.emptyDataLayout.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The page count decides the indicator, not the item count. A list that fits on one page
        // hides it, and so does an empty list, which gives zero pages.
        mainView.pagerIndicator.visibility = if (pageAdapter.count < 2) View.GONE else View.VISIBLE
    }

    override fun showProgressLayout() {
        mainView.progressLayout.visibility = View.VISIBLE
    }

    /* Fragment */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.live_play_center_layout, container)

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views and the pager adapter must exist before the presenter can call back, because
        // setData and the progress methods touch these lateinit fields and would throw if they
        // were unset.
        setupViews(view)
        attachPresenter()
        presenter.loadData()
    }

    /* OnItemClickListener */

    override fun onItemClickListener(itemData: PlayCenterItemData) {
        // Example: an item that requires API 26 on a device running API 24 shows the alert with
        // the item's readable version name instead of opening the link.
        if (itemData.androidMinVersionCode > Build.VERSION.SDK_INT) {
            showOsRequirementAlert(itemData.androidMinVersionName)
        } else {
            openGameWebView(itemData.title, itemData.link)
        }
    }
}
