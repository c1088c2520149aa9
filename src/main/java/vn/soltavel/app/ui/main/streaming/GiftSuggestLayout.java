/*
 * Shows the suggested gift image above a GiftSuggestionProgress bar, with a thumb view that
 * follows the end of the bar. The controller sets a total once and then passes the remaining
 * duration on each tick; setProgress(int) moves both the bar and the thumb, while
 * setProgress(float) moves only the bar.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.WebpInfo;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class GiftSuggestLayout extends ConstraintLayout {
  private SimpleDraweeView giftImageView;
  private GiftSuggestionProgress progressBar;
  private View thumbView;
  private int totalProgress;

  public GiftSuggestLayout(Context context) {
    super(context);
    initViews(context);
  }

  public GiftSuggestLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public GiftSuggestLayout(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.gift_suggest_layout, this, true);

    giftImageView = findViewById(R.id.gift_image);
    progressBar = findViewById(R.id.gift_progress);
    thumbView = findViewById(R.id.gift_progress_thumb);
  }

  private void updateThumbPosition(int progress) {
    // A zero progress leaves the thumb where the last update put it.
    if (progress == 0) {
      return;
    }

    // Example: a bar 300 px wide, totalProgress 3000 and progress 1500 give an offset of 150 and a
    // translation of -150; at full progress the translation is 0 and the thumb sits at its layout
    // position.
    int offset = (int) (progressBar.getWidth() * 1.0f * progress / totalProgress);

    thumbView.setTranslationX(offset - progressBar.getWidth());
  }

  @Override
  protected void onDetachedFromWindow() {
    if (giftImageView != null) {
      // Stops the animation started by setGiftImage once the view leaves the window.
      FrescoUtils.stopAnimation(giftImageView);
    }

    super.onDetachedFromWindow();
  }

  /**
   * Animated WebP gifts play their thumbnail URL through Fresco, other gifts load the plain gift
   * image, and null data changes nothing.
   */
  public void setGiftImage(GiftStoreItemData itemData) {
    if (itemData != null) {
      String url = itemData.getGiftImage();
      final WebpInfo webpInfo = itemData.getWebpInfo();
      if (webpInfo != null) {
        FrescoUtils.playAnimationAuto(giftImageView, webpInfo.getThumbnailUrl());
      } else {
        giftImageView.setImageURI(url);
      }
    }
  }

  public void setProgress(int duration) {
    progressBar.setProgress(duration);

    updateThumbPosition(duration);
  }

  public void setProgress(float progress) {
    progressBar.setProgress(progress);
  }

  public void setTotalProgress(int duration) {
    totalProgress = duration;

    progressBar.setTotalProgress(duration);
  }
}
