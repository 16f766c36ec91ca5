// Stand-in for androidx.biometric's BiometricPrompt. No sensor or prompt exists here: authenticate
// reports, through the executor, the error that BiometricManager's status stands for; when the status
// is BIOMETRIC_SUCCESS the prompt stays open, unless a test has set the next finger's answer
// (nextFingerRecognised): then it reports success or a failed attempt.
package androidx.biometric;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricPrompt {
    public static final int ERROR_HW_UNAVAILABLE = 1;
    public static final int ERROR_CANCELED = 5;
    public static final int ERROR_USER_CANCELED = 10;
    public static final int ERROR_NO_BIOMETRICS = 11;
    public static final int ERROR_HW_NOT_PRESENT = 12;
    public static final int ERROR_NEGATIVE_BUTTON = 13;
    public static final int ERROR_NO_DEVICE_CREDENTIAL = 14;
    public static final int ERROR_SECURITY_UPDATE_REQUIRED = 15;

    public static class AuthenticationResult {
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }

        public void onAuthenticationFailed() {
        }
    }

    public static class PromptInfo {
        private final CharSequence title;
        private final CharSequence description;
        private final int allowedAuthenticators;

        PromptInfo(CharSequence title, CharSequence description, int allowedAuthenticators) {
            this.title = title;
            this.description = description;
            this.allowedAuthenticators = allowedAuthenticators;
        }

        public int getAllowedAuthenticators() {
            return allowedAuthenticators;
        }

        public static class Builder {
            private CharSequence title;
            private CharSequence description;
            private int allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK;

            public Builder setTitle(CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(CharSequence description) {
                this.description = description;
                return this;
            }

            public Builder setAllowedAuthenticators(int allowedAuthenticators) {
                this.allowedAuthenticators = allowedAuthenticators;
                return this;
            }

            public PromptInfo build() {
                if (title == null || title.length() == 0) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                }
                return new PromptInfo(title, description, allowedAuthenticators);
            }
        }
    }

    /** The answer to the next finger a test presents: null for none, true recognised, false not. */
    public static volatile Boolean nextFingerRecognised;

    private final Executor executor;
    private final AuthenticationCallback callback;
    private boolean showing;

    public BiometricPrompt(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
        if (activity == null || executor == null || callback == null) {
            throw new IllegalArgumentException("activity, executor and callback must not be null");
        }
        this.executor = executor;
        this.callback = callback;
    }

    public void authenticate(PromptInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        }
        int status = BiometricManager.from(null).canAuthenticate(info.getAllowedAuthenticators());
        final int error;
        switch (status) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                showing = true;
                Boolean recognised = nextFingerRecognised;
                nextFingerRecognised = null;
                if (recognised != null) {
                    executor.execute(() -> {
                        if (recognised) {
                            callback.onAuthenticationSucceeded(new AuthenticationResult());
                        } else {
                            callback.onAuthenticationFailed();
                        }
                    });
                }
                return;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                error = ERROR_NO_BIOMETRICS;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                error = ERROR_HW_NOT_PRESENT;
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                error = ERROR_SECURITY_UPDATE_REQUIRED;
                break;
            default:
                error = ERROR_HW_UNAVAILABLE;
                break;
        }
        executor.execute(() -> callback.onAuthenticationError(error, "Biometric authentication is not available."));
    }
}
