/*
 * Provides one process-wide mapping manager that hands every call straight to a JDBC-backed
 * repository built over a cache manager for the "mappings" region. The instance and the repository
 * are static and are created together on the first getInstance call, so every caller shares the
 * same repository and cache.
 */
package tes.comp.integration.mapping;

import tes.comp.integration.cache.TCacheManager;
import tes.comp.integration.cache.TCacheManagerFactory;
import tes.comp.integration.mapping.repository.MappingRepository;
import tes.comp.integration.mapping.repository.jdbc.MappingJdbcRepository;

public class DVSimpleMappingManager implements MappingManager{

	private static MappingRepository repository = null;
	private static DVSimpleMappingManager instance = null;
	
    /**
     * Synchronized so that concurrent first calls build only one instance and one repository;
     * later calls just return the stored instance.
     */
    public static synchronized DVSimpleMappingManager getInstance() {
        if (instance == null) {
           newInstance();
        }
        return instance;
    }

    /**
     * Called only from getInstance, under its lock, so the instance and the repository are set up
     * as a pair before any delegating method can run.
     */
    private static void newInstance() {
        instance = new DVSimpleMappingManager();
        TCacheManager cacheManager =  TCacheManagerFactory.getCacheManager(new String[]{"mappings"});
        repository = new MappingJdbcRepository(cacheManager);
    }

	@Override
	public Mapping getMapping(MappingKey key) {
	
		// Null keys and misses are handled by the repository, not here.
		return repository.findMapping(key);
	}

	@Override
	public void loadMappings() {
		
		repository.findAll();
		
	}

	@Override
	public void create(Mapping mapping) {

		repository.create(mapping);
		
	}

	@Override
	public void delete(Mapping mapping) {

		repository.delete(mapping);
		
	}

	@Override
	public Mapping refresh(Mapping mapping) {
		
		return repository.refresh(mapping);
		 
	}

	@Override
	public void update(Mapping mapping) {
		repository.update(mapping);
		
	}

}
