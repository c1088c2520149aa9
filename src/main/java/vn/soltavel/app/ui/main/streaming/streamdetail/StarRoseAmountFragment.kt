/*
 * Shows a stream's star and rose totals, formatted with NumberFormatUtils, and passes taps on the
 * star count to the host activity so it can open top fans. Values arrive through
 * StreamDetailUpdatable, and rank updates are ignored. Each update looks up its TextView through
 * requireView, so it can only be called while the view exists.
 */
package vn.soltavel.app.ui.main.streaming.streamdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import vn.soltavel.app.R
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick
import vn.soltavel.app.ui.widget.InterceptedClickListener
import vn.soltavel.app.utils.NumberFormatUtils

class StarRoseAmountFragment : Fragment(), StreamDetailUpdatable, View.OnClickListener {

    companion object {
        val TAG: String = StarRoseAmountFragment::class.java.simpleName
        fun newInstance() = StarRoseAmountFragment()
    }

    override fun onClick(v: View) {
        when (v) {
            // The view is matched by identity; if the activity does not implement the listener,
            // the as? cast gives null and the tap does nothing.
            requireView().findViewById<TextView>(R.id.tvStarCount) -> {
                (activity as? LiveViewOnClick.OnClickStreamDetailListener)?.onClickOpenTopFans()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_start_rose_stream_detail,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tvStarCount is the only view given a listener, with this fragment passed to
        // InterceptedClickListener.
        view.findViewById<TextView>(R.id.tvStarCount).setOnClickListener(
            InterceptedClickListener(this)
        )
    }

    // region STREAM_DETAIL_UPDATABLE

    override fun updateRose(count: Long) {
        // requireView throws IllegalStateException before onCreateView or after onDestroyView.
        requireView().findViewById<TextView>(R.id.tvRoseCount).let {
            it.text = NumberFormatUtils.formatIntegerNumber(count.toDouble())
        }
    }

    override fun updateStar(count: Long) {
        requireView().findViewById<TextView>(R.id.tvStarCount).let {
            it.text = NumberFormatUtils.formatIntegerNumber(count.toDouble())
        }
    }

    /**
     * Rank is shown by TopRankingNumberFragment instead.
     */
    override fun updateRank(rank: Int) {
        // No-op
    }

    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
