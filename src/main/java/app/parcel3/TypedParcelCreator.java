/*
 * Rebuilds one of thirty kinds of object from a Parcel, with the kind fixed by the type number
 * given to the constructor. Every branch of createFromParcel runs the same pattern: it gets an end
 * position from e_2.M and reads one int field header at a time until the parcel position reaches
 * that end. It dispatches on the header's low 16 bits to a reader that fills a local, passes any
 * unmatched header to e_2.J, calls e_2.y with the end, and only then builds the result from the
 * locals. newArray maps the same type numbers to array types, so the two methods must stay in
 * step.
 */
package app.parcel3;

import app.common.NamedVersion;
import app.common.ResolutionResult;

import app.emoji.AnnotationParcel;
import app.emoji.CertRequestState;
import app.emoji.CounterParcel;
import app.emoji.DetectedTextParcel;
import app.emoji.ElementParcel;
import app.emoji.EmptyParcel;
import app.emoji.InfoClickListener;
import app.emoji.LanguageParcel;
import app.emoji.PolygonParcel;
import app.emoji.ShapeParcel;
import app.emoji.SingleTextParcel;
import app.emoji.TextBlockParcel;
import app.emoji.TextLinesParcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;

import com.bumptech.glide.e_2;

import app.result.CertificateParcel;
import app.result.HashParcel;
import app.result.IntentParcel;
import app.result.ResourceParcel;
import app.result.SignatureParcel;

import app.parcel.RecordArray;
import app.parcel.ItemList;
import app.parcel.PendingIntentBundle;
import app.parcel.TimedBytes;
import app.parcel.BundleHolder;
import app.parcel.CardData;
import app.parcel.CardList;
import app.parcel.CardGroup;
import app.parcel.Slot;
import app.parcel.FlagSet;
import app.parcel.Record;
import app.parcel.ExtendedItem;
import app.parcel.TokenBundle;

import java.util.ArrayList;

/**
 * One instance serves one layout, chosen by type, so a single class can stand in as the CREATOR
 * for many parcelable types.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the layout. Values 0 through 28 each have their own case, and any other value,
     * negative ones included, falls to the FlagSet layout in both methods.
     */
    public final int type;

    /**
     * The number is stored without any range check; an unknown number is not rejected but quietly
     * yields the default FlagSet behaviour.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Locals start at defaults (0, 0.0f, false or null), so a field that is absent from the parcel
     * keeps its default in the result. Because each read overwrites its local, a field id that
     * appears twice ends with its last value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case below is self-contained and returns its own object, so adding a layout means
        // adding a case here and the matching array case in newArray.
        switch (type) {
            case 0: {
                int firstValue = 0;
                int secondValue = 0;
                // Boxed Long locals stay null when ids 3 or 4 are absent, so the result can tell a
                // missing time from a zero one.
                Long startTime = null;
                Long endTime = null;
                int extra = 0;
                // end is the bound for the whole loop; reading stops once dataPosition is no
                // longer below it, so every field reader must leave the position past its own
                // field.
                int end = e_2.M(parcel);
                // The loop tests the position before each header read, so when end equals the
                // current position (no fields at all) the result is built from defaults only.
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header, so for example a
                    // header of 0x00080003 dispatches to case 0x03 while the full int is still
                    // handed to the reader.
                    switch ((char) field) {
                        case 0x01: {
                            firstValue = e_2.D(parcel, field);
                            break;
                        } case 0x02: {
                            secondValue = e_2.D(parcel, field);
                            break;
                        } case 0x03: {
                            startTime = e_2.F(parcel, field);
                            break;
                        } case 0x04: {
                            endTime = e_2.F(parcel, field);
                            break;
                        } case 0x05: {
                            extra = e_2.D(parcel, field);
                            break;
                        } default: {
                            // Any id this layout does not list ends up here and is not stored in
                            // any local, so unknown fields leave the result unchanged.
                            e_2.J(parcel, field);
                        }
                    }
                }
                // Called only after the loop, with the same end that bounded it; moving this call
                // inside the loop or dropping it changes what position the next reader of the
                // parcel starts from.
                e_2.y(parcel, end);
                // Arguments follow wire ids 1 to 5 in order.
                return new TimeRangeParcel(firstValue, secondValue, startTime, endTime, extra);
            } case 1: {
                int version = 0;
                int code = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            version = e_2.D(parcel, field);
                            break;
                        } case 0x02: {
                            code = e_2.D(parcel, field);
                            break;
                        } case 0x03: {
                            // The reader is given PendingIntent.CREATOR to build the nested
                            // object, and the cast narrows its Object result.
                            pendingIntent = (PendingIntent) e_2.o(parcel, field, PendingIntent.CREATOR);
                            break;
                        } case 0x04: {
                            message = e_2.q(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Arguments follow wire ids 1 to 4 in order, with message possibly null when id 4
                // is missing.
                return new ResolutionResult(version, code, pendingIntent, message);
            } case 2: {
                String name = null;
                int legacyVersion = 0;
                // Defaults to -1 rather than 0, so a parcel without id 3 produces version -1.
                long version = -1L;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            name = e_2.q(parcel, field);
                            break;
                        } case 0x02: {
                            legacyVersion = e_2.D(parcel, field);
                            break;
                        } case 0x03: {
                            // Id 3 is the only field in this layout read with e_2.E, into a long,
                            // while id 2 is read with e_2.D into an int.
                            version = e_2.E(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The constructor order differs from the wire order: id 3 (version) comes second
                // and id 2 (legacyVersion) third, so swapping them here would silently mix the two
                // numbers.
                return new NamedVersion(name, version, legacyVersion);
            } case 3: {
                // No case reads id 0x01, so locals are named after their wire ids 2 to 16 and a
                // 0x01 field goes to the default branch.
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                String text6 = null;
                String text7 = null;
                String text8 = null;
                String text9 = null;
                String text10 = null;
                String text11 = null;
                String text12 = null;
                String text13 = null;
                boolean flag = false;
                String text15 = null;
                String text16 = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            text2 = e_2.q(parcel, field);
                            break;
                        } case 0x03: {
                            text3 = e_2.q(parcel, field);
                            break;
                        } case 0x04: {
                            text4 = e_2.q(parcel, field);
                            break;
                        } case 0x05: {
                            text5 = e_2.q(parcel, field);
                            break;
                        } case 0x06: {
                            text6 = e_2.q(parcel, field);
                            break;
                        } case 0x07: {
                            text7 = e_2.q(parcel, field);
                            break;
                        } case 0x08: {
                            text8 = e_2.q(parcel, field);
                            break;
                        } case 0x09: {
                            text9 = e_2.q(parcel, field);
                            break;
                        } case 0x0a: {
                            text10 = e_2.q(parcel, field);
                            break;
                        } case 0x0b: {
                            text11 = e_2.q(parcel, field);
                            break;
                        } case 0x0c: {
                            text12 = e_2.q(parcel, field);
                            break;
                        } case 0x0d: {
                            text13 = e_2.q(parcel, field);
                            break;
                        } case 0x0e: {
                            // Id 0x0e is the only non-text field in this layout and is read with
                            // e_2.B into a boolean.
                            flag = e_2.B(parcel, field);
                            break;
                        } case 0x0f: {
                            text15 = e_2.q(parcel, field);
                            break;
                        } case 0x10: {
                            text16 = e_2.q(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The address is created empty and the fifteen locals are copied into its fields a
                // through o in wire-id order, with m getting the boolean from id 0x0e.
                UserAddress address = new UserAddress();
                address.a = text2;
                address.b = text3;
                address.c = text4;
                address.d = text5;
                address.e = text6;
                address.f = text7;
                address.g = text8;
                address.h = text9;
                address.i = text10;
                address.j = text11;
                address.k = text12;
                address.l = text13;
                address.m = flag;
                address.n = text15;
                address.o = text16;
                return address;
            } case 4: {
                // Locals are named by wire id; there is no id 1, and id 5 is the only long.
                int value2 = 0;
                int value3 = 0;
                int value4 = 0;
                int value6 = 0;
                long duration = 0L;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            value2 = e_2.D(parcel, field);
                            break;
                        } case 0x03: {
                            value3 = e_2.D(parcel, field);
                            break;
                        } case 0x04: {
                            value4 = e_2.D(parcel, field);
                            break;
                        } case 0x05: {
                            duration = e_2.E(parcel, field);
                            break;
                        } case 0x06: {
                            value6 = e_2.D(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The long from id 5 is passed last, after value6, so the constructor order is ids
                // 2, 3, 4, 6, 5.
                return new CertRequestState(value2, value3, value4, value6, duration);
            } case 5: {
                // Ids 2 to 5 fill four ints and id 6 a float, with no id 1 read.
                int x = 0;
                int y = 0;
                int width = 0;
                int height = 0;
                float angle = 0.0f;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            x = e_2.D(parcel, field);
                            break;
                        } case 0x03: {
                            y = e_2.D(parcel, field);
                            break;
                        } case 0x04: {
                            width = e_2.D(parcel, field);
                            break;
                        } case 0x05: {
                            height = e_2.D(parcel, field);
                            break;
                        } case 0x06: {
                            angle = e_2.C(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Built straight from the five values in wire order; the same type is read as a
                // nested object by the layouts of types 6 and 10.
                return new InfoClickListener(x, y, width, height, angle);
            } case 6: {
                AnnotationParcel[] annotations = null;
                InfoClickListener firstBox = null;
                InfoClickListener secondBox = null;
                InfoClickListener thirdBox = null;
                String text = null;
                float confidence = 0.0f;
                String language = null;
                int firstCount = 0;
                boolean flag = false;
                int secondCount = 0;
                int thirdCount = 0;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            // The array reader is given AnnotationParcel.CREATOR, so each element
                            // is rebuilt by the layout of type 10, and the Object result is cast
                            // to the element array type.
                            annotations = (AnnotationParcel[]) e_2.s(parcel, field, AnnotationParcel.CREATOR);
                            break;
                        } case 0x03: {
                            // Ids 3, 4 and 5 are three separate boxes built by
                            // InfoClickListener.CREATOR, each staying null if its id is absent.
                            firstBox = (InfoClickListener) e_2.o(parcel, field, InfoClickListener.CREATOR);
                            break;
                        } case 0x04: {
                            secondBox = (InfoClickListener) e_2.o(parcel, field, InfoClickListener.CREATOR);
                            break;
                        } case 0x05: {
                            thirdBox = (InfoClickListener) e_2.o(parcel, field, InfoClickListener.CREATOR);
                            break;
                        } case 0x06: {
                            text = e_2.q(parcel, field);
                            break;
                        } case 0x07: {
                            confidence = e_2.C(parcel, field);
                            break;
                        } case 0x08: {
                            language = e_2.q(parcel, field);
                            break;
                        } case 0x09: {
                            firstCount = e_2.D(parcel, field);
                            break;
                        } case 0x0a: {
                            flag = e_2.B(parcel, field);
                            break;
                        } case 0x0b: {
                            secondCount = e_2.D(parcel, field);
                            break;
                        } case 0x0c: {
                            thirdCount = e_2.D(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Eleven values pass in wire order 2 to 12.
                return new ElementParcel(annotations, firstBox, secondBox, thirdBox, text, confidence, language,
                        firstCount, flag, secondCount, thirdCount);
            } case 7: {
                // Holds no fields: every header found before end is passed to e_2.J, and the
                // result carries nothing read from the parcel.
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    e_2.J(parcel, parcel.readInt());
                }
                e_2.y(parcel, end);
                return new EmptyParcel();
            } case 8: {
                // Only id 0x02 is kept; text stays null if it is missing.
                String text = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            text = e_2.q(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                return new SingleTextParcel(text);
            } case 9: {
                // Ids 1 to 4 fill four ints and id 5 a long, read with e_2.E.
                int receivedData = 0;
                int transmittedData = 0;
                int receivedPackets = 0;
                int transmittedPackets = 0;
                long duration = 0L;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            receivedData = e_2.D(parcel, field);
                            break;
                        } case 0x02: {
                            transmittedData = e_2.D(parcel, field);
                            break;
                        } case 0x03: {
                            receivedPackets = e_2.D(parcel, field);
                            break;
                        } case 0x04: {
                            transmittedPackets = e_2.D(parcel, field);
                            break;
                        } case 0x05: {
                            duration = e_2.E(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Arguments follow wire ids 1 to 5 in order.
                return new CounterParcel(receivedData, transmittedData, receivedPackets, transmittedPackets, duration);
            } case 10: {
                // Id 2 holds an array whose elements are built with EmptyParcel.CREATOR, so each
                // element goes through the field-less layout of type 7.
                EmptyParcel[] items = null;
                InfoClickListener firstBox = null;
                InfoClickListener secondBox = null;
                String text = null;
                float confidence = 0.0f;
                String language = null;
                boolean flag = false;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            items = (EmptyParcel[]) e_2.s(parcel, field, EmptyParcel.CREATOR);
                            break;
                        } case 0x03: {
                            firstBox = (InfoClickListener) e_2.o(parcel, field, InfoClickListener.CREATOR);
                            break;
                        } case 0x04: {
                            secondBox = (InfoClickListener) e_2.o(parcel, field, InfoClickListener.CREATOR);
                            break;
                        } case 0x05: {
                            text = e_2.q(parcel, field);
                            break;
                        } case 0x06: {
                            confidence = e_2.C(parcel, field);
                            break;
                        } case 0x07: {
                            language = e_2.q(parcel, field);
                            break;
                        } case 0x08: {
                            flag = e_2.B(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Seven values pass in wire order 2 to 8.
                return new AnnotationParcel(items, firstBox, secondBox, text, confidence, language, flag);
            } case 11: {
                // Layouts 11, 12, 13 and 16 share ids 1 to 4 for text, bounds, corners and
                // language; 16 carries no language and puts floats at ids 4 and 5.
                String text = null;
                Rect bounds = null;
                ArrayList<Point> corners = null;
                String language = null;
                ArrayList<DetectedTextParcel> lines = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            text = e_2.q(parcel, field);
                            break;
                        } case 0x02: {
                            bounds = (Rect) e_2.o(parcel, field, Rect.CREATOR);
                            break;
                        } case 0x03: {
                            // The list reader, given Point.CREATOR, yields an ArrayList of points;
                            // the same call shape with other creators fills the nested lists in
                            // the next cases.
                            corners = e_2.t(parcel, field, Point.CREATOR);
                            break;
                        } case 0x04: {
                            language = e_2.q(parcel, field);
                            break;
                        } case 0x05: {
                            // Each entry of the list at id 5 is rebuilt by
                            // DetectedTextParcel.CREATOR.
                            lines = e_2.t(parcel, field, DetectedTextParcel.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Arguments follow wire ids 1 to 5 in order.
                return new TextBlockParcel(text, bounds, corners, language, lines);
            } case 12: {
                String text = null;
                Rect bounds = null;
                ArrayList<Point> corners = null;
                String language = null;
                float firstValue = 0.0f;
                float secondValue = 0.0f;
                // The list at id 7 holds PolygonParcel entries, rebuilt through that type's own
                // CREATOR.
                ArrayList<PolygonParcel> polygons = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            text = e_2.q(parcel, field);
                            break;
                        } case 0x02: {
                            bounds = (Rect) e_2.o(parcel, field, Rect.CREATOR);
                            break;
                        } case 0x03: {
                            corners = e_2.t(parcel, field, Point.CREATOR);
                            break;
                        } case 0x04: {
                            language = e_2.q(parcel, field);
                            break;
                        } case 0x05: {
                            firstValue = e_2.C(parcel, field);
                            break;
                        } case 0x06: {
                            secondValue = e_2.C(parcel, field);
                            break;
                        } case 0x07: {
                            polygons = e_2.t(parcel, field, PolygonParcel.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The constructor takes the floats first, then bounds, text, language, corners and
                // polygons, an order unlike the wire ids 5, 6, 2, 1, 4, 3, 7.
                return new ShapeParcel(firstValue, secondValue, bounds, text, language, corners, polygons);
            } case 13: {
                String text = null;
                Rect bounds = null;
                ArrayList<Point> corners = null;
                String language = null;
                // Here the list comes at id 5 and the floats at ids 6 and 7, the reverse of layout
                // 12.
                ArrayList<ShapeParcel> shapes = null;
                float firstValue = 0.0f;
                float secondValue = 0.0f;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            text = e_2.q(parcel, field);
                            break;
                        } case 0x02: {
                            bounds = (Rect) e_2.o(parcel, field, Rect.CREATOR);
                            break;
                        } case 0x03: {
                            corners = e_2.t(parcel, field, Point.CREATOR);
                            break;
                        } case 0x04: {
                            language = e_2.q(parcel, field);
                            break;
                        } case 0x05: {
                            shapes = e_2.t(parcel, field, ShapeParcel.CREATOR);
                            break;
                        } case 0x06: {
                            firstValue = e_2.C(parcel, field);
                            break;
                        } case 0x07: {
                            secondValue = e_2.C(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Same argument order as ShapeParcel: floats, bounds, text, language, corners,
                // then the nested list.
                return new DetectedTextParcel(firstValue, secondValue, bounds, text, language, corners, shapes);
            } case 14: {
                String text = null;
                // The list at id 2 holds TextBlockParcel entries, each read with that type's
                // CREATOR.
                ArrayList<TextBlockParcel> blocks = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            text = e_2.q(parcel, field);
                            break;
                        } case 0x02: {
                            blocks = e_2.t(parcel, field, TextBlockParcel.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Both values pass in wire order; either stays null if absent.
                return new TextLinesParcel(text, blocks);
            } case 15: {
                // Strings sit at ids 1, 2, 3 and 6, with a boolean at id 4 and an int at id 5
                // between them.
                String first = null;
                String second = null;
                String third = null;
                boolean flag = false;
                int count = 0;
                String fourth = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            first = e_2.q(parcel, field);
                            break;
                        } case 0x02: {
                            second = e_2.q(parcel, field);
                            break;
                        } case 0x03: {
                            third = e_2.q(parcel, field);
                            break;
                        } case 0x04: {
                            flag = e_2.B(parcel, field);
                            break;
                        } case 0x05: {
                            count = e_2.D(parcel, field);
                            break;
                        } case 0x06: {
                            fourth = e_2.q(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Arguments follow wire ids 1 to 6 in order.
                return new LanguageParcel(first, second, third, flag, count, fourth);
            } case 16: {
                String text = null;
                Rect bounds = null;
                ArrayList<Point> corners = null;
                float firstValue = 0.0f;
                float secondValue = 0.0f;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            text = e_2.q(parcel, field);
                            break;
                        } case 0x02: {
                            bounds = (Rect) e_2.o(parcel, field, Rect.CREATOR);
                            break;
                        } case 0x03: {
                            corners = e_2.t(parcel, field, Point.CREATOR);
                            break;
                        } case 0x04: {
                            firstValue = e_2.C(parcel, field);
                            break;
                        } case 0x05: {
                            secondValue = e_2.C(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Arguments follow wire ids 1 to 5 in order.
                return new PolygonParcel(text, bounds, corners, firstValue, secondValue);
            } case 17: {
                // Layouts 17, 18 and 19 each keep one byte array read with e_2.j; 17 and 18 take
                // it from id 0x02 while 19 takes it from id 0x01.
                byte[] value = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            value = e_2.j(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The array is passed as read, null if id 0x02 never appeared.
                return new SignatureParcel(value);
            } case 18: {
                byte[] value = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            value = e_2.j(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                return new HashParcel(value);
            } case 19: {
                byte[] value = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            value = e_2.j(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Here the byte array comes from id 0x01, not 0x02 as in the two layouts before.
                return new CertificateParcel(value);
            } case 20: {
                // A single PendingIntent at id 1, rebuilt with PendingIntent.CREATOR.
                PendingIntent result = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            result = (PendingIntent) e_2.o(parcel, field, PendingIntent.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                return new IntentParcel(result);
            } case 21: {
                // Id 1 gives a string array, id 2 an int array, id 3 a RemoteViews and id 4 a byte
                // array.
                String[] names = null;
                int[] ids = null;
                RemoteViews views = null;
                byte[] data = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            names = e_2.r(parcel, field);
                            break;
                        } case 0x02: {
                            ids = e_2.l(parcel, field);
                            break;
                        } case 0x03: {
                            views = (RemoteViews) e_2.o(parcel, field, RemoteViews.CREATOR);
                            break;
                        } case 0x04: {
                            data = e_2.j(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Built with no arguments and filled field by field; fields whose ids were absent
                // stay null.
                ResourceParcel result = new ResourceParcel();
                result.names = names;
                result.ids = ids;
                result.views = views;
                result.data = data;
                return result;
            } case 22: {
                // Both coordinates default to 0.0, so a parcel missing id 2 or 3 yields 0.0 for
                // that axis.
                double lat = 0.0;
                double lng = 0.0;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            // The call receives 8, the byte width of the double read right after
                            // it, before the double is read directly from the parcel.
                            e_2.O(parcel, field, 8);
                            lat = parcel.readDouble();
                            break;
                        } case 0x03: {
                            e_2.O(parcel, field, 8);
                            lng = parcel.readDouble();
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Latitude from id 2 and longitude from id 3 go to the constructor in that order.
                return new LatLng(lat, lng);
            } case 23: {
                Record[] records = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x02: {
                            // The array elements are rebuilt with Record.CREATOR.
                            records = (Record[]) e_2.s(parcel, field, Record.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The holder is created empty and gets the array, which stays null if id 2 was
                // absent.
                RecordArray result = new RecordArray();
                result.records = records;
                return result;
            } case 24: {
                ExtendedItem[] items = null;
                int count = 0;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            // Elements at id 1 are rebuilt with ExtendedItem.CREATOR, and id 2
                            // gives an int stored separately.
                            items = (ExtendedItem[]) e_2.s(parcel, field, ExtendedItem.CREATOR);
                            break;
                        } case 0x02: {
                            count = e_2.D(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                ItemList result = new ItemList();
                result.items = items;
                // The count from id 2 is stored as read; nothing here compares it with the length
                // of items.
                result.itemCount = count;
                return result;
            } case 25: {
                // Ids 1, 2 and 4 are read, and id 3 has no case, so it goes to the default branch.
                int code = 0;
                PendingIntent result = null;
                byte[][] blobs = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            code = e_2.D(parcel, field);
                            break;
                        } case 0x02: {
                            result = (PendingIntent) e_2.o(parcel, field, PendingIntent.CREATOR);
                            break;
                        } case 0x04: {
                            // count-prefixed array of byte arrays; a zero-size field means null
                            int size = e_2.G(parcel, field);
                            // start marks the payload's first byte and is the base for both the
                            // bound check and the final jump.
                            int start = parcel.dataPosition();
                            // A zero size gives null even if an earlier id 4 had set blobs, and no
                            // count is read.
                            if (size == 0) {
                                blobs = null;
                                break;
                            }
                            // The payload opens with an element count read as a plain int, which
                            // moves the position 4 bytes past start.
                            int blobCount = parcel.readInt();
                            // Computed in long so start + size cannot overflow an int, and clipped
                            // to dataSize so a size reaching past the parcel is cut back. Example:
                            // start 100, size 40, dataSize 200 gives min(140, 200) - 104 = 36
                            // bytes left after the count.
                            long remaining = Math.min((long) start + size, (long) parcel.dataSize())
                                    - parcel.dataPosition();
                            // Each entry takes at least one 4-byte int, so the count may not
                            // exceed remaining / 4. With 36 bytes that allows 9, while a count of
                            // 10 or a negative count throws BadParcelableException before any
                            // array is allocated.
                            if (blobCount < 0 || blobCount > remaining / 4) {
                                throw new BadParcelableException("Invalid array length " + blobCount);
                            }
                            // The outer array is sized from the checked count; its entries are
                            // then filled one by one.
                            blobs = new byte[blobCount][];
                            for (int index = 0; index < blobCount; index++) {
                                // Each entry is read with the standard Parcel byte-array reader in
                                // sequence, so entry order matches the wire order.
                                blobs[index] = parcel.createByteArray();
                            }
                            // The position jumps to start + size whatever the entries consumed, so
                            // the next header is read exactly at the end of this field's payload.
                            parcel.setDataPosition(start + size);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // Named result0 because result already holds the PendingIntent; the three locals
                // are copied into the new bundle's fields.
                PendingIntentBundle result0 = new PendingIntentBundle();
                result0.code = code;
                result0.pendingIntent = result;
                result0.blobs = blobs;
                return result0;
            } case 26: {
                // One nested TokenBundle at id 1, rebuilt with its own CREATOR and then wrapped in
                // a holder.
                TokenBundle bundle = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            bundle = (TokenBundle) e_2.o(parcel, field, TokenBundle.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The holder is created empty and gets the bundle, null if id 1 was absent.
                BundleHolder result = new BundleHolder();
                result.bundle = bundle;
                return result;
            } case 27: {
                TimedBytes[] cards = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            // Elements at id 1 are rebuilt with TimedBytes.CREATOR and stored as
                            // the list's cards.
                            cards = (TimedBytes[]) e_2.s(parcel, field, TimedBytes.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                CardList result = new CardList();
                result.cards = cards;
                return result;
            } case 28: {
                // Two arrays and two Bitmaps: items at id 1, header at id 2, footer at id 3 and
                // slots at id 4, with each nested value built by its own CREATOR.
                CardData[] items = null;
                Bitmap header = null;
                Bitmap footer = null;
                Slot[] slots = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            items = (CardData[]) e_2.s(parcel, field, CardData.CREATOR);
                            break;
                        } case 0x02: {
                            header = (Bitmap) e_2.o(parcel, field, Bitmap.CREATOR);
                            break;
                        } case 0x03: {
                            footer = (Bitmap) e_2.o(parcel, field, Bitmap.CREATOR);
                            break;
                        } case 0x04: {
                            slots = (Slot[]) e_2.s(parcel, field, Slot.CREATOR);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The group is created empty and gets the four values, any of which may be null.
                CardGroup result = new CardGroup();
                result.items = items;
                result.header = header;
                result.footer = footer;
                result.slots = slots;
                return result;
            } default: {
                // Reached for every type other than 0 through 28, keeping a boolean from id 1 and
                // an int array from id 2.
                boolean active = false;
                int[] values = null;
                int end = e_2.M(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 0x01: {
                            active = e_2.B(parcel, field);
                            break;
                        } case 0x02: {
                            values = e_2.l(parcel, field);
                            break;
                        } default: {
                            e_2.J(parcel, field);
                        }
                    }
                }
                e_2.y(parcel, end);
                // The set is created empty and gets both values; active defaults to false and
                // values to null when their ids are absent.
                FlagSet result = new FlagSet();
                result.active = active;
                result.values = values;
                return result;
            }
        }
    }

    /**
     * Returns an empty array whose element type matches what createFromParcel builds for the same
     * type, so callers can store the created objects in it.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case must name the same class as the createFromParcel case with the same number; a
        // mismatch would give an array that cannot hold the created objects.
        switch (type) {
            case 0:
                return new TimeRangeParcel[size];
            case 1:
                return new ResolutionResult[size];
            case 2:
                return new NamedVersion[size];
            case 3:
                return new UserAddress[size];
            case 4:
                return new CertRequestState[size];
            case 5:
                return new InfoClickListener[size];
            case 6:
                return new ElementParcel[size];
            case 7:
                return new EmptyParcel[size];
            case 8:
                return new SingleTextParcel[size];
            case 9:
                return new CounterParcel[size];
            case 10:
                return new AnnotationParcel[size];
            case 11:
                return new TextBlockParcel[size];
            case 12:
                return new ShapeParcel[size];
            case 13:
                return new DetectedTextParcel[size];
            case 14:
                return new TextLinesParcel[size];
            case 15:
                return new LanguageParcel[size];
            case 16:
                return new PolygonParcel[size];
            case 17:
                return new SignatureParcel[size];
            case 18:
                return new HashParcel[size];
            case 19:
                return new CertificateParcel[size];
            case 20:
                return new IntentParcel[size];
            case 21:
                return new ResourceParcel[size];
            case 22:
                return new LatLng[size];
            case 23:
                return new RecordArray[size];
            case 24:
                return new ItemList[size];
            case 25:
                return new PendingIntentBundle[size];
            case 26:
                return new BundleHolder[size];
            case 27:
                return new CardList[size];
            case 28:
                return new CardGroup[size];
            // Like the default in createFromParcel, every unlisted type number, negative ones
            // included, yields a FlagSet array.
            default:
                return new FlagSet[size];
        }
    }
}
