package tes.comp.integration.mapping.jmx;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

import weblogic.application.ApplicationLifecycleEvent;
import weblogic.application.ApplicationLifecycleListener;

/**
 * <p>
 * Title: MappingMBeanLifeCycleListener
 * </p>
 * <p>
 * Description:
 * </p>
 * <p>
 * Esta clase es de utilidad cuando el usuario tiene acceso al MBeanServer de
 * Weblogic. Cuando la aplicacion se despliega automaticamente registrara el
 * MBean MappingConfig en el MBeanServer, y lo deregistrara al detenerse.
 * </p>
 * <p>
 * Configurar la seccion <listener> del weblogic-application.xml con esta
 * clase.
 * </p>
 *
 */
public class MappingMBeanLifeCycleListener extends ApplicationLifecycleListener {
    private static final Logger logger = 
            Logger.getLogger(MappingMBeanLifeCycleListener.class.getName());

    public MappingMBeanLifeCycleListener() {
    }


    /**
     * Runs after deployment starts. Creating MappingConfig here also builds the singleton manager
     * and its repository. Failures are only logged, so the application still starts without the
     * MBean.
     */
    public void postStart(ApplicationLifecycleEvent evt) {
        try {
            InitialContext ctx = new InitialContext();
            // The runtime MBean server comes from JNDI. preStop must look up the same name.
            MBeanServer mbs = 
                MBeanServer.class.cast(ctx.lookup("java:comp/jmx/runtime"));
            MappingConfig mbean = 
                new MappingConfig();
            // Must equal the name in preStop and the one documented on MappingConfig, or
            // unregistering misses it.
            ObjectName oname = 
                new ObjectName("tes.comp.integration.mapping.jmx" +
                                       ":type=MappingConfig,name=" + "MappingConfigMXBean");
            // A second registration under this name throws InstanceAlreadyExistsException, which
            // is caught and logged below.
            mbs.registerMBean(mbean, oname);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Error al registrar el MBean MappingConfig", 
                       e);
        }
    }

    public void preStop(ApplicationLifecycleEvent evt) {
        try {
            InitialContext ctx = new InitialContext();
            MBeanServer mbs = 
                MBeanServer.class.cast(ctx.lookup("java:comp/jmx/runtime"));
            ObjectName oname = 
                new ObjectName("tes.comp.integration.mapping.jmx" +
                                       ":type=MappingConfig,name=" + "MappingConfigMXBean");
            // Checked first, so a failed registration in postStart does not cause another error on
            // stop.
            if (mbs.isRegistered(oname)) {
                mbs.unregisterMBean(oname);
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, 
                       "Error al deregistrar el MBean MappingConfig", e);
        }
    }

}
