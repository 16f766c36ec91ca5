package app.emoji;


/**
 * Three texts, a flag, a count and a fourth text, fields 1 to 6.
 */
public final class LanguageParcel {
    public final String first;
    public final String second;
    public final String third;
    public final boolean flag;
    public final int count;
    public final String fourth;

    public LanguageParcel(String first, String second, String third, boolean flag, int count, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.count = count;
        this.fourth = fourth;
    }
}
