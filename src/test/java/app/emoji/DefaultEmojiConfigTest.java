package app.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import font.FontProviderRequest;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

import metadata.EmojiMetadataTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultEmojiConfigTest {

    @Test
    public void onlyASystemProviderGivesAFontRequestWithItsSignatures() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(DefaultEmojiConfig.createConfig(app));

        PackageInfo fonts = new PackageInfo();
        fonts.packageName = "com.example.fonts";
        fonts.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(app.getPackageManager()).installPackage(fonts);
        ResolveInfo resolve = new ResolveInfo();
        resolve.providerInfo = new ProviderInfo();
        resolve.providerInfo.authority = "com.example.fonts.provider";
        resolve.providerInfo.packageName = fonts.packageName;
        resolve.providerInfo.applicationInfo = new ApplicationInfo();
        resolve.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), resolve);

        FontProviderRequest request = (FontProviderRequest) DefaultEmojiConfig.createConfig(app).mMetadataLoader.mRequest;
        assertEquals("com.example.fonts.provider", request.authority);
        assertEquals("emojicompat-emoji-font", request.query);
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) ((List) request.certificates.get(0)).get(0));
    }

    @Test
    public void metadataIsFoundThroughTheMetaTableAndItsEmjiMap() throws Exception {
        ByteBuffer font = ByteBuffer.allocate(80);
        font.putInt(0x00010000).putShort((short) 1).position(12);
        font.putInt(0x6D657461).putInt(0).putInt(28).putInt(40); // 'meta' table at 28
        font.position(28 + 12);
        font.putInt(1).putInt(0x456D6A69).putInt(24).putInt(8); // 'Emji' data at meta + 24
        font.position(52);
        font.order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(12); // root 12 bytes on
        File file = File.createTempFile("emoji", ".ttf");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(font.array());
            MappedByteBuffer mapped = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, 80);
            EmojiMetadataTable table = DefaultEmojiConfig.readMetadata(mapped);
            assertEquals(64, table.position);
        } finally {
            file.delete();
        }
    }
}
