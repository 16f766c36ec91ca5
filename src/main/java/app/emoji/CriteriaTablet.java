package app.emoji;

/** The model a recognizer's options name: its name and whether it is bundled with the app. */
public class CriteriaTablet {
    public final String name;
    public final boolean bundled;

    public CriteriaTablet(String name, boolean bundled) {
        this.name = name;
        this.bundled = bundled;
    }
}
