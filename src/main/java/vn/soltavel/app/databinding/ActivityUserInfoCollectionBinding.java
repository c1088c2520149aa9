/*
 * Holds typed references to the thirteen required children of the activity_user_info_collection
 * layout, alongside its ConstraintLayout root. Both inflate overloads inflate that layout and pass
 * the resulting view to bind. bind finds each child by id and only then calls the private
 * constructor, so an instance exists only once all children were found. A caller either inflates a
 * fresh hierarchy or calls bind directly on a view already inflated from this layout, then uses
 * getRoot to get the view to attach.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.NonSwipeableViewPager;
import vn.soltavel.app.ui.widget.PagerIndicator;

public final class ActivityUserInfoCollectionBinding implements ViewBinding {

  /**
   * The layout's top-level view. bind casts it to ConstraintLayout only after every child lookup
   * succeeds, so a root of another type fails there with ClassCastException rather than with the
   * missing-view error.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once from bind's lookups. None can be null, because
   * the constructor is reached only after every lookup returned a view.
   */
  public final CustomFontTextView taggingFlowActionBarTitle;

  public final CustomFontTextView taggingFlowActionButton;

  public final CustomFontTextView taggingFlowActionCancel;

  public final CustomFontTextView taggingFlowCancel;

  public final CheckBox taggingFlowCheckboxButton;

  public final LinearLayout taggingFlowCheckboxGroup;

  public final NonSwipeableViewPager taggingFlowContentViewPager;

  public final CustomFontTextView taggingFlowDescription;

  public final ConstraintLayout taggingFlowFirst;

  public final ImageView taggingFlowFirstImg;

  public final PagerIndicator taggingFlowIndicator;

  public final ConstraintLayout taggingFlowPager;

  public final CustomFontTextView taggingFlowStartButton;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments as given and
   * checks nothing itself.
   */
  private ActivityUserInfoCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView taggingFlowActionBarTitle,
      @NonNull CustomFontTextView taggingFlowActionButton,
      @NonNull CustomFontTextView taggingFlowActionCancel,
      @NonNull CustomFontTextView taggingFlowCancel, @NonNull CheckBox taggingFlowCheckboxButton,
      @NonNull LinearLayout taggingFlowCheckboxGroup,
      @NonNull NonSwipeableViewPager taggingFlowContentViewPager,
      @NonNull CustomFontTextView taggingFlowDescription,
      @NonNull ConstraintLayout taggingFlowFirst, @NonNull ImageView taggingFlowFirstImg,
      @NonNull PagerIndicator taggingFlowIndicator, @NonNull ConstraintLayout taggingFlowPager,
      @NonNull CustomFontTextView taggingFlowStartButton) {
    this.rootView = rootView;
    this.taggingFlowActionBarTitle = taggingFlowActionBarTitle;
    this.taggingFlowActionButton = taggingFlowActionButton;
    this.taggingFlowActionCancel = taggingFlowActionCancel;
    this.taggingFlowCancel = taggingFlowCancel;
    this.taggingFlowCheckboxButton = taggingFlowCheckboxButton;
    this.taggingFlowCheckboxGroup = taggingFlowCheckboxGroup;
    this.taggingFlowContentViewPager = taggingFlowContentViewPager;
    this.taggingFlowDescription = taggingFlowDescription;
    this.taggingFlowFirst = taggingFlowFirst;
    this.taggingFlowFirstImg = taggingFlowFirstImg;
    this.taggingFlowIndicator = taggingFlowIndicator;
    this.taggingFlowPager = taggingFlowPager;
    this.taggingFlowStartButton = taggingFlowStartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // still returns the layout root. With true it would return parent, and bind would then run on
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_user_info_collection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each search, so at the jump it holds exactly the id that was not found.
    missingId: {
      id = R.id.tagging_flow_action_bar_title;
      // A null result means no view with this id was found under rootView. The assignment to the
      // declared type is unchecked until it runs, so a view of another class under this id throws
      // ClassCastException.
      CustomFontTextView taggingFlowActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tagging_flow_action_button;
      CustomFontTextView taggingFlowActionButton = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowActionButton == null) {
        break missingId;
      }

      id = R.id.tagging_flow_action_cancel;
      CustomFontTextView taggingFlowActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowActionCancel == null) {
        break missingId;
      }

      id = R.id.tagging_flow_cancel;
      CustomFontTextView taggingFlowCancel = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowCancel == null) {
        break missingId;
      }

      id = R.id.tagging_flow_checkbox_button;
      CheckBox taggingFlowCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowCheckboxButton == null) {
        break missingId;
      }

      id = R.id.tagging_flow_checkbox_group;
      LinearLayout taggingFlowCheckboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowCheckboxGroup == null) {
        break missingId;
      }

      id = R.id.tagging_flow_content_view_pager;
      NonSwipeableViewPager taggingFlowContentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowContentViewPager == null) {
        break missingId;
      }

      id = R.id.tagging_flow_description;
      CustomFontTextView taggingFlowDescription = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowDescription == null) {
        break missingId;
      }

      id = R.id.tagging_flow_first;
      ConstraintLayout taggingFlowFirst = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowFirst == null) {
        break missingId;
      }

      id = R.id.tagging_flow_first_img;
      ImageView taggingFlowFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowFirstImg == null) {
        break missingId;
      }

      id = R.id.tagging_flow_indicator;
      PagerIndicator taggingFlowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowIndicator == null) {
        break missingId;
      }

      id = R.id.tagging_flow_pager;
      ConstraintLayout taggingFlowPager = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowPager == null) {
        break missingId;
      }

      id = R.id.tagging_flow_start_button;
      CustomFontTextView taggingFlowStartButton = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowStartButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityUserInfoCollectionBinding((ConstraintLayout) rootView,
          taggingFlowActionBarTitle, taggingFlowActionButton, taggingFlowActionCancel,
          taggingFlowCancel, taggingFlowCheckboxButton, taggingFlowCheckboxGroup,
          taggingFlowContentViewPager, taggingFlowDescription, taggingFlowFirst, taggingFlowFirstImg,
          taggingFlowIndicator, taggingFlowPager, taggingFlowStartButton);
    }
    // Example: if tagging_flow_checkbox_button is absent, the four earlier lookups succeed and id
    // still holds R.id.tagging_flow_checkbox_button. The message then ends with that id's full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
