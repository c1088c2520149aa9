/*
 * Wraps one value for swipe lists, with an avatar getter that subclasses supply.
 */
package vn.soltavel.app.ui.main.streaming;

public abstract class SwipeableItem<T> {
	protected final T value;

	public SwipeableItem(T value) {
		this.value = value;
	}

	public abstract String getAvatar();

	public final T unwrap() {
		return value;
	}
}
