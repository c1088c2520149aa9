/*
 * Hosts the equipment screen in an activity. The layout's content container gets an
 * EquipmentFragment, and the back button finishes the activity.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.os.Bundle
import android.widget.ImageView
import vn.soltavel.app.R
import vn.soltavel.app.ui.BaseActivity

class EquipmentActivity2 : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equipment2)
        // The fragment is added only on the first onCreate call.
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the earlier fragment itself, so
            // adding one here would put a second copy over it.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content,
                    EquipmentFragment.newInstance()
                )
                .commit()
        }
        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
    }
}
