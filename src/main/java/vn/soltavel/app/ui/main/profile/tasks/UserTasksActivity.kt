/*
 * Shows the current user's check-in status and daily missions, acting as the view for two
 * presenters at once. onCreate wires the back, refresh and check-in controls and the mission list,
 * then attaches both presenters and starts their first fetches; a pull to refresh repeats both
 * fetches. Presenter callbacks arrive through the UserTasksView and DailyMissionView methods and
 * update the check-in button, the count text, the list and a shared swipe-refresh spinner. Dialogs
 * opened here are kept in fields so onDestroy can detach the presenters and close them.
 */
package vn.soltavel.app.ui.main.profile.tasks

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.dailymission.DailyMissionsData
import vn.soltavel.app.data.model.dailymission.DailyMissionsInfo
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.event.EventDispatcher
import vn.soltavel.app.ui.BaseActivity
import vn.soltavel.app.ui.main.profile.checkin.CheckInHistoryActivity
import vn.soltavel.app.ui.main.profile.checkin.CheckInResultDialog
import vn.soltavel.app.ui.main.streaming.dailymission.DailyMissionPresenter
import vn.soltavel.app.ui.main.streaming.dailymission.DailyMissionView
import vn.soltavel.app.ui.main.streaming.dailymission.DailyMissionsAdapter
import vn.soltavel.app.ui.widget.DrawableDividerItemDecoration
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getDrawableCompat
import vn.soltavel.app.utils.showToast

class UserTasksActivity : BaseActivity(), UserTasksView, DailyMissionView {
    /**
     * Created in onCreate before the list is set up; onGainMissionSuccessful and setMissionsInfo
     * assume it is initialised.
     */
    private lateinit var adapter: DailyMissionsAdapter

    /**
     * These references let onDestroy close whatever is still open; missionDialog is also checked
     * so a second gain alert is not stacked on the first.
     */
    private var checkInDialog: CheckInResultDialog? = null
    private var errorDialog: Dialog? = null
    private var missionDialog: Dialog? = null


    /**
     * Assigned at the end of onCreate; the refresh, check-in and gain listeners registered earlier
     * read them only when the user triggers them, after onCreate has returned.
     */
    private lateinit var userTasksPresenter: UserTasksPresenter
    private lateinit var dailyMissionPresenter: DailyMissionPresenter

    /**
     * Builds a fresh CheckInResultDialog on every tap; inside apply, this is the dialog, so the
     * activity is named explicitly as the host. Its refresh callback re-fetches the check-in
     * status so the button state follows the new result.
     */
    private fun onCheckInClick() {
        checkInDialog = CheckInResultDialog.newInstance().apply {
            setRefreshContainerViewListener(object : CheckInResultDialog.RefreshContainerViewListener {
                override fun refreshContainerView() {
                    userTasksPresenter.fetchCheckInStatus()
                }
            })
            setCheckInHistoryClickListener {
                startActivity(Intent(this@UserTasksActivity, CheckInHistoryActivity::class.java))
            }

            DialogUtils.showDialogFragment(
                this@UserTasksActivity,
                this,
                "CheckInResultDialog"
            )
        }
    }


    override fun alertMissionGained() {
        if (DialogUtils.isDialogShowing(missionDialog)) return
        missionDialog = DialogUtils.showDialogOnlyPositive(
            this,
            "",
            getString(R.string.daily_mission_already_gained),
            true,
            null
        )
        missionDialog?.show()
    }

    override fun alertNoNetworkConnection() {

        showToast(getString(R.string.no_network_connection_toast), Toast.LENGTH_LONG)
    }

    override fun hideCheckInButton() {

        // Nothing in this class makes the button visible again; showCheckInStatus only changes
        // whether it is enabled.
        findViewById<TextView>(R.id.btn_check_in).visibility = View.GONE
    }

    override fun hideConnectionFailedLayout() {

        findViewById<LinearLayout>(R.id.connection_failed_layout)
            .visibility = View.GONE
    }

    override fun hideProgressLayout() {

        // The swipe-refresh spinner doubles as the loading indicator for the check-in status.
        findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .isRefreshing = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_tasks)

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener(object :
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A pull re-fetches both parts of the screen.
                    userTasksPresenter.fetchCheckInStatus()
                    dailyMissionPresenter.getMissionsList()
                }
            })
        findViewById<TextView>(R.id.btn_check_in).setOnClickListener {
            onCheckInClick()
        }
        adapter = DailyMissionsAdapter().apply {
            setGainClickHandler(object : DailyMissionsAdapter.OnGainClickHandler {
                override fun onGainClick(mission: DailyMissionsData.Mission) {
                    dailyMissionPresenter.gainMissionReward(mission.id)
                    // The flag is set as soon as the request is sent, before the server confirms
                    // the gain.
                    UserManager.setHasGainFirstMissionReward(true)
                }
            })

            setActionButtonClickHandler(object : DailyMissionsAdapter.OnActionButtonClickHandler {
                override fun onActionButtonClick(mission: DailyMissionsData.Mission) {
                    // the mission group decides which action or hint is shown
                    when (mission.group) {
                        // Groups other than those listed fall through without any action.
                        4 -> {
                            EventDispatcher.getInstance().post(20)
                        }
                        6 -> {
                            AndroidUtilities.showToast(
                                getString(
                                    R.string.daily_mission_follow_mission_explain
                                )
                            )
                        }
                        16 -> {
                            AndroidUtilities.showToast(
                                getString(
                                    R.string.daily_mission_send_gift_explain
                                )
                            )
                        }
                        7 -> {
                            AndroidUtilities.showToast(
                                getString(
                                    R.string.daily_mission_like_mission_explain
                                )
                            )
                        }
                    }
                }
            })
        }

        // create drawable divider item decoration
        val padding = dp(14.0f)
        // If the drawable does not resolve, no divider is added and the list works without one;
        // when it does, each divider gets the 14dp padding as extra space on its left and right.
        getDrawableCompat(
            R.drawable.grey_divider
        )?.also { drawable ->
            DrawableDividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(drawable)
                setDividerLeftExtraSpace(padding)
                setDividerRightExtraSpace(padding)
            }.also { decoration ->
                findViewById<RecyclerView>(R.id.rv_daily_missions)
                    .addItemDecoration(decoration)
            }
        }

        // init recycler view
        with(findViewById<RecyclerView>(R.id.rv_daily_missions)) {
            layoutManager = LinearLayoutManager(this@UserTasksActivity)
            // Turns off the edge glow when the list is scrolled past its ends.
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            setAdapter(this@UserTasksActivity.adapter)
        }

        // init presenter and fetch status
        userTasksPresenter = UserTasksPresenter(
            user = UserManager.getCurrentUser(),
            userService = ServiceProvider.getUserService()
        ).apply {
            // Each presenter is attached before its first fetch so its callbacks have a view to
            // report to.
            attachView(this@UserTasksActivity)
        }
        userTasksPresenter.fetchCheckInStatus()

        dailyMissionPresenter = DailyMissionPresenter().apply {
            attachView(this@UserTasksActivity)
        }
        dailyMissionPresenter.getMissionsList()
    }

    override fun onDestroy() {
        // Presenters are detached first so no late response reaches views being torn down. The
        // dialog fragment uses dismissAllowingStateLoss because onDestroy can run after the state
        // has been saved.
        userTasksPresenter.detachView()
        dailyMissionPresenter.detachView()
        errorDialog?.dismiss()
        checkInDialog?.dismissAllowingStateLoss()
        missionDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Marks the local mission as gained and redraws just that row for immediate feedback, then
     * reloads the whole list so the list and the count follow the server.
     */
    override fun onGainMissionSuccessful(missionId: Int) {
        showToast(getString(R.string.daily_mission_gain_mission_success), Toast.LENGTH_LONG)
        val mission: DailyMissionsData.Mission = adapter.getMissionById(missionId)
        mission.setHasGained(true)
        adapter.notifyMissionChanged(mission)
        dailyMissionPresenter.getMissionsList()
    }

    override fun setMissionsInfo(info: DailyMissionsInfo?) {

        // A null info is ignored, leaving the previous count and list on screen.
        info?.also {
            // update candies count view
            findViewById<TextView>(R.id.tv_candy_count)
                .text = "${it.point}"

            // update missions data
            adapter.setMissionsInfo(it)
        }
    }

    override fun showCheckInStatus(alreadyCheckedIn: Boolean) {
        findViewById<TextView>(R.id.btn_check_in).apply {
            // For example, alreadyCheckedIn true disables the button and false enables it again.
            isEnabled = !alreadyCheckedIn
        }
    }

    override fun showConnectionFailedLayout() {
        findViewById<LinearLayout>(R.id.connection_failed_layout)
            .visibility = View.VISIBLE
    }

    override fun showGeneralError() {

        // Kept so onDestroy can dismiss it; a new call replaces the reference.
        errorDialog = DialogUtils.showDialogAlert(
            this,
            getString(R.string.exception_generic)
        )
    }

    override fun showProgressLayout() {
        findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .isRefreshing = true
    }
}
