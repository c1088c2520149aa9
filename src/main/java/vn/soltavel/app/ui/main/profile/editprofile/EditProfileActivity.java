/*
 * Shows the signed-in user's avatar, name, gender and bio, and lets each be edited. Tapping a
 * field or its arrow builds an EditAction from the field's id and current text and opens
 * EditProfileInfoDialog with it. The dialog's result comes back through onEditCompleted, which
 * sends it to EditProfilePresenter under a server category key. Picking an image shows it at once
 * and hands the file to the presenter. The presenter is attached in onCreate after the views are
 * bound, and detached in onDestroy before the bindings and dialogs are released.
 */
package vn.soltavel.app.ui.main.profile.editprofile;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.ui.main.profile.follow.FollowActivity;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;

/**
 * Edit user profile activity
 */
public class EditProfileActivity extends PickImageActivity implements EditProfileView,
        SubmitEditResultCallback<String> {

    static {
        Logger.getLogger(FollowActivity.class, false);
    }

    /**
     * Pairs the action id of the tapped field with the text the edit dialog starts from.
     */
    private static final class EditAction {

        private int actionId;

        private String value;

        public EditAction(int actionId, String value) {
            this.actionId = actionId;
            this.value = value;
        }

        public int getActionId() {
            return actionId;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Action ids passed to the edit dialog and back to onEditCompleted; only name, gender and bio
     * are opened from this screen's taps.
     */
    public static final int ACTION_EDIT_NAME = 1;

    public static final int ACTION_EDIT_GENDER = 2;

    public static final int ACTION_EDIT_BIRTHDAY = 3;

    public static final int ACTION_EDIT_BIO = 4;

    public static final int ACTION_EDIT_EDUCATION = 5;

    public static final int ACTION_EDIT_JOB = 6;

    /**
     * Category keys sent with each edit; onEditCompleted pairs each one with the action id of the
     * same field.
     */
    public static final String ACTION_CATEGORY_NAME = "display_name";

    public static final String ACTION_CATEGORY_GENDER = "gender";

    public static final String ACTION_CATEGORY_BIRTHDAY = "dob";

    public static final String ACTION_CATEGORY_BIO = "about";

    public static final String ACTION_CATEGORY_EDUCATION = "education";

    public static final String ACTION_CATEGORY_JOB = "work";

    @BindView(R.id.avatar)
    CircleImageView mAvatar;

    @BindView(R.id.tv_user_name)
    TextView mDisplayName;

    @BindView(R.id.tv_gender)
    TextView mGender;

    @BindView(R.id.tv_bio)
    TextView mBio;

    /**
     * Pixel size from the dimension resource, used to size both the loaded and the picked avatar.
     */
    private int avatarSize;

    private EditProfilePresenter presenter;

    private Unbinder unbinder;

    private EditProfileInfoDialog infoDialog;

    private Dialog networkDialog;

    private Dialog emptyInfoDialog;

    private void initAvatarSize() {
        avatarSize = getResources().getDimensionPixelSize(R.dimen.edit_profile_avatar_size);
    }

    private EditAction createEditRequest(View view) {
        EditAction action;
        switch (view.getId()) {
            case R.id.tv_bio:
            case R.id.bio_arrow:
                // The bio view shows a placeholder when empty, so that placeholder is turned back
                // into an empty string rather than offered as text to edit.
                action = new EditAction(ACTION_EDIT_BIO, TextUtils.equals(mBio.getText(),
                        getText(R.string.edit_profile_empty_bio_text)) ? ""
                        : mBio.getText().toString());
                break;

            case R.id.tv_gender:
            case R.id.gender_arrow:
                action = new EditAction(ACTION_EDIT_GENDER, mGender.getText().toString());
                break;

            // Any other id, that is the name text or its arrow, edits the display name.
            default:
                action = new EditAction(ACTION_EDIT_NAME, mDisplayName.getText().toString());
                break;
        }
        return action;
    }

    private void bindUser(User user) {
        // A silver placeholder is shown until the image loads, and the empty-avatar drawable
        // replaces it on failure.
        GlideApp.with(this)
                .load(user.getAvatar120())
                .dontAnimate()
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .override(avatarSize)
                .into(mAvatar);

        mDisplayName.setText(user.getDisplayName());

        bindGender(user);

        CharSequence bio = user.getAbout();
        mBio.setText((TextUtils.isEmpty(bio)) ? getText(R.string.edit_profile_empty_bio_text) : bio);
    }

    private void bindGender(User user) {
        // The stored gender value is used directly as an index into the gender label array.
        String[] array = getResources().getStringArray(R.array.gender_array);
        try {
            mGender.setText(array[user.getGender()]);
        } catch (Exception e) {
            // Fall back to the first entry when the gender value has no matching label
            mGender.setText(array[0]);
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_edit_profile);
        unbinder = ButterKnife.bind(this);

        initAvatarSize();
    }

    @Override
    protected void onImagePicked(String filePath) {
        // The picked file is shown at once, before the presenter has handled the change.
        GlideApp.with(this).load(filePath).override(avatarSize).dontAnimate().into(mAvatar);
        presenter.changeAvatar(filePath);
    }

    @OnClick({R.id.avatar, R.id.edit_avatar_label, R.id.avatar_arrow})
    public void editAvatarClick() {
        pickImage();
    }

    @OnClick({R.id.tv_user_name, R.id.tv_gender, R.id.tv_bio, R.id.name_arrow, R.id.bio_arrow,
            R.id.gender_arrow})
    public void editTextClick(View view) {
        if (!this.isFinishing()) {
            EditAction action = createEditRequest(view);

            // Kept in a field so onDestroy can dismiss it; the activity receives the result as its
            // callback.
            infoDialog = EditProfileInfoDialog.newInstance(action.getActionId(), action.getValue());
            infoDialog.setCallback(this);

            DialogUtils.showDialogFragment(this, infoDialog, "EditProfileInfoDialog");
        }
    }

    @OnClick(R.id.finish)
    public void onClickFinish() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views and avatarSize must be ready before setLocalData binds the cached user into
        // them.
        initViews();

        presenter = new EditProfilePresenter();
        presenter.attachView(this);

        setLocalData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound so it stops calling into them.
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();

        DialogUtils.dismiss(this, infoDialog);

        if (networkDialog != null) {
            DialogUtils.dismiss(networkDialog);
            networkDialog = null;
        }

        if (emptyInfoDialog != null) {
            DialogUtils.dismiss(emptyInfoDialog);
            emptyInfoDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void setLocalData() {
        bindUser(presenter.getLocalCachedUser());
    }

    @Override
    public void showAlertEmptyInfo() {
        // Returns early while the same alert is still visible, so repeated empty submissions don't
        // stack dialogs.
        if (DialogUtils.isDialogShowing(emptyInfoDialog)) return;

        emptyInfoDialog = DialogUtils.showDialogOnlyPositive(this, "", getString(R.string
                .edit_profile_empty_info_alert), true,
                null);
    }

    @Override
    public void showMessage(String message) {
        AndroidUtilities.showToast(message);
    }

    @Override
    public void showNoNetworkDialog() {
        // The same guard keeps only one no-network dialog open at a time.
        if (DialogUtils.isDialogShowing(networkDialog)) return;

        networkDialog = DialogUtils.showDialogOnlyPositive(this, "", getString(R.string
                .no_network_connection), true, null);
    }

    @Override
    public void onEditCompleted(int actionId, String value) {
        // Name, gender and birthday go to changeStandardProfileInfo, and bio, education and job go
        // to changeExtraProfileInfo. Unknown ids are ignored.
        switch (actionId) {
            case ACTION_EDIT_NAME:
                // An empty name is refused with an alert and never sent.
                if (TextUtils.isEmpty(value)) {
                    showAlertEmptyInfo();
                    return;
                }
                presenter.changeStandardProfileInfo(ACTION_EDIT_NAME, ACTION_CATEGORY_NAME,
                        value);
                break;

            case ACTION_EDIT_GENDER:
                presenter.changeStandardProfileInfo(ACTION_EDIT_GENDER, ACTION_CATEGORY_GENDER,
                        value);
                break;


            case ACTION_EDIT_BIRTHDAY:
                presenter.changeStandardProfileInfo(ACTION_EDIT_BIRTHDAY, ACTION_CATEGORY_BIRTHDAY,
                        value);
                break;

            case ACTION_EDIT_BIO:
                presenter.changeExtraProfileInfo(ACTION_EDIT_BIO, ACTION_CATEGORY_BIO, value);
                break;

            case ACTION_EDIT_EDUCATION:
                presenter.changeExtraProfileInfo(ACTION_EDIT_EDUCATION, ACTION_CATEGORY_EDUCATION,
                        value);
                break;

            case ACTION_EDIT_JOB:
                presenter.changeExtraProfileInfo(ACTION_EDIT_JOB, ACTION_CATEGORY_JOB, value);
                break;

            default:
                break;
        }
    }
}
