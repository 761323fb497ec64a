/*
 * Closes result sets, statements and connections, skipping null. A failure on close is logged at
 * FINE and never thrown, so cleanup in a finally block cannot replace an earlier exception.
 */
package tes.comp.integration.mapping.repository.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Cierra recursos JDBC sin propagar errores; acepta null.
 */
public class JdbcUtils {
	private static final Logger logger = Logger.getLogger(JdbcUtils.class.getName());

	public static void closeResultSet(ResultSet rs) {
		close(rs);
	}

	public static void closeStatement(Statement stmt) {
		close(stmt);
	}

	public static void closeConnection(Connection conn) {
		close(conn);
	}

	/**
	 * ResultSet, Statement and Connection are all AutoCloseable, so all three public methods share
	 * this single path.
	 */
	private static void close(AutoCloseable resource) {
		if (resource != null) {
			try {
				resource.close();
			} catch (Exception e) {
				logger.log(Level.FINE, "Error al cerrar el recurso JDBC", e);
			}
		}
	}

}
