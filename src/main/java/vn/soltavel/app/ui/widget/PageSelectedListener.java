package vn.soltavel.app.ui.widget;

/**
 * 해당 탭이 선택 되었을 때
 */
public interface PageSelectedListener {
    /**
     * No position is passed, so the receiver must know which page it is.
     */
    void onPageSelected();
}
