/*
 * Persists mappings in the ESB_MAP table through plain JDBC and keeps a named cache of them, keyed
 * by the string form of each mapping's key. Lookups by key check the cache first and fill it on a
 * hit in the database; findAll clears and repopulates it wholesale; update, delete and refresh
 * evict the old entry and, where a row remains, put the new one. Each method that runs SQL opens
 * its own connection and releases result set, statement and connection in finally. SQL errors are
 * logged or printed and turned into null, -1 or a plain return rather than thrown.
 */
package tes.comp.integration.mapping.repository.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

import tes.comp.integration.cache.TCache;
import tes.comp.integration.cache.TCacheManager;
import tes.comp.integration.mapping.Mapping;
import tes.comp.integration.mapping.MappingKey;
import tes.comp.integration.mapping.repository.MappingRepository;

public class MappingJdbcRepository implements MappingRepository {

	/**
	 * Cache region used by every method here; all entries are keyed by MappingKey.toString().
	 */
	private static final String CACHE_NAME = "mappings";
	private TCacheManager cacheManager;
	private DataSource dataSource = null;
	private static final Logger logger = Logger.getLogger(MappingJdbcRepository.class.getName());

	/**
	 * The data source comes from DataSourceFactory, which may return null; setDataSource can
	 * replace it later.
	 */
	public MappingJdbcRepository(TCacheManager cacheManager) {
		this(cacheManager,DataSourceFactory.getDataSource());
	}

	public MappingJdbcRepository(TCacheManager cacheManager,DataSource dataSource) {
		this.cacheManager = cacheManager;
		this.dataSource = dataSource;
	}

	@Override
	public Long create(Mapping map) {
		// The id comes from the SEQ_ESB_MAP sequence, so the new value is not known after the
		// insert and is recovered below by reading the row back by key.
		String sql = "INSERT INTO ESB_MAP (id, source_system, source_attr, source_value, target_system, target_attr, target_value, group_map)"
				+ "VALUES (SEQ_ESB_MAP.NEXTVAL, ?, ?, ?, ?, ?, ?, ?)";

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = dataSource.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, map.getSourceSystem());
			ps.setString(2, map.getSourceAttribute());
			ps.setString(3, map.getSourceValue());
			ps.setString(4, map.getTargetSystem());
			ps.setString(5, map.getTargetAttribute());
			ps.setString(6, map.getTargetValue());
			ps.setString(7, map.getGroupMap());

			ps.executeUpdate();
			// findMapping answers from the cache first, so if an entry already exists for this key
			// its id is returned; otherwise the inserted row is read back and cached.
			Mapping newMap = findMapping(map.getKey());
			return newMap.getId();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			logger.info("Error al crear el registro");
			// -1 is the failure signal to callers, since the exception is not rethrown.
			return new Long(-1);
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(ps);
			JdbcUtils.closeConnection(conn);
		}

	}

	@Override
	public void delete(Mapping mapping) {
		String sql = "DELETE ESB_MAP WHERE id=?";
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = dataSource.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setLong(1, mapping.getId());
			ps.executeUpdate();
			// Eviction happens only after the delete succeeds; on SQLException the early return
			// leaves the entry cached.
			TCache cache = cacheManager.getCache(CACHE_NAME);
			cache.evict(mapping.getKey().toString());
		} catch (SQLException sqle) {
			logger.log(Level.SEVERE, "Error al eliminar el registro", sqle);
			return;
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(ps);
			JdbcUtils.closeConnection(conn);
		}
	}

	@Override
	public List<Mapping> findAll() {
		// Limpio la cache previamente.
		cacheManager.getCache(CACHE_NAME).clear();
		// The cache was already cleared, so an SQLException here leaves it empty and returns null
		// rather than an empty list.
		String sql = "SELECT * FROM ESB_MAP";
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			conn = dataSource.getConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);
			List<Mapping> res = MappingRowMapper.map(rs);
			// Actualizo la cache.
			populateCache(res);
			return res;
		} catch (SQLException sqle) {
			return null;
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(stmt);
			JdbcUtils.closeConnection(conn);
		}
	}

	/**
	 * Each mapping goes in under its key string; when two rows share a key, the later one in the
	 * list overwrites the earlier.
	 */
	private void populateCache(List<Mapping> res) {
		TCache cache = cacheManager.getCache(CACHE_NAME);
		for (Mapping mapping : res) {
			cache.put(mapping.getKey().toString(), mapping);
		}
	}

	/**
	 * Reads straight from the table and neither consults nor fills the cache; returns null both
	 * when no row has the id and on SQL error.
	 */
	@Override
	public Mapping read(Long id) {
		String sql = "SELECT * FROM ESB_MAP WHERE id=?";
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = dataSource.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setLong(1, id);
			rs = ps.executeQuery();
			List<Mapping> res = MappingRowMapper.map(rs);
			if (res.isEmpty()) {
				logger.log(Level.WARNING, "El registro con ID [" + id + "] no existe");
				return null;
			} else {
				return res.get(0);
			}
		} catch (SQLException sqle) {
			return null;
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(ps);
			JdbcUtils.closeConnection(conn);
		}
	}

	/**
	 * Reloads the row by id, evicts the entry under the passed mapping's key and caches the fresh
	 * copy under its current key. Example: passed key A, stored row now has key B, so A is dropped
	 * and B is added; if the row is gone, only A is dropped and null is returned.
	 */
	@Override
	public Mapping refresh(Mapping mapping) {
		if (mapping == null) {
			logger.log(Level.SEVERE, "Imposible refrescar un valor null");
			return null;
		}
		TCache cache = cacheManager.getCache(CACHE_NAME);
		Mapping map = read(mapping.getId());
		cache.evict(mapping.getKey().toString());
		if (map != null) {
			cache.put(map.getKey().toString(), map);
		}
		return map;
	}

	@Override
	public void update(Mapping map) {
		String sql = "UPDATE ESB_MAP set source_system=?, source_attr=?, source_value=?,"
				+ " target_system=?, target_attr=?, target_value=?, group_map=? WHERE id=?";
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// Actualizo la cache
			TCache cache = cacheManager.getCache(CACHE_NAME);
			// The stored row is read before the write so the entry under its old key is evicted
			// even when the update changes key fields.
			Mapping oldMap = read(map.getId());
			// Lo elimino de la cache
			cache.evict(oldMap.getKey().toString());

			conn = dataSource.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, map.getSourceSystem());
			ps.setString(2, map.getSourceAttribute());
			ps.setString(3, map.getSourceValue());
			ps.setString(4, map.getTargetSystem());
			ps.setString(5, map.getTargetAttribute());
			ps.setString(6, map.getTargetValue());
			ps.setString(7, map.getGroupMap());
			ps.setLong(8, map.getId());
			// The caller's object, not a re-read copy, is what gets cached next; an SQLException
			// skips that put, leaving the old key already evicted so the next lookup goes to the
			// table.
			ps.executeUpdate();

			// El nuevo elemento lo agrego a la cache
			cache.put(map.getKey().toString(), map);

		} catch (SQLException sqle) {
			logger.log(Level.SEVERE, "Error al actualizar el registro", sqle);
			return;
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(ps);
			JdbcUtils.closeConnection(conn);
		}
	}

	@Override
	public Mapping findMapping(MappingKey key) {
		// Hits return without touching the database; misses that find no row are not cached, so
		// such a key queries the table on every call.
		TCache cache = cacheManager.getCache(CACHE_NAME);
		// Intento obtenerlo primero de la cache.
		Mapping map = (Mapping) cache.get(key.toString());
		if (map != null) {
			return map;
		}
		// No esta en cache entonces lo busco directamente en la base
		String sql = "SELECT * FROM ESB_MAP WHERE source_system=? AND source_attr=? AND source_value=? "
				+ " AND target_system=? AND group_map=?";
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = dataSource.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, key.getSourceSystem());
			ps.setString(2, key.getSourceAttribute());
			ps.setString(3, key.getSourceValue());
			ps.setString(4, key.getTargetSystem());
			ps.setString(5, key.getGroupMap());

			rs = ps.executeQuery();
			List<Mapping> res = MappingRowMapper.map(rs);
			// If several rows match the key columns, only the first returned is kept and cached.
			if (res.isEmpty()) {
				return null;
			} else {
				// obtengo el primer elemento encontrado y lo paso a
				// cache para proximo acceso.
				Mapping mapping = res.get(0);
				cache.put(key.toString(), mapping);
				return mapping;
			}
		} catch (SQLException sqle) {
			return null;
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(ps);
			JdbcUtils.closeConnection(conn);
		}

	}

	/**
	 * Replaces the data source for later calls; cache entries are left as they are.
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
