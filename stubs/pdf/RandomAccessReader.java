// Stand-in for the PDF reader's RandomAccessFileOrArray (renamed).
package pdf;

import io.ByteArraySource;

public class RandomAccessReader {
    public final ByteArraySource source;

    public RandomAccessReader(ByteArraySource source) {
        this.source = source;
    }
}
