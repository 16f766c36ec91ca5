// Stand-in for a dagger component builder marker (renamed): the type that builds a component.
package components;

public interface ComponentCallback {
}
