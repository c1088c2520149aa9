/*
 * Maps the activity_feedback layout onto typed fields: a back button, a send button, a text input
 * for the feedback, a title and a toolbar. inflate builds the tree and always passes its root to
 * bind. bind finds each child by id, checking them in a fixed order. A missing child stops binding
 * with an exception, so a returned object never holds a null field. Callers read the public fields
 * directly and use getRoot as the content view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityFeedbackBinding {
  /**
   * The root given to bind, narrowed to LinearLayout. The cast fails with a ClassCastException if
   * the layout's top element is something else.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final CustomFontTextView btnSendFeedback;

  public final CustomFontEditText feedbackInput;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  private ActivityFeedbackBinding(LinearLayout rootView, ImageView back,
      CustomFontTextView btnSendFeedback, CustomFontEditText feedbackInput,
      CustomFontTextView title, Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.btnSendFeedback = btnSendFeedback;
    this.feedbackInput = feedbackInput;
    this.title = title;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is created detached and only added afterwards when attachToParent is true. Passing
   * null as parent with true would fail at addView.
   */
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order back, btn_send_feedback, feedback_input, title, toolbar. With only
   * feedback_input absent, id holds R.id.feedback_input when the block is left, and that is the
   * name reported.
   */
  public static ActivityFeedbackBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_send_feedback;
      CustomFontTextView btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_input;
      CustomFontEditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The send button and the input are
      // both custom-font views, so swapping them would not be caught by types only if both were
      // the same class, which they are not here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, back, btnSendFeedback,
          feedbackInput, title, toolbar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
