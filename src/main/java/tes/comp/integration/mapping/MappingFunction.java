/*
 * Gives static lookups of a mapped target value. It builds a five-part key, asks the shared
 * manager for the mapping, and falls back to a default value when there is none.
 */
package tes.comp.integration.mapping;

import java.util.logging.Level;
import java.util.logging.Logger;

public class MappingFunction {

	static MappingManager mappingManager = null;

	public static String getValue(String group, String srcSystem, String srcAttr, String srcValue, String targetSystem, String defaultValue){		
		
		String returnValue = null;
		
		// The manager is fetched lazily on first use and then reused on every later lookup.
		if(mappingManager == null)
			mappingManager = DVSimpleMappingManager.getInstance();			
		
		MappingKey key = new MappingKey(group, srcSystem, srcAttr, srcValue, targetSystem);
		Mapping map = mappingManager.getMapping(key);
		if(map != null){
			returnValue = map.getTargetValue();
		}
		
		 // Runs both when no mapping is found and when the mapping's target value is null, so
		 // either case yields the default and logs a warning.
		 if(returnValue == null){
			 
			 returnValue = defaultValue;
			 
			 Logger logger=Logger.getLogger(MappingFunction.class.getName());
			 logger.log(Level.WARNING,"MappingFunction method getValue returning default value '" + defaultValue + "' with parameters group, srcSystem, srcAttr, srcValue, targetSystem, srcValue values '"+group+"','"+srcSystem+"','"+srcAttr+"','"+srcValue+"','"+targetSystem+"','"+srcValue+"'");			 
		 }
		 return returnValue;
	}
	
	/**
	 * Passes the source value as the default, so an unmapped value comes back unchanged; for
	 * example, source value "X" with no mapping returns "X".
	 */
	public static String getValue(String group, String srcSystem, String srcAttr, String srcValue, String targetSystem){		
		return getValue(group, srcSystem, srcAttr, srcValue, targetSystem, srcValue);		
	}
	
}
