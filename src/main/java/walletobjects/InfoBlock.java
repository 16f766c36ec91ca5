package walletobjects;

import android.os.Parcelable;

import app.parcel2.OpaqueSectionCreator;
import parcel.options.ParcelableBase;

/**
 * A validity block of a wallet object. Nothing in the app reads its fields.
 */
public final class InfoBlock extends ParcelableBase {
    public static final Parcelable.Creator<InfoBlock> CREATOR = new OpaqueSectionCreator<>(InfoBlock::new, InfoBlock[]::new);
}
