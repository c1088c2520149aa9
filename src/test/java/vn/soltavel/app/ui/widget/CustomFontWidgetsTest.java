/*
 * Checks that the custom-font text view, button and edit text each take their typeface from the
 * asset path in their customFont attribute, and that setFont changes it or leaves it as it is.
 * Fonts are compared by identity with assertSame against what TypeFaceUtils.load returns for the
 * same path. The checks pass only if loading one path twice gives the same Typeface instance. A
 * plain Application stands in for the app's own, so no app startup runs.
 */
package vn.soltavel.app.ui.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;
import android.util.AttributeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.TypeFaceUtils;

/**
 * The custom-font widgets use the asset font their customFont attribute names; setFont switches
 * a text view to another font and ignores a path that names no font.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomFontWidgetsTest {
    private static final String BOLD = "fonts/SFUIDisplay-Bold.otf";
    private static final String REGULAR = "fonts/SFUIDisplay-Regular.otf";

    private Application context;

    @Before
    public void setUp() {
        // Robolectric's application, whose assets hold the fonts under test.
        context = RuntimeEnvironment.getApplication();
    }

    private AttributeSet fontAttributes(String path) {
        // Builds attributes that carry only customFont, set to the given path, as if read from a
        // layout.
        return Robolectric.buildAttributeSet().addAttribute(R.attr.customFont, path).build();
    }

    private Typeface asset(String path) {
        Typeface typeface = TypeFaceUtils.load(context.getAssets(), path);
        // Fails with the path if the font asset cannot be loaded, rather than letting a later
        // assertSame compare against null.
        assertNotNull("missing asset " + path, typeface);
        return typeface;
    }

    @Test
    public void widgetsApplyTheFontTheirAttributeNames() {
        Typeface bold = asset(BOLD);
        // Each widget must apply the font while it is being constructed from its attributes.
        assertSame(bold, new CustomFontTextView(context, fontAttributes(BOLD)).getTypeface());
        assertSame(bold, new CustomFontButton(context, fontAttributes(BOLD)).getTypeface());
        assertSame(bold, new CustomFontEditText(context, fontAttributes(BOLD)).getTypeface());
    }

    @Test
    public void setFontSwitchesFontAndIgnoresUnknownPath() {
        CustomFontTextView view = new CustomFontTextView(context, fontAttributes(BOLD));
        Typeface regular = asset(REGULAR);

        // Switching to a known path replaces the bold font set by the attribute.
        view.setFont(REGULAR);
        assertSame(regular, view.getTypeface());

        view.setFont("fonts/no-such-font.otf");
        // An unknown path leaves the last font in place; it does not fall back to a default.
        assertSame(regular, view.getTypeface());
    }
}
