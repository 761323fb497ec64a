/*
 * Declares CRUD operations on mappings with Long ids, plus lookup of one mapping by a MappingKey.
 */
package tes.comp.integration.mapping.repository;

import tes.comp.integration.mapping.Mapping;
import tes.comp.integration.mapping.MappingKey;
import tes.comp.integration.support.Crud;

public interface MappingRepository extends Crud<Mapping,Long> {
	
	public Mapping findMapping(MappingKey key);
 
}
