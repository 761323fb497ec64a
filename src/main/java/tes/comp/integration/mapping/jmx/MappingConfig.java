/*
 * Exposes the shared mapping manager as a management bean with operations to create, update,
 * delete, read, refresh one mapping or reload all of them. Each operation builds a key or a
 * mapping from plain strings and calls the manager. The bean metadata is filled in from a resource
 * bundle. A static table gives the parameter names for each operation, and those names also form
 * the bundle keys for parameter descriptions.
 */
package tes.comp.integration.mapping.jmx;

import java.util.HashMap;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.StandardMBean;

import tes.comp.integration.mapping.DVSimpleMappingManager;
import tes.comp.integration.mapping.Mapping;
import tes.comp.integration.mapping.MappingKey;
import tes.comp.integration.mapping.MappingManager;

/**
 * <p>
 * Title: MappingConfig
 * </p>
 * <p>
 * Description: MappingConfig
 * </p>
 * <p>
 * Para usar este MBean es necesario utilizar el MBeanServer de Weblogic.
 * Obtener una referencia utilizando un contexto
 * inicial. El string para el ObjectName debe tener la forma:
 * tes.comp.integration.mapping.jmx:type=MappingConfig,name=MappingConfigMXBean
 * </p>
 *
 */
public class MappingConfig extends StandardMBean implements MappingConfigMXBean{


    /**
     * Set once in the constructor to the process-wide manager, so this bean works on the same
     * mappings as every other user of that manager.
     */
    MappingManager mappingManager = null;
    
    /**
     * Loaded on first use by getResourceBundle.
     */
    private ResourceBundle resourceBundle = null;
    /**
     * Keyed by operation name; each array lists parameter names by position, and getParameterName
     * and the per-parameter getDescription index into it.
     */
    private static Map<String,String[]> operationsParamNames= null;
    
    static {
        operationsParamNames = new HashMap<String, String[]>();
        // The seven names follow the create method's argument order, since position is the only
        // link between them.
        operationsParamNames.put("create",new String[] {"group","srcSystem","srcAttr","srcValue","targetSystem","targetAttr","targetValue"});
        operationsParamNames.put("delete",new String[] {"group","srcSystem","srcAttr","srcValue","targetSystem"});
        operationsParamNames.put("getValue",new String[] {"group","srcSystem","srcAttr","srcValue","targetSystem"});
        operationsParamNames.put("refreshMapping",new String[] {"group","srcSystem","srcAttr","srcValue","targetSystem"});
        // Begins with "id" because update takes the identifier as its first argument; refreshCache
        // takes no arguments and so has no entry.
        operationsParamNames.put("update",new String[] {"id","group","srcSystem","srcAttr","srcValue","targetSystem","targetAttr","targetValue"});
        
    }
    
	public MappingConfig() {
		// The true flag registers the interface as an MXBean, so its operations use open types.
		super(MappingConfigMXBean.class, true);
		
		mappingManager = DVSimpleMappingManager.getInstance();

	}


	public void create(String group,
						String  srcSystem,
						String srcAttr,
						String srcValue,
						String targetSystem,
						String targetAttr,
						String targetValue){
		
    	// The Mapping constructor takes the group last, unlike this method's order, so the
    	// arguments are reordered here.
    	Mapping mapping = new Mapping(srcSystem, srcAttr, srcValue, targetSystem, targetAttr, targetValue, group);        
        mappingManager.create(mapping);
        
	}
	
	
	public void delete(String groupMap, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem){
		
		MappingKey key = new MappingKey(groupMap, sourceSystem, sourceAttribute, sourceValue, targetSystem);
		// The key only locates the stored mapping; delete then receives that full object, and a
		// miss passes null on unchanged.
		Mapping mapping = mappingManager.getMapping(key);		
		mappingManager.delete(mapping);
		
	}
	

	/**
	 * Returns null when there is no mapping, with no default fallback, unlike the static lookup
	 * helper.
	 */
	public String getValue(String groupMap, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem){
		
		MappingKey key = new MappingKey(groupMap, sourceSystem, sourceAttribute, sourceValue, targetSystem);
		Mapping mapping = mappingManager.getMapping(key);
		String value = null;	
		if(mapping != null)
			value =  mapping.getTargetValue();
 		
		return value;
		
	}
	
	/**
	 * The refreshed mapping returned by the manager is not used.
	 */
	public void refreshMapping(String groupMap, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem){
		
		MappingKey key = new MappingKey(groupMap, sourceSystem, sourceAttribute, sourceValue, targetSystem);
		Mapping mapping = mappingManager.getMapping(key);

		mappingManager.refresh(mapping);
		
	}
	
	
	public void refreshCache(){
		
		mappingManager.loadMappings();
		
	}
	
	
    /**
     * The id is passed first to the Mapping constructor, which is what sets this apart from
     * create.
     */
    public void update(Long id,
    		String group,
			String  srcSystem,
			String srcAttr,
			String srcValue,
			String targetSystem,
			String targetAttr,
			String targetValue){
    	
    	Mapping mapping = new Mapping(id, srcSystem, srcAttr, srcValue, targetSystem, targetAttr, targetValue, group);        
        mappingManager.update(mapping);		
    }
	
    /**
     * Synchronized lazy load, so the bundle is fetched once and reused by all the description
     * callbacks.
     */
    private synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            resourceBundle = PropertyResourceBundle.
                getBundle("tes.comp.integration.mapping.jmx.MappingMBeanDescriptions");
        }
        return resourceBundle;
    }

    @Override
    protected String getDescription(MBeanAttributeInfo info) {
        // Looks up a key under "MappingConfigMXBean.attribute." plus the attribute name.
        return getResourceBundle().getString("MappingConfigMXBean.attribute." + info.getName());
    }

    @Override
    protected String getDescription(MBeanOperationInfo info) {
        // Looks up a key under "MappingConfigMXBean.operation." plus the operation name.
        return getResourceBundle().getString("MappingConfigMXBean.operation." + info.getName());
    }

    @Override
    protected String getDescription(MBeanInfo info) {
        return getResourceBundle().getString("MappingConfigMXBean.mbean");
    }

    @Override
    protected String getDescription(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
        // Builds the key from the operation name and the parameter name found at the given
        // position; for example, operation "delete" at sequence 0 maps to "group", giving
        // "MappingConfigMXBean.operation.delete.group".
        return getResourceBundle().getString("MappingConfigMXBean.operation." + op.getName() + "." + 
        		operationsParamNames.get(op.getName())[sequence]);
    }

    @Override
    protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
        // Replaces the default generated parameter names with the names from the static table,
        // found at the same position.
        return operationsParamNames.get(op.getName())[sequence];
    }    
	
}
