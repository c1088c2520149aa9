/*
 * Wraps a crop image layout whose root is itself the crop view, so binding needs no child lookups.
 * The root and the cropImageView field refer to the same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.imagecropper.CropImageView;

public final class CropImageActivityBinding {
    public final CropImageView cropImageView;
    private final CropImageView rootView;

    private CropImageActivityBinding(CropImageView rootView, CropImageView cropImageView) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
    }

    public CropImageView getRoot() {
        return rootView;
    }

    public static CropImageActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CropImageActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.crop_image_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CropImageActivityBinding bind(View view) {
        // No ID lookup takes place, so the only checks are this null test and the cast below,
        // which throws ClassCastException if the root is not a CropImageView.
        Objects.requireNonNull(view, "rootView");
        CropImageView cropImageView = (CropImageView) view;
        return new CropImageActivityBinding(cropImageView, cropImageView);
    }
}
