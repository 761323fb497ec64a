/*
 * Looks up a DataSource under a fixed JNDI name through a new InitialContext and closes the
 * context afterward. Lookup failures are logged and yield null, so callers must cope with a null
 * data source.
 */
package tes.comp.integration.mapping.repository.jdbc;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DataSourceFactory {
	private final static Logger logger = Logger.getLogger(DataSourceFactory.class.getName());
	private final static String jndiName = "jdbc/managerDS";

	public static DataSource getDataSource(){
		DataSource dataSource = null;
		Context context = null;
		try{
			context = new InitialContext();
			dataSource = (DataSource)context.lookup(jndiName);
			logger.info("Datasource obtenido por JNDI: " + jndiName);
		}catch(NamingException e){
			logger.log(Level.SEVERE,"No se encontro el DataSource con JNDI: " + jndiName,e);
		}catch(Exception ex){
			// Any other failure, such as a ClassCastException when the bound object is not a
			// DataSource, only prints a trace and also returns null.
			ex.printStackTrace();
		}finally{
			if(context!=null)
				try{
				context.close();
				}catch(Exception ignore){}
		}
		
		return dataSource;
		
	}
}
