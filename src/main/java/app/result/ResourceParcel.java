package app.result;

import android.widget.RemoteViews;

/**
 * Resource names with their ids, the views built from them and raw data.
 */
public final class ResourceParcel {
    public String[] names;
    public int[] ids;
    public RemoteViews views;
    public byte[] data;
}
