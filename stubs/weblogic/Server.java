/*
 * Stand-in de WebLogic (el servidor): no es el servidor. Hace solo su parte para esta aplicacion:
 * corre la clase de inicio MappingStartClass, llama postStart del listener de la aplicacion
 * (que registra el MBean MappingConfig), espera Enter o el fin de la entrada mientras los
 * clientes JMX usan el MBean, y llama preStop.
 */
package weblogic;

import java.io.IOException;

import tes.comp.integration.mapping.MappingStartClass;
import tes.comp.integration.mapping.jmx.MappingMBeanLifeCycleListener;
import weblogic.application.ApplicationLifecycleEvent;

public class Server {

	public static void main(String[] args) throws IOException {
		MappingStartClass.main(args);
		MappingMBeanLifeCycleListener listener = new MappingMBeanLifeCycleListener();
		listener.postStart(new ApplicationLifecycleEvent());
		System.out.println("Aplicacion iniciada; Enter para detenerla.");
		System.in.read();
		listener.preStop(new ApplicationLifecycleEvent());
	}

}
