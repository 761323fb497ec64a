package tes.comp.integration.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Administra una cache en memoria por cada nombre dado.
 */
public class TCacheManager {

	private final Map<String, TCache> caches = new HashMap<String, TCache>();

	TCacheManager(String[] cacheNames) {
		for (String name : cacheNames) {
			caches.put(name, new TCache());
		}
	}

	/**
	 * Names not passed at construction give null; a repeated name keeps one cache.
	 */
	public TCache getCache(String name) {
		return caches.get(name);
	}

}
