/*
 * Base for the question pages of the tagging flow: each shows a title, an image and a tappable
 * info line that opens a picker. Subclasses supply showInfoPicker and formatValue. When the picker
 * reports a value, it is formatted and shown in place of the default text, and the listener is
 * told so the activity can unlock Continue. Title, image and default text are set through chained
 * setters and applied when the view is created.
 */
package vn.soltavel.app.ui.tagging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public abstract class UserInfoCollectorFragment<T> extends Fragment
    implements PairDataProvider, SimplePickerDialog.OnInfoAvailableListener<T> {

  protected String title;
  protected int bigImageRes;
  protected String info;

  @BindView(R.id.tagging_flow_small_img) ImageView mSmallImg;
  @BindView(R.id.tagging_flow_img) ImageView mBigImg;
  @BindView(R.id.tagging_flow_question) CustomFontTextView mTitle;
  @BindView(R.id.tagging_flow_info) CustomFontTextView mInfo;

  private OnUserInputListener callback;
  private Unbinder unbinder;
  /**
   * Lives on the fragment rather than on the view, so a picked value is shown again when the view
   * is recreated.
   */
  private String pickedInfo;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tagging_flow, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      // Nulled after unbinding so a repeated onDestroyView does not unbind twice.
      unbinder = null;
    }
  }

  private void showPickedInfo() {
    mInfo.setText(pickedInfo);
    mSmallImg.setVisibility(View.VISIBLE);
    mInfo.setClickable(true);
    mInfo.setTextColor(getResources().getColor(R.color.color_272727));
  }

  @Override public void onInfoAvailable(T value) {
    pickedInfo = formatValue(value);
    showPickedInfo();

    if (callback != null) {
      callback.onInput();
    }
  }

  @OnClick(R.id.tagging_flow_info) void onInfoClicked() {
    showInfoPicker();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    mTitle.setText(title);
    mBigImg.setImageResource(bigImageRes);
    mInfo.setText(info);
    // Restores the picked value over the default text when the page's view is rebuilt.
    if (pickedInfo != null) {
      showPickedInfo();
    }
  }

  protected abstract String formatValue(T info);

  protected abstract void showInfoPicker();

  /**
   * These setters only store values; a change made after the view exists appears only on the next
   * onViewCreated.
   */
  public UserInfoCollectorFragment setBigImage(int image) {
    this.bigImageRes = image;
    return this;
  }

  public void setCallback(OnUserInputListener callback) {
    this.callback = callback;
  }

  public UserInfoCollectorFragment setInfo(String info) {
    this.info = info;
    return this;
  }

  public UserInfoCollectorFragment setTitle(String title) {
    this.title = title;
    return this;
  }

  public interface OnUserInputListener {
    void onInput();
  }
}
