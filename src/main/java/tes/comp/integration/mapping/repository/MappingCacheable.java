/*
 * Declares a getter and setter pair for the cache manager an implementer holds.
 */
package tes.comp.integration.mapping.repository;

import tes.comp.integration.cache.TCacheManager;

public interface MappingCacheable {
	public TCacheManager getCacheManager();
	
	public void setCacheManager(TCacheManager cacheManager);

}
