/*
 * Shows the daily missions as a vertical list. Each row is either a single mission with its
 * buttons or a titled group whose missions scroll horizontally in a nested GroupMissionsAdapter.
 * setMissionsInfo supplies the display entries, the group table used to pick row types and the
 * full mission list used for lookup by id. Changed missions come back through
 * notifyMissionChanged, which refreshes a single row in place or forwards the change to every
 * nested group adapter. Taps on the action and gain buttons go to the handlers set on this
 * adapter.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.dailymission.BaseMission;
import vn.soltavel.app.data.model.dailymission.DailyMissionsData;
import vn.soltavel.app.data.model.dailymission.DailyMissionsInfo;
import vn.soltavel.app.data.model.dailymission.GroupMission;
import vn.soltavel.app.data.model.dailymission.SingleMission;
import vn.soltavel.app.ui.widget.DiscoverHorizontalListDecoration;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.StringUtils;

public class DailyMissionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Group table used to choose row types. While it is null, every row gets type -1.
     */
    private DailyMissionsInfo missionsInfo;
    private List<BaseMission> displayedMissions = new ArrayList<>();
    /**
     * Every mission, including those not in any displayed row; only getMissionById reads it.
     */
    private List<DailyMissionsData.Mission> allMissions;
    private OnActionButtonClickHandler actionButtonClickHandler;
    private OnGainClickHandler gainClickHandler;

    /**
     * Holds the nested adapter of every group holder created so far. Adapters are added in
     * onCreateViewHolder and never removed, so a change reaches all group rows that were ever
     * created.
     */
    private List<GroupMissionsAdapter> groupAdapters = new ArrayList<>();

    @SuppressWarnings({"unused"})
    public BaseMission getItem(int position) {
        // Returns null for out-of-range positions, such as the -1 a holder reports when it is not
        // bound, instead of throwing.
        return position < 0 || position >= getItemCount() ? null : displayedMissions.get(position);
    }

    @Override
    public int getItemCount() {
        return displayedMissions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getMissionType(position);
    }

    /**
     * The row type is the type of the item's group, read from the group table. A missing table or
     * an unknown group gives -1, which onCreateViewHolder turns into an empty placeholder row.
     */
    private int getMissionType(int position) {
        int groupId = displayedMissions.get(position).getGroupId();
        if (missionsInfo != null && missionsInfo.hasGroup(groupId)) {
            return missionsInfo.getMissionGroup(groupId).getType();
        }
        return -1;
    }

    /**
     * Does a linear scan by id. Returns null when the list is empty or no mission matches.
     */
    public DailyMissionsData.Mission getMissionById(int missionId) {
        if (CollectionUtils.isEmpty(allMissions)) {
            return null;
        }
        for (DailyMissionsData.Mission mission : allMissions) {
            if (mission.getId() == missionId) {
                return mission;
            }
        }
        return null;
    }

    /**
     * Finds the first SingleMission row whose mission equals the given one, or returns -1. Group
     * rows are skipped because their missions live in the nested lists.
     */
    public int indexOfSingleMission(DailyMissionsData.Mission mission) {
        if (CollectionUtils.isEmpty(displayedMissions)) {
            return -1;
        }
        for (int i = 0, size = displayedMissions.size(); i < size; i++) {
            BaseMission m = displayedMissions.get(i);
            if (m instanceof SingleMission && (((SingleMission)m).getMissionsData().equals(mission))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Routes on the mission's type, which the transformer set to its group's type. Type 0
     * refreshes the matching single row, type 1 is forwarded to all nested adapters, and any other
     * value is ignored.
     */
    public void notifyMissionChanged(DailyMissionsData.Mission mission) {
        int type = mission.getType();
        switch (type) {
            case 0: {
                int position = indexOfSingleMission(mission);
                if (position > -1) {
                    notifyItemChanged(position);
                }
                break;
            }

            case 1: {
                for (GroupMissionsAdapter adapter : groupAdapters) {
                    adapter.notifyMissionChanged(mission);
                }

                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMission mission = displayedMissions.get(position);
        // The holder kind and the entry kind must agree. When they don't, for example a group
        // entry in a placeholder row, nothing is bound.
        if (holder instanceof GroupMissionsVH
                && mission instanceof GroupMission) {
            ((GroupMissionsVH) holder).bindMission((GroupMission) mission);
        } else if (holder instanceof SingleMissionVH && mission instanceof SingleMission) {
            ((SingleMissionVH) holder).bindView((SingleMission) mission);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // View type 0 builds a single mission row and type 1 builds a group row. The group
        // holder's nested adapter is recorded so that notifyMissionChanged can reach it.
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.single_mission_layout, parent, false);
                return new SingleMissionVH(view);
            }

            case 1: {
                View view = inflater.inflate(R.layout.watch_live_mission_layout, parent, false);
                GroupMissionsVH groupMissionsVH = new GroupMissionsVH(view);
                groupAdapters.add(groupMissionsVH.getAdapter());
                return groupMissionsVH;
            }
        }

        return new UnknownVH(new TextView(context));
    }

    public void setActionButtonClickHandler(OnActionButtonClickHandler clickHandler) {
        this.actionButtonClickHandler = clickHandler;
    }

    /**
     * Group rows copy this handler when they are created, so it has to be set before the list
     * creates them. A later change reaches only single rows, which read the field on each click.
     */
    public void setGainClickHandler(OnGainClickHandler clickHandler) {
        this.gainClickHandler = clickHandler;
    }

    @SuppressWarnings("WeakerAccess")
    public void setMissions(List<BaseMission> list) {
        // The adapter keeps its own list, so later changes to the passed list don't affect the
        // rows. Null or empty input leaves no rows.
        displayedMissions.clear();

        if (!CollectionUtils.isEmpty(list)) {
            displayedMissions.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void setMissionsInfo(DailyMissionsInfo missionsInfo) {
        this.missionsInfo = missionsInfo;
        // missionsInfo must not be null. The full list is taken before setMissions triggers a
        // redraw.
        this.allMissions = missionsInfo.getAllMissionList();
        setMissions(missionsInfo.getMissionsList());
    }

    /**
     * Placeholder holder for rows of unknown type: a bare TextView with nothing bound.
     */
    protected static final class UnknownVH extends RecyclerView.ViewHolder {

        public UnknownVH(View v) {
            super(v);
        }
    }

    protected final class SingleMissionVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTitleView;
        @BindView(R.id.description)
        TextView mDescription;
        @BindView(R.id.action_button)
        TextView mActionButton;
        @BindView(R.id.gain_reward_button)
        View mGainButton;
        @BindView(R.id.gained_reward_label)
        View mGainedButton;

        @SuppressWarnings("WeakerAccess")
        public SingleMissionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All three controls are hidden first so that a recycled row keeps nothing from its
         * previous mission.
         */
        private void updateButtons(DailyMissionsData.Mission mission) {
            mActionButton.setVisibility(View.GONE);
            mGainButton.setVisibility(View.GONE);
            mGainedButton.setVisibility(View.GONE);

            // A mission counts as completed only when progress equals total exactly. For example,
            // 3 of 3 shows the gain button, or the gained label once the reward is taken, while 2
            // of 3 shows the action button.
            boolean isCompleted = mission.getProgress() == mission.getTotal();

            if (isCompleted) {
                if (mission.hasGainedReward()) {
                    mGainedButton.setVisibility(View.VISIBLE);
                } else {
                    mGainButton.setVisibility(View.VISIBLE);
                }
            } else {
                mActionButton.setVisibility(View.VISIBLE);

                int label = R.string.daily_mission_action_like;

                // The label depends on the mission's group id. A group without a label here hides
                // the action button, and the like label stays set but unseen.
                switch (mission.getGroup()) {
                    case 6: {
                        label = R.string.daily_mission_action_follow;
                        break;
                    }
                    case 16: {
                        label = R.string.daily_mission_action_send_gift;
                        break;
                    }
                    case 4: {
                        label = R.string.daily_mission_action_share;
                        break;
                    }
                    case 7: {
                        label = R.string.daily_mission_action_like;
                        break;
                    }
                    default: {
                        mActionButton.setVisibility(View.GONE);
                        break;
                    }
                }

                mActionButton.setText(label);
            }
        }

        public void bindView(SingleMission mission) {
            DailyMissionsData.Mission missionsData = mission.getMissionsData();

            // The title appends progress and total to the mission name, so a mission with 2 of 5
            // done reads like "Name (2/5)".
            String titleText = StringUtils.format("%s (%d/%d)",
                    mission.getMissionName(),
                    missionsData.getProgress(), missionsData.getTotal());

            mTitleView.setText(titleText);
            mDescription.setText(missionsData.getDescription());
            updateButtons(missionsData);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.action_button)
        void onActionButtonClick() {
            // getItem returns null for an unbound holder, so the instanceof check also covers the
            // -1 position.
            if (actionButtonClickHandler != null) {
                BaseMission mission = getItem(getAdapterPosition());
                if (mission instanceof SingleMission) {
                    DailyMissionsData.Mission m = ((SingleMission) mission).getMissionsData();
                    actionButtonClickHandler.onActionButtonClick(m);
                }
            }
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.gain_reward_button)
        void onGainClick() {
            if (gainClickHandler != null) {
                int adapterPosition = getAdapterPosition();
                // View.NO_ID is -1, the same value a holder reports when it has no adapter
                // position, so stale clicks are dropped.
                if (adapterPosition != View.NO_ID) {
                    BaseMission mission = displayedMissions.get(adapterPosition);

                    if (mission instanceof SingleMission) {
                        gainClickHandler.onGainClick(((SingleMission) mission).getMissionsData());
                    }
                }
            }
        }
    }

    protected final class GroupMissionsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTitleView;
        @BindView(R.id.watch_live_missions_list)
        RecyclerView mMissionsListView;
        /**
         * Each group row owns one nested adapter for its whole lifetime; rebinding only swaps the
         * missions inside it.
         */
        private final GroupMissionsAdapter adapter;

        @SuppressWarnings("WeakerAccess")
        public GroupMissionsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            adapter = new GroupMissionsAdapter();
            setupList();
        }

        private void bindMission(GroupMission mission) {
            mTitleView.setText(mission.getMissionName());
            adapter.setMissions(mission.getMissionsList());
        }

        private void setupList() {
            Context context = itemView.getContext();
            adapter.setOnGainClickHandler(gainClickHandler);

            mMissionsListView.setHasFixedSize(true);
            // Uses a horizontal layout with a fixed size and no overscroll. The decoration spacing
            // is converted from dp to pixels.
            mMissionsListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mMissionsListView.addItemDecoration(new DiscoverHorizontalListDecoration(AndroidUtilities.dp(16.0F),
                    AndroidUtilities.dp(8.0F)));
            mMissionsListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mMissionsListView.setAdapter(adapter);
        }

        public GroupMissionsAdapter getAdapter() {
            return adapter;
        }
    }

    public interface OnActionButtonClickHandler {
        void onActionButtonClick(DailyMissionsData.Mission mission);
    }

    public interface OnGainClickHandler {
        void onGainClick(DailyMissionsData.Mission mission);
    }
}
