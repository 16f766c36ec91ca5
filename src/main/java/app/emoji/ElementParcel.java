package app.emoji;


/**
 * A recognised element: annotations, three boxes, text, confidence, language, counts and a flag.
 */
public final class ElementParcel {
    public final AnnotationParcel[] annotations;
    public final InfoClickListener box;
    public final InfoClickListener rotatedBox;
    public final InfoClickListener cornerBox;
    public final String text;
    public final float confidence;
    public final String language;
    public final int firstCount;
    public final boolean flag;
    public final int secondCount;
    public final int thirdCount;

    public ElementParcel(AnnotationParcel[] annotations, InfoClickListener box, InfoClickListener rotatedBox, InfoClickListener cornerBox, String text, float confidence, String language, int firstCount, boolean flag, int secondCount, int thirdCount) {
        this.annotations = annotations;
        this.box = box;
        this.rotatedBox = rotatedBox;
        this.cornerBox = cornerBox;
        this.text = text;
        this.confidence = confidence;
        this.language = language;
        this.firstCount = firstCount;
        this.flag = flag;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
    }
}
