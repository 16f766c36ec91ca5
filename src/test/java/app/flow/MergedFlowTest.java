package app.flow;

import static org.junit.Assert.assertEquals;

import continuation.DismissListener;

import core.UnitValue;

import functions.FirstCombineTransform;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import ocr.FlowTransform;

import org.junit.Test;

public class MergedFlowTest {

    private static Flow of(Object... values) {
        return (collector, cont) -> {
            for (Object value : values) {
                collector.emit(value, cont);
            }
            return UnitValue.INSTANCE;
        };
    }

    private static List<Object> collect(Flow flow) {
        List<Object> out = new ArrayList<>();
        FlowCollector sink = (value, cont) -> out.add(value) ? UnitValue.INSTANCE : null;
        assertEquals(UnitValue.INSTANCE, flow.collect(sink, new DismissListener() {}));
        return out;
    }

    @Test
    public void mapsOneFlowAndCombinesLatestValuesOfTwo() {
        FlowTransform twice = (value, cont) -> (Integer) value * 2;
        assertEquals(List.of(2, 4, 6), collect(new MergedFlow(0, of(1, 2, 3), twice)));

        FirstCombineTransform join = (a, b, cont) -> a + "" + b;
        assertEquals(List.of("2a", "2b"), collect(new MergedFlow(1, new Flow[] {of(1, 2), of("a", "b")}, join)));
    }
}
