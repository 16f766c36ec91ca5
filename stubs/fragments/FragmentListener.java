// Stand-in for an androidx.fragment listener marker (renamed).
package fragments;

public interface FragmentListener {
}
