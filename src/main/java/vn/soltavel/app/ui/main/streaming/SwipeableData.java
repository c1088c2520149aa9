/*
 * A list of items with one selected index that can step forward and back.
 */
package vn.soltavel.app.ui.main.streaming;

import java.util.List;

public interface SwipeableData<T> {
	int getItemCount();
	List<T> getItems();
	T getNext();
	T getPrevious();
	int getSelectedIndex();
	T getSelectedItem();
	boolean hasNext();
	boolean hasPrevious();
	T next();
	T previous();
	T removeSelectedItem();
	void reset();
	void set(List<T> items);
	void setSelectedIndex(int selectedIndex);
}
