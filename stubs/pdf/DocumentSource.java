// Stand-in for the PDF reader's random-access document source (renamed).
package pdf;

public class DocumentSource {
    public final RandomAccessReader reader;

    public DocumentSource(RandomAccessReader reader) {
        this.reader = reader;
    }
}
