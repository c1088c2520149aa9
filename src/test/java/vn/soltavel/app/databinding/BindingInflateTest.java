/*
 * Inflates GiftStoreInfoLayoutBinding with a themed inflater. It checks the root type and the
 * bound views, and checks that their ids and R.id.diamondBalance equal fixed numbers.
 */
package vn.soltavel.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.soltavel.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void inflatesLayoutThroughBindingWithPinnedIds() {
        // AppTheme is applied so that theme attributes used by the layout resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        GiftStoreInfoLayoutBinding binding = GiftStoreInfoLayoutBinding.inflate(inflater);

        assertTrue(binding.getRoot() instanceof ConstraintLayout);
        assertNotNull(binding.candyIcon);
        assertNotNull(binding.levelProgress);
        // res/values/public.xml pins these ids to the numbers the app's code was given.
        assertEquals(2131362081, binding.candyBalance.getId());
        assertEquals(2131362771, binding.levelProgress.getId());
        // The view id must match the R constant.
        assertEquals(R.id.diamondBalance, binding.diamondBalance.getId());
        // The constant itself is pinned too, so a change in id assignment fails here.
        assertEquals(2131362223, R.id.diamondBalance);
    }
}
