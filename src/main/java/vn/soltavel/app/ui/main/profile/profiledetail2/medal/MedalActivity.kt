/*
 * Hosts the medal list and medal detail screens as fragments in one container, starting from a
 * Profile or a user id in the intent. Fragments call back through MedalActivityAction: opening a
 * detail removes the current fragment and adds the detail in a back-stack transaction, so popping
 * that entry restores the list.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2.medal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import vn.soltavel.app.R
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.data.model.profile2.Profile

@Suppress("DEPRECATION")
class MedalActivity : AppCompatActivity(), MedalActivityAction {

    private var profile: Profile? = null;
    private var userId = 0;

    /**
     * Missing extras leave profile null and userId 0; a null intent also gives 0.
     */
    private fun loadProfileFromIntent() {
        profile = intent?.getParcelableExtra("key_profile_data");
        intent?.getIntExtra("key_total_medal", 0);
        userId = intent?.getIntExtra("key_user_id", 0) ?: 0;
    }

    companion object {
        @Suppress("UNUSED")
        fun intentFor(context: Context, userId: Int) = Intent(context, MedalActivity::class.java).apply {
            putExtra("key_user_id", userId);
        }

        /**
         * Unlike the user-id variant, also stores the badge count under key_total_medal.
         */
        fun intentFor(context: Context, profile: Profile) =
            Intent(context, MedalActivity::class.java).apply {
                putExtra("key_profile_data", profile)
                putExtra("key_total_medal", profile.gamiProfile.badges.size)
            }

        /**
         * Column count shared by MedalFragment's grid layout and its spacing decoration.
         */
        const val MEDAL_SPAN_COUNT = 3;
    }

    /**
     * The first fragment is itself on the back stack, so on the list screen the count is 1 and
     * back finishes instead of popping to an empty container; on the detail screen the count is 2
     * and back pops to the list.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medal)
        loadProfileFromIntent();
        // Without a profile or user id extra, no fragment is added and the container stays empty.
        if ((profile != null || userId != 0) && savedInstanceState == null) {
            // Runs only on a fresh start, since after recreation the FragmentManager restores the
            // fragment itself.
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager
                    .findFragmentById(R.id.contentFragment)
                    ?.let { remove(it) };
                // When both extras are present the profile is used.
                add(R.id.contentFragment, if (profile != null) MedalFragment.newInstance(profile!!) else MedalFragment.newInstance(userId));
                addToBackStack(null);
            }.commit()
        }
    }

    override fun onFinish() {
        finish();
    }

    override fun onNavigateToMedalDetail(medal: UserBadge) {
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager
                .findFragmentById(R.id.contentFragment)
                ?.let { remove(it) };
            add(R.id.contentFragment, MedalDetailFragment.newInstance(medal))
            addToBackStack(null);
        }.commit();
    }

    override fun onNavigateToUserMedal() {
        supportFragmentManager.popBackStack();
    }
}
