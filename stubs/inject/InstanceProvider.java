// Stand-in for a dagger provider of the app-update listener registry (renamed).
package inject;

public interface InstanceProvider {
    Object createUpdateListener();
}
