/*
 * Stand-in de WebLogic (weblogic.application.ApplicationLifecycleEvent): no es la clase del
 * servidor. Un evento vacio que el host entrega a los listeners de la aplicacion.
 */
package weblogic.application;

public class ApplicationLifecycleEvent {
}
