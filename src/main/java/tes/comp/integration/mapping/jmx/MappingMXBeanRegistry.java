package tes.comp.integration.mapping.jmx;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

/**
 * <p>Title: MappingMXBeanRegistry </p>
 * <p>Description: Esta clase es util cuando la politica de seguridad del
 * servidor de Weblogic no permite el acceso al MBeanServer. El uso es util
 * cuando se cuenta con un cliente remoto con un JDK suficientemente actualizado
 * para poder registrar el MBean en el MBean Server a travez de conexiones T3*. </p>
 *
 */
public class MappingMXBeanRegistry {
    private static final Logger logger = 
        Logger.getLogger(MappingMXBeanRegistry.class.getName());

    public MappingMXBeanRegistry() {
    }

    /**
     * Standalone registration over T3. new MappingConfig runs here, so the singleton manager and
     * repository are created in this JVM.
     */
    public static void main(String[] args) {
        try {
            Properties p = new Properties();
            // JNDI properties for WebLogic's initial context. The provider URL points at a local
            // server on port 7001.
            p.put("java.naming.factory.initial", 
                  "weblogic.jndi.WLInitialContextFactory");
            p.put("java.naming.provider.url", "t3://localhost:7001");
            p.put("java.naming.security.principal", "weblogic");
            p.put("java.naming.security.credentials", "<password>");
            InitialContext ctx = new InitialContext(p);
            // Uses java:comp/env/jmx/runtime, a different name from the one the lifecycle listener
            // uses.
            MBeanServer mbs = 
                MBeanServer.class.cast(ctx.lookup("java:comp/env/jmx/runtime"));
            MappingConfig mbean = new MappingConfig();
            ObjectName oname = 
                new ObjectName("tes.comp.integration.mapping.jmx" +
                                       ":type=MappingConfig,name=" +
                                       "MappingConfigMXBean");
            mbs.registerMBean(mbean, oname);
        } catch (Exception e) {
            // Errors are only logged, and main returns normally either way.
            logger.log(Level.SEVERE, 
                       "Error al registrar el MBean MappingConfig", e);
        }
    }
}
