/*
 * Builds one of sixteen fixed object kinds from an Android Parcel, or a CANSpecDO for any other
 * kind, with the kind chosen by the int given to the constructor. Cases 0 to 6 and 12 share one
 * pattern. A helper call yields an end position, then a loop reads an int header per field,
 * dispatches on its low 16 bits and fills locals that are copied into the result. The other cases
 * read values by position, so their read order must match the order in which the data was written.
 * newArray uses the same kind numbers to return a typed array of the requested length.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.firebase.messaging.RemoteMessage;

import de.tsenger.androsmex.data.CANSpecDO;

import face.model.StepType;

import java.util.ArrayList;

import parcel.options.EmptyOptions;
import parcel.options.FilterBuilder;
import parcel.options.FilterOptions;
import parcel.options.OptionsBuilder;
import parcel.options.SizedOptions;

import viewstate.SavedState;

import walletobjects.BalanceInfo;
import walletobjects.EntryItem;
import walletobjects.InfoBlock;
import walletobjects.LinkItem;
import walletobjects.RowItem;
import walletobjects.TextItem;

/**
 * An instance handles one kind for its whole life, because type is final and both methods switch
 * on it. A parcel written for one kind must be read by an instance built with the same kind
 * number.
 */
public final class WalletParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * No range check is made. Any value outside 0 to 15, including negatives, sends both methods
     * to their default branch, which handles CANSpecDO.
     */
    public WalletParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.type;
        // These locals are shared across cases and double as defaults: number stays 0, and str,
        // arrayList, bundle and pendingIntent stay null when the matching field id never appears.
        // Each call runs exactly one case, so no value carries over between kinds.
        int number = 0;
        Bundle bundle = null;
        PendingIntent pendingIntent = null;
        ArrayList arrayList = null;
        String str = null;
        switch (kind) {
            case 0:
                // The returned value is the loop bound, and fields are read while dataPosition is
                // below it. A bound at or below the current position skips the loop and yields an
                // object with every field at its default.
                int fullEnd = e_2.M(parcel);
                CardInfo[] cardInfos = null;
                InstrumentInfo instrumentInfo = null;
                String fullField3 = null;
                BillingAddress billingAddress = null;
                String fullField5 = null;
                ProxyCard proxyCard = null;
                ProxyCard secondProxyCard = null;
                String[] strings = null;
                UserAddress userAddress = null;
                UserAddress secondUserAddress = null;
                // Each pass reads one header. The loop ends on position alone, not on how many ids
                // were seen, so a repeated id overwrites the value stored earlier.
                while (parcel.dataPosition() < fullEnd) {
                    int readInt = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id, while the
                    // full int is still passed to the helpers. For example, a header of 0x0004000C
                    // gives id 12 and selects the '\f' case. Ids 2 to 12 are handled here; '\t',
                    // '\n' and '\f' are 9, 10 and 12.
                    switch ((char) readInt) {
                        case 2:
                            str = e_2.q(parcel, readInt);
                            break;
                        case 3:
                            fullField3 = e_2.q(parcel, readInt);
                            break;
                        case 4:
                            billingAddress = (BillingAddress) e_2.o(parcel, readInt, BillingAddress.CREATOR);
                            break;
                        case 5:
                            fullField5 = e_2.q(parcel, readInt);
                            break;
                        case 6:
                            proxyCard = (ProxyCard) e_2.o(parcel, readInt, ProxyCard.CREATOR);
                            break;
                        case 7:
                            secondProxyCard = (ProxyCard) e_2.o(parcel, readInt, ProxyCard.CREATOR);
                            break;
                        case 8:
                            strings = e_2.r(parcel, readInt);
                            break;
                        case '\t':
                            userAddress = (UserAddress) e_2.o(parcel, readInt, UserAddress.CREATOR);
                            break;
                        case '\n':
                            secondUserAddress = (UserAddress) e_2.o(parcel, readInt, UserAddress.CREATOR);
                            break;
                        case 11:
                            cardInfos = (CardInfo[]) e_2.s(parcel, readInt, CardInfo.CREATOR);
                            break;
                        case '\f':
                            instrumentInfo = (InstrumentInfo) e_2.o(parcel, readInt, InstrumentInfo.CREATOR);
                            break;
                        // Ids with no case here, such as 1 or anything above 12, are handed to
                        // e_2.J with the full header instead of being stored.
                        default:
                            e_2.J(parcel, readInt);
                            break;
                    }
                }
                // Called once after the loop with the same bound and before the object is built,
                // so it runs even when no field was read.
                e_2.y(parcel, fullEnd);
                // Each local goes to the field whose position matches its id order, from id 2
                // through id 12. Ids that never appeared leave their field null.
                FullWallet fullWallet = new FullWallet();
                fullWallet.a = str;
                fullWallet.b = fullField3;
                fullWallet.c = billingAddress;
                fullWallet.d = fullField5;
                fullWallet.e = proxyCard;
                fullWallet.f = secondProxyCard;
                fullWallet.g = strings;
                fullWallet.h = userAddress;
                fullWallet.i = secondUserAddress;
                fullWallet.j = cardInfos;
                fullWallet.k = instrumentInfo;
                return fullWallet;
            case 1:
                int cardEnd = e_2.M(parcel);
                String cardField3 = null;
                while (parcel.dataPosition() < cardEnd) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    // The chain handles ids 2, 3 and 4. The c != 4 test comes before the final
                    // else, so only id 4 reaches the D call and every other id goes to e_2.J.
                    if (c == 2) {
                        str = e_2.q(parcel, readInt);
                    } else if (c == 3) {
                        cardField3 = e_2.q(parcel, readInt);
                    } else if (c != 4) {
                        e_2.J(parcel, readInt);
                    } else {
                        number = e_2.D(parcel, readInt);
                    }
                }
                e_2.y(parcel, cardEnd);
                // An absent id 4 leaves the int at 0, taken from the shared number local.
                CardInfo cardInfo = new CardInfo();
                cardInfo.a = str;
                cardInfo.b = cardField3;
                cardInfo.c = number;
                return cardInfo;
            case 2:
                int offerEnd = e_2.M(parcel);
                String offerField4 = null;
                String offerField5 = null;
                ArrayList offerField6List = null;
                String offerField8 = null;
                boolean offerFlag = false;
                while (parcel.dataPosition() < offerEnd) {
                    int readInt = parcel.readInt();
                    // Id 3 has no case and falls to the default. Ids 2 and 6 both go through
                    // e_2.m, and id 2 lands in the shared arrayList local.
                    switch ((char) readInt) {
                        case 2:
                            arrayList = e_2.m(parcel, readInt);
                            break;
                        case 4:
                            offerField4 = e_2.q(parcel, readInt);
                            break;
                        case 5:
                            offerField5 = e_2.q(parcel, readInt);
                            break;
                        case 6:
                            offerField6List = e_2.m(parcel, readInt);
                            break;
                        case 7:
                            offerFlag = e_2.B(parcel, readInt);
                            break;
                        case '\b':
                            offerField8 = e_2.q(parcel, readInt);
                            break;
                        default:
                            e_2.J(parcel, readInt);
                            break;
                    }
                }
                e_2.y(parcel, offerEnd);
                // When their ids are absent, offerFlag stays false and both lists stay null.
                OfferInfo offerInfo = new OfferInfo();
                offerInfo.a = arrayList;
                offerInfo.b = offerField4;
                offerInfo.c = offerField5;
                offerInfo.d = offerField6List;
                offerInfo.e = offerFlag;
                offerInfo.f = offerField8;
                return offerInfo;
            case 3:
                int detailsEnd = e_2.M(parcel);
                String detailsField2 = null;
                String detailsField3 = null;
                String detailsField4 = null;
                String detailsField5 = null;
                String detailsField6 = null;
                String detailsField7 = null;
                String detailsField8 = null;
                String detailsField9 = null;
                String detailsField10 = null;
                String detailsField11 = null;
                InfoBlock infoBlock = null;
                String detailsField16 = null;
                String detailsField17 = null;
                BalanceInfo balanceInfo = null;
                int detailsNumber = 0;
                boolean detailsFlag = false;
                // Unlike the other cases, the six list fields start as empty lists, so an absent
                // list id yields an empty list rather than null. A present id replaces the empty
                // list with the value from e_2.t.
                ArrayList<EntryItem> entryItems = new ArrayList<>();
                ArrayList<LatLng> locations = new ArrayList<>();
                ArrayList<RowItem> rowItems = new ArrayList<>();
                ArrayList<LinkItem> linkItems = new ArrayList<>();
                ArrayList<TextItem> textItems = new ArrayList<>();
                ArrayList<LinkItem> moreLinkItems = new ArrayList<>();
                while (parcel.dataPosition() < detailsEnd) {
                    int readInt = parcel.readInt();
                    // Ids run from 2 to 23 with no gaps. Id 12 ('\f') is the only int and id 19
                    // the only boolean; the rest are strings, lists or single objects.
                    switch ((char) readInt) {
                        case 2:
                            detailsField2 = e_2.q(parcel, readInt);
                            break;
                        case 3:
                            detailsField3 = e_2.q(parcel, readInt);
                            break;
                        case 4:
                            detailsField4 = e_2.q(parcel, readInt);
                            break;
                        case 5:
                            detailsField5 = e_2.q(parcel, readInt);
                            break;
                        case 6:
                            detailsField6 = e_2.q(parcel, readInt);
                            break;
                        case 7:
                            detailsField7 = e_2.q(parcel, readInt);
                            break;
                        case '\b':
                            detailsField8 = e_2.q(parcel, readInt);
                            break;
                        case '\t':
                            detailsField9 = e_2.q(parcel, readInt);
                            break;
                        case '\n':
                            detailsField10 = e_2.q(parcel, readInt);
                            break;
                        case 11:
                            detailsField11 = e_2.q(parcel, readInt);
                            break;
                        case '\f':
                            detailsNumber = e_2.D(parcel, readInt);
                            break;
                        case '\r':
                            entryItems = e_2.t(parcel, readInt, EntryItem.CREATOR);
                            break;
                        case 14:
                            infoBlock = (InfoBlock) e_2.o(parcel, readInt, InfoBlock.CREATOR);
                            break;
                        case 15:
                            locations = e_2.t(parcel, readInt, LatLng.CREATOR);
                            break;
                        case 16:
                            detailsField16 = e_2.q(parcel, readInt);
                            break;
                        case 17:
                            detailsField17 = e_2.q(parcel, readInt);
                            break;
                        case 18:
                            rowItems = e_2.t(parcel, readInt, RowItem.CREATOR);
                            break;
                        case 19:
                            detailsFlag = e_2.B(parcel, readInt);
                            break;
                        case 20:
                            linkItems = e_2.t(parcel, readInt, LinkItem.CREATOR);
                            break;
                        case 21:
                            textItems = e_2.t(parcel, readInt, TextItem.CREATOR);
                            break;
                        case 22:
                            moreLinkItems = e_2.t(parcel, readInt, LinkItem.CREATOR);
                            break;
                        case 23:
                            balanceInfo = (BalanceInfo) e_2.o(parcel, readInt, BalanceInfo.CREATOR);
                            break;
                        default:
                            e_2.J(parcel, readInt);
                            break;
                    }
                }
                e_2.y(parcel, detailsEnd);
                // Arguments follow field-id order from 2 to 23, so adding an id means inserting
                // its argument at the matching position in this call.
                return new WalletDetails(detailsField2, detailsField3, detailsField4, detailsField5, detailsField6, detailsField7, detailsField8, detailsField9, detailsField10, detailsField11, detailsNumber, entryItems, infoBlock, locations, detailsField16, detailsField17, rowItems, detailsFlag, linkItems, textItems, moreLinkItems, balanceInfo);
            case 4:
                int maskedEnd = e_2.M(parcel);
                WalletDetails[] walletDetails = null;
                String maskedField3 = null;
                String[] maskedStrings = null;
                String maskedField5 = null;
                ProxyCard maskedProxyCard = null;
                ProxyCard maskedSecondProxyCard = null;
                WalletObjectInfo[] walletObjectInfos = null;
                UserAddress maskedUserAddress = null;
                UserAddress maskedSecondUserAddress = null;
                CardInfo[] maskedCardInfos = null;
                while (parcel.dataPosition() < maskedEnd) {
                    int readInt = parcel.readInt();
                    // The id range matches case 0, but here id 4 is a string array, and ids 8, 9
                    // and 12 are arrays read through e_2.s.
                    switch ((char) readInt) {
                        case 2:
                            str = e_2.q(parcel, readInt);
                            break;
                        case 3:
                            maskedField3 = e_2.q(parcel, readInt);
                            break;
                        case 4:
                            maskedStrings = e_2.r(parcel, readInt);
                            break;
                        case 5:
                            maskedField5 = e_2.q(parcel, readInt);
                            break;
                        case 6:
                            maskedProxyCard = (ProxyCard) e_2.o(parcel, readInt, ProxyCard.CREATOR);
                            break;
                        case 7:
                            maskedSecondProxyCard = (ProxyCard) e_2.o(parcel, readInt, ProxyCard.CREATOR);
                            break;
                        case 8:
                            walletDetails = (WalletDetails[]) e_2.s(parcel, readInt, WalletDetails.CREATOR);
                            break;
                        case '\t':
                            walletObjectInfos = (WalletObjectInfo[]) e_2.s(parcel, readInt, WalletObjectInfo.CREATOR);
                            break;
                        case '\n':
                            maskedUserAddress = (UserAddress) e_2.o(parcel, readInt, UserAddress.CREATOR);
                            break;
                        case 11:
                            maskedSecondUserAddress = (UserAddress) e_2.o(parcel, readInt, UserAddress.CREATOR);
                            break;
                        case '\f':
                            maskedCardInfos = (CardInfo[]) e_2.s(parcel, readInt, CardInfo.CREATOR);
                            break;
                        default:
                            e_2.J(parcel, readInt);
                            break;
                    }
                }
                e_2.y(parcel, maskedEnd);
                // Each local is stored in id order from 2 to 12, and absent ids leave their field
                // null.
                MaskedWallet maskedWallet = new MaskedWallet();
                maskedWallet.a = str;
                maskedWallet.b = maskedField3;
                maskedWallet.c = maskedStrings;
                maskedWallet.d = maskedField5;
                maskedWallet.e = maskedProxyCard;
                maskedWallet.f = maskedSecondProxyCard;
                maskedWallet.g = walletDetails;
                maskedWallet.h = walletObjectInfos;
                maskedWallet.i = maskedUserAddress;
                maskedWallet.j = maskedSecondUserAddress;
                maskedWallet.k = maskedCardInfos;
                return maskedWallet;
            case 5:
                int objectEnd = e_2.M(parcel);
                String objectField3 = null;
                CommonWalletObject commonWalletObject = null;
                while (parcel.dataPosition() < objectEnd) {
                    int readInt = parcel.readInt();
                    // Handles ids 1 to 4. Id 1 fills the shared number local, which stays 0 if
                    // that id is absent.
                    char c = (char) readInt;
                    if (c == 1) {
                        number = e_2.D(parcel, readInt);
                    } else if (c == 2) {
                        str = e_2.q(parcel, readInt);
                    } else if (c == 3) {
                        objectField3 = e_2.q(parcel, readInt);
                    } else if (c != 4) {
                        e_2.J(parcel, readInt);
                    } else {
                        commonWalletObject = (CommonWalletObject) e_2.o(parcel, readInt, CommonWalletObject.CREATOR);
                    }
                }
                e_2.y(parcel, objectEnd);
                // Constructor arguments follow id order 1 to 4.
                return new WalletObjectInfo(number, str, objectField3, commonWalletObject);
            case 6:
                int intentEnd = e_2.M(parcel);
                // Only id 1 is stored; any other id goes to e_2.J. If id 1 never appears,
                // pendingIntent stays null.
                while (parcel.dataPosition() < intentEnd) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        e_2.J(parcel, readInt);
                    } else {
                        pendingIntent = (PendingIntent) e_2.o(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                e_2.y(parcel, intentEnd);
                IntentHolder intentHolder = new IntentHolder();
                intentHolder.a = pendingIntent;
                return intentHolder;
            case 7:
                // readValue runs after the constructor, so whatever the constructor reads from the
                // parcel must come before the Integer value in the stream. The cast throws
                // ClassCastException if the value read is not an Integer.
                SavedState savedState = new SavedState(parcel);
                savedState.a = (Integer) parcel.readValue(SavedState.class.getClassLoader());
                return savedState;
            case 8:
                // The reads must follow the written order: three Month values, one DateValidator
                // value, then an int. The constructor takes them in a different order, so the third
                // Month read is passed as the fourth argument, after the DateValidator.
                com.google.android.material.datepicker.Month first = (com.google.android.material.datepicker.Month) parcel.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
                com.google.android.material.datepicker.Month second = (com.google.android.material.datepicker.Month) parcel.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
                com.google.android.material.datepicker.Month third = (com.google.android.material.datepicker.Month) parcel.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
                // Java evaluates arguments left to right, so the DateValidator is read before the
                // final int even though both reads sit inside the call.
                return new com.google.android.material.datepicker.CalendarConstraints(first, second, (com.google.android.material.datepicker.DateValidator) parcel.readParcelable(com.google.android.material.datepicker.DateValidator.class.getClassLoader()), third, parcel.readInt());
            case 9:
                // Reads a single long and nothing else for this kind.
                return new com.google.android.material.datepicker.e_2(parcel.readLong());
            case 10:
                // Left-to-right evaluation makes the first int read the first argument of
                // Month.create and the second int read the second argument.
                return com.google.android.material.datepicker.Month.create(parcel.readInt(), parcel.readInt());
            case 11:
                // All reading for this kind is done by the TimeModel constructor.
                return new com.google.android.material.timepicker.TimeModel(parcel);
            case 12:
                int messageEnd = e_2.M(parcel);
                while (parcel.dataPosition() < messageEnd) {
                    int readInt = parcel.readInt();
                    // Only id 2 is stored. With no id 2 the bundle stays null and is passed to
                    // RemoteMessage as null.
                    if (((char) readInt) != 2) {
                        e_2.J(parcel, readInt);
                    } else {
                        bundle = e_2.i(parcel, readInt);
                    }
                }
                e_2.y(parcel, messageEnd);
                return new RemoteMessage(bundle);
            case 13:
                // Reads in a fixed order: an int, four booleans stored as strings, a Serializable
                // cast to Class, then two floats. Changing the order on either side shifts every
                // later value.
                OptionsBuilder optionsBuilder = new OptionsBuilder();
                optionsBuilder.code = parcel.readInt();
                // Boolean.parseBoolean returns true only for the string true in any letter case,
                // so null or any other string yields false.
                optionsBuilder.enabled = Boolean.parseBoolean(parcel.readString());
                optionsBuilder.cacheable = Boolean.parseBoolean(parcel.readString());
                optionsBuilder.retained = Boolean.parseBoolean(parcel.readString());
                optionsBuilder.flagged = Boolean.parseBoolean(parcel.readString());
                // A null from readSerializable leaves target null, and a non-Class object makes
                // the cast throw ClassCastException.
                optionsBuilder.target = (Class) parcel.readSerializable();
                optionsBuilder.minWidth = parcel.readFloat();
                optionsBuilder.minHeight = parcel.readFloat();
                return new SizedOptions(optionsBuilder);
            case 14:
                // The first three values are read and discarded.
                parcel.readInt();
                // These reads still move the parcel position past the unused values, so removing
                // them would shift every later read.
                Boolean.parseBoolean(parcel.readString());
                Boolean.parseBoolean(parcel.readString());
                FilterBuilder filterBuilder = new FilterBuilder();
                filterBuilder.enabled = Boolean.parseBoolean(parcel.readString());
                filterBuilder.flagged = Boolean.parseBoolean(parcel.readString());
                filterBuilder.target = (Class) parcel.readSerializable();
                // Only a positive value is stored; zero or a negative value leaves mode as the new
                // FilterBuilder had it. For example, 3 sets mode to 3, while 0 changes nothing.
                int filterValue = parcel.readInt();
                if (filterValue > 0) {
                    filterBuilder.mode = filterValue;
                }
                filterBuilder.cacheable = Boolean.parseBoolean(parcel.readString());
                filterBuilder.source = (Class) parcel.readSerializable();
                filterBuilder.retained = Boolean.parseBoolean(parcel.readString());
                filterBuilder.label = parcel.readString();
                // count sizes both the ordinal array and the result array. A negative count throws
                // NegativeArraySizeException, and zero gives an empty ranges array.
                int count = parcel.readInt();
                int[] ordinals = new int[count];
                parcel.readIntArray(ordinals);
                StepType[] filterTypes = new StepType[count];
                for (int index = 0; index < count; index++) {
                    // Each stored int is an enum ordinal, mapped back through StepType.values().
                    // For ordinals {0, 2} the result holds the first and third constants. An
                    // ordinal outside the constant range throws ArrayIndexOutOfBoundsException.
                    filterTypes[index] = StepType.values()[ordinals[index]];
                }
                filterBuilder.ranges = filterTypes;
                return new FilterOptions(filterBuilder);
            case 15:
                // No data is read for this kind.
                return new EmptyOptions();
            default:
                // Any kind outside 0 to 15 lands here. Three strings are read in sequence and
                // assigned to the new object's fields in that order.
                CANSpecDO canSpec = new CANSpecDO();
                canSpec.a = parcel.readString();
                canSpec.b = parcel.readString();
                canSpec.c = parcel.readString();
                return canSpec;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Cases match createFromParcel one for one, default included, so each array has the same
        // element class that the matching read creates. A negative i throws
        // NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new FullWallet[i];
            case 1:
                return new CardInfo[i];
            case 2:
                return new OfferInfo[i];
            case 3:
                return new WalletDetails[i];
            case 4:
                return new MaskedWallet[i];
            case 5:
                return new WalletObjectInfo[i];
            case 6:
                return new IntentHolder[i];
            case 7:
                return new SavedState[i];
            case 8:
                return new com.google.android.material.datepicker.CalendarConstraints[i];
            case 9:
                return new com.google.android.material.datepicker.e_2[i];
            case 10:
                return new com.google.android.material.datepicker.Month[i];
            case 11:
                return new com.google.android.material.timepicker.TimeModel[i];
            case 12:
                return new RemoteMessage[i];
            case 13:
                return new SizedOptions[i];
            case 14:
                return new FilterOptions[i];
            case 15:
                return new EmptyOptions[i];
            default:
                return new CANSpecDO[i];
        }
    }
}
