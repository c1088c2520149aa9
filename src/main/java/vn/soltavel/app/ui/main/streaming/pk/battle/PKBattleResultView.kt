package vn.soltavel.app.ui.main.streaming.pk.battle

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import vn.soltavel.app.R
import vn.soltavel.app.utils.AnimationDrawableCallback
import vn.soltavel.app.utils.ResourceUtils

/**
 * resultImage fills the view and plays the win or lose frame animation. resultBadge sits centered
 * on top with a static badge.
 */
class PKBattleResultView : FrameLayout {

  // Ảnh kết quả
  private val resultImage = ImageView(context)

  // Ảnh kết quả được vẽ bằng animation
  private val resultBadge = ImageView(context)

  // Animator to
  private val scaleIn = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
    duration = 1000L
  }

  // Animation frame để vẽ kết quả người chiến thắng
  private val winAnimation = (ResourceUtils.getDrawable(R.drawable.pk_result_win_animation) as AnimationDrawable)
  // callback để kiểm soát animation hiển thị
  private val winCallback = AnimationDrawableCallback(winAnimation, resultImage) {
    resultImage.visibility = View.GONE
  }

  // Animation frame để vẽ kết quả người chơi thua cuộc
  private val loseAnimation = ResourceUtils.getDrawable(R.drawable.pk_result_lose_animation) as AnimationDrawable
  // callback để kiểm soát animation hiển thị
  private val loseCallback = AnimationDrawableCallback(loseAnimation, resultImage) {
    resultImage.visibility = View.GONE
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    setWillNotDraw(false)

    addResultImage()
    addBadgeImage()
  }

  /**
   * Thêm view hiển thị biểu tượng kết quả
   */
  private fun addResultImage() {
    val params = LayoutParams(MATCH_PARENT, MATCH_PARENT)
    params.gravity = Gravity.CENTER
    resultImage.layoutParams = params
    resultImage.scaleType = ImageView.ScaleType.FIT_CENTER
    addView(resultImage)
  }

  /**
   * Thêm view hiển thị animator kết quả
   */
  private fun addBadgeImage() {
    val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    params.gravity = Gravity.CENTER
    resultBadge.layoutParams = params
    resultBadge.scaleType = ImageView.ScaleType.FIT_CENTER
    addView(resultBadge)
  }

  /**
   * Ẩn giao diện kết quả
   */
  fun dismissResult() {
    resultImage.clearAnimation()
    resultBadge.clearAnimation()
    // Only the whole view is hidden. The frame animations are not stopped here.
    visibility = View.GONE
  }

  /**
   * Kết quả cuộc thi
   */
  sealed class Result {
    object Win: Result()
    object Lose: Result()
    object Draw: Result()
  }

  /**
   * Hiển thị kết quả cuộc thi
   *
   * Nếu người chơi chiến thắng, animation vinh danh sẽ hiển thị
   * Nếu người dùng thua cuộc, animation nhìn thương cảm sẽ hiển thị
   * Nếu hai bên hoà nhau, chỉ hiển thị ảnh hoà
   *
   */
  fun setResult(result: Result) {
    visibility = View.VISIBLE

    // This clears any scale-in still running, so a new result restarts it from zero.
    resultImage.clearAnimation()
    resultBadge.clearAnimation()

    when {
      result === Result.Draw -> {
        // Người chơi hoà nhau
        resultBadge.setImageResource(R.drawable.img_pk_draw)
        winAnimation.stop()
        loseAnimation.stop()
        resultImage.visibility = View.GONE
      }
      result === Result.Win -> {
        // Người chơi thắng
        resultImage.setImageDrawable(winAnimation)
        resultImage.visibility = View.VISIBLE
        // This replaces the callback that setImageDrawable installed. It is set before start, so
        // the frames reach winCallback.
        winAnimation.callback = winCallback
        resultBadge.setImageResource(R.drawable.img_pk_win)
        winAnimation.start()
      }
      result === Result.Lose -> {
        // Người chơi thua
        resultImage.setImageDrawable(loseAnimation)
        resultImage.visibility = View.VISIBLE
        loseAnimation.callback = loseCallback
        resultBadge.setImageResource(R.drawable.img_pk_lose)
        loseAnimation.start()
      }
    }
    // The badge scale-in runs for every result, Draw included.
    resultBadge.startAnimation(scaleIn)
  }
}
