// Stand-in for a renamed library state holder (ua.RequestState) read for its enabled flag.
package ua;

public class RequestState {
    public boolean mEnabled;
}
