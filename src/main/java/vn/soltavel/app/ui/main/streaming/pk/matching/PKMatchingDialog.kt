/*
 * Shows a sliding-up dialog that lists profiles for PK matching, lets the user search them, and
 * passes invites to the hosting activity. It is the view for PKMatchingPresenter: onViewCreated
 * attaches the presenter, wires up search and the list, then asks for the first page. The
 * presenter answers through setData, appendData and the progress and connection-failed callbacks.
 * Whether a refresh, retry, swipe or page load fetches the stream list or search results depends
 * on searchText. A tooltip animation is built once and replayed whenever the title is tapped, and
 * tooltipShowing tracks whether the tooltip is on screen.
 */
package vn.soltavel.app.ui.main.streaming.pk.matching

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import vn.soltavel.app.R
import vn.soltavel.app.data.model.PKSearchProfileInfo
import vn.soltavel.app.ui.main.SlidingUpDialogFragment
import vn.soltavel.app.ui.main.streaming.pk.OnPKInviteDialogListener
import vn.soltavel.app.ui.widget.CustomFontButton
import vn.soltavel.app.ui.widget.CustomFontEditText
import vn.soltavel.app.ui.widget.DebounceEditText
import vn.soltavel.app.ui.widget.EmptyDataLayout
import vn.soltavel.app.ui.widget.EndlessScrollDownListener
import vn.soltavel.app.ui.widget.ProgressLayout
import vn.soltavel.app.ui.widget.SimpleTextWatcher
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.addListener

class PKMatchingDialog : SlidingUpDialogFragment(), PKMatchingView,
    PKMatchingProfileListAdapter.OnInvitePKClickListener,
    View.OnFocusChangeListener {
    companion object {
        val TAG = PKMatchingDialog::class.java.simpleName
        fun newInstance() = PKMatchingDialog()
    }

    /**
     * Assigned in initViews; every helper below looks its views up through it, so nothing may read
     * it before initViews runs.
     */
    private lateinit var mainView: View
    private lateinit var pkMatchingProfileListAdapter: PKMatchingProfileListAdapter
    /**
     * Becomes true when the fade-in ends and false when the fade-out ends or the tooltip is hidden
     * early; toggleTooltip reads it.
     */
    private var tooltipShowing = false
    private val presenter = PKMatchingPresenter()
    /**
     * A single set is reused for every tap; startTooltipAnimation fills it once with the three
     * animators.
     */
    private val tooltipAnimatorSet = AnimatorSet()
    private lateinit var debounceEditText: DebounceEditText
    /**
     * Empty means stream-list mode. It also holds the last debounced query so that a repeated
     * query is skipped.
     */
    private var searchText = ""
    /**
     * If the tooltip leaves the window mid-animation, this ends the animation and hides the
     * tooltip so that tooltipShowing stays in step with what is shown.
     */
    private val tooltipAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            if (tooltipAnimatorSet.isRunning) {
                tooltipAnimatorSet.end()
            }
            mainView.findViewById<FrameLayout>(R.id.tooltipLayout).visibility = View.GONE
            tooltipShowing = false
        }

        override fun onViewAttachedToWindow(v: View) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pk_matching_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first because it assigns mainView. The adapter is created before the
        // first fetch so that setData has a list to fill.
        initViews(view)
        attachPresenter()
        setupSearch()
        setupRecyclerView()
        presenter.fetchStreamList(true)
    }

    override fun onDestroyView() {
        // Also clears searchText so that a recreated view starts in stream-list mode again.
        presenter.detachView()
        debounceEditText.destroy()
        searchText = ""
        super.onDestroyView()
    }

    override fun setData(list: List<PKSearchProfileInfo>?) {
        // Stops the swipe-refresh spinner for any full reload. A null or empty list, such as a
        // search with no matches, shows the empty layout.
        mainView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        mainView.findViewById<EmptyDataLayout>(R.id.emptyLayout).visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        pkMatchingProfileListAdapter.setData(list)
    }

    override fun appendData(list: List<PKSearchProfileInfo>?) {
        // Used for later pages; the empty layout is left as it is, so an empty page does not hide
        // rows already shown.
        pkMatchingProfileListAdapter.appendData(list)
    }

    override fun showProgressLayout() {
        mainView.findViewById<ProgressLayout>(R.id.progressLayout).visibility = View.VISIBLE
    }

    override fun hideProgressLayout() {
        mainView.findViewById<ProgressLayout>(R.id.progressLayout).visibility = View.GONE
    }

    override fun showConnectionFailedLayout() {
        mainView.findViewById<LinearLayout>(R.id.connection_failed_layout).visibility = View.VISIBLE
    }

    override fun hideConnectionFailedLayout() {
        mainView.findViewById<LinearLayout>(R.id.connection_failed_layout).visibility = View.GONE
    }

    /**
     * hasFocus is ignored: gaining or losing focus both move the search icon to the left and the
     * hint to vertical centre, and nothing here moves them back.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        mainView.findViewById<FrameLayout>(R.id.icSearchCenter).visibility = View.GONE
        mainView.findViewById<ImageView>(R.id.icSearchLeft).visibility = View.VISIBLE
        mainView.findViewById<CustomFontEditText>(R.id.searchInputText).gravity = Gravity.CENTER_VERTICAL
    }

    override fun dismiss() {
        // Invited marks are cleared before the dialog closes.
        pkMatchingProfileListAdapter.clearInvited()
        super.dismiss()
    }

    /**
     * Reaches the activity only if it implements OnPKInviteDialogListener; otherwise the tap has
     * no effect.
     */
    override fun onInvitePKClick(data: PKSearchProfileInfo) {
        (activity as? OnPKInviteDialogListener)?.onInviteClick(data)
    }

    fun onInvitationDeclined(position: Int) {
        // position is handed to the adapter, which marks that row as declined.
        pkMatchingProfileListAdapter.notifyPKDecline(position)
    }

    /**
     * The listener shares presenter.paging. Each page load passes refresh=false, so results go to
     * appendData rather than replacing the list.
     */
    private fun createScrollDownListener(manager: LinearLayoutManager) =
        EndlessScrollDownListener(presenter.paging, manager)
            .apply {
                setPageLoader { loadProfiles(false) }
            }

    // Loads the stream list when no search text is set, otherwise the search results
    private fun loadProfiles(refresh: Boolean) {
        // For example, a searchText of "an" calls presenter.search("an", refresh), while ""
        // returns to the stream list.
        if (searchText.isEmpty()) {
            presenter.fetchStreamList(refresh)
        } else {
            presenter.search(searchText, refresh)
        }
    }

    private fun attachPresenter() {
        presenter.attachView(this)
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        pkMatchingProfileListAdapter = PKMatchingProfileListAdapter(this@PKMatchingDialog)
        // Padding is removed so that the list reaches the dialog edges.
        mainView.setPadding(0, 0, 0, 0)
        mainView.findViewById<RecyclerView>(R.id.profile_list).adapter = pkMatchingProfileListAdapter
        mainView.findViewById<RecyclerView>(R.id.profile_list).layoutManager = manager
        mainView.findViewById<RecyclerView>(R.id.profile_list)
            .addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        mainView.findViewById<RecyclerView>(R.id.profile_list)
            .addOnScrollListener(createScrollDownListener(manager))
    }

    private fun setupSearch() {
        // The debounced callback reloads only when the query changed; typing "ab", deleting a
        // letter and retyping "ab" within the debounce triggers nothing. It reloads with
        // refresh=true, so the list is replaced.
        debounceEditText = DebounceEditText(mainView.findViewById(R.id.searchInputText)) { query: CharSequence ->
            if (searchText != query.toString()) {
                searchText = query.toString()
                loadProfiles(true)
            }
        }
        mainView.findViewById<CustomFontEditText>(R.id.searchInputText).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Runs on every keystroke, not debounced. INVISIBLE keeps the icon's space, so the
                // input width does not jump.
                mainView.findViewById<ImageView>(R.id.icClearText).visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    private fun initViews(view: View) {
        mainView = view
        mainView.findViewById<LinearLayout>(R.id.titleLayout).setOnClickListener {
            toggleTooltip()
        }
        mainView.findViewById<CustomFontButton>(R.id.btn_retry).setOnClickListener {
            loadProfiles(true)
        }
        mainView.findViewById<ImageView>(R.id.icClearText).setOnClickListener {
            // Clearing the text also hides this icon through the text watcher in setupSearch.
            mainView.findViewById<CustomFontEditText>(R.id.searchInputText).setText("")
        }
        mainView.findViewById<CustomFontEditText>(R.id.searchInputText).onFocusChangeListener = this
        mainView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            loadProfiles(true)
        }
        mainView.findViewById<FrameLayout>(R.id.tooltipLayout).addOnAttachStateChangeListener(tooltipAttachStateChangeListener)
        // Only builds the animator set; nothing plays until the title is tapped.
        startTooltipAnimation()
    }

    private fun toggleTooltip() {
        // If the tooltip is already up, it is cut off and hidden first. The set is then always
        // started again, so each tap replays the whole sequence from a hidden tooltip.
        if (tooltipShowing) {
            if (tooltipAnimatorSet.isRunning) {
                tooltipAnimatorSet.end()
            }
            mainView.findViewById<FrameLayout>(R.id.tooltipLayout).visibility = View.GONE
            tooltipShowing = false
        }
        tooltipAnimatorSet.start()
    }

    // Builds the tooltip fade-in, bounce and fade-out sequence; it is played by toggleTooltip
    private fun startTooltipAnimation() {
        // Sequence timing: a 250 ms fade-in, then a 250 ms delay and three 1000 ms bounces
        // (repeatCount 2), then a 500 ms delay and a 250 ms fade-out, about 4250 ms in all.
        val fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mainView.findViewById<FrameLayout>(R.id.tooltipLayout),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
            duration = 250L
        }
        val bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mainView.findViewById<FrameLayout>(R.id.tooltipLayout),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                0f,
                AndroidUtilities.dp(8f).toFloat(),
                0f
            )
        ).apply {
            startDelay = 250L
            duration = 1000L
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = 2
            repeatMode = ValueAnimator.RESTART
        }
        val fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mainView.findViewById<FrameLayout>(R.id.tooltipLayout),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        ).apply {
            startDelay = 500L
            duration = 250L
        }
        // The layout is made VISIBLE at fade-in start because it may be GONE after an earlier run.
        // It only counts as showing once fully faded in.
        fadeInAnimator.addListener(onStart = {
            mainView.findViewById<FrameLayout>(R.id.tooltipLayout).visibility = View.VISIBLE
        }, onEnd = {
            tooltipShowing = true
        })
        // Ending the fade-out hides the layout, so a faded tooltip does not take touches or space.
        fadeOutAnimator.addListener(onEnd = {
            mainView.findViewById<FrameLayout>(R.id.tooltipLayout).visibility = View.GONE
            tooltipShowing = false
        })
        tooltipAnimatorSet.playSequentially(
            fadeInAnimator,
            bounceAnimator,
            fadeOutAnimator
        )
    }
}
