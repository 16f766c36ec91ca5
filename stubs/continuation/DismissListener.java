// Stand-in for Kotlin's Continuation (kotlin.coroutines) under the project name the flow code uses:
// what a suspending call takes as its last argument. The flows here never suspend, so nothing
// resumes it and it declares no member.
package continuation;

public interface DismissListener {
}
