/*
 * Stand-in de WebLogic (weblogic.application.ApplicationLifecycleListener): no es la clase del
 * servidor, que ningun repositorio publica. Solo la base con postStart/preStop que la aplicacion
 * redefine, para que un host (weblogic.Server en stubs/) pueda llamarlas.
 */
package weblogic.application;

public abstract class ApplicationLifecycleListener {

	public void postStart(ApplicationLifecycleEvent evt) {
	}

	public void preStop(ApplicationLifecycleEvent evt) {
	}

}
