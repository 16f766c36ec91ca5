// Stand-in for the suspending block of a lifecycle liveData builder (renamed); no member of it is called.
package function;

public interface FlowSource {
}
