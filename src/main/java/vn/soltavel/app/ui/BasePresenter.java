/*
 * Stores the attached view; detachView nulls it, so isViewAttached turns false once the view is
 * gone.
 */
package vn.soltavel.app.ui;

public class BasePresenter<V> implements Presenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
