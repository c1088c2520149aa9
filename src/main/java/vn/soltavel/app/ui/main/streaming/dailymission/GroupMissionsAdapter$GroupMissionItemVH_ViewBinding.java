package vn.soltavel.app.ui.main.streaming.dailymission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the row's views by id onto the holder's fields, and sends clicks on the reward button to
 * onGainClick.
 */
public final class GroupMissionsAdapter$GroupMissionItemVH_ViewBinding implements Unbinder
{
    private GroupMissionsAdapter.GroupMissionItemVH target;

    private View gainRewardButtonView;

    public GroupMissionsAdapter$GroupMissionItemVH_ViewBinding(final GroupMissionsAdapter.GroupMissionItemVH target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mTitleView = (TextView) view;
        view = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.icon, "field 'mIconView'", ImageView.class);
        target.mIconView = (ImageView) view;
        view = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.reward, "field 'mReward'", TextView.class);
        target.mReward = (TextView) view;
        view = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.processing_label, "field 'mProcessingLabel'", GroupMissionProgressBar.class);
        target.mProcessingLabel = (GroupMissionProgressBar) view;
        view = Utils.findRequiredView(source, vn.soltavel.app.R.id.gain_reward_button, "field 'mGainRewardButton' and method 'onGainClick'");
        target.mGainRewardButton = view;
        // The button is kept in its own field so unbind can still clear its listener after the
        // holder's field is set to null.
        gainRewardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGainClick();
            }
        });
        view = Utils.findRequiredView(source, vn.soltavel.app.R.id.gained_reward_label, "field 'mGainedRewardLabel'");
        target.mGainedRewardLabel = view;
        view = Utils.findRequiredView(source, vn.soltavel.app.R.id.waiting_label, "field 'mWaitingLabel'");
        target.mWaitingLabel = view;
        view = Utils.findRequiredView(source, vn.soltavel.app.R.id.next_icon, "field 'mNextIcon'");
        target.mNextIcon = view;
    }

    @Override
    public void unbind()
    {
        // Calling unbind a second time throws, because target is cleared on the first call.
        GroupMissionsAdapter.GroupMissionItemVH target = this.target;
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

        // Clearing the listener stops clicks from reaching the holder after unbind.
        gainRewardButtonView.setOnClickListener(null);
        gainRewardButtonView = null;
    }
}
