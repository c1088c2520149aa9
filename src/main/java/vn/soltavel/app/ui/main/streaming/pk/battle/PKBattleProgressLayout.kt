package vn.soltavel.app.ui.main.streaming.pk.battle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import vn.soltavel.app.R
import vn.soltavel.app.socket.connction.protobuf.ZLive
import vn.soltavel.app.ui.widget.FixedTopFanLayout
import vn.soltavel.app.utils.StringUtils
import vn.soltavel.app.utils.TypeFaceUtils
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getColorCompat

/**
 * Layout biểu thị trạng thái của phòng PK
 * Hiển thị tỉ số, thời gian và hình phạt
 */
class PKBattleProgressLayout : FrameLayout {

  /**
   * Spacing values in px derived from dp. At density 2: gap 10, timerGap 60, slantInset 45,
   * slantHeight 20, curveInset 40, curveDepth 3, curveRadius 25.
   */
  private val gap = context.dp(5f)
  private val timerGap = context.dp(30f)
  private val slantInset = context.dp(22.5f)
  private val slantHeight = context.dp(10f)
  private val curveInset = context.dp(20f)
  private val curveDepth = context.dp(1.5f)
  private val curveRadius = context.dp(12.5f)
  private val starSize = context.dp(22f)
  private val scoreTextSize = 12f
  private val timerTextSize = 18f

  private val boldTypeface = TypeFaceUtils.load(context.assets, context.getString(R.string.SFUIDisplay_Bold))
  private val mediumTypeface = TypeFaceUtils.load(context.assets, context.getString(R.string.SFUIDisplay_Medium))

  private val greenStarIcon = ImageView(context)
  private val greenScoreText = TextView(context)
  /**
   * Only the host row is set to RTL. partnerFansLayout keeps the inherited direction.
   */
  private val hostFansLayout = FixedTopFanLayout(context).apply {
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
  private val redStarIcon = ImageView(context)
  private val redScoreText = TextView(context)
  private val partnerFansLayout = FixedTopFanLayout(context)
  private val starBar = PKBattleStarBarLayout(context)
  private val timerText = TextView(context)
  private val penaltyText = TextView(context)
  /**
   * This value is never null. setPenalty turns null into "".
   */
  private var penalty = ""

  private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val startColor = context.getColorCompat(R.color.pk_battle_bg_start)
  private val centerColor = context.getColorCompat(R.color.pk_battle_bg_center)
  private val endColor = context.getColorCompat(R.color.pk_battle_bg_end)

  private val outlinePath = Path()

  /**
   * These cached scores let setGreenStar and setRedStar skip updates when the value has not
   * changed.
   */
  private var redScore = 0
  private var greenScore = 0

  private var countDownTimer: CountDownTimer? = null
  private var duration = 0L
  private var timeoutListener: OnPKTimeoutListener? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    // Without this, FrameLayout skips onDraw and the outline from drawBarOutline is never painted.
    setWillNotDraw(false)

    addGreenStarViews()
    addHostFans()
    addRedStarViews()
    addPartnerFans()
    addStarBar()
    addTimerText()
    addPenaltyText()
  }

  fun interface OnPKTimeoutListener {
    fun onTimeout()
  }

  /**
   * Vẽ viền các đường lõm
   */
  private fun drawBarOutline(canvas: Canvas?) {
    // The outline is built from the positions timerText and penaltyText got in the last onLayout.
    // So layout must have run for the shape to line up.
    val verticalCenter = height * .5f
    val barTop = verticalCenter - starBar.barHeight * .5f
    val barBottom = verticalCenter + starBar.barHeight * .5f

    outlinePath.reset()
    outlinePath.moveTo(0f, barTop - gap)
    // Phần trên bên trái
    outlinePath.lineTo(timerText.left - timerGap.toFloat(), barTop - gap)
    // Độ dốc trái trên cùng
    outlinePath.lineTo(timerText.left - slantInset.toFloat(), 0 + slantHeight.toFloat())
    // Lõm trên bên trái
    outlinePath.quadTo(timerText.left - curveInset.toFloat(), 0 + curveDepth.toFloat(), timerText.left - curveRadius.toFloat(), 0f)
    // Phần trên bên phải
    outlinePath.lineTo(timerText.right + curveRadius.toFloat(), 0f)
    // Lõm trên bên phải
    outlinePath.quadTo(timerText.right + curveInset.toFloat(), 0 + curveDepth.toFloat(), timerText.right + slantInset.toFloat(), 0 + slantHeight.toFloat())
    // Độ dốc phải trên cùng
    outlinePath.lineTo(timerText.right + timerGap.toFloat(), barTop - gap)
    outlinePath.lineTo(width.toFloat(), barTop - gap)
    // Phần dưới bên phải
    outlinePath.lineTo(width.toFloat(), barBottom + gap)
    // Phần dốc dưới bên phải
    outlinePath.lineTo(penaltyText.right + timerGap.toFloat() , barBottom + gap)
    outlinePath.lineTo(penaltyText.right + slantInset.toFloat() , height.toFloat() - slantHeight)
    // Lõm dưới bên phải
    outlinePath.quadTo(penaltyText.right + curveInset.toFloat(), height.toFloat() - curveDepth, penaltyText.right + curveRadius.toFloat(), height.toFloat())
    // Phần dưới bên trái
    outlinePath.lineTo(penaltyText.left - curveRadius.toFloat(), height.toFloat())
    // Lõm dưới bên trái
    outlinePath.quadTo(penaltyText.left - curveInset.toFloat(), height.toFloat() - curveDepth, penaltyText.left - slantInset.toFloat(), height.toFloat() - slantHeight)
    // Phần dốc dưới bên trái
    outlinePath.lineTo(penaltyText.left - timerGap.toFloat(), barBottom + gap)
    outlinePath.lineTo(0f, barBottom + gap)
    // This returns to the start point explicitly, so the path closes without calling close().
    outlinePath.lineTo(0f, barTop - gap)
    canvas?.drawPath(outlinePath, backgroundPaint)
  }

  /**
   * Bỏ hình phạt trò chơi
   */
  private fun clearPenalty() {
    setPenalty(null)
  }

  /**
   * Bỏ đếm giờ trò chơi
   */
  private fun cancelCountdown() {
    countDownTimer?.cancel()
  }

  /**
   * Xoá fan cũ
   */
  private fun resetFans() {
    hostFansLayout.reset()
    partnerFansLayout.reset()
  }

  /**
   * Thêm view hiển thị thời gian trò chơi
   */
  private fun addTimerText() {
    val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    params.gravity = Gravity.CENTER_HORIZONTAL
    timerText.layoutParams = params
    timerText.setTextColor(Color.WHITE)
    timerText.typeface = boldTypeface
    timerText.textSize = timerTextSize
    // duration is 0 at construction, so the first text shows a zero time.
    timerText.text = StringUtils.formatVideoDuration(duration.toInt())
    addView(timerText)
  }

  /**
   * Thêm view hiển thị fan của chủ phòng
   */
  private fun addHostFans() {
    hostFansLayout.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    addView(hostFansLayout)
  }

  /**
   * Thêm giao diện sao và điểm số ở bên trái
   */
  private fun addGreenStarViews() {
    addGreenStar()
    addGreenScore()
  }

  /**
   * Thêm view hiển thị sao bên trái
   */
  private fun addGreenStar() {
    val params = LayoutParams(starSize, starSize)
    params.gravity = Gravity.BOTTOM or Gravity.START
    params.bottomMargin = context.dp(3f)
    params.marginStart = context.dp(10f)
    greenStarIcon.layoutParams = params
    greenStarIcon.setImageResource(R.drawable.ic_pk_star_green)
    addView(greenStarIcon)
  }

  /**
   * Thêm view hiển thị số sao bên trái
   */
  private fun addGreenScore() {
    greenScoreText.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    greenScoreText.setTextColor(Color.WHITE)
    greenScoreText.typeface = boldTypeface
    greenScoreText.textSize = scoreTextSize
    greenScoreText.text = greenScore.toString()
    addView(greenScoreText)
  }

  /**
   * Tạo view hiển thị hình phạt
   */
  private fun addPenaltyText() {
    // The fixed 104 dp width bounds the single line, so longer text scrolls as a marquee. -1
    // repeats it forever. isSelected must be true, because TextView runs a marquee only when
    // selected or focused.
    val params = LayoutParams(context.dp(104f), WRAP_CONTENT)
    penaltyText.layoutParams = params
    penaltyText.setTextColor(Color.WHITE)
    penaltyText.typeface = mediumTypeface
    penaltyText.textSize = scoreTextSize
    penaltyText.text = penalty
    penaltyText.isSingleLine = true
    penaltyText.ellipsize = TextUtils.TruncateAt.MARQUEE
    penaltyText.marqueeRepeatLimit = -1
    penaltyText.isSelected = true
    addView(penaltyText)
  }

  /**
   * Thêm giao diện sao và điểm số ở bên phải
   */
  private fun addRedStarViews() {
    addRedStar()
    addRedScore()
  }

  /**
   * Thêm view hiển thị sao bên phải
   */
  private fun addRedStar() {
    val params = LayoutParams(starSize, starSize)
    params.gravity = Gravity.BOTTOM or Gravity.END
    params.bottomMargin = context.dp(3f)
    params.marginEnd = context.dp(10f)
    redStarIcon.layoutParams = params
    redStarIcon.setImageResource(R.drawable.ic_pk_star_red)
    addView(redStarIcon)
  }

  /**
   * Thêm view hiển thị số sao bên phải
   */
  private fun addRedScore() {
    redScoreText.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    redScoreText.setTextColor(Color.WHITE)
    redScoreText.typeface = boldTypeface
    redScoreText.textSize = scoreTextSize
    redScoreText.text = redScore.toString()
    addView(redScoreText)
  }

  /**
   * Thêm view hiển thị fan của đối tác
   */
  private fun addPartnerFans() {
    partnerFansLayout.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    addView(partnerFansLayout)
  }

  /**
   * Thêm view hiển thị điểm số pk
   */
  private fun addStarBar() {
    val params = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    params.gravity = Gravity.CENTER_VERTICAL
    starBar.layoutParams = params
    addView(starBar)
  }

  /**
   * Cập nhật các ngôi sao pk bên trái
   */
  private fun setGreenStar(greenScore: Int) {
    // This call does nothing when the score is unchanged, so starBar is not told about a score it
    // already shows.
    if (greenScore != this.greenScore) {
      this.greenScore = greenScore
      greenScoreText.text = this.greenScore.toString()
      starBar.setGreenStar(this.greenScore)
    }
  }

  /**
   * Only one listener is kept, and a later call replaces it.
   */
  fun setOnPKTimeoutListenner(listener: OnPKTimeoutListener) {
    this.timeoutListener = listener
  }

  /**
   * Cập nhật các ngôi sao pk bên phải
   */
  private fun setRedStar(redScore: Int) {
    if (redScore != this.redScore) {
      this.redScore = redScore
      redScoreText.text = this.redScore.toString()
      starBar.setRedStar(this.redScore)
    }
  }

  override fun onDetachedFromWindow() {
    // Stops ticks and onFinish from reaching timerText and the listener after the view leaves the
    // window.
    countDownTimer?.cancel()
    super.onDetachedFromWindow()
  }

  override fun onDraw(canvas: Canvas) {
    // The outline is drawn before super.onDraw, so child views appear on top of it.
    drawBarOutline(canvas)
    super.onDraw(canvas)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // super places children by gravity first. The score texts, penalty and fan rows are then moved
    // by hand, overriding those positions.
    super.onLayout(changed, left, top, right, bottom)

    // The score text is centered on the green star. If the star spans 100 to 144 and the text is
    // 30 tall, the top is 122 - 15 = 107. The red score reuses this top and bottom, which works
    // because both stars share size and bottom margin.
    val greenTextTop = (greenStarIcon.top + greenStarIcon.bottom) / 2 - greenScoreText.measuredHeight / 2
    val greenTextLeft = greenStarIcon.right + gap
    val greenTextRight = greenTextLeft + greenScoreText.measuredWidth
    val greenTextBottom = greenTextTop + greenScoreText.measuredHeight
    greenScoreText.layout(greenTextLeft, greenTextTop, greenTextRight, greenTextBottom)

    val redTextRight = redStarIcon.left - gap
    val redTextLeft = redTextRight - redScoreText.measuredWidth
    redScoreText.layout(redTextLeft, greenTextTop, redTextRight, greenTextBottom)

    // The penalty text is centered horizontally and placed 3 dp above the bottom edge.
    val penaltyTextLeft = (measuredWidth - penaltyText.measuredWidth) / 2
    val penaltyTextRight = penaltyTextLeft + penaltyText.measuredWidth
    val penaltyTextBottom = measuredHeight - context.dp(3f)
    val penaltyTextTop = penaltyTextBottom - penaltyText.measuredHeight
    penaltyText.layout(penaltyTextLeft, penaltyTextTop, penaltyTextRight, penaltyTextBottom)

    // Host fans end timerGap before the timer and grow leftward. Partner fans start timerGap after
    // it. Both rows sit at the top edge.
    val hostFansRight = timerText.left - timerGap
    val hostFansLeft = hostFansRight - hostFansLayout.measuredWidth
    val hostFansBottom = 0 + hostFansLayout.measuredHeight
    hostFansLayout.layout(hostFansLeft, 0, hostFansRight, hostFansBottom)

    val partnerFansLeft = timerText.right + timerGap
    val partnerFansRight = partnerFansLeft + partnerFansLayout.measuredWidth
    val partnerFansBottom = 0 + partnerFansLayout.measuredHeight
    partnerFansLayout.layout(partnerFansLeft, 0, partnerFansRight, partnerFansBottom)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The gradient spans the full width: start colour at x = 0, center colour at half width, end
    // colour at the right edge. It is rebuilt only when the size changes.
    backgroundPaint.shader = LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0f, .5f, 1f), Shader.TileMode.CLAMP)
  }

  /**
   * Đưa trò chơi về trạng thái ban đầu
   */
  fun reset() {
    resetPKScore()
    clearPenalty()
    resetFans()
    // The countdown is cancelled but timerText keeps its last text.
    cancelCountdown()
  }

  /**
   * Đặt lại số sao pk hiện tại
   */
  fun resetPKScore() {
    // This writes the fields directly, skipping the unchanged check. A later updateScores(0, 0) is
    // then a no-op.
    greenScore = 0
    greenScoreText.text = 0.toString()
    redScore = 0
    redScoreText.text = redScore.toString()
    starBar.reset()
  }

  /**
   * Cập nhật hình phạt mới
   *
   * @param penalty nội dung hình phạt
   */
  fun setPenalty(penalty: String?) {
    if (penalty == null) {
      this.penalty = ""
      penaltyText.text = ""
    } else {
      this.penalty = penalty
      penaltyText.text = this.penalty
    }
  }

  /**
   * Hiển thị chữ chuẩn bị bắt đầu pk
   */
  fun showPrepare() {
    timerText.setText(R.string.pk_ready)
  }

  /**
   * Bắt đầu tính giờ cho trận PK
   *
   * @param duration số mili giây
   * @param punishment hình phạt
   */
  fun startPK(duration: Long, punishment: String) {
    // reset cancels any running countdown before countDownTimer is replaced, so this view never
    // drives two timers.
    reset()
    this.duration = duration
    setPenalty(punishment)

    countDownTimer = object : CountDownTimer(duration, 1000L) {
      // The argument is the remaining milliseconds, and it shadows the duration field.
      override fun onTick(duration: Long) {
        timerText.text = StringUtils.formatVideoDuration(duration.toInt())
      }

      override fun onFinish() {
        notifyTimeout()
      }
    }.also {
      it.start()
    }
  }

  /**
   * Thông báo hết giờ pk
   */
  private fun notifyTimeout() {
    // The result text replaces the time before the listener is told.
    timerText.text = resources.getString(R.string.pk_battle_result)
    timeoutListener?.onTimeout()
  }

  /**
   * Cập nhật điểm số hai bên
   *
   * @param hostScore điểm số chủ phòng
   * @param partnerScore điểm số đối tác
   */
  fun updateScores(hostScore: Int, partnerScore: Int) {
    setGreenStar(hostScore)
    setRedStar(partnerScore)
  }

  /**
   * Cập nhật danh sách top fan hai bên
   *
   * @param hostTopFans top fan chủ kênh
   * @param partnerTopFans top fan đối tác
   */
  fun updateTopFans(hostTopFans: List<ZLive.ZUser>, partnerTopFans: List<ZLive.ZUser>) {
    // Slots beyond the new list's size are not cleared here. Only resetFans clears them.
    fillTopFans(hostTopFans, hostFansLayout)
    fillTopFans(partnerTopFans, partnerFansLayout)
  }

  /**
   * Hiển thị danh sách top fan vào layout
   *
   * @param users danh sách fan
   */
  private fun fillTopFans(users: List<ZLive.ZUser>?, layout: FixedTopFanLayout) {
    // A null list is skipped. List index 0 becomes rank 1.
    users?.let { u ->
      u.forEachIndexed { index, user ->
        layout.setTopFanInfo(index + 1, user)
      }
    }
  }

  /**
   * Nhận dữ liệu PK, hiện chưa xử lý
   *
   * @param data pk data
   */
  fun updateInfo(data: ZLive.PKData) {
  }
}
