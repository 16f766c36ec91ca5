// Stand-in for Play Core's AppUpdateListenerRegistry (renamed): no updates are ever reported here.
package appupdate;

public class UpdateListenerRegistry {
}
