/*
 * Binds the fragment_medal_detail layout, whose root is cast to ConstraintLayout, to six typed
 * child-view fields. Both inflate overloads create the layout detached and call bind on its root,
 * adding it to a parent only on request. bind checks the six ids in order and throws with the
 * first missing id's resource name; otherwise it builds an object whose fields never change.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;

public final class FragmentMedalDetailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final TextView medalAchievement;

    @NonNull
    public final TextView medalDescription;

    @NonNull
    public final SimpleDraweeView medalImage;

    @NonNull
    public final TextView medalName;

    @NonNull
    public final TextView screenTitle;

    private FragmentMedalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
            @NonNull TextView medalAchievement, @NonNull TextView medalDescription,
            @NonNull SimpleDraweeView medalImage, @NonNull TextView medalName,
            @NonNull TextView screenTitle) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.medalAchievement = medalAchievement;
        this.medalDescription = medalDescription;
        this.medalImage = medalImage;
        this.medalName = medalName;
        this.screenTitle = screenTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached until the caller adds
        // getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps LayoutInflater from adding the view and makes it return the layout's
        // own root rather than parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_medal_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMedalDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup and breaks out on null, so the code after this block
        // sees the id of the first missing view; with ic_back absent the message names ic_back and
        // the other five are not checked.
        missingId: {
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.medal_achievement;
            TextView medalAchievement = ViewBindings.findChildViewById(rootView, id);
            if (medalAchievement == null) {
                break missingId;
            }

            id = R.id.medal_description;
            TextView medalDescription = ViewBindings.findChildViewById(rootView, id);
            if (medalDescription == null) {
                break missingId;
            }

            id = R.id.medal_image;
            SimpleDraweeView medalImage = ViewBindings.findChildViewById(rootView, id);
            if (medalImage == null) {
                break missingId;
            }

            id = R.id.medal_name;
            TextView medalName = ViewBindings.findChildViewById(rootView, id);
            if (medalName == null) {
                break missingId;
            }

            id = R.id.screenTitle;
            TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all six children are found, so a missing
            // child is reported before a root of the wrong type fails with ClassCastException.
            return new FragmentMedalDetailBinding((ConstraintLayout) rootView, icBack, medalAchievement,
                    medalDescription, medalImage, medalName, screenTitle);
        }
        // Resolves the id to a name such as "vn.soltavel.app:id/medal_image" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
