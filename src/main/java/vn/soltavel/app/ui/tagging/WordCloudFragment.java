/*
 * Last page of the tagging flow, showing a word cloud of tags and a complete button. Tags can
 * arrive from the presenter before this page's view exists, so setTagList only copies them into a
 * local list, and the layout is filled when the page is selected. The complete button hands the
 * layout's selected pair to the listener, which the activity uses to finish the flow.
 */
package vn.soltavel.app.ui.tagging;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SupportedTagData;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class WordCloudFragment extends Fragment implements PageSelectedListener,
    TagSelectionLayout.OnSelectedTagChange {

  @BindView(R.id.tagging_flow_cloud) TagSelectionLayout mTagSelectionLayout;
  @BindView(R.id.tagging_flow_complete_button) CustomFontTextView mCompleteBtn;

  /**
   * Own copy of the tags; setTagList with null leaves it empty.
   */
  private ArrayList<SupportedTagData.Tag> tags = new ArrayList<>();

  private OnWordCloudClickListener listener;

  private void syncTagsToLayout() {
    if (mTagSelectionLayout != null) {
      mTagSelectionLayout.setTagList(tags);
    }
  }

  private View view;

  public static WordCloudFragment getInstance() {
    WordCloudFragment fragment = new WordCloudFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * disable and enable switch the complete button between greyed unclickable and black clickable.
   */
  @Override public void disable() {
    mCompleteBtn.setClickable(false);
    mCompleteBtn.setTextColor(getResources().getColor(R.color.color_66000000));
  }

  @Override public void enable() {
    mCompleteBtn.setClickable(true);
    mCompleteBtn.setTextColor(Color.BLACK);
  }

  @OnClick(R.id.tagging_flow_complete_button) void onCompleteBtnClick() {
    if (listener != null) {
      listener.onComplete(mTagSelectionLayout.provide());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.word_cloud_fragment, container, false);
    ButterKnife.bind(this, view);
    // The fragment registers itself for selection changes in the tag layout.
    mTagSelectionLayout.setCallback(this);

    return view;
  }

  @Override public void onPageSelected() {
    // Posting defers the sync to the view's message queue. view is the one stored in
    // onViewCreated, so this needs the page's view to exist.
    view.post(this::syncTagsToLayout);
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    this.view = view;
  }

  public void setCallback(OnWordCloudClickListener listener) {
    this.listener = listener;
  }

  public void setTagList(List<SupportedTagData.Tag> tagList) {
    tags.clear();
    if (tagList != null) {
      tags.addAll(tagList);
    }
  }

  public interface OnWordCloudClickListener {
    void onComplete(Pair<String, String> pair);
  }
}
