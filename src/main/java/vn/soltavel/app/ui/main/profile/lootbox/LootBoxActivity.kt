/*
 * Hosts LootBoxFragment in the loot-box container, created with the column count from resources
 * and 0, and closes on its back button the same way a system back press does. intentFor builds the
 * explicit intent that opens it.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import vn.soltavel.app.R
import vn.soltavel.app.ui.BaseActivity

class LootBoxActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loot_box_layout)
        // replace puts a fresh fragment into the container on every onCreate.
        supportFragmentManager?.beginTransaction()?.replace(
            R.id.loot_box_fragment_container, LootBoxFragment.newInstance(
                resources.getInteger(R.integer.loot_box_num_column),
                0
            )
        )?.commit()

        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
    }

    companion object {

        val TAG: String = LootBoxActivity::class.java.simpleName

        fun intentFor(context: Context): Intent {
            return Intent(context, LootBoxActivity::class.java)
        }
    }
}
