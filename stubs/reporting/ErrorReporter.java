// Stand-in for a crash-reporting library's reporter (renamed): takes a throwable to report.
package reporting;

public interface ErrorReporter {
    void report(Throwable throwable);
}
