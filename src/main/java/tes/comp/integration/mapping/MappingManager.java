/*
 * Declares create, update, delete, lookup-by-key, single refresh and full reload operations for
 * mappings.
 */
package tes.comp.integration.mapping;

public interface MappingManager {
	
	public void create(Mapping mapping);
	public void update(Mapping mapping);
	public void delete(Mapping mapping);	
	public Mapping getMapping(MappingKey key);	
	public Mapping refresh(Mapping mapping);
	public void loadMappings();	
	
	
}
