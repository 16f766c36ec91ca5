// Stand-in for a JPEG 2000 reader's random-access input (renamed); no member of it is called.
package stream;

public interface RandomAccessInput {
}
