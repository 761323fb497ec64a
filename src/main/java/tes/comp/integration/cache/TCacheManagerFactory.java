package tes.comp.integration.cache;

/**
 * Crea el administrador de caches en memoria.
 */
public class TCacheManagerFactory {

	/**
	 * Each call builds a new manager with fresh, empty caches; nothing is shared.
	 */
	public static TCacheManager getCacheManager(String[] cacheNames) {
		return new TCacheManager(cacheNames);
	}

}
