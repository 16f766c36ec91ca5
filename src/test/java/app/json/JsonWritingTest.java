package app.json;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class JsonWritingTest {

    enum Mode { FAST }

    public static final class Point {
        public int x = 1;
        public String label = "p";
    }

    @Test
    public void objectWithNestedValuesIsWrittenThroughTheRegistry() {
        JsonArray list = new JsonArray();
        list.add(1L);
        list.add(true);
        list.add(null);
        list.add(new int[] {1, 2});
        list.add(Mode.FAST);
        JsonObject object = new JsonObject();
        object.put("list", list);

        assertEquals("{\"list\":[1,true,null,[1,2],\"FAST\"]}", object.toJson());
        assertEquals(object.toJson(), object.toString());
    }

    @Test
    public void stringsAreQuotedAndEscaped() throws Exception {
        StringBuilder sb = new StringBuilder();
        JsonFormatOptions.DEFAULT.writeString(sb, "a\"b\\c\n\u0001");
        assertEquals("\"a\\\"b\\\\c\\n\\u0001\"", sb.toString());
    }

    @Test
    public void valueWriterFallsBackToArraysInterfacesAndPublicFields() throws Exception {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put(null, Double.POSITIVE_INFINITY);
        map.put("items", Arrays.asList("x", 2.5f));
        map.put("objects", new Object[] {new Point()});
        StringBuilder sb = new StringBuilder();

        Jsons.writeValue(map, sb, Jsons.DEFAULT_OPTIONS);

        assertEquals("{null:null,\"items\":[\"x\",2.5],\"objects\":[{\"x\":1,\"label\":\"p\"}]}", sb.toString());
    }
}
