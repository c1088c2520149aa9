package vn.soltavel.app.ui.main.home;

/**
 * A home page that scrolls back to its first item when its tab is reselected.
 */
public interface HomeFragment {

    void scrollToTop();
}
