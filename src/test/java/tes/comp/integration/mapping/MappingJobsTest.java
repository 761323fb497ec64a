/*
 * Runs the mapping component end to end. Before each test the lifecycle listener's postStart
 * deploys it. The test then drives the MappingConfig MXBean through a JMX proxy, or
 * MappingFunction. It checks both the ESB_MAP row, read with plain JDBC, and the value the
 * component returns. Nothing here empties the table, so each test uses its own source value
 * (START, UPDATE, DELETE, ...) and rows do not collide. After each test preStop unregisters the
 * MBean.
 */
package tes.comp.integration.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.management.JMX;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tes.comp.integration.mapping.jmx.MappingConfigMXBean;
import tes.comp.integration.mapping.jmx.MappingMBeanLifeCycleListener;
import tes.comp.integration.mapping.jmx.MappingMXBeanRegistry;
import tes.comp.integration.mapping.repository.jdbc.DataSourceFactory;
import tes.comp.integration.mapping.repository.jdbc.MappingJdbcRepository;
import weblogic.application.ApplicationLifecycleEvent;

/**
 * Un test por cada trabajo del componente, sobre el JNDI de stubs/ y la base H2 en memoria.
 */
class MappingJobsTest {

	/**
	 * These match the literals hard-coded in insert, so rows added by SQL are reachable through
	 * value().
	 */
	private static final String G = "G", SRC = "SAP", ATTR = "pais", TARGET = "CRM";
	private static final MBeanServer SERVER = ManagementFactory.getPlatformMBeanServer();
	private static final DataSource DATA_SOURCE = DataSourceFactory.getDataSource();
	private final ObjectName name;
	private final MappingConfigMXBean config;
	private final MappingMBeanLifeCycleListener listener = new MappingMBeanLifeCycleListener();

	MappingJobsTest() throws MalformedObjectNameException {
		name = new ObjectName("tes.comp.integration.mapping.jmx:type=MappingConfig,name=MappingConfigMXBean");
		// The proxy only resolves the MBean when a method is called, so creating it before
		// postStart registers the MBean works.
		config = JMX.newMXBeanProxy(SERVER, name, MappingConfigMXBean.class);
	}

	@BeforeEach
	void deploy() {
		listener.postStart(new ApplicationLifecycleEvent());
	}

	@AfterEach
	void undeploy() {
		listener.preStop(new ApplicationLifecycleEvent());
	}

	/** Ejecuta una sentencia y devuelve la primera columna de la primera fila, si hay. */
	private static String sql(String statement, String... params) throws SQLException {
		// Try-with-resources closes the statement, and with it its result set, then the
		// connection.
		try (Connection conn = DATA_SOURCE.getConnection(); PreparedStatement ps = conn.prepareStatement(statement)) {
			for (int i = 0; i < params.length; i++) {
				// JDBC parameters are 1-based: params[0] binds the first placeholder.
				ps.setString(i + 1, params[i]);
			}
			// execute returns false for INSERT, UPDATE and DELETE, which yield an update count, so
			// those calls give null.
			if (!ps.execute()) {
				return null;
			}
			ResultSet rs = ps.getResultSet();
			// Null when no row matches, as rowValue gives after a delete.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static void insert(String srcValue, String targetValue) throws SQLException {
		sql("INSERT INTO ESB_MAP (id, group_map, source_system, source_attr, source_value, target_system, target_attr, target_value)"
				+ " VALUES (SEQ_ESB_MAP.NEXTVAL, 'G', 'SAP', 'pais', ?, 'CRM', 'country', ?)", srcValue, targetValue);
	}

	private static void changeRow(String srcValue, String targetValue) throws SQLException {
		sql("UPDATE ESB_MAP SET target_value=? WHERE source_value=?", targetValue, srcValue);
	}

	private static String rowValue(String srcValue) throws SQLException {
		return sql("SELECT target_value FROM ESB_MAP WHERE source_value=?", srcValue);
	}

	private String value(String srcValue) {
		return config.getValue(G, SRC, ATTR, srcValue, TARGET);
	}

	@Test
	void startLoadsEveryRowIntoTheCache() throws SQLException {
		insert("START", "a");
		// The row exists before the start class runs. Changing the row afterwards must not change
		// value, so the assertion shows the value was loaded at start and not read again.
		MappingStartClass.main(new String[0]);
		changeRow("START", "b");
		assertEquals("a", value("START"));
	}

	@Test
	void listenerRegistersDescribedMBeanAndUnregistersIt() throws Exception {
		MBeanInfo info = SERVER.getMBeanInfo(name);
		assertEquals("MBean usado para administrar los mapeos", info.getDescription());
		// orElseThrow fails the test if no operation is named update.
		MBeanOperationInfo update = Arrays.stream(info.getOperations()).filter(op -> op.getName().equals("update"))
				.findFirst().orElseThrow();
		assertEquals("Operaci\u00c3\u00b3n para actualizar un nuevo mapeo", update.getDescription());
		assertEquals("id", update.getSignature()[0].getName());
		assertEquals("Identificador unico de mapeo", update.getSignature()[0].getDescription());
		// undeploy calls preStop once more after this explicit call.
		listener.preStop(new ApplicationLifecycleEvent());
		assertFalse(SERVER.isRegistered(name));
	}

	@Test
	void createInsertsRowAndMapsItsKey() throws SQLException {
		config.create(G, SRC, ATTR, "CREATE", TARGET, "country", "Uruguay");
		assertEquals("Uruguay", rowValue("CREATE"));
		assertEquals("Uruguay", value("CREATE"));
	}

	@Test
	void updateChangesRowAndCachedValue() throws SQLException {
		insert("UPDATE", "a");
		// Reading first means any cached value exists before update. The final assertion then
		// checks that update replaced it.
		assertEquals("a", value("UPDATE"));
		// The id comes from the sequence, so it is read back; Long.valueOf throws
		// NumberFormatException if the row is missing.
		Long id = Long.valueOf(sql("SELECT id FROM ESB_MAP WHERE source_value='UPDATE'"));
		config.update(id, G, SRC, ATTR, "UPDATE", TARGET, "country", "b");
		assertEquals("b", rowValue("UPDATE"));
		assertEquals("b", value("UPDATE"));
	}

	@Test
	void deleteRemovesRowAndCacheEntry() throws SQLException {
		config.create(G, SRC, ATTR, "DELETE", TARGET, "country", "a");
		config.delete(G, SRC, ATTR, "DELETE", TARGET);
		assertNull(rowValue("DELETE"));
		assertNull(value("DELETE"));
	}

	@Test
	void getValueGivesTargetValueOrNull() throws SQLException {
		insert("READ", "a");
		assertEquals("a", value("READ"));
		assertNull(value("NO_MAPPING"));
	}

	@Test
	void refreshMappingReadsChangedRow() throws SQLException {
		insert("REFRESH", "a");
		assertEquals("a", value("REFRESH"));
		changeRow("REFRESH", "b");
		config.refreshMapping(G, SRC, ATTR, "REFRESH", TARGET);
		assertEquals("b", value("REFRESH"));
	}

	@Test
	void refreshMappingWithoutMappingLogsAndReturns() {
		List<String> messages = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				messages.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		// The handler attaches to the logger named after MappingJdbcRepository, where the expected
		// message is logged.
		Logger logger = Logger.getLogger(MappingJdbcRepository.class.getName());
		logger.addHandler(handler);
		try {
			config.refreshMapping(G, SRC, ATTR, "NO_MAPPING", TARGET);
		} finally {
			// Removing the handler in finally keeps it from collecting records in later tests,
			// even if refreshMapping throws.
			logger.removeHandler(handler);
		}
		assertTrue(messages.contains("Imposible refrescar un valor null"));
	}

	@Test
	void refreshCacheClearsAndReloads() throws SQLException {
		insert("RELOAD", "a");
		insert("GONE", "a");
		assertEquals("a", value("RELOAD"));
		assertEquals("a", value("GONE"));
		changeRow("RELOAD", "b");
		// The row vanishes only in the database, so the null below shows refreshCache drops
		// entries with no row.
		sql("DELETE FROM ESB_MAP WHERE source_value='GONE'");
		config.refreshCache();
		assertEquals("b", value("RELOAD"));
		assertNull(value("GONE"));
	}

	@Test
	void functionReadsDatabaseThenCache() throws SQLException {
		insert("FUNCTION", "a");
		assertEquals("a", MappingFunction.getValue(G, SRC, ATTR, "FUNCTION", TARGET));
		changeRow("FUNCTION", "b");
		// The row already says b, yet a comes back: the first call cached the value, and the
		// default is ignored because a mapping exists.
		assertEquals("a", MappingFunction.getValue(G, SRC, ATTR, "FUNCTION", TARGET, "default"));
	}

	@Test
	void functionWithoutMappingFallsBackToDefaultOrSourceValue() {
		assertEquals("default", MappingFunction.getValue(G, SRC, ATTR, "NO_MAPPING", TARGET, "default"));
		// With no default argument, the source value itself is returned.
		assertEquals("NO_MAPPING", MappingFunction.getValue(G, SRC, ATTR, "NO_MAPPING", TARGET));
	}

	@Test
	void registryRegistersMBeanThroughWebLogicContext() {
		// Undeploys first so the registry registers the MBean afresh; undeploy then unregisters it
		// again.
		listener.preStop(new ApplicationLifecycleEvent());
		MappingMXBeanRegistry.main(new String[0]);
		assertTrue(SERVER.isRegistered(name));
	}

}
