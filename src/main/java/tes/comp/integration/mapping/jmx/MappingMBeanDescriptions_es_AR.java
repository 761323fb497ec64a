/*
 * Supplies the description strings for the mapping management bean as a list-backed resource
 * bundle for the es_AR locale. The keys follow the pattern the bean's description callbacks build:
 * one key for the bean itself, one per operation, and one per operation parameter, with the
 * operation name and parameter name joined by dots. The parameter names in the keys match the
 * bean's static name table, so a name added there needs a matching entry here.
 */
package tes.comp.integration.mapping.jmx;

import java.util.ListResourceBundle;

/**
 * clase que agrega nombres a las propiedades de un MBean de Weblogic
 *
 */
public class MappingMBeanDescriptions_es_AR extends ListResourceBundle {

	/**
	 * Returns pairs of key and text; the list-backed bundle base class answers getString calls
	 * from these pairs.
	 */
	@Override
	protected Object[][] getContents() {
		// There are entries for create, delete, update, getValue and refreshMapping and their
		// parameters, and for refreshCache, which has no parameters. There are no attribute
		// entries, and the bean's interface declares no getters, so no attribute lookups arise.
		// Parameter keys use the table names such as "group" and "srcSystem", not the Java
		// argument names of the bean methods, because the callback builds them from the table by
		// position.
		return new Object[][] {
				{"MappingConfigMXBean.mbean",
                    "MBean usado para administrar los mapeos"},
                {"MappingConfigMXBean.operation.create",
                    "Operaci\u00c3\u00b3n para crear un nuevo mapeo"},
                {"MappingConfigMXBean.operation.create.group",
                    "Grupo de mapeo"},  
                {"MappingConfigMXBean.operation.create.srcSystem",
                    "Sistema origen"},
                {"MappingConfigMXBean.operation.create.srcAttr",
                    "Atributo origen"},
                {"MappingConfigMXBean.operation.create.srcValue",
                    "Valor origen a ser mapeado"}, 
                {"MappingConfigMXBean.operation.create.targetSystem",
                    "Sistema destino"},
                {"MappingConfigMXBean.operation.create.targetAttr",
                    "Atributo destino"},                    
                {"MappingConfigMXBean.operation.create.targetValue",
                    "Valor destino"},    
				{"MappingConfigMXBean.operation.delete",
                    "Operaci\u00c3\u00b3n para eliminar un mapeo"},
                {"MappingConfigMXBean.operation.delete.group",
                    "Grupo de mapeo"},
                {"MappingConfigMXBean.operation.delete.srcSystem",
                    "Sistema origen"},
                {"MappingConfigMXBean.operation.delete.srcAttr",
                    "Atributo origen"},
                {"MappingConfigMXBean.operation.delete.srcValue",
                    "Valor origen a ser mapeado"},   
                {"MappingConfigMXBean.operation.delete.targetSystem",
                    "Sistema destino"},
                {"MappingConfigMXBean.operation.update",
                    "Operaci\u00c3\u00b3n para actualizar un nuevo mapeo"},
                {"MappingConfigMXBean.operation.update.id",
                    "Identificador unico de mapeo"},                    
                {"MappingConfigMXBean.operation.update.group",
                    "Grupo de mapeo"},  
                {"MappingConfigMXBean.operation.update.srcSystem",
                    "Sistema origen"},
                {"MappingConfigMXBean.operation.update.srcAttr",
                    "Atributo origen"},
                {"MappingConfigMXBean.operation.update.srcValue",
                    "Valor origen a ser mapeado"}, 
                {"MappingConfigMXBean.operation.update.targetSystem",
                    "Sistema destino"},
                {"MappingConfigMXBean.operation.update.targetAttr",
                    "Atributo destino"},                    
                {"MappingConfigMXBean.operation.update.targetValue",
                    "Valor destino"}, 
                {"MappingConfigMXBean.operation.getValue",
                    "Obtiene el valor de un mapeo"},
                {"MappingConfigMXBean.operation.getValue.group",
                    "Grupo de mapeo"},
                {"MappingConfigMXBean.operation.getValue.srcSystem",
                    "Sistema origen"},
                {"MappingConfigMXBean.operation.getValue.srcAttr",
                    "Atributo origen"},
                {"MappingConfigMXBean.operation.getValue.srcValue",
                    "Valor origen a ser mapeado"},   
                {"MappingConfigMXBean.operation.getValue.targetSystem",
                    "Sistema destino"},
				{"MappingConfigMXBean.operation.refreshMapping",
                    "Actualiza el cache un mapeo desde la base de datos"},
                {"MappingConfigMXBean.operation.refreshMapping.group",
                    "Grupo de mapeo"},
                {"MappingConfigMXBean.operation.refreshMapping.srcSystem",
                    "Sistema origen"},
                {"MappingConfigMXBean.operation.refreshMapping.srcAttr",
                    "Atributo origen"},
                {"MappingConfigMXBean.operation.refreshMapping.srcValue",
                    "Valor origen a ser mapeado"},   
                {"MappingConfigMXBean.operation.refreshMapping.targetSystem",
                    "Sistema destino"},
                {"MappingConfigMXBean.operation.refreshCache",
                    "Recarga todo el mapeo en cache desde la base de datos"},                
        };

	}

}
