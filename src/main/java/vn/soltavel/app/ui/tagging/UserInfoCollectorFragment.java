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

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

/**
 * Base page for one profile question; subclasses format the chosen value and show the picker.
 */
public abstract class UserInfoCollectorFragment<T> extends Fragment
    implements PairDataProvider, SimplePickerDialog.OnInfoAvailableListener<T> {

  protected String title;
  protected int bigImageRes;
  protected String info;

  @BindView ImageView mSmallImg;
  @BindView ImageView mBigImg;
  @BindView CustomFontTextView mTitle;
  @BindView CustomFontTextView mInfo;

  private OnUserInputListener callback;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tagging_flow, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * A picked value shows in dark text with the small image and lets the activity enable continue.
   */
  @Override public void onInfoAvailable(T value) {
    mInfo.setText(formatInfo(value));
    mSmallImg.setVisibility(View.VISIBLE);
    mInfo.setClickable(true);
    mInfo.setTextColor(getResources().getColor(R.color.color_272727));

    if (callback != null) {
      callback.onInput();
    }
  }

  @OnClick void onInfoClicked() {
    showInfoPicker();
  }

  /**
   * Values given through the setters reach the views only here, so later changes show only after
   * the view is created again.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    mTitle.setText(title);
    mBigImg.setImageResource(bigImageRes);
    mInfo.setText(info);
  }

  protected abstract String formatInfo(T info);

  protected abstract void showInfoPicker();

  /**
   * The setters return this so the adapter can chain them before the view exists.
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
