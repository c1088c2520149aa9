/*
 * Keeps an editable copy of the signed-in user and applies each profile change to that copy at
 * once so the view can redraw. It then sends the change to the user service and, on success,
 * copies the edited fields back into the user held by UserManager. Text and choice fields go
 * through changeStandardProfileInfo or changeExtraProfileInfo, which differ in the service call
 * and the empty-name check. Avatars go through changeAvatar as a multipart upload, and the
 * returned image addresses are stored only after success. Requests run on the io scheduler, report
 * on the ui scheduler and are collected in one CompositeSubscription; every success path ends in
 * syncCurrentUser.
 */
package vn.soltavel.app.ui.main.profile.editprofile;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.UpdateProfileData;
import vn.soltavel.app.data.model.UploadAvatarData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.profile.follow.FollowPresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;

public class EditProfilePresenter extends BasePresenter<EditProfileView> {

    private static final Logger LOG = Logger.getLogger(FollowPresenter.class, false);

    private final UserService userService;
    private final CompositeSubscription subscriptions;
    private final Context context;

    private final User currentUser;   // user kept by UserManager
    private User localUser;           // edited copy shown in the view

    public EditProfilePresenter() {
        this.userService = ServiceProvider.getUserService();
        this.context = LiveApplication.getInstance().getApplicationContext();
        this.subscriptions = new CompositeSubscription();

        this.currentUser = UserManager.getCurrentUser();
        // Edits go to this clone, so currentUser and UserManager change only when a request
        // succeeds and syncCurrentUser runs.
        this.localUser = User.cloneForEditProfile(currentUser);
    }

    /**
     * Copies every editable field of localUser onto currentUser, not just the one a request
     * confirmed, then hands the object back to UserManager.
     */
    private void syncCurrentUser() {
        currentUser.setDisplayName(localUser.getDisplayName());
        currentUser.setGender(localUser.getGender());
        currentUser.setBirthday(localUser.getBirthday());
        currentUser.setAbout(localUser.getAbout());
        currentUser.setJobs(localUser.getJob());
        currentUser.setKnowledge(localUser.getKnowledge());
        currentUser.setAvatar60(localUser.getAvatar60());
        currentUser.setAvatar120(localUser.getAvatar120());
        UserManager.setCurrentUser(currentUser);
    }

    /**
     * A fresh map on each call, so a field value from one request never carries into the next.
     */
    private Map<String, String> buildAuthParams() {
        Map<String, String> params = new HashMap<>();
        params.put("auth_key", currentUser.getAccessToken());
        return params;
    }

    private void notifyLocalDataChanged() {
        if (isViewAttached()) {
            view.setLocalData();
        }
    }

    /**
     * Call this method right after an edit is made to set corresponding data on local cache,
     * so the view updates even when no network is present.
     * Action types: 1 - name, 2 - gender, 3 - date of birth, 4 - about, 5 - education, 6 - job.
     */
    private void applyLocalUpdate(int actionType, String result) {
        switch (actionType) {
            case 4:
                localUser.setAbout(result);
                break;
            case 3:
                // The birthday arrives as the seconds timestamp string built by the dialog and is
                // stored as an int.
                localUser.setBirthday(Integer.parseInt(result));
                break;
            case 2:
                // A gender that is not a number is logged and stored as 0 instead of failing the
                // edit.
                try {
                    localUser.setGender(Integer.parseInt(result));
                } catch (NumberFormatException e) {
                    LOG.e(e.toString());
                    localUser.setGender(0);
                }
                break;
            case 5:
                // Education replaces the whole list with one entry holding the text.
                List<String> edu = new ArrayList<>();
                edu.add(result);
                localUser.setKnowledge(edu);
                break;
            case 6:
                // Job also replaces the list with a single entry; for example, the text Teacher
                // becomes a one-item list with a job named Teacher.
                ArrayList<Profile.Job> jobs = new ArrayList<>();
                Profile.Job job = new Profile.Job();
                job.setName(result);
                jobs.add(job);
                localUser.setJobs(jobs);
                break;
            case 1:
                localUser.setDisplayName(result);
                break;
        }

        // Runs after every type, even one matching no case, so the view redraws from localUser
        // either way.
        notifyLocalDataChanged();
    }

    private void showEmptyInfoAlert() {
        if (isViewAttached()) {
            view.showAlertEmptyInfo();
        }
    }

    private void showNoNetworkAlert() {
        if (isViewAttached()) {
            view.showNoNetworkDialog();
        }
    }

    public void changeAvatar(String path) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkAlert();
            return;
        }

        // The access token is sent as a plain-text part beside the image, not in a parameter map.
        RequestBody requestBodyAccessToken = RequestBody.create(MediaType.parse("text/plain"), currentUser.getAccessToken());
        RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/*"), new File(path));

        // The server part is named file and carries the local file's own name.
        MultipartBody.Part avatarData = MultipartBody.Part.createFormData(
                "file",
                new File(path).getName(),
                requestBodyImage);

        // Nothing is changed locally before the upload; the avatar fields are set only from the
        // response in AvatarUploadSubscriber.
        Subscription subscription = userService.changeAvatar(requestBodyAccessToken, avatarData)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new AvatarUploadSubscriber());
        subscriptions.add(subscription);
    }

    public void changeExtraProfileInfo(
            int actionType,
            String serverFieldName,
            String changeValueFinal) {
        // The local copy changes before the network check, so the view shows the new value even
        // when no request is sent.
        applyLocalUpdate(actionType, changeValueFinal);

        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkAlert();
            return;
        }

        Map<String, String> params = buildAuthParams();
        // The caller supplies the server key, so the request carries exactly auth_key and that one
        // field.
        params.put(serverFieldName, changeValueFinal);
        Subscription subscription = userService.updateExtraProfileInfo(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ProfileUpdateSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Applies a change to a standard profile field; an empty name is rejected.
     */
    public void changeStandardProfileInfo(
            int actionType,
            String serverFieldName,
            String changeValueFinal) {
        // The local copy is updated for every type before either check below runs.
        applyLocalUpdate(actionType, changeValueFinal);

        // Only type 1, the name, is refused when empty; other types may send an empty value.
        if (TextUtils.isEmpty(changeValueFinal) && actionType == 1) {
            showEmptyInfoAlert();
            return;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkAlert();
            return;
        }

        Map<String, String> params = buildAuthParams();
        params.put(serverFieldName, changeValueFinal);
        Subscription subscription = userService.updateStandardProfileInfo(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new StandardProfileUpdateSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Returns the same object the presenter keeps editing, so the view sees later edits through
     * it.
     */
    public User getLocalCachedUser() {
        return localUser;
    }

    private final class AvatarUploadSubscriber extends ResponseSubscriber<Response<UploadAvatarData>> {

        @Override
        public void onError(Throwable e) {
            LOG.e(e.toString());

            // Only these two network errors reach the user as the no-network dialog; any other
            // error is only logged.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetworkAlert();
            }
        }

        @Override
        public void onFailure(Response<UploadAvatarData> response) {
            super.onFailure(response);
            view.showMessage(context.getString(R.string.edit_profile_error_update));
            LOG.e(response.getMessage());
        }

        @Override
        public void onSuccess(Response<UploadAvatarData> response) {
            // The message needs an attached view, but storing the avatars and the sync below run
            // even without one.
            if (isViewAttached()) {
                view.showMessage(context.getString(R.string.edit_profile_update_success));
            }

            UploadAvatarData avatarData = response.getData();
            localUser.setAvatar60(avatarData.getAvatar60());
            localUser.setAvatar120(avatarData.getAvatar120());

            syncCurrentUser();
        }

    }

    /**
     * Handles changeStandardProfileInfo responses with the same reporting as the avatar handler,
     * but success syncs without reading response data.
     */
    private final class StandardProfileUpdateSubscriber
            extends ResponseSubscriber<Response<UpdateProfileData>> {

        @Override
        public void onError(Throwable e) {
            LOG.e(e.toString());

            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetworkAlert();
            }
        }

        @Override
        public void onFailure(Response<UpdateProfileData> response) {
            super.onFailure(response);
            view.showMessage(context.getString(R.string.edit_profile_error_update));
            LOG.e(response.getMessage());
        }

        @Override
        public void onSuccess(Response<UpdateProfileData> response) {
            if (isViewAttached()) {
                view.showMessage(context.getString(R.string.edit_profile_update_success));
            }

            syncCurrentUser();
        }

    }

    /**
     * Uses the raw Response type because the extra-info response body is never read; only success
     * or failure matters here.
     */
    private final class ProfileUpdateSubscriber
            extends ResponseSubscriber<Response> {

        @Override
        public void onError(Throwable e) {
            LOG.e(e.toString());

            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetworkAlert();
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            view.showMessage(context.getString(R.string.edit_profile_error_update));
            LOG.e(response.getMessage());
        }

        @Override
        public void onSuccess(Response response) {
            if (isViewAttached()) {
                view.showMessage(context.getString(R.string.edit_profile_update_success));
            }

            syncCurrentUser();
        }

    }

}
