/*
 * Binds the login dialog layout: a CardView root holding a close button, title and tip text, a
 * policy LinkTextView and three CircleImageView icons. inflate turns the layout into a view tree
 * and always hands it to bind, which looks up the seven children in order and either returns a
 * holder with all of them set or throws a NullPointerException naming the first ID that was not
 * found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.LinkTextView;

public final class DialogLoginLayoutBinding {
    /**
     * Top of the tree returned by getRoot; bind requires it to be a CardView.
     */
    private final CardView rootLayout;

    public final ImageView loginDialogCloseBtn;

    public final CircleImageView loginDialogFacebook;

    public final CircleImageView loginDialogGoogle;

    public final LinkTextView loginDialogPolicy;

    public final CustomFontTextView loginDialogTip;

    public final CustomFontTextView loginDialogTitle;

    public final CircleImageView loginDialogZalo;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private DialogLoginLayoutBinding(CardView rootLayout,
            ImageView loginDialogCloseBtn, CircleImageView loginDialogFacebook,
            CircleImageView loginDialogGoogle, LinkTextView loginDialogPolicy,
            CustomFontTextView loginDialogTip,
            CustomFontTextView loginDialogTitle, CircleImageView loginDialogZalo) {
        this.rootLayout = rootLayout;
        this.loginDialogCloseBtn = loginDialogCloseBtn;
        this.loginDialogFacebook = loginDialogFacebook;
        this.loginDialogGoogle = loginDialogGoogle;
        this.loginDialogPolicy = loginDialogPolicy;
        this.loginDialogTip = loginDialogTip;
        this.loginDialogTitle = loginDialogTitle;
        this.loginDialogZalo = loginDialogZalo;
    }

    public CardView getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, leaving attachment to the caller.
     */
    public static DialogLoginLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoginLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false here and addView below does the attaching, so the returned root
        // is the CardView itself; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoginLayoutBinding bind(View rootView) {
        int id;
        // A failed lookup jumps past the return to the error path; since id is assigned before
        // each lookup, with the first three views found but login_dialog_policy missing, the
        // message names login_dialog_policy.
        missingId: {
            id = R.id.login_dialog_close_btn;
            ImageView loginDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginDialogCloseBtn == null) {
                break missingId;
            }

            id = R.id.login_dialog_facebook;
            CircleImageView loginDialogFacebook = ViewBindings.findChildViewById(rootView, id);
            if (loginDialogFacebook == null) {
                break missingId;
            }

            id = R.id.login_dialog_google;
            CircleImageView loginDialogGoogle = ViewBindings.findChildViewById(rootView, id);
            if (loginDialogGoogle == null) {
                break missingId;
            }

            id = R.id.login_dialog_policy;
            LinkTextView loginDialogPolicy = ViewBindings.findChildViewById(rootView, id);
            if (loginDialogPolicy == null) {
                break missingId;
            }

            id = R.id.login_dialog_tip;
            CustomFontTextView loginDialogTip = ViewBindings.findChildViewById(rootView, id);
            if (loginDialogTip == null) {
                break missingId;
            }

            id = R.id.login_dialog_title;
            CustomFontTextView loginDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginDialogTitle == null) {
                break missingId;
            }

            id = R.id.login_dialog_zalo;
            CircleImageView loginDialogZalo = ViewBindings.findChildViewById(rootView, id);
            if (loginDialogZalo == null) {
                break missingId;
            }

            // Casting the root last means a non-CardView root is only detected after all seven
            // children have been found.
            return new DialogLoginLayoutBinding((CardView) rootView, loginDialogCloseBtn,
                    loginDialogFacebook, loginDialogGoogle, loginDialogPolicy, loginDialogTip,
                    loginDialogTitle, loginDialogZalo);
        }
        // Resolves id to its resource name; id is the one whose lookup just failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
