// Stand-in for CameraX's FutureChain (renamed): its completer, once attached.
package chain;

import concurrent.TaskContext;

public class FutureChain {
    public TaskContext completer;
}
