/*
 * Converts every remaining row of a JDBC result set into a Mapping, copying the id and seven text
 * columns by name, in cursor order.
 */
package tes.comp.integration.mapping.repository.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import tes.comp.integration.mapping.Mapping;

public class MappingRowMapper {

	/**
	 * Advances the caller's cursor to its end without closing it; an empty result set yields an
	 * empty list, SQL errors propagate, and a null id column reads as 0 through getLong.
	 */
	public static List<Mapping> map(ResultSet rs) throws SQLException {
		List<Mapping> results = new ArrayList<Mapping>();
		while (rs.next()) {
			Mapping map = new Mapping();
			map.setId(rs.getLong("id"));
			map.setSourceSystem(rs.getString("source_system"));
			map.setSourceAttribute(rs.getString("source_attr"));
			map.setSourceValue(rs.getString("source_value"));
			map.setTargetSystem(rs.getString("target_system"));
			map.setTargetAttribute(rs.getString("target_attr"));
			map.setTargetValue(rs.getString("target_value"));
			map.setGroupMap(rs.getString("group_map"));
			results.add(map);
		}
		return results;
	}
}
