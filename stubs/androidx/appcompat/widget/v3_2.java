// Stand-in for androidx.appcompat's Toolbar expanded-action-view presenter (obfuscated v3_2): b is
// the menu item whose action view is expanded, if any.
package androidx.appcompat.widget;

public class v3_2 {
    public Object b;
}
