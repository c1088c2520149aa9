/*
 * Binds the mini player layout, which is inflated straight into a parent supplied by the caller
 * rather than standing alone. inflate adds the layout's views to that parent and then passes the
 * parent itself to bind. As a result, rootView is the caller's ViewGroup, not a view created here.
 * bind resolves five children in a fixed order and stops at the first one that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import vn.soltavel.app.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMiniPlayerContainerBinding {
    public final SimpleDraweeView backgroundView;
    public final AppCompatImageView btnClose;
    public final FrameLayout container;
    public final ProgressBar loadingView;
    /**
     * Holds the view passed to bind. After inflate, this is the caller's parent.
     */
    private final View rootView;
    public final TextureView textureView;

    private LayoutMiniPlayerContainerBinding(View rootView, SimpleDraweeView backgroundView, AppCompatImageView btnClose, FrameLayout container, ProgressBar loadingView, TextureView textureView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.btnClose = btnClose;
        this.container = container;
        this.loadingView = loadingView;
        this.textureView = textureView;
    }

    /**
     * Accepts any View, and no cast is applied to the root, so only the five children must be
     * present. ViewBindings.findChildViewById searches the views beneath view, not view itself.
     */
    public static LayoutMiniPlayerContainerBinding bind(View view) {
        int id = R.id.backgroundView;
        SimpleDraweeView backgroundView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (backgroundView != null) {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                id = R.id.container;
                FrameLayout container = ViewBindings.findChildViewById(view, R.id.container);
                if (container != null) {
                    id = R.id.loadingView;
                    ProgressBar loadingView = ViewBindings.findChildViewById(view, R.id.loadingView);
                    if (loadingView != null) {
                        id = R.id.textureView;
                        TextureView textureView = ViewBindings.findChildViewById(view, R.id.textureView);
                        if (textureView != null) {
                            return new LayoutMiniPlayerContainerBinding(view, backgroundView, btnClose, container, loadingView, textureView);
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that returned null. For example, it is loadingView
        // when the first three views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent is required because the two-argument inflate attaches the layout to it and
     * returns the parent. Binding the parent is what lets the lookups find the newly added
     * children. A null parent fails at requireNonNull with the message parent.
     */
    public static LayoutMiniPlayerContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_mini_player_container, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns the parent passed to inflate, or the view given to bind directly.
     */
    public View getRoot() {
        return this.rootView;
    }
}
