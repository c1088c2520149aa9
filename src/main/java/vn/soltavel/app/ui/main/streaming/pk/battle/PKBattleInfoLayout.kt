package vn.soltavel.app.ui.main.streaming.pk.battle

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import vn.soltavel.app.socket.connction.protobuf.ZLive
import vn.soltavel.app.utils.dp

/**
 * Two PKBattleResultView squares sit at the top start and top end. Below them, a progress strip of
 * progressHeight is pinned to the bottom.
 */
class PKBattleInfoLayout : FrameLayout {

    private val progressHeight = context.dp(77f)

    private val hostResultView = PKBattleResultView(context)

    private val partnerResultView = PKBattleResultView(context)

    private val progressLayout = PKBattleProgressLayout(context)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false)

        addHostResultView()
        addPartnerResultView()
        addProgressLayout()
    }

    private fun addHostResultView() {
        val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = GravityCompat.START
        hostResultView.layoutParams = params
        // This view stays hidden until pkTimeOut calls setResult on it, and reset hides it again.
        hostResultView.visibility = View.GONE
        addView(hostResultView)
    }

    private fun addProgressLayout() {
        val params = LayoutParams(MATCH_PARENT, progressHeight)
        params.gravity = Gravity.BOTTOM
        progressLayout.layoutParams = params
        addView(progressLayout)
    }

    private fun addPartnerResultView() {
        val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = GravityCompat.END
        partnerResultView.layoutParams = params
        partnerResultView.visibility = View.GONE
        addView(partnerResultView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each result view is a square with a side of half the width. At a width of 1080 px, each
        // one is 540 x 540.
        val resultViewSize = View.MeasureSpec.getSize(widthMeasureSpec) / 2
        // The parent's height spec is ignored and the height is forced to half the width plus the
        // strip. With a width of 1080 px at density 3, that is 540 + 231 = 771 px.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(resultViewSize + progressHeight, View.MeasureSpec.EXACTLY))

        // super measured the result views as WRAP_CONTENT. Measuring them again here lets
        // FrameLayout's layout use these exact square sizes.
        hostResultView.measure(View.MeasureSpec.makeMeasureSpec(resultViewSize, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(resultViewSize, View.MeasureSpec.EXACTLY))

        partnerResultView.measure(View.MeasureSpec.makeMeasureSpec(resultViewSize, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(resultViewSize, View.MeasureSpec.EXACTLY))
    }

    /**
     * Hiển thị màn hình chuẩn bị bắt đầu PK
     */
    fun showPrepare() {
        this.visibility = View.VISIBLE
        progressLayout.showPrepare()
    }

    /**
     * Bắt đầu tính giờ cho trận PK
     *
     * @param duration số mili giây
     * @param punishment hình phạt
     */
    fun startPK(duration: Long, punishment: String) {
        this.visibility = View.VISIBLE
        // This clears results left from the previous battle. progressLayout.startPK calls its own
        // reset again.
        reset()
        progressLayout.startPK(duration, punishment)
    }

    /**
     * Cập nhật điểm số hai bên
     *
     * @param hostScore điểm số chủ phòng
     * @param partnerScore điểm số đối tác
     */
    fun updateScores(hostScore: Int, partnerScore: Int) {
        progressLayout.updateScores(hostScore, partnerScore)
    }

    /**
     * Cập nhật danh sách top fan hai bên
     *
     * @param hostTopFans top fan chủ kênh
     * @param partnerTopFans top fan đối tác
     */
    fun updateTopFans(hostTopFans: List<ZLive.ZUser>, partnerTopFans: List<ZLive.ZUser>) {
        progressLayout.updateTopFans(hostTopFans, partnerTopFans)
    }

    /**
     * Hết giờ chơi, hiển thị kết quả
     *
     * @param hostScore điểm số chủ phòng
     * @param partnerScore điểm số đối tác
     */
    fun pkTimeOut(hostScore: Int, partnerScore: Int) {
        val hostResult: PKBattleResultView.Result
        val partnerResult: PKBattleResultView.Result

        if (hostScore > partnerScore) {
            hostResult = PKBattleResultView.Result.Win
            partnerResult = PKBattleResultView.Result.Lose
        } else if (hostScore < partnerScore) {
            hostResult = PKBattleResultView.Result.Lose
            partnerResult = PKBattleResultView.Result.Win
        } else {
            // On equal scores, both sides get the same Draw object.
            hostResult = PKBattleResultView.Result.Draw
            partnerResult = hostResult
        }

        // Only the result views change here. The progress layout and its timer are left as they
        // are.
        hostResultView.setResult(hostResult)
        partnerResultView.setResult(partnerResult)
    }

    /**
     * Reset giao diện, loại bỏ kết quả cũ
     */
    fun reset() {
        hostResultView.dismissResult()
        partnerResultView.dismissResult()
        progressLayout.reset()
    }

    /**
     * Đặt lại tỉ số PK
     */
    fun resetPKScore() {
        progressLayout.resetPKScore()
    }
}
