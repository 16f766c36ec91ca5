// Stand-in for GMS' ApiException (renamed): a failed call with its Status.
package apierrors;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
