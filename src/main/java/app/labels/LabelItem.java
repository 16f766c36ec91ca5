/*
 * Holds a label's text plus an enabled flag, position and numeric kind; toString returns the text
 * for every kind, so kind never changes the shown string.
 */
package app.labels;

public final class LabelItem {
    public String text;
    public boolean enabled;
    public int position;
    public int kind;
    public LabelItem(String txt, int k){
        text = txt;
        kind = k;
    }
    @Override public final String toString() {
        switch(kind){
            case 1:
            case 2:
            case 3:
            case 4:
                return text;
            case 5:
            case 6:
                return text;
            default: return text;
        }
    }
}
