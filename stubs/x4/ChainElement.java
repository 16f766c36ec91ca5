// Stand-in for a renamed linked chain node (x4.ChainElement): the node after it is next.
package x4;

public class ChainElement {
    public Object next;
}
