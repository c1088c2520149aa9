/*
 * Ties the report screen layout to typed references. inflate builds the layout and passes it to
 * bind, which looks up the five required children by id and stores them together with the root.
 * The binding keeps no other state.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomFontTextView reportBtn;

  @NonNull
  public final LinearLayout reportSelectionContent;

  @NonNull
  public final LinearLayout reportSucceedLayout;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RadioGroup radioGroup, @NonNull CustomFontTextView reportBtn,
      @NonNull LinearLayout reportSelectionContent, @NonNull LinearLayout reportSucceedLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.radioGroup = radioGroup;
    this.reportBtn = reportBtn;
    this.reportSelectionContent = reportSelectionContent;
    this.reportSucceedLayout = reportSucceedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and, when asked, added to parent
    // afterwards. This way bind receives the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. The first missing child therefore leaves
    // its id there when break leaves the block.
    missingId: {
      id = R.id.back_btn;
      // Searches the views below rootView, not rootView itself.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.report_btn;
      CustomFontTextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.report_selection_content;
      LinearLayout reportSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (reportSelectionContent == null) {
        break missingId;
      }

      id = R.id.report_succeed_layout;
      LinearLayout reportSucceedLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportSucceedLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReportBinding((LinearLayout) rootView, backBtn, radioGroup, reportBtn,
          reportSelectionContent, reportSucceedLayout);
    }
    // Example: with no view for report_btn, the message ends with that id's resource name in
    // package:id/report_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
