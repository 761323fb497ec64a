/*
 * Holds the five strings that identify a mapping lookup: group, source system, source attribute,
 * source value and target system. The mapping manager, the static lookup helper and the management
 * bean all build these keys to find mappings.
 */
package tes.comp.integration.mapping;

import java.io.Serializable;

public class MappingKey implements Serializable{

	/**
	 * Fixed so that serialized keys stay compatible while this class keeps the same fields.
	 */
	private static final long serialVersionUID = 7608817059879803480L;
	
	
	private String groupMap;
	private String sourceSystem;
	private String sourceAttribute;
	private String sourceValue;
	private String targetSystem;
	
	/**
	 * Leaves every field null until the setters fill them.
	 */
	public MappingKey(){
		
	}
	
	/**
	 * Argument order is group, source system, source attribute, source value, target system, the
	 * same order callers pass them in.
	 */
	public MappingKey(String groupMap, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem) {
		super();
		this.groupMap = groupMap;
		this.sourceSystem = sourceSystem;
		this.sourceAttribute = sourceAttribute;
		this.sourceValue = sourceValue;
		this.targetSystem = targetSystem;
	}

	public String getGroupMap() {
		return groupMap;
	}

	public void setGroupMap(String groupMap) {
		this.groupMap = groupMap;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public String getSourceAttribute() {
		return sourceAttribute;
	}

	public void setSourceAttribute(String sourceAttribute) {
		this.sourceAttribute = sourceAttribute;
	}

	public String getSourceValue() {
		return sourceValue;
	}

	public void setSourceValue(String sourceValue) {
		this.sourceValue = sourceValue;
	}

	public String getTargetSystem() {
		return targetSystem;
	}

	public void setTargetSystem(String targetSystem) {
		this.targetSystem = targetSystem;
	}

	
	/**
	 * Joins the five fields with colons in constructor order; for example ("G","A","x","1","B")
	 * gives "G:A:x:1:B", and a null field prints as "null".
	 */
	@Override	
	public String toString(){
		return new StringBuffer().append(groupMap)
					 .append(":")
					 .append(sourceSystem)
					 .append(":")
					 .append(sourceAttribute)
					 .append(":")
					 .append(sourceValue)
					 .append(":")
					 .append(targetSystem)
					 .toString();
	}
	
}
