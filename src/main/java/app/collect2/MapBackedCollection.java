/*
 * Collection view whose contains, isEmpty and size answer from the wrapped map's keys;
 * construction throws NullPointerException for a null map.
 */
package app.collect2;

import app.collect.AbstractCollectionBase;
import java.util.Map;
import java.util.Objects;

public class MapBackedCollection extends AbstractCollectionBase {
	public final Map map;

	public MapBackedCollection(Map map) {
		super(1);
		Objects.requireNonNull(map);
		this.map = map;
	}

	@Override
	public final boolean contains(Object obj) {
		return this.map.containsKey(obj);
	}

	@Override
	public final boolean isEmpty() {
		return this.map.isEmpty();
	}

	@Override
	public final int size() {
		return this.map.size();
	}
}
