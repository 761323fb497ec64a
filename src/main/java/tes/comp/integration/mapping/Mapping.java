/*
 * Holds one translation: a source value of a source system and attribute, within a group, and the
 * value it becomes in a target system, plus an optional database id. getKey builds the lookup key
 * from group, source system, source attribute, source value and target system only. Target
 * attribute, target value and id stay out of the key. Two mappings differing only in those fields
 * therefore give keys from identical fields.
 */
package tes.comp.integration.mapping;

import java.io.Serializable;

/**
 * Un mapeo: valor origen de un grupo y sistema origen, y su valor en el sistema destino.
 */
public class Mapping implements Serializable{

	/**
	 * Fixed serialization version; changing it makes instances serialized before the change fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
	private String sourceSystem;
	private String sourceAttribute;
	private String sourceValue;
	private String targetSystem;
	private String targetAttribute;
	private String targetValue;
	private String groupMap;

	/**
	 * Leaves every field null, to be filled through the setters.
	 */
	public Mapping(){

	}

	public Mapping(String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem,
			String targetAttribute, String targetValue, String groupMap) {
		// Delegates with a null id, so the mapping has no identifier until setId is called.
		this(null, sourceSystem, sourceAttribute, sourceValue, targetSystem, targetAttribute, targetValue, groupMap);
	}

	public Mapping(Long id, String sourceSystem, String sourceAttribute, String sourceValue, String targetSystem,
			String targetAttribute, String targetValue, String groupMap) {
		this.id = id;
		this.sourceSystem = sourceSystem;
		this.sourceAttribute = sourceAttribute;
		this.sourceValue = sourceValue;
		this.targetSystem = targetSystem;
		this.targetAttribute = targetAttribute;
		this.targetValue = targetValue;
		this.groupMap = groupMap;
	}

	/**
	 * La clave con la que el mapeo se guarda en cache y se busca.
	 */
	public MappingKey getKey() {
		// A new key is built on every call from the current fields. A key taken before a setter
		// changes one of the five fields keeps the old values.
		return new MappingKey(groupMap, sourceSystem, sourceAttribute, sourceValue, targetSystem);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getTargetAttribute() {
		return targetAttribute;
	}

	public void setTargetAttribute(String targetAttribute) {
		this.targetAttribute = targetAttribute;
	}

	public String getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	public String getGroupMap() {
		return groupMap;
	}

	public void setGroupMap(String groupMap) {
		this.groupMap = groupMap;
	}

}
