// Stand-in for the cascading popup's delayed submenu-hover step (renamed).
package menu;

public class HoverRunnable implements Runnable {
    public final Object owner;
    public final ShownMenu next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public HoverRunnable(Object owner, ShownMenu next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
