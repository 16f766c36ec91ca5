// Stand-in for an androidx.fragment state holder (renamed).
package fragments;

public class FragmentHolder {
}
