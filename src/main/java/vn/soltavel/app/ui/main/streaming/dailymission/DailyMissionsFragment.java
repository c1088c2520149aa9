/*
 * Shows the daily mission list, the user's point total and a bouncing tooltip, acting as the view
 * that DailyMissionPresenter drives. onCreate builds the adapter with its claim and action
 * handlers. onViewCreated binds the views, sets up the list and the tooltip animator, and attaches
 * the presenter; every onResume then asks the presenter to reload. The presenter answers through
 * setMissionsInfo, which refreshes the points, the adapter, the claimable-mission count and the
 * empty view. A claim goes from the adapter through claimMissionReward to the presenter and comes
 * back in onGainMissionSuccessful, and both the point total and the count are saved in UserManager
 * and posted through EventDispatcher when they change.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.dailymission.BaseMission;
import vn.soltavel.app.data.model.dailymission.DailyMissionsData.Mission;
import vn.soltavel.app.data.model.dailymission.DailyMissionsInfo;
import vn.soltavel.app.data.model.dailymission.GroupMission;
import vn.soltavel.app.data.model.dailymission.SingleMission;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.ui.widget.DrawableDividerItemDecoration;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NumberFormatUtils;

public class DailyMissionsFragment extends Fragment implements DailyMissionView {
    public static final String TAG = "DailyMissionsFragment";
    static {
        Logger.getLogger(TAG, true);
    }

    @BindView(R.id.root_view)
    ViewGroup mRootView;

    private DailyMissionsAdapter adapter;

    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.tooltip_layout)
    View mTooltipLayout;
    @BindView(R.id.point_count)
    TextView mPointCountView;

    @BindView(R.id.mission_list)
    RecyclerView mMissionsList;

    @BindView(R.id.progress_layout)
    View mProgressLayout;

    @BindView(R.id.connection_failed_layout)
    View mConnectionFailedLayout;

    @BindView(R.id.empty_layout)
    View mEmptyLayout;

    private Unbinder unbinder;
    private Dialog dialog;

    private DailyMissionPresenter presenter;
    private DailyMissionsInfo missionsInfo;

    private AnimatorSet tooltipAnimatorSet;
    /**
     * True from the end of the tooltip fade-in until the fade-out ends, the tooltip detaches from
     * the window, or a title click resets it.
     */
    private boolean tooltipShown = false;

    /**
     * Total completed, need claim
     */
    private int completedMissions = 0;

    public DailyMissionsFragment() {
    }

    private void attachPresenter() {
        presenter = new DailyMissionPresenter();
        presenter.attachView(this);
    }

    private void setupList(View view) {
        Context context = LiveApplication.getInstance().getApplicationContext();

        int dividerExtraSpace = AndroidUtilities.dp(14);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.grey_divider);
        // If the drawable can't be loaded, the list simply gets no dividers.
        if (divider != null) {
            DrawableDividerItemDecoration dividerItemDecoration =
                    new DrawableDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(divider);
            // The same 14dp of extra space is passed for both sides of each divider.
            dividerItemDecoration.setDividerLeftExtraSpace(dividerExtraSpace);
            dividerItemDecoration.setDividerRightExtraSpace(dividerExtraSpace);
            mMissionsList.addItemDecoration(dividerItemDecoration);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mMissionsList.setLayoutManager(layoutManager);
        mMissionsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is made in onCreate, which runs before onViewCreated calls this, so it is
        // already set here.
        mMissionsList.setAdapter(adapter);

        // When the tooltip leaves the window, the listener stops its animation and hides it.
        mTooltipLayout.addOnAttachStateChangeListener(attachStateListener);

        // This only builds the AnimatorSet; nothing plays until the title is clicked.
        startTooltipAnimation();
    }

    /**
     * A reward is claimable only when progress exactly equals total and it is still unclaimed. For
     * example, 5 of 5 unclaimed is true, while 4 of 5, or 5 of 5 already gained, is false.
     */
    private boolean isRewardClaimable(Mission mission) {
        return mission.getProgress() == mission.getTotal() && !mission.hasGainedReward();
    }

    private void claimMissionReward(Mission mission) {
        presenter.gainMissionReward(mission.getId());
        // The flag is set as soon as the request is sent, before the presenter reports success.
        UserManager.setHasGainFirstMissionReward(true);
    }

    private void handleActionClick(Mission mission) {
        // Only these four group codes react and any other group does nothing; group 4 posts event
        // 20 instead of showing a toast.
        switch (mission.getGroup()) {
            case 16:
                AndroidUtilities.showToast(getString(R.string.daily_mission_send_gift_explain));
                break;
            case 6:
                AndroidUtilities.showToast(getString(R.string.daily_mission_follow_mission_explain));
                break;
            case 7:
                AndroidUtilities.showToast(getString(R.string.daily_mission_like_mission_explain));
                break;
            case 4:
                EventDispatcher.getInstance().post(20);
                break;
        }
    }

    private void saveCompletedMissions() {
        // Stores the count and also posts it as the payload of event 19.
        UserManager.setCompletedMissions(completedMissions);
        EventDispatcher.getInstance().post(19, completedMissions);
    }

    /**
     * Recounts from zero on every call. A GroupMission adds one for each claimable inner mission,
     * a SingleMission adds one if its mission is claimable, and any other subtype adds nothing.
     * For example, a group with 2 of 3 claimable plus one claimable single gives 3.
     */
    private void countCompletedMissions(List<BaseMission> missionList) {
        completedMissions = 0;

        for (BaseMission baseMission : missionList) {
            if (baseMission instanceof GroupMission) {
                for (Mission mission : ((GroupMission) baseMission).getMissionsList()) {
                    if (isRewardClaimable(mission)) {
                        completedMissions++;
                    }
                }
            } else if (baseMission instanceof SingleMission) {
                Mission mission = ((SingleMission) baseMission).getMissionsData();
                if (isRewardClaimable(mission)) {
                    completedMissions++;
                }
            }
        }

        saveCompletedMissions();
    }

    private void updatePointCount() {
        // Needs missionsInfo to be set already; the value is shown formatted, saved through
        // UserManager.saveCandy and posted as event 21.
        int candy = missionsInfo.getPoint();
        mPointCountView.setText(NumberFormatUtils.formatIntegerNumber(candy));

        UserManager.saveCandy(candy);
        EventDispatcher.getInstance().post(21, candy);
    }

    private void startTooltipAnimation() {
        // The sequence fades in over 250ms, then after a 250ms pause drops 8dp and back over
        // 1000ms, three times in all because repeat count 2 adds two runs. After a further 500ms
        // it fades out over 250ms, about 250+250+3000+500+250 = 4250ms end to end.
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(mTooltipLayout,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
        fadeInAnimator.setDuration(250);
        fadeInAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (mTooltipLayout != null) {
                    // Made visible at the start because a previous run's fade-out left it GONE.
                    mTooltipLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tooltipShown = true;
            }
        });

        ObjectAnimator bumpingAnimator = ObjectAnimator.ofPropertyValuesHolder(mTooltipLayout,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, AndroidUtilities.dp(8), 0f));
        bumpingAnimator.setStartDelay(250);
        bumpingAnimator.setDuration(1000);
        bumpingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bumpingAnimator.setRepeatCount(2);
        bumpingAnimator.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(mTooltipLayout,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        fadeOutAnimator.setStartDelay(500);
        fadeOutAnimator.setDuration(250);
        fadeOutAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mTooltipLayout != null) {
                    // Set to GONE rather than left transparent, so the hidden tooltip takes no
                    // space and gets no touches.
                    mTooltipLayout.setVisibility(View.GONE);
                }
                tooltipShown = false;
            }
        });

        tooltipAnimatorSet = new AnimatorSet();
        tooltipAnimatorSet.playSequentially(fadeInAnimator, bumpingAnimator, fadeOutAnimator);
    }

    private void updateEmptyView() {
        // Reads the adapter's count, so it must run after adapter.setMissionsInfo has loaded the
        // new list.
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    private final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Stops a running tooltip animation; the tooltip is then hidden and the flag cleared
            // whether or not anything was running.
            if (tooltipAnimatorSet != null && tooltipAnimatorSet.isRunning()) {
                tooltipAnimatorSet.end();
            }

            if (mTooltipLayout != null) {
                mTooltipLayout.setVisibility(View.GONE);
            }
            tooltipShown = false;
        }
    };

    @Override
    public void alertMissionGained() {
        // Returns early while the earlier dialog is still showing, so repeated callbacks don't
        // stack dialogs.
        if (DialogUtils.isDialogShowing(dialog)) {
            return;
        }
        dialog = DialogUtils.showDialogOnlyPositive(getActivity(), "",
                getString(R.string.daily_mission_already_gained), true, null);
        dialog.show();
    }

    @Override
    public void alertNoNetworkConnection() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    @Override
    public void hideConnectionFailedLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressLayout() {
        mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance, before onViewCreated attaches it to the list; the
        // two handlers route claim clicks and action clicks back into this fragment.
        adapter = new DailyMissionsAdapter();
        adapter.setGainClickHandler(this::claimMissionReward);
        adapter.setActionButtonClickHandler(this::handleActionClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.dialog_daily_mission_layout, null);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (dialog != null) {
            DialogUtils.dismiss(dialog);
            dialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onGainMissionSuccessful(int missionId) {
        AndroidUtilities.showToast(getString(R.string.daily_mission_gain_mission_success));

        // Looks up the claimed mission in the adapter's current data by the id the presenter
        // returns.
        Mission missionById = adapter.getMissionById(missionId);

        // Update user point
        missionsInfo.increasePointBy(missionById.getReward());
        // For example, 120 points and a reward of 30 are shown and saved as 150.
        updatePointCount();

        // Refresh list
        missionById.setHasGained(true);
        // Marking it gained makes isRewardClaimable false for this mission from now on.
        adapter.notifyMissionChanged(missionById);

        // Handle completed missions notify
        completedMissions--;
        // Decrements rather than recounting, since exactly this one mission left the claimable
        // set; for example, 3 becomes 2 and event 19 carries 2.
        saveCompletedMissions();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh list
        if (presenter != null) {
            // Reloads on every resume, including the first, since onViewCreated has already
            // attached the presenter by then.
            presenter.getMissionsList();
        }
    }

    @OnClick(R.id.retry_button)
    public void onRetryClick() {
        presenter.getMissionsList();
    }

    @OnClick(R.id.title_layout)
    public void onTooltipClick() {
        // A visible tooltip is stopped and hidden first, so each click replays the whole sequence
        // from the fade-in.
        if (tooltipShown) {
            if (tooltipAnimatorSet.isRunning()) {
                tooltipAnimatorSet.end();
            }
            mTooltipLayout.setVisibility(View.GONE);
            tooltipShown = false;
        }

        if (tooltipAnimatorSet != null) {
            tooltipAnimatorSet.start();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because setupList and the presenter callbacks use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        setupList(view);
        attachPresenter();
    }

    @Override
    public void setMissionsInfo(DailyMissionsInfo missionsInfo) {
        // A null result is ignored, and the screen keeps its previous data.
        if (missionsInfo == null) return;

        this.missionsInfo = missionsInfo;

        updatePointCount();

        adapter.setMissionsInfo(this.missionsInfo);

        // Update notification count
        countCompletedMissions(this.missionsInfo.getMissionsList());

        updateEmptyView();
    }

    @Override
    public void showConnectionFailedLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressLayout() {
        mProgressLayout.setVisibility(View.VISIBLE);
    }


}
