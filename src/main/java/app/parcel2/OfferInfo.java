package app.parcel2;

import java.util.ArrayList;

/**
 * An offer: a list of texts (field 2), two texts (4, 5), a second list (6), a flag (7) and a
 * text (8).
 */
public final class OfferInfo {
    public ArrayList a;
    public String b;
    public String c;
    public ArrayList d;
    public boolean e;
    public String f;
}
