package tes.comp.integration.mapping;

/**
 * Inicia las clases necesarias para empezar a manejar mapeos.
 * Carga en memoria los mapeos
 * 
 */
public class MappingStartClass {

	
	/**
	 * Only creates the singleton and calls loadMappings. Nothing is printed.
	 */
	public static void main(String[] args) {

		MappingManager mappingManager = DVSimpleMappingManager.getInstance();
		mappingManager.loadMappings();
		
	}
	
}
