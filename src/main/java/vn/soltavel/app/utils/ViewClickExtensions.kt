package vn.soltavel.app.utils

import android.os.SystemClock
import android.view.View

/**
 * Extension View.clickWithDebounce để tránh việc user nhấn nút quá nhanh
 * dẫn đến mở 1 page trùng lặp nhiều lần liên tiếp.
 * VD nếu sử dụng setOnClickListener bình thường thì code mở màn hình sẽ như này:
 *      binding.btnMe.setOnClickListener{startActivity(Intent(this@MainActivity, MeActivity::class.java))}
 * Nếu dùng debounce:
 *      binding.btnMe.clickWithDebounce { startActivity(Intent(this@MainActivity, MeActivity::class.java)) }
 * thời gian này có thể custom
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    // Each view gets its own listener, so every button keeps a separate lastClickTime.
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // elapsedRealtime is monotonic and unaffected by wall-clock changes. lastClickTime
            // starts at 0, so the first click goes through.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            // Set after action returns, so the window counts from when the action finishes.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
