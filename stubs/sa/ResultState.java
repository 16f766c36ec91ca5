// Stand-in for a renamed library state (sa.ResultState) read for its enabled flag.
package sa;

public class ResultState {
    public boolean enabled;
}
