// Stand-in for androidx.lifecycle's CoroutineLiveData (the liveData { } builder's LiveData):
// blockRunner holds its BlockRunner once its caller has made it.
package androidx.lifecycle;

public class CoroutineLiveData {
    public Object blockRunner;
}
