package vn.soltavel.app.ui.main.profile.setting.abouts;

import android.os.Bundle;

import vn.soltavel.app.R;
import vn.soltavel.app.databinding.ActivityAboutsBinding;
import vn.soltavel.app.ui.BaseActivity;

/**
 * The About screen of the drawer: a toolbar with the back button and the title.
 */
public class AboutsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutsBinding binding = ActivityAboutsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(R.string.settings_menu_about);
        binding.back.setOnClickListener(v -> finish());
    }
}
