/*
 * Shows a vertical chain of missions that must be finished in order. Each row reads its state from
 * its position relative to firstIncomplete. Rows before it are done and show either a claim button
 * or a claimed label. The row at it shows a gradient progress bar, and rows after it show a
 * waiting label with a greyed icon. setMissions and notifyMissionChanged recompute firstIncomplete
 * before asking for rebinds, so rows never compare their position against a stale index. Claim
 * taps go to an outside handler, and row taps move a single title highlight that all holders
 * share.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.dailymission.DailyMissionsData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;

public class GroupMissionsAdapter extends RecyclerView.Adapter<GroupMissionsAdapter.GroupMissionItemVH>
{
    private List<DailyMissionsData.Mission> missions;
    /**
     * Built once per adapter and handed to every progress row, so binding never creates a new
     * bitmap.
     */
    private Bitmap progressBitmap;
    /**
     * Index of the first mission whose progress is below its total, or the list size when every
     * mission is complete.
     */
    private int firstIncomplete;
    private DailyMissionsAdapter.OnGainClickHandler gainClickHandler;

    /**
     * The one holder whose title is highlighted; it is shared by all holders so that at most one
     * title is selected at a time.
     */
    private GroupMissionsAdapter.GroupMissionItemVH selectedItem;

    public GroupMissionsAdapter()
    {
        this.missions = new ArrayList<>();
        this.firstIncomplete = 0;

        Context context = LiveApplication.getInstance();
        Resources res = context.getResources();
        // The gradient runs from red-pink to orange, top to bottom, with 36dp corner radius passed
        // in, and is sized to the mission button dimensions.
        progressBitmap = BitmapUtils.createGradientBitmap(
                androidx.core.content.ContextCompat.getColor(context, R.color.red_pink),
                androidx.core.content.ContextCompat.getColor(context, R.color.orange_two),
                GradientDrawable.Orientation.TOP_BOTTOM,
                AndroidUtilities.dp(36f),
                res.getDimensionPixelSize(R.dimen.watch_live_mission_button_width),
                res.getDimensionPixelSize(R.dimen.watch_live_mission_button_height)
        );
    }

    /**
     * Scans from the start and stops at the first unfinished mission. For progresses 5/5, 2/3, 0/1
     * it returns 1. When every mission is full, or the list is empty, the loop runs out and it
     * returns missions.size().
     */
    private int findFirstIncomplete()
    {
        int index = 0;
        for (int last = missions.size(); index < last; ++index)
        {
            DailyMissionsData.Mission mission = missions.get(index);
            if (mission.getProgress() < mission.getTotal())
            {
                break;
            }
        }
        return index;
    }

    @Override
    public int getItemCount()
    {
        return missions.size();
    }

    /**
     * Matches with equals, so the result depends on how Mission defines equality; the first match
     * wins and -1 means not found.
     */
    public int indexOfMission(DailyMissionsData.Mission mission)
    {
        if (CollectionUtils.isEmpty(missions))
        {
            return -1;
        }

        for (int i = 0, size = missions.size(); i < size; i++)
        {
            if (missions.get(i).equals(mission))
            {
                return i;
            }
        }

        return -1;
    }

    public void notifyMissionChanged(DailyMissionsData.Mission mission)
    {
        int missionIndex = indexOfMission(mission);
        if (missionIndex > -1) {
            // The change can move the first unfinished mission, which restyles the rows after it.
            firstIncomplete = findFirstIncomplete();
            // Every row from the changed one to the end is rebound, because rows after it may
            // switch between waiting and in progress.
            notifyItemRangeChanged(missionIndex, missions.size() - missionIndex);
        }
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter; firstIncomplete is recomputed only when the new list has items.
     */
    public void setMissions(List<DailyMissionsData.Mission> missions)
    {
        this.missions.clear();
        if (!CollectionUtils.isEmpty(missions))
        {
            this.missions.addAll(missions);
            this.firstIncomplete = findFirstIncomplete();
        }

        notifyDataSetChanged();
    }

    public void setOnGainClickHandler(DailyMissionsAdapter.OnGainClickHandler onGainClickHandler)
    {
        this.gainClickHandler = onGainClickHandler;
    }

    @Override
    public void onBindViewHolder(GroupMissionItemVH holder, int position)
    {
        holder.bindView(missions.get(position));
    }

    @Override
    public GroupMissionsAdapter.GroupMissionItemVH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_mission_row, parent, false);
        return new GroupMissionsAdapter.GroupMissionItemVH(view);
    }

    protected final class GroupMissionItemVH extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title)
        TextView mTitleView;

        @BindView(R.id.icon)
        ImageView mIconView;

        @BindView(R.id.reward)
        TextView mReward;

        @BindView(R.id.processing_label)
        GroupMissionProgressBar mProcessingLabel;

        @BindView(R.id.gain_reward_button)
        View mGainRewardButton;

        @BindView(R.id.gained_reward_label)
        View mGainedRewardLabel;

        @BindView(R.id.waiting_label)
        View mWaitingLabel;

        @BindView(R.id.next_icon)
        View mNextIcon;

        public GroupMissionItemVH(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.gain_reward_button)
        public void onGainClick()
        {
            // NO_POSITION means the holder is detached or its data is pending a layout pass, so
            // there is no mission that can be reliably mapped to the tap.
            if (gainClickHandler != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                gainClickHandler.onGainClick(missions.get(getAdapterPosition()));
            }
        }

        public void bindView(DailyMissionsData.Mission mission)
        {
            mTitleView.setText(mission.getName());

            int rewardLevel = mission.getReward();
            mReward.setText(itemView.getContext().getString(R.string.daily_mission_reward_format, rewardLevel));
            // The listener is set again on each bind; the lambda calls select on this holder.
            itemView.setOnClickListener(v -> select(v));

            // Holders are recycled, so every state view is hidden first and then the one that fits
            // is shown; otherwise a row could keep the label of a previous mission.
            mProcessingLabel.setVisibility(View.GONE);
            mGainRewardButton.setVisibility(View.GONE);
            mGainedRewardLabel.setVisibility(View.GONE);
            mWaitingLabel.setVisibility(View.GONE);

            int progress = mission.getProgress();
            int total = mission.getTotal();

            int position = getAdapterPosition();

            // With firstIncomplete = 2, rows 0 and 1 are finished, row 2 shows progress, and rows
            // 3 and above wait.
            if (position > firstIncomplete)
            {
                mWaitingLabel.setVisibility(View.VISIBLE);
                mIconView.setImageResource(R.drawable.ic_candy_disabled);
            }
            else
            {
                if (position < firstIncomplete)
                {
                    if (mission.hasGainedReward())
                    {
                        mGainedRewardLabel.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mGainRewardButton.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    mProcessingLabel.setProgressBitmap(progressBitmap);
                    // For progress 3 of total 4 the bar is set to 0.75; total is above zero here
                    // because this row's progress is below its total.
                    mProcessingLabel.setProgress(progress * 1f / total);
                    // Integer division truncates: 2 of 3 gives 200 / 3 = 66, shown as "66%".
                    mProcessingLabel.setText(String.format("%s%%", (progress * 100) / total));
                    mProcessingLabel.setVisibility(View.VISIBLE);
                }

                mIconView.setImageResource(R.drawable.ic_candy);
            }

            // The arrow toward the next mission is hidden only on the last row.
            if (position == getItemCount() - 1)
            {
                mNextIcon.setVisibility(View.GONE);
            }
            else
            {
                mNextIcon.setVisibility(View.VISIBLE);
            }
        }

        private void select(View view)
        {
            // Tapping the already selected row does nothing; otherwise the old title loses its
            // highlight before this one gains it.
            if (this != selectedItem)
            {
                if (selectedItem != null)
                {
                    selectedItem.mTitleView.setSelected(false);
                }

                mTitleView.setSelected(true);
                selectedItem = this;
            }
        }
    }
}
