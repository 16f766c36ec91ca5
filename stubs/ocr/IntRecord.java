// Stand-in for Compose's int state record under a project name (ocr.IntRecord): the int value.
package ocr;

import snapshot.Record;

public class IntRecord extends Record {
    public int value;

    public IntRecord(int value) {
        this.value = value;
    }
}
