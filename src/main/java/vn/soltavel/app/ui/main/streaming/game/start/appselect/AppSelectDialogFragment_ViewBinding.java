/*
 * Binds the dialog's four view fields to views found by id in the inflated layout, and releases
 * them again. The constructor throws if a view is missing or has the wrong type. unbind() nulls
 * the fields and may run only once.
 */
package vn.soltavel.app.ui.main.streaming.game.start.appselect;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class AppSelectDialogFragment_ViewBinding implements Unbinder {
  private AppSelectDialogFragment target;

  public AppSelectDialogFragment_ViewBinding(AppSelectDialogFragment target, View source) {
    this.target = target;

    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.select_app_container, "field 'mContentContainer'", LinearLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search_app, "field 'mSearchEditText'", EditText.class);
    target.mAppsList = Utils.findRequiredViewAsType(source, R.id.list_apps, "field 'mAppsList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AppSelectDialogFragment target = this.target;
    // A second unbind() fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentContainer = null;
    target.mSearchEditText = null;
    target.mAppsList = null;
    target.mProgressBar = null;
  }
}
