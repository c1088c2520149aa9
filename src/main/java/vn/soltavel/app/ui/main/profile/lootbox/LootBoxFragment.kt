/*
 * Shows a paged horizontal strip of keys above a grid of loot boxes, with LootBoxPresenter
 * supplying data through the LootBoxView callbacks that this fragment implements. onViewCreated
 * reads the arguments, builds the adapters and listeners, and only then attaches the presenter and
 * refreshes. Selecting a key hides the box grid and shows the upgrade panel. Clicking a box opens
 * an OpenLootBoxDialog whose success callback refetches keys and updates the grid. A successful
 * upgrade plays the selected key's animation once when it has a URL, then refetches keys;
 * onDestroy dismisses the dialog and detaches the presenter.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import kotlinx.android.synthetic.main.fragment_loot_box_layout.*
import kotlinx.android.synthetic.main.fragment_loot_box_layout.view.*
import vn.soltavel.app.ListItemPagerSnapHelper
import vn.soltavel.app.R
import vn.soltavel.app.data.model.lootbox.BoxKeyItemData
import vn.soltavel.app.data.model.lootbox.BoxKeyUpgradeData
import vn.soltavel.app.data.model.lootbox.LootBoxItemData
import vn.soltavel.app.ui.widget.EndlessNestedScrollViewListener
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.fresco.SimpleAnimationListener

class LootBoxFragment : Fragment(), LootBoxView {
  private lateinit var mainView: View
  private lateinit var snapHelper: ListItemPagerSnapHelper

  internal lateinit var listBoxAdapter: ListBoxAdapter
  internal lateinit var listKeyAdapter: ListKeyAdapter
  internal val presenter = LootBoxPresenter()

  private var lootBoxDialog: OpenLootBoxDialog? = null
  private var keyColumnCount = 0
  private var boxColumnCount = 0
  private var animationUrl: String? = null
  private var streamerId = 0

  companion object {
    private val tag: String = LootBoxActivity::class.java.simpleName
    val TAG: String
      get() = tag

    /**
     * Stores both values under the same argument keys that readArguments reads back.
     */
    fun newInstance(boxColumn: Int, streamerId: Int): LootBoxFragment {
      val fragment = LootBoxFragment()
      val bundle = Bundle()
      bundle.putInt("key_streamer_id", streamerId)
      bundle.putInt("key_box_column", boxColumn)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? =
    inflater.inflate(R.layout.fragment_loot_box_layout, container, false)

  override fun onDestroy() {
    // Dismisses with state loss allowed, because onDestroy can run after the instance state has
    // been saved.
    lootBoxDialog?.dismissAllowingStateLoss()
    presenter.detachView()
    super.onDestroy()
  }

  /**
   * Order matters: setupBoxList needs boxColumnCount from readArguments, and the presenter
   * callbacks use the lateinit adapters and mainView that setupViews assigns.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    readArguments()
    setupViews(view)
    startPresenter()
  }

  private fun loadData(){
    presenter.fetchListKey()
    presenter.fetchListBox()
  }

  private fun readArguments() {
    arguments?.let {
      streamerId = it.getInt("key_streamer_id", 0)
      // When the bundle lacks the column key, the count falls back to the integer resource.
      boxColumnCount = it.getInt("key_box_column", resources.getInteger(R.integer.loot_box_dialog_num_column))
    }
  }

  private fun setupBoxList() {
    val layoutManager = GridLayoutManager(context, boxColumnCount, GridLayoutManager.VERTICAL, false)
    listBoxAdapter = ListBoxAdapter()
    listBoxAdapter.boxClickListener = { position, data -> onBoxClicked(position, data) }
    mainView.rvListBox.also {
      it.adapter = listBoxAdapter
      it.layoutManager = layoutManager
      // Nested scrolling is off so the grid scrolls with the enclosing scrollView, whose listener
      // drives paging.
      it.isNestedScrollingEnabled = false
    }
  }

  private fun setupKeyList() {
    // The same count sizes the adapter and the snap helper, so one snap page covers one row of
    // visible keys.
    keyColumnCount = resources.getInteger(R.integer.key_box_num_column)
    listKeyAdapter = ListKeyAdapter(keyColumnCount)
    listKeyAdapter.keySelectedListener = { _, data -> onKeySelected(data) }
    mainView.vpListKey.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    mainView.vpListKey.adapter = listKeyAdapter
    snapHelper = ListItemPagerSnapHelper(keyColumnCount)
    snapHelper.attachToRecyclerView(vpListKey)
  }

  private fun startPresenter() {
    presenter.attachView(this)
    presenter.refresh()
  }

  private fun setupViews(view: View) {
    mainView = view
    setupKeyList()
    setupBoxList()
    mainView.leftArrow.setOnClickListener {
      snapHelper.scrollToPreviousPage()
    }
    mainView.rightArrow.setOnClickListener {
      snapHelper.scrollToNextPage()
    }
    mainView.refreshLayout.setOnRefreshListener { presenter.refresh() }
    mainView.btnDetailBack.setOnClickListener(DetailBackClickListener(mainView, this))
    // Retry fetches keys and boxes directly instead of calling refresh.
    mainView.btn_retry.setOnClickListener {
      hideNoNetworkLayout()
      loadData()
    }
    mainView.layoutUpgradeKey.upgradeClickListener = { user, boxKey ->
      presenter.upKeyBox(user, boxKey)
    }
    // The listener tracks presenter.paging and requests the next page of boxes through
    // fetchListBox.
    mainView.scrollView.setOnScrollChangeListener(EndlessNestedScrollViewListener(presenter.paging).apply {
      setPageLoader { presenter.fetchListBox() }
    })
  }

  private class DetailBackClickListener(private val view: View, private val fragment: LootBoxFragment) : View.OnClickListener {
    override fun onClick(v: View) {
      view.rvListBox.visibility = View.VISIBLE
      fragment.listKeyAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
    }
  }

  private fun onBoxClicked(position: Int, data: LootBoxItemData?) {
    // Any dialog that is already showing is dismissed before a new one replaces the reference.
    lootBoxDialog?.dismiss()
    data?.let { item ->
      item.detail?.let { detail ->
        val key = listKeyAdapter.getKeyByLevel(detail.level)
        // The third argument is true only when a key at the box's level exists with a quantity
        // above zero. A missing key, a null quantity or a quantity of 0 all give false.
        lootBoxDialog = OpenLootBoxDialog.newInstance(position,
                                                      item,
                                                      key?.quantity?.let { it > 0 } == true,
                                                      key?.boxKey?.iconUrl,
                                                      streamerId)
          .apply {
            // Opening uses up a key, so key quantities are refetched, the adapter updates the box,
            // and the empty label appears once the grid has no items.
            openSuccessListener = {
              this@LootBoxFragment.presenter.fetchListKey()
              listBoxAdapter.openBoxSuccess(it)
              this@LootBoxFragment.tvEmptyBox.visibility = if (listBoxAdapter.itemCount > 0) View.GONE else View.VISIBLE
            }
          }
        DialogUtils.showDialogFragment(activity, lootBoxDialog, OpenLootBoxDialog.TAG)
      }
    }
  }

  /**
   * The fallback branch runs when data is null or its boxKey is null, because the inner let then
   * yields null. It hides the panel and restores the grid.
   */
  private fun onKeySelected(data: BoxKeyItemData?) {
    data?.let { item ->
      item.boxKey?.let {
        // Kept so that upBoxKeySuccess can play this key's animation after an upgrade.
        animationUrl = it.animationUrl
        mainView.rvListBox.visibility = View.GONE
        mainView.layoutUpgradeKey.also { v ->
          v.show()
          v.setCurrentKeyDetail(item)
          // The upgrade target is the key one level higher; getKeyByLevel may find none.
          v.setUpgradeDetail(listKeyAdapter.getKeyByLevel(it.level + 1))
        }
      }
    } ?: let {
      mainView.layoutUpgradeKey.hide()
      mainView.rvListBox.visibility = View.VISIBLE
    }
  }

  override fun loadListKeySuccess(list: List<BoxKeyItemData>?) {
    // Captured before setData so the selection can be restored in the new list.
    val keySelected = listKeyAdapter.currentKeySelected
    listKeyAdapter.setData(list)
    var index = -1
    list?.apply {
      // The index == -1 guard keeps the first match; return@forEachIndexed only skips to the next
      // item. For example, if the old key matches the items at 2 and 4, index ends as 2. With no
      // match it stays -1, which equals RecyclerView.NO_POSITION.
      forEachIndexed { idx, item ->
        // keep the first matching key
        if (index == -1 && keySelected?.boxKey == item.boxKey) {
          index = idx
          return@forEachIndexed
        }
      }
    }
    listKeyAdapter.setSelectedPosition(index)
    // A null or empty list shows the empty label.
    mainView.tvEmptyKey.visibility = if (list?.isNotEmpty() != true) View.VISIBLE else View.INVISIBLE
  }

  override fun setListBox(list: List<LootBoxItemData>?) {
    listBoxAdapter.setData(list)
    mainView.tvEmptyBox.visibility = if (list?.isNotEmpty() == true) View.GONE else View.VISIBLE
  }

  override fun appendListBox(list: List<LootBoxItemData>?) {
    // Appending a page leaves the empty label as it is.
    listBoxAdapter.appendData(list)
  }

  private fun hideNoNetworkLayout() {
    mainView.connectionFailedLayout.visibility = View.GONE
  }

  override fun showNoNetworkLayout() {
    mainView.connectionFailedLayout.visibility = View.VISIBLE
  }

  override fun showUpgradeProgressIndicator() {
    mainView.btnUpgrade.visibility = View.INVISIBLE
    mainView.upgradeIndicator.visibility = View.VISIBLE
  }

  override fun hideUpgradeProgressIndicator() {
    mainView.btnUpgrade.visibility = View.VISIBLE
    mainView.upgradeIndicator.visibility = View.GONE
  }

  override fun showProgressIndicator() {
    mainView.refreshLayout.isRefreshing = true
  }

  override fun hideProgressIndicator() {
    mainView.refreshLayout.isRefreshing = false
  }

  /**
   * With an animation URL, the view is shown, the animation plays once, and it is hidden on stop
   * before onUpgradeFinished runs. Without a URL, onUpgradeFinished runs at once.
   */
  override fun upBoxKeySuccess(data: BoxKeyUpgradeData?) {
    animationUrl?.let {
      mainView.dvUpKeyAnimate.visibility = View.VISIBLE
      FrescoUtils.playAnimationOnce(dvUpKeyAnimate, it, object : SimpleAnimationListener() {
        override fun onAnimationStop(animation: AnimatedDrawable2) {
          mainView.dvUpKeyAnimate?.apply {
            visibility = View.GONE
          }
          onUpgradeFinished(data)
        }
      })
    } ?: onUpgradeFinished(data)
  }

  /**
   * Keys are refetched so the new levels and quantities appear, and the panel gets the upgrade
   * result only when it is non-null.
   */
  private fun onUpgradeFinished(data: BoxKeyUpgradeData?) {
    hideUpgradeProgressIndicator()
    presenter.fetchListKey()
    data?.let {
      mainView.layoutUpgradeKey.updateData(it)
    }
  }

}
