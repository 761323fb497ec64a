package tes.comp.integration.mapping.jmx;

/**
 * Management interface registered through MappingConfig. Its methods take parameters, so it
 * exposes only operations and no attributes.
 */
public interface MappingConfigMXBean {

	/**
	 * Parameter order must match the "create" entry in MappingConfig's operationsParamNames, which
	 * names and describes each position.
	 */
	public void create(String group,
					    String  srcSystem, 
						String srcAttr, 
						String srcValue, 
						String targetSystem, 
						String targetAttr, 
						String targetValue);
	
	/**
	 * Actualiza un mapeo dada la identificacion
	 * @param id
	 * @param group
	 * @param srcSystem
	 * @param srcAttr
	 * @param srcValue
	 * @param targetSystem
	 * @param targetAttr
	 * @param targetValue
	 */
	public void update(Long id,
						String group,
					    String  srcSystem, 
						String srcAttr, 
						String srcValue, 
						String targetSystem, 
						String targetAttr, 
						String targetValue);	
	
	
	/**
	 * Elimina un mapeo dados su grupo y sus atributos de source
	 * @param groupMap
	 * @param sourceSystem
	 * @param sourceAttribute
	 * @param sourceValue
	 * @param targetSystem
	 */
	public void delete(String groupMap, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem);
	
	/**
	 * Obtiene el valor destino de un mapeo
	 * dados su grupo y sus atributos de source
	 * @param groupMap
	 * @param sourceSystem
	 * @param sourceAttribute
	 * @param sourceValue
	 * @param targetSystem
	 * @return el valor destino, o null si no es encontrado
	 */
	public String getValue(String groupMap, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem);

	/**
	 * Refrezca el valor de un mapeo desde la base de datos
	 * dados su grupo y sus atributos de source
	 * @param groupMap
	 * @param sourceSystem
	 * @param sourceAttribute
	 * @param sourceValue
	 * @param targetSystem
	 */
	public void refreshMapping(String groupMap, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem);
	
	/*Refresca todo el Cache desde la base de datos */
	public void refreshCache();
	
}
