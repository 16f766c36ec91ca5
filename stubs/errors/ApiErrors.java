// Stand-in for GMS' ApiExceptionUtil (renamed): the exception for a failed Status.
package errors;

import apierrors.ApiFailure;
import com.google.android.gms.common.api.Status;

public final class ApiErrors {
    private ApiErrors() {
    }

    public static Exception fromStatus(Status status) {
        return new ApiFailure(status);
    }
}
