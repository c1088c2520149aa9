/*
 * A rounded card that shows a stream's cover image, title, viewer count, an honor icon and a
 * horizontal row of tags. The constructor first inflates the child layout and wires the tag list,
 * then reads the height ratio and fallback cover size from attributes. onMeasure uses that ratio
 * to fix the card's height from its width. Callers fill the card through the public setters, which
 * hide or clamp their part on empty or negative input rather than failing.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamerTag;
import vn.soltavel.app.ui.main.home.TagsListAdapter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class SmallHomeFeedLayout extends CardView {

  private ImageView coverImage;
  private CustomFontTextView titleView;
  private CountSuffixTextView viewCountView;
  private RecyclerView tagsList;
  private TagsListAdapter tagsAdapter;
  /**
   * Height-to-width factor applied in onMeasure; the default of 1 gives a square card.
   */
  private float ratio = 1;
  /**
   * Fallback pixel sizes for the cover request, used when the cover view has not been laid out
   * yet.
   */
  private int coverWidth, coverHeight;
  private SimpleDraweeView honorIcon;

  public SmallHomeFeedLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(final Context context, @Nullable final AttributeSet attrs) {
    initViews(context);
    readAttributes(context, attrs);
  }

  private void readAttributes(final Context context, @Nullable final AttributeSet attrs) {
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeFeedLayout);
    try {
      // The numeric indexes are positions in the HomeFeedLayout styleable, so they must follow
      // that styleable's attribute order. When an attribute is absent the defaults apply: ratio 1
      // and 170dp for each cover side.
      this.ratio = typedArray.getFloat(2, 1.f);
      coverWidth = typedArray.getDimensionPixelSize(1, AndroidUtilities.dp(170));
      coverHeight = typedArray.getDimensionPixelSize(0, AndroidUtilities.dp(170));
    } finally {
      // Recycling in finally hands the TypedArray back even if one of the reads throws.
      typedArray.recycle();
    }
  }

  private void initViews(final Context context) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    layoutInflater.inflate(R.layout.small_home_feed_layout, this);
    coverImage = findViewById(R.id.cover_imageview);
    titleView = findViewById(R.id.feed_title_textview);
    viewCountView = findViewById(R.id.total_views_textview);
    tagsList = findViewById(R.id.tags_list);
    honorIcon = findViewById(R.id.honor_live_icon);
    tagsAdapter = new TagsListAdapter();
    // The transparent divider drawable acts only as spacing between neighbouring tags.
    final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_transparent_tiny));
    tagsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    tagsList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    tagsList.addItemDecoration(dividerItemDecoration);
    tagsList.setAdapter(tagsAdapter);
    setRadius(AndroidUtilities.dp(5));
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
    // The height is always forced to width times ratio with EXACTLY, whatever the parent asked
    // for. Example: width 340px and ratio 1.25 give Math.round(425.0) = 425px. An UNSPECIFIED
    // width spec can report size 0, which yields a zero height.
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    final int newHeight = Math.round(width * ratio);
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setContentTags(final List<StreamerTag> contentTags) {
    // Null or empty input only hides the list; the adapter keeps its previous tags until the next
    // non-empty call.
    if (CollectionUtils.isEmpty(contentTags)) {
      tagsList.setVisibility(GONE);
    } else {
      tagsList.setVisibility(VISIBLE);
      tagsAdapter.setTagList(contentTags);
    }
  }

  public void setDoubleCoverImage(final String coverUrl, final String avatarUrl) {
    // Both URLs must be non-empty or nothing is loaded and the previous image stays; avatarUrl
    // takes part only in this check.
    if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(avatarUrl)) {
      int targetWidth = coverImage.getWidth();
      int targetHeight = coverImage.getHeight();

      // Before the first layout pass the view reports 0 for its size, so the attribute sizes give
      // Glide a concrete target instead.
      if (targetWidth == 0 || targetHeight == 0) {
        targetWidth = coverWidth;
        targetHeight = coverHeight;
      }

      // RESOURCE caches the decoded, resized result on disk, so a later load at the same override
      // size skips decoding the original; silver shows while loading and the empty avatar shows on
      // failure.
      GlideApp
          .with(getContext())
          .load(coverUrl)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .override(targetWidth, targetHeight)
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_200)
          .into(coverImage);
    }
  }

  public void setFeedTitle(final CharSequence title) {
    if (TextUtils.isEmpty(title)) {
      titleView.setVisibility(GONE);
    } else {
      titleView.setVisibility(VISIBLE);
      titleView.setText(title);
    }
  }

  public void setHonor(String honor) {
    FrescoUtils.playAnimationAuto(honorIcon, honor);
  }

  public void setStreamScore(final int viewerCount) {
    // Negative counts are clamped to 0 before display.
    viewCountView.setValue(Math.max(0, viewerCount));
  }
}
