/*
 * Turns a Parcel into one of thirty value types, or allocates an array of one of them, with the
 * type chosen by the int given to the constructor. Each branch of createFromParcel works the same
 * way: it stores the value from e_2.M as an end bound, reads int tags until the parcel's data
 * position reaches that bound, and switches on the low 16 bits of each tag to fill locals. It then
 * passes the bound to e_2.y and copies the locals into a new object. newArray maps each variant to
 * the same type as createFromParcel, and any variant outside 0 to 28 lands on ByteBlob in both.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.bumptech.glide.e_2;

/**
 * Shared creator for several parcelable types; {@link #variant} selects the type that is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
   /**
    * Set once in the constructor and read on every call to either method. Values 0 through 28
    * select one specific type; every other value, negative ones included, selects ByteBlob.
    */
   public final int variant;

   /**
    * Any int is accepted without a check, so an unexpected variant is not an error here. It only
    * shows up later, as ByteBlob objects and ByteBlob arrays.
    */
   public TypedParcelCreator(int variant) {
      this.variant = variant;
   }

   /**
    * Reads one object of the variant's type, starting at src's current data position. Locals such
    * as first, second, cardToken and field are declared once for the whole switch and take on
    * different meanings in different branches. A field that never appears in the parcel keeps the
    * reset value its branch gave it (null, 0, 0L or false). Tags may arrive in any order, and a
    * tag number that appears twice keeps only its last value.
    */
   @Override
   public final Object createFromParcel(Parcel src) {
      int objEnd;
      int field;
      String first;
      String second;
      switch (variant) {
         case 0:
            // The value kept in objEnd is the stop bound for the loop below, and the same value is
            // passed to e_2.y once the loop has finished.
            objEnd = e_2.M(src);
            first = null;
            second = null;

            // readInt moves the data position forward on every pass, so each pass consumes at
            // least one tag before the bound is checked again.
            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               // The cast keeps only the low 16 bits of the tag. A tag of 0x00080002 is therefore
               // handled as field 2, while the full int is still what the e_2 calls receive.
               switch ((char) field) {
                  case 1:
                     first = e_2.q(src, field);
                     break;
                  case 2:
                     second = e_2.q(src, field);
                     break;
                  // Any tag number without a case of its own goes here with its full value, so an
                  // unrecognised field does not end the loop early. Every branch below closes its
                  // switch this way.
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            // Field 1 ends up in primary and field 2 in secondary. The object is made with the
            // no-argument constructor and its fields are then assigned, so these fields must be
            // accessible and not final.
            Label label = new Label();
            label.secondary = second;
            label.primary = first;
            return label;
         // Only field 1 counts here: a nested Account read with Account.CREATOR. If the tag is
         // missing, the holder's account stays null.
         case 1:
            objEnd = e_2.M(src);
            Account account = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     account = (Account) e_2.o(src, field, Account.CREATOR);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            AccountHolder accountHolder = new AccountHolder();
            accountHolder.account = account;
            return accountHolder;
         // The fields map as 1 to cardId, 2 to cardToken and 3 to cardLabel. The local second
         // carries field 3 here, not field 2 as it does in variant 0.
         case 2:
            objEnd = e_2.M(src);
            first = null;
            String cardToken = null;
            second = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     first = e_2.q(src, field);
                     break;
                  case 2:
                     cardToken = e_2.q(src, field);
                     break;
                  case 3:
                     second = e_2.q(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            CardIdentifier cardIdentifier = new CardIdentifier();
            cardIdentifier.cardLabel = second;
            cardIdentifier.cardId = first;
            cardIdentifier.cardToken = cardToken;
            return cardIdentifier;
         // Fields 1 to 3 are strings assigned to nameText, summary and code, and field 4 is a
         // nested Extras read with its own CREATOR.
         case 3:
            objEnd = e_2.M(src);
            first = null;
            // cardToken was declared in the variant 2 branch, and its initializer does not run
            // when the switch jumps straight here. Java therefore requires this assignment before
            // the local is used, and the same holds for each reused local in later branches.
            cardToken = null;
            second = null;
            Extras extras = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     first = e_2.q(src, field);
                     break;
                  case 2:
                     cardToken = e_2.q(src, field);
                     break;
                  case 3:
                     second = e_2.q(src, field);
                     break;
                  case 4:
                     extras = (Extras) e_2.o(src, field, Extras.CREATOR);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            Details details = new Details();
            details.code = second;
            details.extras = extras;
            details.nameText = first;
            details.summary = cardToken;
            return details;
         // Record is built through a ten-argument constructor rather than by assigning fields.
         // Tags 1 to 9 fill the first nine arguments in order, and field 10's int comes last.
         case 4:
            objEnd = e_2.M(src);
            // default used when field 10 is absent
            field = 14343392;
            IntValue intVal = null;
            first = null;
            cardToken = null;
            second = null;
            Bitmap image = null;
            String banner = null;
            PendingIntent pendingIntent = null;
            String subtitle = null;
            Bitmap thumbnail = null;

            while (src.dataPosition() < objEnd) {
               // The tag goes into its own local because field already holds the value that field
               // 10 may replace. If readInt wrote into field, every new tag would overwrite that
               // value; the other branches that keep an int in field follow the same rule.
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     // The nested IntValue is the same type that variant 5 returns, but here it is
                     // read through IntValue.CREATOR.
                     intVal = (IntValue) e_2.o(src, tag, IntValue.CREATOR);
                     break;
                  case 2:
                     first = e_2.q(src, tag);
                     break;
                  case 3:
                     cardToken = e_2.q(src, tag);
                     break;
                  case 4:
                     second = e_2.q(src, tag);
                     break;
                  case 5:
                     image = (Bitmap) e_2.o(src, tag, Bitmap.CREATOR);
                     break;
                  case 6:
                     banner = e_2.q(src, tag);
                     break;
                  case 7:
                     pendingIntent = (PendingIntent) e_2.o(src, tag, PendingIntent.CREATOR);
                     break;
                  case 8:
                     subtitle = e_2.q(src, tag);
                     break;
                  case 9:
                     thumbnail = (Bitmap) e_2.o(src, tag, Bitmap.CREATOR);
                     break;
                  case 10:
                     field = e_2.D(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            // Arguments 2, 3 and 4 are all Strings, so swapping first, cardToken and second would
            // still compile but would put fields 2, 3 and 4 in the wrong places. The order must
            // match Record's constructor parameters.
            Record record = new Record(intVal, first, cardToken, second, image, banner, pendingIntent, subtitle, thumbnail, field);
            return record;
         // A single int from field 1 becomes level. A parcel without tag 1 gives level 0.
         case 5:
            objEnd = e_2.M(src);
            field = 0;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            IntValue levelHolder = new IntValue();
            levelHolder.level = field;
            return levelHolder;
         // Settings2 takes key from field 1, label from field 2, flag from field 3, data from
         // field 4 and size from field 5. Size and data are read as separate fields.
         case 6:
            objEnd = e_2.M(src);
            field = 0;
            first = null;
            cardToken = null;
            byte[] payload = null;
            int size = 0;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     first = e_2.q(src, tag);
                     break;
                  case 2:
                     cardToken = e_2.q(src, tag);
                     break;
                  case 3:
                     // The boolean is kept in the int local field as 1 or 0 and turned back into a
                     // boolean when the object is filled. Without tag 3, field stays 0 and flag
                     // becomes false.
                     field = e_2.B(src, tag) ? 1 : 0;
                     break;
                  case 4:
                     payload = e_2.j(src, tag);
                     break;
                  case 5:
                     size = e_2.D(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            Settings2 settings = new Settings2();
            settings.size = size;
            settings.key = first;
            settings.data = payload;
            settings.label = cardToken;
            settings.flag = field != 0;
            return settings;
         // Field 1 is a nested ItemCode and field 2 a Bitmap, each read through its own CREATOR.
         // Either may be null in the result.
         case 7:
            objEnd = e_2.M(src);
            ItemCode itemCode = null;
            Bitmap bitmapImage = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     itemCode = (ItemCode) e_2.o(src, field, ItemCode.CREATOR);
                     break;
                  case 2:
                     bitmapImage = (Bitmap) e_2.o(src, field, Bitmap.CREATOR);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            ItemImage itemImage = new ItemImage();
            itemImage.image = bitmapImage;
            itemImage.itemCode = itemCode;
            return itemImage;
         // Field 1 is an int that becomes code and field 2 a string that becomes name. This is the
         // layout variant 7 expects when it reads its nested ItemCode through ItemCode.CREATOR.
         case 8:
            objEnd = e_2.M(src);
            field = 0;
            first = null;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  case 2:
                     first = e_2.q(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            ItemCode codeItem = new ItemCode();
            codeItem.name = first;
            codeItem.code = field;
            return codeItem;
         // Field 1 becomes priority and fields 2 to 5 become title, icon, banner and subtitle.
         // Fields 6 to 9 become thumbnail, intent, label and action. The locals do not match their
         // targets by name: titleImage fills thumbnail and cardToken fills banner.
         case 9:
            objEnd = e_2.M(src);
            field = 0;
            first = null;
            Bitmap iconImage = null;
            cardToken = null;
            second = null;
            Bitmap titleImage = null;
            PendingIntent actionIntent = null;
            String label2 = null;
            // actionCode keeps field 9's int apart from field, which already holds field 1. Both
            // ints can then survive the same loop.
            int actionCode = 0;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  case 2:
                     first = e_2.q(src, tag);
                     break;
                  case 3:
                     iconImage = (Bitmap) e_2.o(src, tag, Bitmap.CREATOR);
                     break;
                  case 4:
                     cardToken = e_2.q(src, tag);
                     break;
                  case 5:
                     second = e_2.q(src, tag);
                     break;
                  case 6:
                     titleImage = (Bitmap) e_2.o(src, tag, Bitmap.CREATOR);
                     break;
                  case 7:
                     actionIntent = (PendingIntent) e_2.o(src, tag, PendingIntent.CREATOR);
                     break;
                  case 8:
                     label2 = e_2.q(src, tag);
                     break;
                  case 9:
                     actionCode = e_2.D(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            ExtendedItem extendedItem = new ExtendedItem();
            extendedItem.priority = field;
            extendedItem.title = first;
            extendedItem.icon = iconImage;
            extendedItem.banner = cardToken;
            extendedItem.subtitle = second;
            extendedItem.label = label2;
            extendedItem.thumbnail = titleImage;
            extendedItem.intent = actionIntent;
            extendedItem.action = actionCode;
            return extendedItem;
         // The only field is the byte array at tag 1, stored as data. It stays null when the tag
         // is missing.
         case 10:
            objEnd = e_2.M(src);
            byte[] byteField = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     byteField = e_2.j(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            BytesHolder bytesHolder = new BytesHolder();
            bytesHolder.data = byteField;
            return bytesHolder;
         // Two strings, fields 1 and 2, become first and second on TextPair. Both default to null.
         case 11:
            objEnd = e_2.M(src);
            first = null;
            cardToken = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     first = e_2.q(src, field);
                     break;
                  case 2:
                     cardToken = e_2.q(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            TextPair textPair = new TextPair();
            textPair.first = first;
            textPair.second = cardToken;
            return textPair;
         // Field 1 is an int status, field 2 a nested Label and field 3 a nested ErrorInfo. This
         // creator also builds Label and ErrorInfo directly, as variants 0 and 13, but here they
         // are read through each type's CREATOR.
         case 12:
            objEnd = e_2.M(src);
            field = 0;
            Label labelField = null;
            ErrorInfo errorInfoField = null;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  case 2:
                     labelField = (Label) e_2.o(src, tag, Label.CREATOR);
                     break;
                  case 3:
                     errorInfoField = (ErrorInfo) e_2.o(src, tag, ErrorInfo.CREATOR);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.status = field;
            statusInfo.label = labelField;
            statusInfo.error = errorInfoField;
            return statusInfo;
         // Field 1 is a nested ErrorCode, field 2 becomes message and field 3 becomes detail.
         case 13:
            objEnd = e_2.M(src);
            first = null;
            cardToken = null;
            ErrorCode codeField = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     codeField = (ErrorCode) e_2.o(src, field, ErrorCode.CREATOR);
                     break;
                  case 2:
                     first = e_2.q(src, field);
                     break;
                  case 3:
                     cardToken = e_2.q(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.code = codeField;
            errorInfo.message = first;
            errorInfo.detail = cardToken;
            return errorInfo;
         // A single int at field 1 becomes value, with 0 when it is missing.
         case 14:
            objEnd = e_2.M(src);
            field = 0;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            ErrorCode errorCode = new ErrorCode();
            errorCode.value = field;
            return errorCode;
         // Field 1 is a string array from e_2.r, stored as strings. It stays null if the tag is
         // missing.
         case 15:
            objEnd = e_2.M(src);
            String[] strings = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     strings = e_2.r(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            StringArrayParcel stringArrayParcel = new StringArrayParcel();
            stringArrayParcel.strings = strings;
            return stringArrayParcel;
         // Field 2 is a long from e_2.E, held in its own long local. Field 1 becomes token and
         // field 3 becomes label.
         case 16:
            objEnd = e_2.M(src);
            first = null;
            long longField = 0L;
            cardToken = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     first = e_2.q(src, field);
                     break;
                  case 2:
                     longField = e_2.E(src, field);
                     break;
                  case 3:
                     cardToken = e_2.q(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            TokenRecord tokenRecord = new TokenRecord();
            tokenRecord.token = first;
            tokenRecord.timestampMillis = longField;
            tokenRecord.label = cardToken;
            return tokenRecord;
         // Field 1 is an int version and field 2 an array of TokenRecord read with
         // TokenRecord.CREATOR. The result is cast to TokenRecord[] before it is stored.
         case 17:
            objEnd = e_2.M(src);
            field = 0;
            TokenRecord[] records = null;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  case 2:
                     records = (TokenRecord[]) e_2.s(src, tag, TokenRecord.CREATOR);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            TokenBundle tokenBundle = new TokenBundle();
            tokenBundle.version = field;
            tokenBundle.tokens = records;
            return tokenBundle;
         // A single boolean at field 1 is kept as 1 or 0 in field and turned back into enabled. It
         // is false when the tag is missing.
         case 18:
            objEnd = e_2.M(src);
            field = 0;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.B(src, tag) ? 1 : 0;
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            BooleanHolder booleanHolder = new BooleanHolder();
            booleanHolder.enabled = field != 0;
            return booleanHolder;
         // Field 1 is a boolean kept as 1 or 0 in field, and field 2 is a byte array. These become
         // flag and payload.
         case 19:
            objEnd = e_2.M(src);
            field = 0;
            byte[] bytes = null;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.B(src, tag) ? 1 : 0;
                     break;
                  case 2:
                     bytes = e_2.j(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            FlagAndPayload flaggedBytes = new FlagAndPayload();
            flaggedBytes.flag = field != 0;
            flaggedBytes.payload = bytes;
            return flaggedBytes;
         // Fields 1 and 4 are nested CardIdentifier objects, primary and secondary, both read with
         // CardIdentifier.CREATOR. Field 2 becomes title, field 3 becomes description and field 5
         // the PendingIntent.
         case 20:
            objEnd = e_2.M(src);
            CardIdentifier primaryCard = null;
            second = null;
            cardToken = null;
            CardIdentifier secondaryCard = null;
            PendingIntent submitIntent = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     primaryCard = (CardIdentifier) e_2.o(src, field, CardIdentifier.CREATOR);
                     break;
                  case 2:
                     second = e_2.q(src, field);
                     break;
                  case 3:
                     cardToken = e_2.q(src, field);
                     break;
                  case 4:
                     secondaryCard = (CardIdentifier) e_2.o(src, field, CardIdentifier.CREATOR);
                     break;
                  case 5:
                     submitIntent = (PendingIntent) e_2.o(src, field, PendingIntent.CREATOR);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            PaymentAction paymentAction = new PaymentAction();
            paymentAction.primary = primaryCard;
            paymentAction.title = second;
            paymentAction.description = cardToken;
            paymentAction.secondary = secondaryCard;
            paymentAction.pendingIntent = submitIntent;
            return paymentAction;
         // Field 1 is the byte array and field 2 the long timestamp. Because dispatch is per tag,
         // their order in the parcel does not matter.
         case 21:
            objEnd = e_2.M(src);
            long timestamp = 0L;
            byte[] dataBytes = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     dataBytes = e_2.j(src, field);
                     break;
                  case 2:
                     timestamp = e_2.E(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            TimedBytes timedBytes = new TimedBytes();
            timedBytes.timestamp = timestamp;
            timedBytes.data = dataBytes;
            return timedBytes;
         // Extras takes count from field 1, name from field 2, flag from field 3 and text from
         // field 4. Here the boolean goes straight into a boolean local instead of the 1 or 0 int
         // used in variants 6, 18 and 19.
         case 22:
            objEnd = e_2.M(src);
            field = 0;
            first = null;
            boolean flag = false;
            cardToken = null;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  case 2:
                     first = e_2.q(src, tag);
                     break;
                  case 3:
                     flag = e_2.B(src, tag);
                     break;
                  case 4:
                     cardToken = e_2.q(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            Extras extrasObj = new Extras();
            extrasObj.name = first;
            extrasObj.count = field;
            extrasObj.flag = flag;
            extrasObj.text = cardToken;
            return extrasObj;
         // Field 1 becomes priority and field 2 title. Field 3 fills icon through the reused
         // thumbnail local, and field 4 fills banner. Fields 5 to 7 become subtitle, label and
         // intent, and field 8 is a nested ActionCard.
         case 23:
            objEnd = e_2.M(src);
            field = 0;
            first = null;
            thumbnail = null;
            Bitmap bannerImage = null;
            cardToken = null;
            String labelText = null;
            PendingIntent intent2 = null;
            ActionCard actionCard = null;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  case 2:
                     first = e_2.q(src, tag);
                     break;
                  case 3:
                     thumbnail = (Bitmap) e_2.o(src, tag, Bitmap.CREATOR);
                     break;
                  case 4:
                     bannerImage = (Bitmap) e_2.o(src, tag, Bitmap.CREATOR);
                     break;
                  case 5:
                     cardToken = e_2.q(src, tag);
                     break;
                  case 6:
                     labelText = e_2.q(src, tag);
                     break;
                  case 7:
                     intent2 = (PendingIntent) e_2.o(src, tag, PendingIntent.CREATOR);
                     break;
                  case 8:
                     actionCard = (ActionCard) e_2.o(src, tag, ActionCard.CREATOR);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            CardData cardData = new CardData();
            cardData.banner = bannerImage;
            cardData.priority = field;
            cardData.title = first;
            cardData.icon = thumbnail;
            cardData.subtitle = cardToken;
            cardData.label = labelText;
            cardData.intent = intent2;
            cardData.action = actionCard;
            return cardData;
         // Field 1 becomes name, 2 description and 3 url. Fields 4 to 7 become intent, tag,
         // dismissIntent and thumbnail, field 8 a Bitmap array read with Bitmap.CREATOR, and field
         // 9 a nested Extras.
         case 24:
            objEnd = e_2.M(src);
            first = null;
            cardToken = null;
            second = null;
            PendingIntent shareIntent = null;
            String tagText = null;
            PendingIntent deleteIntent = null;
            titleImage = null;
            Bitmap[] imageGallery = null;
            Extras extrasInfo = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     first = e_2.q(src, field);
                     break;
                  case 2:
                     cardToken = e_2.q(src, field);
                     break;
                  case 3:
                     second = e_2.q(src, field);
                     break;
                  case 4:
                     shareIntent = (PendingIntent) e_2.o(src, field, PendingIntent.CREATOR);
                     break;
                  case 5:
                     tagText = e_2.q(src, field);
                     break;
                  case 6:
                     deleteIntent = (PendingIntent) e_2.o(src, field, PendingIntent.CREATOR);
                     break;
                  case 7:
                     titleImage = (Bitmap) e_2.o(src, field, Bitmap.CREATOR);
                     break;
                  case 8:
                     imageGallery = (Bitmap[]) e_2.s(src, field, Bitmap.CREATOR);
                     break;
                  case 9:
                     extrasInfo = (Extras) e_2.o(src, field, Extras.CREATOR);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            ActionCard actionCardImpl = new ActionCard();
            actionCardImpl.description = cardToken;
            actionCardImpl.name = first;
            actionCardImpl.url = second;
            actionCardImpl.intent = shareIntent;
            actionCardImpl.tag = tagText;
            actionCardImpl.dismissIntent = deleteIntent;
            actionCardImpl.thumbnail = titleImage;
            actionCardImpl.images = imageGallery;
            actionCardImpl.details = extrasInfo;
            return actionCardImpl;
         // Field 1 becomes index and the boolean in field 2 becomes enabled. Fields 3 and 4 become
         // key and value, field 5 a nested PaymentAction stored as source, and field 6 a nested
         // Details stored as target.
         case 25:
            objEnd = e_2.M(src);
            field = 0;
            boolean shouldWrap = false;
            first = null;
            cardToken = null;
            PaymentAction paymentAction2 = null;
            Details detailsField = null;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  case 2:
                     shouldWrap = e_2.B(src, tag);
                     break;
                  case 3:
                     first = e_2.q(src, tag);
                     break;
                  case 4:
                     cardToken = e_2.q(src, tag);
                     break;
                  case 5:
                     paymentAction2 = (PaymentAction) e_2.o(src, tag, PaymentAction.CREATOR);
                     break;
                  case 6:
                     detailsField = (Details) e_2.o(src, tag, Details.CREATOR);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            Slot slot = new Slot();
            slot.target = detailsField;
            slot.index = field;
            slot.enabled = shouldWrap;
            slot.key = first;
            slot.value = cardToken;
            slot.source = paymentAction2;
            return slot;
         // Three nested objects, each read through its own CREATOR: field 1 becomes counter, field
         // 2 a StringArrayParcel stored as range, and field 3 a StatusInfo stored as meta.
         case 26:
            objEnd = e_2.M(src);
            Counter counterField = null;
            StringArrayParcel rangeField = null;
            StatusInfo statusField = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     counterField = (Counter) e_2.o(src, field, Counter.CREATOR);
                     break;
                  case 2:
                     rangeField = (StringArrayParcel) e_2.o(src, field, StringArrayParcel.CREATOR);
                     break;
                  case 3:
                     statusField = (StatusInfo) e_2.o(src, field, StatusInfo.CREATOR);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            Composite composite = new Composite();
            composite.counter = counterField;
            composite.range = rangeField;
            composite.meta = statusField;
            return composite;
         // A single int at field 1 becomes count. This is the layout variant 26 reads through
         // Counter.CREATOR for its field 1.
         case 27:
            objEnd = e_2.M(src);
            field = 0;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            Counter counter = new Counter();
            counter.count = field;
            return counter;
         // Same single-int layout as variant 27, but the value goes through IntHolder's
         // constructor instead of a field assignment.
         case 28:
            objEnd = e_2.M(src);
            field = 0;

            while (src.dataPosition() < objEnd) {
               int tag = src.readInt();
               switch ((char) tag) {
                  case 1:
                     field = e_2.D(src, tag);
                     break;
                  default:
                     e_2.J(src, tag);
               }
            }

            e_2.y(src, objEnd);
            return new IntHolder(field);
         // Reached by every variant outside 0 to 28, for example 29 or -1. Such a creator reads
         // the byte array at tag 1 into a ByteBlob.
         default:
            objEnd = e_2.M(src);
            byte[] blobField = null;

            while (src.dataPosition() < objEnd) {
               field = src.readInt();
               switch ((char) field) {
                  case 1:
                     blobField = e_2.j(src, field);
                     break;
                  default:
                     e_2.J(src, field);
               }
            }

            e_2.y(src, objEnd);
            ByteBlob byteBlob = new ByteBlob();
            byteBlob.payload = blobField;
            return byteBlob;
      }
   }

   /**
    * Returns an array of the variant's type with every element null. For example, variant 17 with
    * size 3 gives a TokenBundle array of length 3. A negative size makes Java throw
    * NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      switch (variant) {
         case 0:
            return new Label[size];
         case 1:
            return new AccountHolder[size];
         case 2:
            return new CardIdentifier[size];
         case 3:
            return new Details[size];
         case 4:
            return new Record[size];
         case 5:
            return new IntValue[size];
         case 6:
            return new Settings2[size];
         case 7:
            return new ItemImage[size];
         case 8:
            return new ItemCode[size];
         case 9:
            return new ExtendedItem[size];
         case 10:
            return new BytesHolder[size];
         case 11:
            return new TextPair[size];
         case 12:
            return new StatusInfo[size];
         case 13:
            return new ErrorInfo[size];
         case 14:
            return new ErrorCode[size];
         case 15:
            return new StringArrayParcel[size];
         case 16:
            return new TokenRecord[size];
         case 17:
            return new TokenBundle[size];
         case 18:
            return new BooleanHolder[size];
         case 19:
            return new FlagAndPayload[size];
         case 20:
            return new PaymentAction[size];
         case 21:
            return new TimedBytes[size];
         case 22:
            return new Extras[size];
         case 23:
            return new CardData[size];
         case 24:
            return new ActionCard[size];
         case 25:
            return new Slot[size];
         case 26:
            return new Composite[size];
         case 27:
            return new Counter[size];
         case 28:
            return new IntHolder[size];
         // Matches the default branch of createFromParcel, so an unlisted variant yields ByteBlob
         // arrays to go with ByteBlob objects.
         default:
            return new ByteBlob[size];
      }
   }
}
