package vn.soltavel.app.ui.widget;

/**
 * 해당 탭이 한번 더 선택되었을 때
 */
public interface PageReselectedListener {
    /**
     * No position is passed, so each implementer must know which page it belongs to.
     */
    void onPageReselected();
}
