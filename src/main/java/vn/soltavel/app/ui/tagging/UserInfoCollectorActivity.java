/*
 * Runs a paged flow that asks for birthday, gender, career and tags, then uploads the answers. An
 * intro screen stays visible until the start button swaps in the pager. Question pages report a
 * picked value through onInput, which unlocks Continue, and Continue copies the current page's
 * key/value pair into extraInfo before advancing. The last page hands its pair to onComplete,
 * which merges it, passes the whole map to the presenter and finishes. Every exit goes through
 * finish, which opens the follow suggestions screen when the activity was started with the new
 * user type.
 */
package vn.soltavel.app.ui.tagging;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.SupportedTagData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.suggestfollow.SuggestFollowActivity;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.PagerIndicator;
import vn.soltavel.app.utils.ResourceUtils;

public class UserInfoCollectorActivity extends BaseActivity implements UserInfoCollectionView,
    WordCloudFragment.OnWordCloudClickListener, UserInfoCollectorFragment.OnUserInputListener {

  /**
   * Values for the key_user_type extra; finish compares against USER_TYPE_NEW.
   */
  public static final String USER_TYPE_NEW = "new";
  public static final String USER_TYPE_OLD = "old";

  @BindView(R.id.tagging_flow_first) ConstraintLayout mFlowFirst;
  @BindView(R.id.tagging_flow_pager) ConstraintLayout mFlowPager;
  @BindView(R.id.tagging_flow_content_view_pager) ViewPager mPager;
  @BindView(R.id.tagging_flow_indicator) PagerIndicator mIndicator;
  @BindView(R.id.tagging_flow_checkbox_button) CheckBox mCheckBox;
  @BindView(R.id.tagging_flow_action_button) CustomFontTextView mContinueBtn;
  @BindView(R.id.tagging_flow_cancel) CustomFontTextView mCancelBtn;

  private FlowPagerAdapter pagerAdapter;

  private UserInfoCollectorPresenter presenter = new UserInfoCollectorPresenter();

  private Unbinder unbinder;

  /**
   * Answers collected so far, keyed by whatever each page's provide returns, so a page submitted
   * twice overwrites its earlier value. This same map object is handed to the presenter on
   * completion.
   */
  private Map<String, String> extraInfo = new HashMap<>();

  private void initViews() {
    setContentView(R.layout.activity_user_info_collection);
    // The button reset must follow binding, since it touches mContinueBtn.
    unbinder = ButterKnife.bind(this);
    resetContinueButton();
  }

  /**
   * Builds the launch intent; passing USER_TYPE_NEW as extra makes finish chain into the follow
   * suggestions screen.
   */
  public static Intent intentFor(Context context, String extra) {
    Intent intent = new Intent(context, UserInfoCollectorActivity.class);
    intent.putExtra("key_user_type", extra);
    return intent;
  }

  private void resetContinueButton() {
    // Continue starts greyed and unclickable, and onInput is the only place that makes it
    // clickable again.
    mContinueBtn.setClickable(false);
    mContinueBtn.setTextColor(getResources().getColor(R.color.color_66000000));
  }

  private void hideControls() {
    mIndicator.setVisibility(View.GONE);
    mContinueBtn.setVisibility(View.GONE);
    mCancelBtn.setVisibility(View.GONE);
  }

  private void setupPager() {
    pagerAdapter = new FlowPagerAdapter(getSupportFragmentManager());
    pagerAdapter.setWordCloudListener(this);
    pagerAdapter.setInputListener(this);

    mPager.setAdapter(pagerAdapter);
    mIndicator.setViewPager(mPager);
    // On each page change, the controls are hidden on the last page and shown elsewhere. The page
    // is told it is showing if it implements PageSelectedListener, and Continue is locked again so
    // the new page needs its own input first.
    mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        if (isLastPage(position)) {
          hideControls();
        } else {
          mIndicator.setVisibility(View.VISIBLE);
          mContinueBtn.setVisibility(View.VISIBLE);
          mCancelBtn.setVisibility(View.VISIBLE);
        }
        // getItem returns the cached fragment and re-applies its title, image and callback instead
        // of creating a new one.
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment instanceof PageSelectedListener) {
          ((PageSelectedListener) fragment).onPageSelected();
        }
        resetContinueButton();
      }
    });
  }

  /**
   * With four pages the count is 4, so only position 3 counts as last.
   */
  private boolean isLastPage(int position) {
    return position == pagerAdapter.getCount() - 1;
  }

  /**
   * Stores the pair from the page at curPosition if that page implements PairDataProvider; other
   * pages add nothing.
   */
  private void collectPageData(int curPosition) {
    Fragment preFragment = pagerAdapter.getItem(curPosition);
    if (preFragment instanceof PairDataProvider) {
      Pair collected = ((PairDataProvider) preFragment).provide();
      extraInfo.put((String) collected.first, (String) collected.second);
    }
  }

  @Override public void finish() {
    // Because every exit path (cancel, ignore and completion) calls finish, all of them open the
    // follow suggestions screen for new users; other or missing types just close.
    final String type = getIntent().getStringExtra("key_user_type");
    if (USER_TYPE_NEW.equals(type)) {
      startActivity(new Intent(this, SuggestFollowActivity.class));
    }
    super.finish();
  }

  public void getTagList() {
    presenter.fetchTags();
  }

  public void nextStep() {
    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
  }

  /**
   * False on the last page, so a Continue click there only collects data.
   */
  boolean hasNextPage() {
    return mPager.getCurrentItem() < pagerAdapter.getCount() - 1;
  }

  /**
   * Data is collected before moving, because after nextStep getCurrentItem already points at the
   * following page.
   */
  @OnClick(R.id.tagging_flow_action_button) void onActionClick() {
    collectPageData(mPager.getCurrentItem());
    if (hasNextPage()) {
      nextStep();
    }
  }

  @OnClick(R.id.tagging_flow_cancel) void onCancel() {
    finish();
  }

  /**
   * Tapping anywhere on the checkbox row toggles the box that onIgnore later reads.
   */
  @OnClick(R.id.tagging_flow_checkbox_group) void onClickDescription() {
    mCheckBox.setChecked(!mCheckBox.isChecked());
  }

  /**
   * Merges the tag pair from the word cloud page, sends the full map to the presenter and closes
   * without waiting for the upload result.
   */
  @Override public void onComplete(Pair<String, String> pair) {
    extraInfo.put(pair.first, pair.second);
    presenter.updateExtraInfo(extraInfo);
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The timestamp is recorded as soon as the screen is created, whether or not the user finishes
    // the flow.
    UserManager.setLastShowTaggingFlowTimeStamp(System.currentTimeMillis());
    initViews();
    setupPager();
    // Attaching comes before getTagList because the tag result is delivered back through the
    // presenter's view.
    presenter.attachView(this);
    getTagList();
  }

  @Override protected void onDestroy() {
    if (unbinder != null) unbinder.unbind();
    if (presenter != null) presenter.detachView();
    // The TypedArray of page images is obtained in the adapter constructor and recycled here.
    if (pagerAdapter != null) pagerAdapter.bigImages.recycle();
    super.onDestroy();
  }

  @OnClick(R.id.tagging_flow_action_cancel) void onIgnore() {
    // The flow is marked as shown only when the box was checked before dismissing.
    if (mCheckBox.isChecked()) {
      UserManager.markShowedUserInfoCollector();
    }
    finish();
  }

  @Override public void onInput() {
    // Question pages call this when a value is picked; Continue stays unlocked until the next page
    // change resets it.
    mContinueBtn.setClickable(true);
    mContinueBtn.setTextColor(Color.BLACK);
  }

  /**
   * Hands the received tags to the word cloud page, which is the last page.
   */
  @Override public void onReceiveTagList(List<SupportedTagData.Tag> tagList) {
    // The instanceof check makes this a no-op if the last page is not a word cloud.
    Fragment fragment = pagerAdapter.getItem(pagerAdapter.getCount() - 1);
    if (fragment instanceof WordCloudFragment) {
      ((WordCloudFragment) fragment).setTagList(tagList);
    }
  }

  @OnClick(R.id.tagging_flow_start_button) void onStartClicked() {
    mFlowFirst.setVisibility(View.GONE);
    mFlowPager.setVisibility(View.VISIBLE);
  }

  /**
   * Holds the four page fragments created once in its constructor, so getItem always returns the
   * same instances. Titles, default texts and images come from resource arrays indexed by page
   * position.
   */
  private class FlowPagerAdapter extends FragmentStatePagerAdapter {

    private final SparseArray<Fragment> fragments;
    private final ArrayList<String> titles;
    private final ArrayList<String> defaultInfos;

    private WordCloudFragment.OnWordCloudClickListener wordCloudListener;
    private UserInfoCollectorFragment.OnUserInputListener inputListener;

    private TypedArray bigImages;

    FlowPagerAdapter(FragmentManager fm) {
      super(fm);
      fragments = new SparseArray<>();
      titles = new ArrayList<>(
          Arrays.asList(getResources().getStringArray(R.array.tagging_fragment_title)));
      defaultInfos = new ArrayList<>(
          Arrays.asList(getResources().getStringArray(R.array.tagging_default_info_array)));

      // Must be recycled; the activity does this in onDestroy through the bigImages field.
      bigImages = getResources().obtainTypedArray(R.array.tagging_flow_big_img);
      ResourceUtils.getResourceArray(getApplicationContext(), R.array.tagging_flow_big_img);

      fragments.put(0, BirthdayFragment.getInstance());
      fragments.put(1, GenderFragment.getInstance());
      fragments.put(2, CareerFragment.getInstance());
      fragments.put(3, WordCloudFragment.getInstance());
    }

    void setWordCloudListener(WordCloudFragment.OnWordCloudClickListener listener) {
      wordCloudListener = listener;
    }

    void setInputListener(UserInfoCollectorFragment.OnUserInputListener inputListener) {
      this.inputListener = inputListener;
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public Fragment getItem(int position) {
      Fragment fragment = fragments.get(position);
      if (fragment instanceof UserInfoCollectorFragment) {
        UserInfoCollectorFragment infoFragment = (UserInfoCollectorFragment) fragment;
        // Falls back to resource id 0 if the array has no image at this position. titles and
        // defaultInfos need an entry for every question position, or get throws
        // IndexOutOfBoundsException.
        int image = bigImages.getResourceId(position, 0);
        infoFragment.setTitle(titles.get(position))
            .setBigImage(image)
            .setInfo(defaultInfos.get(position));
        infoFragment.setCallback(inputListener);
      }

      if (fragment instanceof WordCloudFragment) {
        ((WordCloudFragment) fragment).setCallback(wordCloudListener);
      }

      return fragment;
    }
  }
}
