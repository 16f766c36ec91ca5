/*
 * Raw HashSet subclass that BaseVideoActivity uses to collect broadcast action names, dropping
 * duplicates.
 */
package app.camera;

import java.util.HashSet;

public final class StringSet extends HashSet {
}
