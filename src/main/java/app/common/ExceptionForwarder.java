/*
 * Passes every uncaught exception on threads it is installed for to the ErrorReporter of the
 * CrashContext given at construction, ignoring the thread.
 */
package app.common;

import crash.CrashContext;

import reporting.ErrorReporter;

public final class ExceptionForwarder implements Thread.UncaughtExceptionHandler {
    public final Object handler;

    public ExceptionForwarder(Object handler) {
        this.handler = handler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        ErrorReporter mImageSize = (ErrorReporter) ((CrashContext) handler).reporter;
        mImageSize.report(throwable);
    }
}
