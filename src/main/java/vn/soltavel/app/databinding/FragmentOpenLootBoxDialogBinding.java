/*
 * Binds the fragment_open_loot_box_dialog layout, whose root is cast to ConstraintLayout, to seven
 * child fields, one of them a nested LayoutErrorBinding for the included error view. inflate
 * builds the layout detached, attaches it to a parent only when asked and passes the inflated root
 * to bind. bind checks the ids in order and throws with the first missing id's resource name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.lootbox.OpenLootBoxDetailLayout;
import vn.soltavel.app.ui.main.profile.lootbox.OpenLootBoxResultLayout;

public final class FragmentOpenLootBoxDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView animationView;

    @NonNull
    public final TextView btnOK;

    /**
     * A nested binding, not a view; the included view's children are reached through it.
     */
    @NonNull
    public final LayoutErrorBinding connectionFailedLayout;

    @NonNull
    public final LinearLayout layoutBoxError;

    @NonNull
    public final OpenLootBoxResultLayout layoutResult;

    @NonNull
    public final OpenLootBoxDetailLayout layoutReward;

    @NonNull
    public final TextView tvErrorMessage;

    private FragmentOpenLootBoxDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView animationView, @NonNull TextView btnOK,
            @NonNull LayoutErrorBinding connectionFailedLayout, @NonNull LinearLayout layoutBoxError,
            @NonNull OpenLootBoxResultLayout layoutResult,
            @NonNull OpenLootBoxDetailLayout layoutReward, @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnOK = btnOK;
        this.connectionFailedLayout = connectionFailedLayout;
        this.layoutBoxError = layoutBoxError;
        this.layoutResult = layoutResult;
        this.layoutReward = layoutReward;
        this.tvErrorMessage = tvErrorMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenLootBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), leaving the root detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenLootBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes LayoutInflater return the layout's own root instead of parent, and
        // that root is what bind must get.
        View root = inflater.inflate(R.layout.fragment_open_loot_box_dialog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with attachToParent true and no parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenLootBoxDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from any step leaves id set to the view that was not found; with animationView,
        // btnOK and connectionFailedLayout found but layoutBoxError absent, the message names
        // layoutBoxError.
        missingId: {
            id = R.id.animationView;
            SimpleDraweeView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btnOK;
            TextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.connectionFailedLayout;
            // Found as a plain View because the field keeps the LayoutErrorBinding built from it,
            // not the view.
            View connectionFailedLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectionFailedLayout == null) {
                break missingId;
            }
            // LayoutErrorBinding.bind runs before the last four lookups, so anything it throws
            // surfaces ahead of a missing layoutBoxError, layoutResult, layoutReward or
            // tvErrorMessage.
            LayoutErrorBinding binding_connectionFailedLayout = LayoutErrorBinding.bind(connectionFailedLayout);

            id = R.id.layoutBoxError;
            LinearLayout layoutBoxError = ViewBindings.findChildViewById(rootView, id);
            if (layoutBoxError == null) {
                break missingId;
            }

            id = R.id.layoutResult;
            OpenLootBoxResultLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }

            id = R.id.layoutReward;
            OpenLootBoxDetailLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
            if (layoutReward == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes only after every child is found, so a wrong root
            // type fails with ClassCastException only when no child is missing.
            return new FragmentOpenLootBoxDialogBinding((ConstraintLayout) rootView, animationView, btnOK,
                    binding_connectionFailedLayout, layoutBoxError, layoutResult, layoutReward, tvErrorMessage);
        }
        // id holds the first missing view's id, for example "vn.soltavel.app:id/layoutReward".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
