// Stand-in for GMS' TaskCompletionSource (renamed).
package tasks;

public class TaskSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
