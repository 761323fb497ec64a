package tes.comp.integration.support;

import java.util.List;

/**
 * Operaciones basicas de un repositorio sobre entidades de tipo T con identificador ID.
 */
public interface Crud<T, ID> {

	/**
	 * Only signatures: null input and missing entities are left to each implementation.
	 */
	public ID create(T entity);
	public T read(ID id);
	public void update(T entity);
	public void delete(T entity);
	public List<T> findAll();
	public T refresh(T entity);

}
