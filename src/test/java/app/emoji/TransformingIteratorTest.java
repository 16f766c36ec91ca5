package app.emoji;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.TransformingSequentialList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class TransformingIteratorTest {

    @Test
    public void listIsReadThroughItsConverterAndRemovesFromTheBackingList() {
        TransformingSequentialList lengths = new TransformingSequentialList();
        lengths.fromList = new ArrayList<>(List.of("a", "bbb", "cc"));
        lengths.function = (Converter) from -> ((String) from).length();
        assertEquals(List.of(1, 3, 2), new ArrayList<Object>(lengths));

        Iterator it = lengths.iterator();
        it.next();
        it.remove();
        assertEquals(List.of("bbb", "cc"), lengths.fromList);
    }
}
