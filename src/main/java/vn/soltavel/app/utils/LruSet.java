/*
 * Keeps a bounded, ordered set whose elements each get a weight from an Evaluator, with the
 * weights summed against a capacity. Elements sit oldest first in a linked list. add finds an
 * existing element by compareTo and moves it to the tail. For a new element, add first evicts from
 * the head, handing each evicted element to the subclass's onEvict. currentSize holds the weight
 * sum and is updated by add, remove and clear.
 */
package vn.soltavel.app.utils;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class LruSet<E extends Comparable<E>> {
	private static final Logger log = Logger.getLogger("StoryGift", true);

	private LinkedList<E> elements;
	private Evaluator<E> evaluator;
	private int capacity;
	private int currentSize = 0;

	public LruSet() {
		this(10);
	}

	public LruSet(int capacity) {
		this(capacity, new DefaultEvaluator<E>());
	}

	public LruSet(int capacity, Evaluator<E> evaluator) {
		this.capacity = capacity;
		elements = new LinkedList<E>();
		this.evaluator = evaluator;
	}

	protected abstract void onEvict(E eldest);

	public E add(E e) {
		log.d("Cache capacity = %d, element size = %d", capacity, evaluator.evaluate(e));
		if (e == null) {
			throw new IllegalArgumentException("Null element is not allowed.");
		} else {
			E existingElement = null;
			Iterator<E> iter = elements.iterator();
			while (iter.hasNext()) {
				E element = iter.next();
				// Matching here uses compareTo, while contains and remove rely on the list's
				// equals.
				if (element.compareTo(e) == 0) {
					existingElement = element;
					iter.remove();
					break;
				}
			}
			int size = currentSize;
			if (existingElement != null) {
				// the replaced element no longer counts toward the size
				size -= evaluator.evaluate(existingElement);
			}
			int elementSize = evaluator.evaluate(e);
			// Replacing never evicts, so the total can stay above capacity. A new element evicts
			// eldest elements until it fits or the set is empty.
			while (existingElement == null && !elements.isEmpty() && size + elementSize > capacity) {
				E eldest = elements.removeFirst();
				E elementToBeEvicted = eldest;
				int evictedSize = evaluator.evaluate(eldest);
				log.d("eldest size = %d", evictedSize);
				size -= evictedSize;
				onEvict(elementToBeEvicted);
			}
			elements.addLast(e);
			currentSize = size + elementSize;
			return existingElement;
		}
	}

	public void clear() {
		elements.clear();
		currentSize = 0;
	}

	public boolean contains(E e) {
		return elements.contains(e);
	}

	public void remove(E e) {
		if (e == null) {
			throw new IllegalArgumentException("Null element is not allowed.");
		} else {
			boolean removed = elements.remove(e);
			if (removed) {
				// The weight subtracted is the argument's, not the stored element's.
				currentSize -= evaluator.evaluate(e);
			}
		}
	}

	public void setEvaluator(Evaluator<E> evaluator) {
		// currentSize still holds the weights computed by the previous evaluator.
		this.evaluator = evaluator;
	}

	public int size() {
		return currentSize;
	}

	public static class DefaultEvaluator<T> implements Evaluator<T> {
		@Override
		public int evaluate(T t) {
			return 1;
		}
	}
}
