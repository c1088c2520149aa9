/*
 * Binds EditProfileActivity's avatar, name, gender and bio views into its fields and wires ten
 * clickable views to its handlers through debounced listeners. The avatar, its label and its arrow
 * call editAvatarClick. The name, gender and bio texts and their arrows call editTextClick with
 * the tapped view, which the activity uses to choose the field. The finish view calls
 * onClickFinish. Each clickable view is held in a field so unbind can remove its listener, and
 * unbind clears the activity's fields and may run only once.
 */
package vn.soltavel.app.ui.main.profile.editprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
    private EditProfileActivity target;

    private View avatarView;
    private View displayNameView;
    private View genderView;
    private View bioView;
    private View editAvatarLabelView;
    private View avatarArrowView;
    private View nameArrowView;
    private View bioArrowView;
    private View genderArrowView;
    private View finishView;

    /**
     * Uses the activity window's decor view as the root to search for the bound ids.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the typed field and the click listener. The description names
        // both, for the error raised when the id is absent from the layout.
        target.mAvatar = Utils.castView(
                view = Utils.findRequiredView(source, R.id.avatar,
                        "field 'mAvatar' and method 'editAvatarClick'"),
                R.id.avatar, "field 'mAvatar'", CircleImageView.class);
        avatarView = view;
        // Debouncing drops taps that arrive right after an accepted one, so a double tap does not
        // start the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editAvatarClick();
            }
        });
        // The name, gender and bio texts follow the same pattern but route to editTextClick.
        target.mDisplayName = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_user_name,
                        "field 'mDisplayName' and method 'editTextClick'"),
                R.id.tv_user_name, "field 'mDisplayName'", TextView.class);
        displayNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The view is passed on because the activity maps its id to the field being
                // edited.
                target.editTextClick(view);
            }
        });
        target.mGender = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_gender,
                        "field 'mGender' and method 'editTextClick'"),
                R.id.tv_gender, "field 'mGender'", TextView.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editTextClick(view);
            }
        });
        target.mBio = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_bio,
                        "field 'mBio' and method 'editTextClick'"),
                R.id.tv_bio, "field 'mBio'", TextView.class);
        bioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editTextClick(view);
            }
        });
        // The label and arrows are only clickable, so they get no field, just a stored reference
        // for unbind.
        view = Utils.findRequiredView(source, R.id.edit_avatar_label,
                "method 'editAvatarClick'");
        editAvatarLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editAvatarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_arrow,
                "method 'editAvatarClick'");
        avatarArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editAvatarClick();
            }
        });
        // The name, bio and gender arrows share editTextClick with their text views, so either one
        // opens the same editor.
        view = Utils.findRequiredView(source, R.id.name_arrow,
                "method 'editTextClick'");
        nameArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editTextClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bio_arrow,
                "method 'editTextClick'");
        bioArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editTextClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.gender_arrow,
                "method 'editTextClick'");
        genderArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editTextClick(view);
            }
        });
        // Finish only triggers the activity's back navigation through onClickFinish.
        view = Utils.findRequiredView(source, R.id.finish,
                "method 'onClickFinish'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickFinish();
            }
        });
    }

    @Override
    public void unbind() {
        EditProfileActivity target = this.target;
        // A second unbind fails here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's bound views be released.
        target.mAvatar = null;
        target.mDisplayName = null;
        target.mGender = null;
        target.mBio = null;

        // Listeners are removed so the views no longer hold this binding or the activity it calls.
        avatarView.setOnClickListener(null);
        avatarView = null;
        displayNameView.setOnClickListener(null);
        displayNameView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        bioView.setOnClickListener(null);
        bioView = null;
        editAvatarLabelView.setOnClickListener(null);
        editAvatarLabelView = null;
        avatarArrowView.setOnClickListener(null);
        avatarArrowView = null;
        nameArrowView.setOnClickListener(null);
        nameArrowView = null;
        bioArrowView.setOnClickListener(null);
        bioArrowView = null;
        genderArrowView.setOnClickListener(null);
        genderArrowView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
