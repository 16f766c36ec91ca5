// Stand-in for the vision module's INativeTextRecognizerCreator (renamed vision.RecognizerCreator).
package vision;

import android.os.IInterface;

public interface RecognizerCreator extends IInterface {
}
