/*
 * Groups the callback interfaces that live-stream views use to report user actions to their host,
 * such as share, follow, gift, camera, filter and viewer taps. Only method signatures are declared
 * here. Views such as LiveShareLayout and LiveViewerAdapter hold one of these and call it when the
 * matching control is used.
 */
package vn.soltavel.app.ui.main.streaming;

import java.io.File;

import vn.soltavel.app.data.model.GlobalBroadcastData;
import vn.soltavel.app.data.model.PersonalizeClickData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

public interface LiveViewOnClick {
    interface GiftStoreAnimationListener {
        void onGiftStoreAnimationEnd();
    }

    /**
     * LiveShareLayout calls one of these for each share option and hides itself right after the
     * call.
     */
    interface OnClickShareListener {
        void onClickShareFacebook();

        void onClickShareMessenger();

        void onClickShareZalo();

        void onClickShareOther();
    }

    interface OnClickDailyMission {
        void onClickDailyMission();
    }

    interface OnClickOptionCameraListener {
        void onFlipCameraClick(boolean isFrontCameraSelected);

        void onClickSwapCamera(boolean isFrontCameraSelected);

        void onClickOpenFilter();

        void onClickOpenFlash(boolean isFlashOn);
    }

    interface OnClickScreenShotListener {
        void OnClickBanStream(int roomId, int streamer_id, int reason_block, File fileToUpload);
    }

    interface OnClickSuggestMessageListener {
        void onSendSuggestMessage(String message);
    }

    interface OnClickSendMessageListener {
        void onSendMessage(String message, int heightKeyBoard);
    }

    interface OnClickStreamDetailListener {
        void onClickOpenTopFans();
    }

    interface OnClickFollowListener {
        void onClickFollow();

        void onClickUnFollow();
    }

    interface OnShowtimeRedirectClick {
        void onShowtimeRedirectClick(ZLive.ZUser user);
    }

    interface OnGlobalBroadcastClick {
        void onGlobalBroadcastClick(GlobalBroadcastData goGlobalBroadcastRoom);
    }

    interface OnViewShowtimeAvatarClick {
        void onViewShowtimeAvatarClick();
    }

    /**
     * LiveViewerAdapter calls this from its rows. Plain viewer rows pass 0 for topFan and null for
     * personalizeClickData, while priority rows pass the rank and the viewer's honor icon, badge,
     * equipment, achievement and border data.
     */
    interface OnClickViewerListener {
        void onClickViewer(int userId, int topFan, String avatar, PersonalizeClickData personalizeClickData);
    }

    interface OnClickLiveHeaderListener {
        void onClickAvatarRoomOwner();

        void onClickOpenAttractivePoint(String url);

        void onClickOpenEvent(String url, String message, int idMission);

        void onClickShowViewerList();
    }

    interface OnClickSendGiftListener {
        void onSendGift(int numberGift, int totalGift, boolean isUseTopper);
    }

    interface OnUserPopupUpdateFollowStatusListener {
        void onUserPopupUpdateFollowStatus(int id, boolean isFollow);
    }

    interface OnUserPopupListener {
        void onUpdateFollowState(boolean isFollower);
    }

    interface OnFilterOptionChangeListener {
        void onFilterCheckedChanged(boolean isChecked);

        void onBeautyProgressChanged(float progress);

        void onBrightProgressChanged(float progress);

        void onToneProgressChanged(float progress);
    }

    interface OnStreamerMissionClick {
        void onStreamerMissionClick();
    }

    interface OnSuggestStreamClickListener {
        void onSuggestStreamClick(StreamData streamData);
    }
}
