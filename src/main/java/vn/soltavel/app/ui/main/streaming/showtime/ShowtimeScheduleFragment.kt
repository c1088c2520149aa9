/*
 * Shows a stream's showtime schedule in a bottom-anchored dialog and lets the user follow or
 * unfollow the stream owner and the profiles in the list. onCreate reads the stream id and icon
 * URL from the arguments and attaches the fragment to the presenter. initView then wires the
 * adapter and buttons and asks the presenter for the schedule and the profile, whose results come
 * back through the ShowtimeView callbacks. The header button and the list rows both go through
 * onFollow and onUnFollow. Changes to this fragment's own stream id are also passed to the
 * optional follow-state listener.
 */
package vn.soltavel.app.ui.main.streaming.showtime

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import androidx.core.content.ContextCompat

import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.data.model.Profile
import vn.soltavel.app.data.model.showtime.ShowtimeTimeLine
import vn.soltavel.app.ui.widget.CustomFontButton
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.ui.widget.EmptyDataLayout
import vn.soltavel.app.ui.widget.InterceptedClickListener
import vn.soltavel.app.ui.widget.ProgressLayout
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.DialogUtils

class ShowtimeScheduleFragment : DialogFragment(), ShowtimeView, View.OnClickListener,
        ShowtimeAdapter.OnFollowListener, ShowtimeAdapter.OnUnFollowListener, ShowtimeAdapter.OnProfileClickListener {
    private val context: Context = LiveApplication.getInstance().applicationContext

    private val presenter = ShowtimePresenter()

    /**
     * The drawable is mutated so that the tint set in onCreate changes only this instance and not
     * the copy shared from the resource cache.
     */
    private val followedIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_chart_followed)?.mutate()

    /**
     * -1 means no stream. onCreate replaces it with the value that newInstance stored under
     * "key_stream_id".
     */
    private var streamId = -1

    private var streamIconUrl: String? = null

    private lateinit var showtimeAdapter: ShowtimeAdapter

    private lateinit var mainView: View

    /**
     * Kept so that onUnFollow can refuse to open a second confirmation and onDestroy can dismiss
     * one that is still open.
     */
    private var confirmDialog: Dialog? = null

    private var profileClickListener: OnProfileClickListener? = null

    private var updateFollowStateListener: OnUpdateFollowStateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog and its view are created, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveDialogTheme)

        arguments?.let {
            streamId = it.getInt("key_stream_id")
            streamIconUrl = it.getString("key_stream_icon_url")

            // Without a stream there is nothing to show
            if (streamId == -1)
                streamId?.let {
                    dismissDialog()
                }
        }
        
        // The tint is applied once. updateFollowButton then reuses the same tinted drawable each
        // time it shows the followed state.
        followedIcon?.setColorFilter(ContextCompat.getColor(context, R.color.black_alpha_5), PorterDuff.Mode.SRC_ATOP)
        // Attached in onCreate so the presenter already has its view when initView starts the
        // fetches.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popup_showtime_timeline, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is detached and any open confirmation is dismissed. The field is set to
        // null so no later check sees a stale dialog.
        presenter.detachView()

        confirmDialog?.let {
            DialogUtils.dismiss(it)
            confirmDialog = null
        }
        
        super.onDestroy()
    }

    private fun initView(view: View) {
        mainView = view

        // This must run before the fetches, because setShowtimeList and notifyFollowStatus use the
        // lateinit showtimeAdapter.
        setupRecyclerView()

        // The header text is built by formatting the numeric stream id into the string resource.
        mainView.findViewById<CustomFontTextView>(R.id.showtimeId).text = context.getString(R.string.popup_showtime_id, streamId)

        mainView.findViewById<CustomFontButton>(R.id.btn_retry).setOnClickListener(this)

        mainView.findViewById<CustomFontButton>(R.id.showtimeFollowButton).setOnClickListener(InterceptedClickListener(this))

        // The icon from the arguments is shown at once. updateProfile later replaces it with the
        // profile's avatar60 image.
        streamIconUrl?.let {
            mainView.findViewById<SimpleDraweeView>(R.id.iconShowtime).setImageURI(it)
        }

        presenter.fetchShowtimeList()

        // The schedule and the profile are requested separately, so their callbacks can arrive in
        // either order.
        presenter.fetchProfile(streamId)
    }

    private fun reloadShowtimeList() {
        // The failure layout is hidden before the refetch, and showNoNetworkConnection can show it
        // again.
        hideNoNetworkConnection()
        presenter.fetchShowtimeList()
    }

    private fun setupRecyclerView() {
        showtimeAdapter = ShowtimeAdapter()
        showtimeAdapter.setOnFollowListener(this)
        showtimeAdapter.setOnUnFollowListener(this)
        showtimeAdapter.setOnProfileClickListener(this)
        mainView.findViewById<RecyclerView>(R.id.infoTimeLineRecyclerView).layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        mainView.findViewById<RecyclerView>(R.id.infoTimeLineRecyclerView).adapter = showtimeAdapter
    }

    /**
     * The button's isSelected flag is the follow state that toggleFollow reads. For example, true
     * gives the unfollow text, the tinted icon with 4dp padding and a selected button; false
     * clears the icon and padding.
     */
    private fun updateFollowButton(followStatus: Boolean) {

        if (followStatus) {
            mainView.findViewById<CustomFontTextView>(R.id.showtimeFollowButtonText).apply {
                text = this@ShowtimeScheduleFragment.context.getString(R.string.popup_showtime_unfollow_button)
                setCompoundDrawablesWithIntrinsicBounds(followedIcon, null, null, null)
                compoundDrawablePadding = AndroidUtilities.dp2px(4f).toInt()
            }
        } else {
            mainView.findViewById<CustomFontTextView>(R.id.showtimeFollowButtonText).apply {
                text = this@ShowtimeScheduleFragment.context.getString(R.string.popup_showtime_follow_button)
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                compoundDrawablePadding = 0
            }
        }
        mainView.findViewById<CustomFontButton>(R.id.showtimeFollowButton).isSelected = followStatus
        mainView.findViewById<CustomFontTextView>(R.id.showtimeFollowButtonText).isSelected = followStatus
    }

    private fun dismissDialog() {
        DialogUtils.dismiss(activity, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window exists only once the dialog has been created, so gravity, full width and the
        // animation are applied here.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.LiveDialogAnimation
        }
    }

    private fun toggleFollow() {
        // A selected button means the stream is followed, so a tap starts an unfollow; otherwise
        // it follows.
        if (mainView.findViewById<CustomFontButton>(R.id.showtimeFollowButton).isSelected) {
            onUnFollow(streamId)
        } else {
            onFollow(streamId)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_retry -> {
                reloadShowtimeList()
            }
            R.id.showtimeFollowButton -> {
                toggleFollow()
            }
        }
    }

    /* State */
    override fun setShowtimeList(showtimeList: List<ShowtimeTimeLine.ScheduleInfo>) {

        // The adapter gets the list even when it is empty, so old rows are cleared. Only the
        // visibility of the empty layout depends on the size.
        showtimeAdapter.setData(showtimeList)

        if (showtimeList.isEmpty()) {
            mainView.findViewById<EmptyDataLayout>(R.id.empty_layout).visibility = View.VISIBLE
        } else {
            mainView.findViewById<EmptyDataLayout>(R.id.empty_layout).visibility = View.GONE
        }
    }

    override fun updateProfile(profile: Profile) {
        // The follow button is made clickable here, once a profile has arrived.
        mainView.findViewById<CustomFontButton>(R.id.showtimeFollowButton).isClickable = true
        mainView.findViewById<CustomFontTextView>(R.id.title).text = profile.displayName
        // Only an isFollow value of 1 counts as followed; any other value shows the follow button.
        updateFollowButton(profile.isFollow == 1)
        mainView.findViewById<SimpleDraweeView>(R.id.iconShowtime).setImageURI(profile.avatar60)
    }

    /* Action */
    override fun notifyError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun notifyFollowStatus(streamId: Int, followStatus: Boolean) {
        // An update for this fragment's stream id changes the header button. Any other id is
        // passed to the adapter to update its row.
        if (streamId == this.streamId) {
            updateFollowButton(followStatus)
        } else {
            showtimeAdapter.notifyFollowStatus(streamId, followStatus)
        }
    }

    override fun showProgressIndicator() {
        mainView.findViewById<ProgressLayout>(R.id.progress_layout).visibility = View.VISIBLE
    }

    override fun showNoNetworkConnection() {
        mainView.findViewById<LinearLayout>(R.id.connection_failed_layout).visibility = View.VISIBLE
    }

    override fun hideProgressIndicator() {
        mainView.findViewById<ProgressLayout>(R.id.progress_layout).visibility = View.GONE
    }

    override fun hideNoNetworkConnection() {
        mainView.findViewById<LinearLayout>(R.id.connection_failed_layout).visibility = View.GONE
    }

    /* Event */
    override fun onFollow(streamId: Int) {
        // The listener is told right after the request is made, not after the presenter confirms
        // it, and only for this fragment's own stream.
        presenter.follow(streamId)
        if (streamId == this.streamId) {
            updateFollowStateListener?.onUpdateFollowState(streamId, true)
        }
    }

    override fun onUnFollow(streamId: Int) {

        // Nothing happens while a confirmation is already showing or the fragment has no activity,
        // so repeated taps open only one dialog.
        if (DialogUtils.isDialogShowing(confirmDialog) || activity == null) return

        // The unfollow request and the listener update run only when the user confirms in the
        // dialog.
        confirmDialog = DialogUtils.showConfirmUnfollowDialog(activity,
                DialogInterface.OnClickListener { _, _ ->
                    presenter.unFollow(streamId)
                    if (streamId == this.streamId) {
                        updateFollowStateListener?.onUpdateFollowState(streamId, false)
                    }
                })
    }

    override fun onProfileClick(profileId: Int, url: String?) {
        // A null url is passed on as an empty string, because this listener takes a non-null
        // String.
        profileClickListener?.onProfileClick(profileId, url ?: "")
    }

    fun setOnProfileClickListener(profileClickListener: OnProfileClickListener?) {
        this.profileClickListener = profileClickListener
    }

    fun setOnUpdateFollowStateListener(updateFollowStateListener: OnUpdateFollowStateListener?) {
        this.updateFollowStateListener = updateFollowStateListener
    }

    interface OnUpdateFollowStateListener {
        fun onUpdateFollowState(profileId: Int, isFollow: Boolean)
    }

    interface OnProfileClickListener {
        fun onProfileClick(profileId: Int, url: String)
    }

    companion object {

        /**
         * Uses the simple class name, for example as a tag when showing or finding the dialog.
         */
        val TAG: String = ShowtimeScheduleFragment::class.java.simpleName

        /**
         * The bundle keys must match the ones onCreate reads. The icon URL is shown until the
         * profile avatar replaces it.
         */
        fun newInstance(streamId: Int, streamIconUrl: String): ShowtimeScheduleFragment {
            return ShowtimeScheduleFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_stream_id", streamId)
                    putString("key_stream_icon_url", streamIconUrl)
                }
            }
        }
    }
}
