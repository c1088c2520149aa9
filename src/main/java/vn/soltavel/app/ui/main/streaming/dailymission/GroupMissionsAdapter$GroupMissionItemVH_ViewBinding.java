/*
 * Binds one group mission row's views onto the holder's fields and sends taps on the gain-reward
 * button to the holder's onGainClick. The constructor finds each view by id and fails at once if
 * one is absent from the row layout. unbind clears the same fields and the click listener, and may
 * run only once.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GroupMissionsAdapter$GroupMissionItemVH_ViewBinding implements Unbinder
{
    private GroupMissionsAdapter.GroupMissionItemVH target;

    /**
     * The button is kept here as well as on the target, so that unbind can still remove its
     * listener after the target's fields have been set to null.
     */
    private View gainRewardButtonView;

    public GroupMissionsAdapter$GroupMissionItemVH_ViewBinding(final GroupMissionsAdapter.GroupMissionItemVH target, View source)
    {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconView'", ImageView.class);
        target.mReward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'mReward'", TextView.class);
        target.mProcessingLabel = Utils.findRequiredViewAsType(source, R.id.processing_label, "field 'mProcessingLabel'", GroupMissionProgressBar.class);
        view = Utils.findRequiredView(source, R.id.gain_reward_button, "field 'mGainRewardButton' and method 'onGainClick'");
        target.mGainRewardButton = view;
        gainRewardButtonView = view;
        // The debouncing listener drops taps that follow too closely on one already being handled,
        // so a quick double tap cannot claim a reward twice through onGainClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGainClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gained_reward_label, "field 'mGainedRewardLabel'");
        target.mGainedRewardLabel = view;
        view = Utils.findRequiredView(source, R.id.waiting_label, "field 'mWaitingLabel'");
        target.mWaitingLabel = view;
        view = Utils.findRequiredView(source, R.id.next_icon, "field 'mNextIcon'");
        target.mNextIcon = view;
    }

    @Override
    public void unbind()
    {
        GroupMissionsAdapter.GroupMissionItemVH target = this.target;
        // A second unbind throws rather than passing silently, because the target reference is
        // cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mIconView = null;
        target.mReward = null;
        target.mProcessingLabel = null;
        target.mGainRewardButton = null;
        target.mGainedRewardLabel = null;
        target.mWaitingLabel = null;
        target.mNextIcon = null;

        // The listener is removed through the saved field because target.mGainRewardButton was
        // already set to null above.
        gainRewardButtonView.setOnClickListener(null);
        gainRewardButtonView = null;
    }
}
