/*
 * Binds the activity_image_cropper layout: a FrameLayout root holding three ImageButtons and a
 * CropImageView. Both inflate overloads build the tree and delegate to bind. bind looks up each
 * child by id and throws on the first that is missing. Once bound, callers work with the public
 * fields to attach handlers and reach the cropping view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.imagecropper.CropImageView;

public final class ActivityImageCropperBinding {
  /**
   * The argument of bind cast to FrameLayout, which throws a ClassCastException if the layout's
   * top view is of another type.
   */
  private final FrameLayout rootView;

  public final ImageButton ButtonCrop;

  public final ImageButton ButtonRotate;

  public final ImageButton ButtonRotateRight;

  /**
   * The field shares its name with its type. Java keeps the two apart: in expressions the name
   * means the field or a local variable, and in declarations it means the class.
   */
  public final CropImageView CropImageView;

  private ActivityImageCropperBinding(FrameLayout rootView,
      ImageButton ButtonCrop, ImageButton ButtonRotate,
      ImageButton ButtonRotateRight, CropImageView CropImageView) {
    this.rootView = rootView;
    this.ButtonCrop = ButtonCrop;
    this.ButtonRotate = ButtonRotate;
    this.ButtonRotateRight = ButtonRotateRight;
    this.CropImageView = CropImageView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityImageCropperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout parameters. addView attaches the root
   * afterwards and needs a non-null parent whenever attachToParent is true.
   */
  public static ActivityImageCropperBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order Button_crop, Button_rotate, Button_rotate_right, CropImageView. If
   * the two rotate buttons are both missing, Button_rotate is the one reported, since the first
   * null ends the block.
   */
  public static ActivityImageCropperBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Button_crop;
      ImageButton ButtonCrop = ViewBindings.findChildViewById(rootView, id);
      if (ButtonCrop == null) {
        break missingId;
      }

      id = R.id.Button_rotate;
      ImageButton ButtonRotate = ViewBindings.findChildViewById(rootView, id);
      if (ButtonRotate == null) {
        break missingId;
      }

      id = R.id.Button_rotate_right;
      ImageButton ButtonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (ButtonRotateRight == null) {
        break missingId;
      }

      id = R.id.CropImageView;
      // From this declaration on, the name CropImageView in expressions refers to this local,
      // which is what the constructor call below receives.
      CropImageView CropImageView = ViewBindings.findChildViewById(rootView, id);
      if (CropImageView == null) {
        break missingId;
      }

      return new ActivityImageCropperBinding((FrameLayout) rootView, ButtonCrop, ButtonRotate,
          ButtonRotateRight, CropImageView);
    }
    // Translates the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
