/*
 * Finds an emoji font provider installed as a system app and builds an emoji config from it. Also
 * reads the platform's emoji consistency set by reflection and parses the emoji metadata table out
 * of a memory-mapped font file. createConfig takes the first matching system provider, packs its
 * signatures into a font request, and returns null when no provider is found or its package lookup
 * fails. readMetadata walks the font's table directory to the meta table, then to an emoji data
 * entry, and hands that position to EmojiMetadataTable.load.
 */
package app.emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import font.FontProviderRequest;

import metadata.EmojiMetadataTable;

import text.style.StubProcessor;

public abstract class DefaultEmojiConfig {
    public static androidx.emoji2.text.FontRequestEmojiCompatConfig createConfig(Context context) {
        StubProcessor packageHelper;
        if (Build.VERSION.SDK_INT < 28) {
            packageHelper = new StubProcessor(4);
        } else {
            packageHelper = new StubProcessor(4);
        }
        PackageManager packageManager = context.getPackageManager();
        com.bumptech.glide.c_2.q(packageManager, "Package manager required to locate emoji font provider");
        Iterator iterator = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        ProviderInfo providerInfo = null;
        // Look for a provider that belongs to a system app
        while (true) {
            // Running out of candidates resets providerInfo, which may still hold the last
            // non-system provider seen. Null afterwards means no system provider was found.
            if (!iterator.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = ((ResolveInfo) iterator.next()).providerInfo;
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    break;
                }
            }
        }
        FontProviderRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] packageSignatures = packageHelper.getPackageSignatures(packageManager, packageName);
                ArrayList arrayList = new ArrayList();
                // Every signature of the package goes into one inner list, wrapped by
                // singletonList, so the request carries a single certificate set.
                for (Signature signature : packageSignatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new FontProviderRequest(authority, packageName, Collections.singletonList(arrayList), "emojicompat-emoji-font");
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be resolved is logged and treated like a missing provider,
                // so createConfig returns null rather than throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        }
        if (fontRequest != null) {
            return new androidx.emoji2.text.FontRequestEmojiCompatConfig(new androidx.emoji2.text.FontRequestMetadataLoader(context, fontRequest));
        }
        return null;
    }

    public static Set getConsistencySet() {
        // Any reflection failure, such as a missing class or method, yields an empty set. So do a
        // null result and a set holding anything other than int[] elements. Callers therefore get
        // either an all-int[] set or an empty one.
        try {
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null, new Object[0]);
            if (invoke == null) {
                return Collections.emptySet();
            }
            Set set = (Set) invoke;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }

    public static EmojiMetadataTable readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Working on a duplicate leaves the mapped buffer's own position untouched. The font's
        // table directory is read big-endian, as OpenType stores it.
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        // Skips the 4-byte version and reads the table count as unsigned 16 bits. More than 100
        // tables is rejected before any scanning.
        int tableCount = duplicate.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) duplicate).position(duplicate.position() + 6);
        long metaOffset = -1;
        int tableIndex = 0;
        while (true) {
            if (tableIndex >= tableCount) {
                break;
            }
            // Each directory record is 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit offset
            // and 4 more skipped bytes.
            int tag = duplicate.getInt();
            ((Buffer) duplicate).position(duplicate.position() + 4);
            long offset = duplicate.getInt() & 4294967295L;
            ((Buffer) duplicate).position(duplicate.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
            tableIndex++;
        }
        // metaOffset stays -1 when no table matched, and control then falls through to the
        // IOException below.
        if (metaOffset != -1) {
            ((Buffer) duplicate).position(duplicate.position() + (int) (metaOffset - duplicate.position()));
            ((Buffer) duplicate).position(duplicate.position() + 12);
            // Jumps to the meta table's absolute offset and skips its first 12 bytes, which lands
            // on the unsigned count of data entries.
            long groupCount = duplicate.getInt() & 4294967295L;
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                // Each data entry is 12 bytes: a tag, an offset relative to the meta table's
                // start, and a length that is read only to advance.
                int groupTag = duplicate.getInt();
                long groupOffset = duplicate.getInt() & 4294967295L;
                duplicate.getInt();
                // 'Emji' or 'emji' data tags
                if (1164798569 == groupTag || 1701669481 == groupTag) {
                    ((Buffer) duplicate).position((int) (groupOffset + metaOffset));
                    EmojiMetadataTable metadataTable = new EmojiMetadataTable();
                    // The emoji data block is read little-endian, and its first int is a root
                    // offset relative to the block itself. For example, block position 5000 with
                    // root offset 12 loads from 5012.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = duplicate.getInt(duplicate.position());
                    metadataTable.load(duplicate, duplicate.position() + rootOffset);
                    return metadataTable;
                }
            }
        }
        // Reached when the font has no meta table or none of its entries carries an emoji data
        // tag.
        throw new IOException("Cannot read metadata.");
    }
}
