/*
 * Binds VideoPublisherActivity's views and listeners: the constructor looks up each required view,
 * assigns the activity's fields, forwards clicks through debouncing listeners to onBackClicked and
 * onPostClicked, and forwards description edits to onTextChanged. The views that carry listeners
 * are kept so that unbind can detach them, and unbind also nulls every bound field. A binding can
 * be unbound only once.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.publisher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class VideoPublisherActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as cleared; a second unbind throws.
     */
    private VideoPublisherActivity target;

    /**
     * Kept only so that unbind can remove the listeners set on these views.
     */
    private View backButtonView;
    private View postButtonView;
    private View descriptionView;
    private TextWatcher descriptionTextWatcher;

    public VideoPublisherActivity_ViewBinding(VideoPublisherActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPublisherActivity_ViewBinding(final VideoPublisherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in the error.
        view = Utils.findRequiredView(source, R.id.tv_back_button, "field 'mBackButton' and method 'onBackClicked'");
        target.mBackButton = Utils.castView(view, R.id.tv_back_button, "field 'mBackButton'", CustomFontTextView.class);
        backButtonView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // calls the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post_button, "field 'mPostButton' and method 'onPostClicked'");
        target.mPostButton = Utils.castView(view, R.id.tv_post_button, "field 'mPostButton'", CustomFontTextView.class);
        postButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPostClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.video_description, "field 'mVideoDescription' and method 'onTextChanged'");
        target.mVideoDescription = Utils.castView(view, R.id.video_description, "field 'mVideoDescription'", CustomFontEditText.class);
        descriptionView = view;
        // Only onTextChanged forwards to the activity; the other two callbacks are empty.
        descriptionTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(descriptionTextWatcher);
        // These views get no listeners, so no reference to them is kept for unbind.
        target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mThumbnailView'", ImageView.class);
        target.mOverlayView = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlayView'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.upload_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VideoPublisherActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that a repeated unbind fails at the check above.
        this.target = null;

        target.mBackButton = null;
        target.mPostButton = null;
        target.mVideoDescription = null;
        target.mThumbnailView = null;
        target.mOverlayView = null;
        target.mProgressBar = null;

        // Detaching the listeners stops the views from calling back into the activity after
        // unbind.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        postButtonView.setOnClickListener(null);
        postButtonView = null;
        ((TextView) descriptionView).removeTextChangedListener(descriptionTextWatcher);
        descriptionTextWatcher = null;
        descriptionView = null;
    }
}
