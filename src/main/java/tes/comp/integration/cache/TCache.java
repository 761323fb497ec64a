/*
 * Keeps one cache's entries in a ConcurrentHashMap, so get, put, evict and clear may run from
 * several threads.
 */
package tes.comp.integration.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache en memoria de un nombre.
 */
public class TCache {

	private final Map<Object, Object> entries = new ConcurrentHashMap<Object, Object>();

	public Object get(Object key) {
		return entries.get(key);
	}

	public void put(Object key, Object value) {
		// ConcurrentHashMap rejects a null key or value with NullPointerException.
		entries.put(key, value);
	}

	public void evict(Object key) {
		entries.remove(key);
	}

	public void clear() {
		entries.clear();
	}

}
