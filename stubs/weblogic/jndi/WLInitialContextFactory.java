/*
 * Stand-in de WebLogic (weblogic.jndi.WLInitialContextFactory): no es el JNDI del servidor, que
 * ningun repositorio publica. Su contexto sirve solo los nombres que la aplicacion busca:
 * "jdbc/managerDS", un DataSource de H2 en modo Oracle en lugar de la base Oracle, y
 * "java:comp/jmx/runtime" / "java:comp/env/jmx/runtime", el MBeanServer de la JVM.
 * La URL de la base es la propiedad de sistema esb.jdbc.url (por defecto una base en memoria);
 * el esquema src/main/resources/esb_map.sql se carga en cada conexion.
 */
package weblogic.jndi;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;

public class WLInitialContextFactory implements InitialContextFactory {

	private static JdbcDataSource dataSource = null;

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) {
		// Environment ignored; only lookup and close work, while WebLogic's context uses the
		// provider URL and supports binding.
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "lookup":
						return lookup(String.valueOf(args[0]));
					case "close":
						return null;
					default:
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}

	private static synchronized Object lookup(String name) throws NameNotFoundException {
		switch (name) {
		case "jdbc/managerDS":
			if (dataSource == null) {
				dataSource = new JdbcDataSource();
				dataSource.setURL(System.getProperty("esb.jdbc.url", "jdbc:h2:mem:esb;DB_CLOSE_DELAY=-1")
						+ ";MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:esb_map.sql'");
			}
			return dataSource;
		case "java:comp/jmx/runtime":
		case "java:comp/env/jmx/runtime":
			return ManagementFactory.getPlatformMBeanServer();
		default:
			throw new NameNotFoundException(name);
		}
	}

}
