package app.parcel2;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import parcel.options.ParcelableBase;
import walletobjects.BalanceInfo;
import walletobjects.EntryItem;
import walletobjects.InfoBlock;
import walletobjects.LinkItem;
import walletobjects.RowItem;
import walletobjects.TextItem;

/**
 * A loyalty object of a masked wallet, fields 2 to 23 in constructor order: ten texts, a state,
 * entries, a validity block, locations, two texts, rows, a flag, links, texts, more links and the
 * balance.
 */
public final class WalletDetails extends ParcelableBase {
    public static final Parcelable.Creator<WalletDetails> CREATOR = new WalletParcelCreator(3);
    public final String[] texts;
    public final int state;
    public final ArrayList<EntryItem> entries;
    public final InfoBlock info;
    public final ArrayList<LatLng> locations;
    public final String text16;
    public final String text17;
    public final ArrayList<RowItem> rows;
    public final boolean flag;
    public final ArrayList<LinkItem> links;
    public final ArrayList<TextItem> textItems;
    public final ArrayList<LinkItem> moreLinks;
    public final BalanceInfo balance;

    public WalletDetails(String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, int state, ArrayList<EntryItem> entries, InfoBlock info, ArrayList<LatLng> locations, String text16, String text17, ArrayList<RowItem> rows, boolean flag, ArrayList<LinkItem> links, ArrayList<TextItem> textItems, ArrayList<LinkItem> moreLinks, BalanceInfo balance) {
        this.texts = new String[] {text2, text3, text4, text5, text6, text7, text8, text9, text10, text11};
        this.state = state;
        this.entries = entries;
        this.info = info;
        this.locations = locations;
        this.text16 = text16;
        this.text17 = text17;
        this.rows = rows;
        this.flag = flag;
        this.links = links;
        this.textItems = textItems;
        this.moreLinks = moreLinks;
        this.balance = balance;
    }
}
