package ocr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DelegatingNodeTest {

    @Test
    public void invalidationAsksTheOwnerAndFallsBackToIgnored() {
        int[] answer = {2};
        DelegatingNode scope = new DelegatingNode(new SlotComposition() {
            @Override
            public int invalidate(NodeHandle node, Object instance) {
                return answer[0];
            }
        });
        assertEquals(2, scope.findIndex("changed"));
        answer[0] = 0;
        assertEquals(1, scope.findIndex("changed"));

        scope.aggregateFlags = 0x41;
        scope.setTraversalFlag(true);
        assertEquals(0x61, scope.aggregateFlags);
        scope.setTraversalFlag(false);
        assertEquals(0x41, scope.aggregateFlags);
    }
}
