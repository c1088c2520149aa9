/*
 * Bottom-sheet dialog that lets the viewer act on another user in a stream. newInstance stores the
 * stream and target ids as arguments; onCreate reads them and fills a table of PrivilegeStrategy
 * callbacks. onCreateDialog inflates and binds the content, attaches a ControlUserPresenter and
 * requests the role set for those ids. showRole then picks a strategy from the viewer's and the
 * target's roles and reveals the allowed buttons, and each action button sends a numeric action
 * code to the presenter. The bound view fields are valid only between binding in onCreateDialog
 * and unbinding in onDestroy.
 */
package vn.soltavel.app.ui.main.streaming.controluser;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.controluser.RoomRoleData;
import vn.soltavel.app.data.model.controluser.RoomRoleData.Privilege;
import vn.soltavel.app.data.model.controluser.RoomRoleData.TargetInfo;
import vn.soltavel.app.ui.main.streaming.PlayStreamInterface;
import vn.soltavel.app.ui.main.streaming.ReportUserPopup;
import vn.soltavel.app.ui.main.streaming.push.adminlist.AdminListDialog;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;

public class ControlUserDialog extends BottomSheetDialogFragment implements ControlUserView {
	
	public static final String TAG = "ControlUserDialog";
	
	private ControlUserPresenter presenter;
	private Unbinder unbinder;
	
	@BindView(R.id.set_admin_button)
	View mSetAdminButton;
	@BindView(R.id.remove_admin_button)
	View mRemoveAdminButton;
	@BindView(R.id.list_admin_button)
	View mListAdminButton;
	@BindView(R.id.kick_out_button)
	View mKickoutButton;
	@BindView(R.id.mute_button)
	View mMuteButton;
	@BindView(R.id.unmute_button)
	View mUnmuteButton;
	@BindView(R.id.loading_view)
	View mLoadingView;
	@BindView(R.id.network_error_view)
	View mNetworkErrorView;
	
	/**
	 * Read from the arguments in onCreate; both ids stay 0 if no arguments were set.
	 */
	private int streamId;
	private int targetUserId;
	/**
	 * Created lazily and reused on later clicks.
	 */
	private AdminListDialog adminListDialog;
	
	/**
	 * Keys 0 to 6 are chosen by selectStrategy. Key 0 hides every action and is the fallback.
	 */
	private SparseArray<PrivilegeStrategy> strategies;
	
	@Override
	public void dismissDialog() {
		DialogUtils.dismiss(getActivity(), this);
	}
	
	@Override
	public void hideLoading() {
		// The null check covers calls that arrive after unbind has cleared the bound views in
		// onDestroy.
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void hideNetworkError() {
		if (mNetworkErrorView != null) {
			mNetworkErrorView.setVisibility(View.GONE);
		}
	}
	
	@OnClick({ R.id.cancel_button })
	public void onCancelClick() {
		DialogUtils.dismiss(getActivity(), this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		if (args != null) {
			streamId = args.getInt("key_stream_id");
			targetUserId = args.getInt("key_target_user_id");
		}
		// showRole needs the strategies, so they are built here, before onCreateDialog runs.
		initStrategies();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Binding happens here, before the presenter is created and the request is sent, so the
		// views exist by the time results are shown.
		setupContentView(dialog);
		createPresenter();
		presenter.getRoleSet(streamId, targetUserId);
		return dialog;
	}
	
	@Override
	public void onDestroy() {
		// The presenter is detached before the views are unbound, so it has no view left to update
		// afterwards.
		if (presenter != null) presenter.detachView();
		if (unbinder != null) unbinder.unbind();
		super.onDestroy();
	}
	
	@OnClick(R.id.kick_out_button)
	public void onKickOutClick() {
		// Each action button sends its own code along with the target and stream ids: set admin 1,
		// remove admin 2, kick out 3, mute 4, unmute 5.
		presenter.doAction(3, targetUserId, streamId);
	}
	
	@OnClick(R.id.list_admin_button)
	public void onListAdminClick() {
		if (adminListDialog == null) {
			adminListDialog = new AdminListDialog();
		}
		// The same instance is dismissed before being shown again, so a still-open copy is not
		// added twice; this dialog then closes.
		DialogUtils.dismiss(getActivity(), adminListDialog);
		DialogUtils.showDialogFragment(getActivity(), adminListDialog, "AdminListDialog");
		
		DialogUtils.dismiss(getActivity(), this);
	}
	
	
	@OnClick(R.id.mute_button)
	public void onMuteClick() {
		presenter.doAction(4, targetUserId, streamId);
	}
	
	@OnClick(R.id.remove_admin_button)
	public void onRemoveAdminClick() {
		presenter.doAction(2, targetUserId, streamId);
	}
	
	@OnClick(R.id.report_button)
	public void onReportClick() {
		// The report popup is told whether the host activity is the live-stream player, judged by
		// whether it implements PlayStreamInterface.
		final boolean isLiveStreaming = getActivity() instanceof PlayStreamInterface;
		DialogUtils.showDialogFragment(getActivity(), ReportUserPopup.Companion.newInstance(targetUserId, isLiveStreaming), null);
	}
	
	@OnClick(R.id.set_admin_button)
	public void onSetAdminClick() {
		presenter.doAction(1, targetUserId, streamId);
	}

	@OnClick(R.id.unmute_button)
	public void onUnmuteClick() {
		presenter.doAction(5, targetUserId, streamId);
	}
	
	@Override
	public void showLoading() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void showNetworkError() {
		if (mNetworkErrorView != null) {
			mNetworkErrorView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void showRole(RoomRoleData roomRoleData) {
		
		// Missing role, target or privilege data leaves the buttons as they are.
		if (roomRoleData == null) return;
		
		final TargetInfo targetInfo = roomRoleData.getTargetInfo();
		final Privilege privilege = roomRoleData.getPrivilege();
		
		if (targetInfo == null || privilege == null) return;
		
		final PrivilegeStrategy strategy = selectStrategy(roomRoleData, targetInfo);
		strategy.showPrivilege(targetInfo, privilege);
	}
	
	private void applyNoPrivilege(TargetInfo targetInfo, Privilege privilege) {
		hideAllActions();
	}
	
	private void createPresenter() {
		presenter = new ControlUserPresenter();
		presenter.attachView(this);
	}
	
	private void hideAllActions() {
		mSetAdminButton.setVisibility(View.GONE);
		mRemoveAdminButton.setVisibility(View.GONE);
		mListAdminButton.setVisibility(View.GONE);
		mKickoutButton.setVisibility(View.GONE);
		mMuteButton.setVisibility(View.GONE);
		mUnmuteButton.setVisibility(View.GONE);
	}

	private void initStrategies() {
		strategies = new SparseArray<>();
		// Each method reference fits PrivilegeStrategy's single method, so each entry runs one
		// show method on this dialog.
		strategies.put(1, ControlUserDialog.this::showListAdminOnly);
		strategies.put(2, ControlUserDialog.this::showRemoveAdminPrivilege);
		strategies.put(3, ControlUserDialog.this::showSetAdminPrivilege);

		strategies.put(4, ControlUserDialog.this::showKickOutOnly);
		strategies.put(5, ControlUserDialog.this::showNoActionsOnAdminTarget);
		strategies.put(6, ControlUserDialog.this::showNoActionsForNormalViewer);
		strategies.put(0, ControlUserDialog.this::applyNoPrivilege);
	}
	
	public static ControlUserDialog newInstance(int roomId, int targetUserId) {
		final ControlUserDialog dialog = new ControlUserDialog();
		final Bundle args = new Bundle();
		args.putInt("key_stream_id", roomId);
		args.putInt("key_target_user_id", targetUserId);
		dialog.setArguments(args);
		return dialog;
	}
	
	private void setupContentView(Dialog dialog) {
		final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_control_user, null);
		// 8 dp converted to pixels and used as the left, right and bottom margin; there is no top
		// margin.
		final int padding = AndroidUtilities.dp(8);
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = padding;
		params.leftMargin = padding;
		params.rightMargin = padding;
		dialog.setContentView(contentView, params);
		final ViewParent rootView = contentView.getParent();
		// Clearing the container background lets the margins show what lies behind the sheet.
		if (rootView instanceof View)
			((View) rootView).setBackgroundColor(Color.TRANSPARENT);
		// The @BindView fields are non-null only after this bind.
		unbinder = ButterKnife.bind(this, contentView);
	}
	
	private PrivilegeStrategy selectStrategy(RoomRoleData roomRoleData, TargetInfo targetInfo) {
		
		// The viewer's role picks the branch and the target's role picks the key: owner on owner
		// 1, owner on admin 2, owner on normal 3, admin on normal 4, admin on anyone else 5,
		// normal viewer 6. An owner whose target matches no role, or a viewer with no role, keeps
		// key 0.
		PrivilegeStrategy strategy = strategies.get(0);
		
		if (roomRoleData.isOwnerRole()) {
			
			if (targetInfo.isOwnerRole()) {
				strategy = strategies.get(1);
			} else if (targetInfo.isAdminRole()) {
				strategy = strategies.get(2);
			} else if (targetInfo.isNormalRole()) {
				strategy = strategies.get(3);
			}
			
		} else if (roomRoleData.isAdminRole()) {
			strategy = targetInfo.isNormalRole() ? strategies.get(4)
					: strategies.get(5);
		} else if (roomRoleData.isNormalRole()) {
			strategy = strategies.get(6);
		}
		
		return strategy;
	}
	
	private void showKickOutOnly(TargetInfo targetInfo, Privilege privilege) {
		// admin against a normal viewer: kick out and mute controls
		mKickoutButton.setVisibility(View.VISIBLE);
		updateMuteButtons(targetInfo, privilege);
	}

	private void showListAdminOnly(TargetInfo targetInfo, Privilege privilege) {
		// owner targeting the owner can only open the admin list
		mListAdminButton.setVisibility(View.VISIBLE);
	}
	
	private void showNoActionsForNormalViewer(TargetInfo targetInfo, Privilege privilege) {
		// a normal viewer can't do anything
	}
	
	private void showNoActionsOnAdminTarget(TargetInfo targetInfo, Privilege privilege) {
		// admin can't execute any action against another admin or the owner
	}
	
	private void showRemoveAdminPrivilege(TargetInfo targetInfo, Privilege privilege) {
		// Apart from key 0, the strategies only make buttons visible and never hide one, so
		// buttons not named here keep whatever visibility they already had.
		mListAdminButton.setVisibility(View.VISIBLE);
		
		if (privilege.canRemoveAdmin()) {
			mRemoveAdminButton.setVisibility(View.VISIBLE);
		}
		
		mKickoutButton.setVisibility(View.VISIBLE);
		updateMuteButtons(targetInfo, privilege);
	}
	
	private void showSetAdminPrivilege(TargetInfo targetInfo, Privilege privilege) {
		mListAdminButton.setVisibility(View.VISIBLE);
		
		if (privilege.canSetAdmin()) {
			mSetAdminButton.setVisibility(View.VISIBLE);
		}
		
		mKickoutButton.setVisibility(View.VISIBLE);
		updateMuteButtons(targetInfo, privilege);
	}
	
	// Only update Mute buttons
	private void updateMuteButtons(TargetInfo targetInfo, Privilege privilege) {
		// isMuted decides which of the two buttons can appear, so at most one of mute and unmute
		// is shown, and neither if the privilege lacks it.
		if (targetInfo.isMuted() && privilege.canUnMute()) {
			mUnmuteButton.setVisibility(View.VISIBLE);
		}
		
		if (!targetInfo.isMuted() && privilege.canMute()) {
			mMuteButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Callback that receives the target's info and the privilege data and sets button visibility
	 * from them.
	 */
	public interface PrivilegeStrategy {
		void showPrivilege(TargetInfo targetInfo, Privilege privilege);
	}
}
