// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (obfuscated l_2): the continuation a
// frame awaiter resumes; no member of it is called.
package kotlinx.coroutines;

import coroutine.Resumable;

public class l_2 implements Resumable {
}
