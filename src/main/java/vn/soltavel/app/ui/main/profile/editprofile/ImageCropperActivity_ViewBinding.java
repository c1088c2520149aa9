/*
 * Connects ImageCropperActivity to its layout. It fills the cropper field and sends clicks on the
 * rotate, rotate-right and crop buttons to the matching activity methods through ButterKnife's
 * debouncing listener. unbind reverses this one time by clearing the field and each listener, and
 * a second call throws.
 */
package vn.soltavel.app.ui.main.profile.editprofile;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.imagecropper.CropImageView;

public class ImageCropperActivity_ViewBinding implements Unbinder {

    private ImageCropperActivity target;

    private View rotateButton;
    private View rotateRightButton;
    private View cropButton;

    public ImageCropperActivity_ViewBinding(ImageCropperActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ImageCropperActivity_ViewBinding(final ImageCropperActivity target, View source) {
        this.target = target;

        // These required lookups throw when an id is missing, naming the field or method in the
        // message.
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'mCropImageView'", CropImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.Button_rotate, "method 'onClickRotate'");
        rotateButton = view;
        // The debouncing listener ignores further clicks that arrive right after one is handled,
        // so a quick double tap triggers a single crop or rotation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRotate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Button_rotate_right, "method 'onClickRotateRight'");
        rotateRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRotateRight(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Button_crop, "method 'onClickCrop'");
        cropButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCrop(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageCropperActivity target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCropImageView = null;

        rotateButton.setOnClickListener(null);
        rotateButton = null;
        rotateRightButton.setOnClickListener(null);
        rotateRightButton = null;
        cropButton.setOnClickListener(null);
        cropButton = null;
    }
}
