/*
 * Unit tests of ImageUtils' helpers under Robolectric: header probing across a list of Glide
 * ImageHeaderParsers, argument checks, point and rectangle geometry, picker and file helpers,
 * network type and battery status from framework services, and AES decryption that falls back to
 * its input.
 */
package image.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.model.Image;

import app.job.core.scheduling.NetworkConstraint.NetworkType;
import app.job.core.scheduling.status.BatteryStatus;
import app.picker.core.config.PickerMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A JPEG whose EXIF block gives orientation 6. */
    private static final byte[] EXIF_JPEG = {
        (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
        'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};

    /** Reads the first bytes and recognises nothing, as a parser of another format would. */
    private static final ImageHeaderParser READS_AND_GIVES_UP = new ImageHeaderParser() {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Consumes 16 bytes, so unless the stream is rewound the next parser would start past
            // the header.
            is.skip(16);
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            is.skip(16);
            // -1 means no orientation was found, the same value ImageUtils gives when no parser
            // knows one.
            return -1;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return -1;
        }
    };

    /**
     * With mark unsupported, ImageUtils cannot mark and reset this stream, yet each parser must
     * still see the first byte.
     */
    private static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void headerProbingTriesParsersInOrderEachFromTheStart() throws IOException {
        // The giving-up parser comes first, so the default parser only succeeds if probing starts
        // it from the first byte again.
        List<ImageHeaderParser> parsers = Arrays.asList(READS_AND_GIVES_UP, new DefaultImageHeaderParser());
        ArrayPool pool = new LruArrayPool();
        // Orientation 6 comes from the EXIF block, read by the second parser.
        assertEquals(6, ImageUtils.getOrientation(parsers, unmarkable(EXIF_JPEG), pool));
        assertEquals(ImageType.JPEG, ImageUtils.getImageType(parsers, unmarkable(EXIF_JPEG), pool));
        List<ImageHeaderParser> none = Collections.singletonList(READS_AND_GIVES_UP);
        // With only the giving-up parser, the results are -1 and UNKNOWN.
        assertEquals(-1, ImageUtils.getOrientation(none, unmarkable(EXIF_JPEG), pool));
        assertEquals(ImageType.UNKNOWN, ImageUtils.getImageType(none, unmarkable(EXIF_JPEG), pool));
        // A null stream gives the same not-found values instead of an exception.
        assertEquals(-1, ImageUtils.getOrientation(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageUtils.getImageType(parsers, null, pool));
    }

    @Test
    public void argumentChecksTakeTheBoundsAndRejectWhatIsPast() {
        // Both bounds are inclusive: 10 and 0 pass and are returned.
        assertEquals(10, ImageUtils.checkInRange(10, 0, 10, "n"));
        assertEquals(0, ImageUtils.checkInRange(0, 0, 10, "n"));
        // The message names the argument, the range and which side was crossed.
        assertEquals("n is out of range of [0, 10] (too high)",
                assertThrows(IllegalArgumentException.class, () -> ImageUtils.checkInRange(11, 0, 10, "n")).getMessage());
        assertEquals("n is out of range of [0, 10] (too low)",
                assertThrows(IllegalArgumentException.class, () -> ImageUtils.checkInRange(-1, 0, 10, "n")).getMessage());
        assertEquals(0, ImageUtils.checkNonNegative(0, "n"));
        assertThrows(IllegalArgumentException.class, () -> ImageUtils.checkNonNegative(-1, "n"));
        assertEquals("a", ImageUtils.checkNotNull("a", "x"));
        assertThrows(NullPointerException.class, () -> ImageUtils.checkNotNull(null, "x"));
        assertEquals("a", ImageUtils.checkNotEmpty("a"));
        assertThrows(IllegalArgumentException.class, () -> ImageUtils.checkNotEmpty(""));
        ImageUtils.checkArgument(true, "m");
        assertThrows(IllegalArgumentException.class, () -> ImageUtils.checkArgument(false, "m"));
        // fail throws IllegalStateException.
        assertThrows(IllegalStateException.class, ImageUtils::fail);
        // 512 by 384 passes, one more in either dimension fails, and a negative width fails too.
        assertTrue(ImageUtils.isValidSize(512, 384));
        assertFalse(ImageUtils.isValidSize(513, 384));
        assertFalse(ImageUtils.isValidSize(512, 385));
        assertFalse(ImageUtils.isValidSize(Integer.MIN_VALUE, 1));
    }

    @Test
    public void geometryTurnsAboutTheGivenCentre() {
        Point point = new Point(12, 11);
        // The offset (10, 10) from (2, 1), turned 60 degrees, is (5 - 8.66, 8.66 + 5) = (-3.66,
        // 13.66); adding the centre gives (-1.66, 14.66), stored as (-1, 14), so coordinates are
        // cut toward zero.
        ImageUtils.rotatePoint(point, 2, 1, 60);
        assertEquals(new Point(-1, 14), point);
        RectF rect = new RectF(9, -1, 11, 1);
        // The 2 by 2 square centred at (10, 0), turned 90 degrees about the origin, is centred at
        // (0, 10) and is still 2 wide.
        ImageUtils.rotateRect(rect, 0, 0, 90);
        assertEquals(0, rect.centerX(), 1e-4);
        assertEquals(10, rect.centerY(), 1e-4);
        assertEquals(2, rect.width(), 1e-4);
        rect = new RectF(0, 0, 100, 50);
        // Scaling by 1.5 about the centre (50, 25) gives a 150 by 75 rect: left 50 - 75 = -25, top
        // 25 - 37.5 = -12.5.
        ImageUtils.inflateRect(rect, 1.5f);
        assertEquals(new RectF(-25, -12.5f, 125, 62.5f), rect);
    }

    @Test
    public void pickerAndFileHelpers() {
        ImagePickerConfig config = new ImagePickerConfig();
        // With no imageTitle set, the default title is used.
        assertEquals("Select pictures", ImageUtils.getPickerTitle(context, config));
        config.imageTitle = "Mine";
        assertEquals("Mine", ImageUtils.getPickerTitle(context, config));
        // The flag picks which mode blocks: true is refused only in GALLERY_ONLY, false only in
        // CAMERA_ONLY.
        for (PickerMode mode : PickerMode.values()) {
            config.returnMode = mode;
            assertEquals(mode != PickerMode.GALLERY_ONLY, ImageUtils.isCameraEnabled(config, true));
            assertEquals(mode != PickerMode.CAMERA_ONLY, ImageUtils.isCameraEnabled(config, false));
        }
        // The GIF check ignores case.
        assertTrue(ImageUtils.isGif(new Image("/p/a.GIF")));
        assertFalse(ImageUtils.isGif(new Image("/p/a.png")));
        assertEquals("png", ImageUtils.getFileExtension("/p/my photo.png"));
        // A name with no dot gives an empty extension.
        assertEquals("", ImageUtils.getFileExtension("my photo"));
        // The media store check looks at the authority; isVideo is false when the path has videos
        // in place of video.
        assertTrue(ImageUtils.isMediaStoreUri(Uri.parse("content://media/external/video/media/1")));
        assertFalse(ImageUtils.isMediaStoreUri(Uri.parse("content://other/video/1")));
        assertTrue(ImageUtils.isVideo(Uri.parse("content://media/external/video/media/1")));
        assertFalse(ImageUtils.isVideo(Uri.parse("content://media/external/videos/media/1")));
        Bundle extras = new Bundle();
        Bundle appLink = new Bundle();
        appLink.putBundle("extras", extras);
        // The extras bundle nested in al_applink_data comes back as the same object; without that
        // extra the result is null.
        assertSame(extras, ImageUtils.getAppLinkExtras(new Intent().putExtra("al_applink_data", appLink)));
        assertNull(ImageUtils.getAppLinkExtras(new Intent()));
        File cacheFile = ImageUtils.createCacheFile(context, ".jpg");
        // Cache files go into the external cache folder, not getCacheDir.
        assertEquals(context.getExternalCacheDir(), cacheFile.getParentFile());
        assertTrue(cacheFile.getName().endsWith(".jpg"));
        // A null context gives null instead of throwing.
        assertNull(ImageUtils.createCacheFile(null, ".jpg"));
        File nested = new File(context.getCacheDir(), "a/b/c");
        // Every missing parent folder is created along the way.
        ImageUtils.createDirectories(nested);
        assertTrue(nested.isDirectory());
    }

    @Test
    public void networkTypeFollowsConnectionMeteringAndRoaming() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // No active network maps to ANY.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(NetworkType.ANY, ImageUtils.getNetworkType(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network counts as unmetered.
        assertEquals(NetworkType.UNMETERED, ImageUtils.getNetworkType(context));
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setActiveNetworkInfo(mobile);
        // Mobile without roaming gives NOT_ROAMING.
        assertEquals(NetworkType.NOT_ROAMING, ImageUtils.getNetworkType(context));
        // The same NetworkInfo is changed in place, and the next call sees it: roaming drops the
        // result to CONNECTED.
        mobile.setRoaming(true);
        assertEquals(NetworkType.CONNECTED, ImageUtils.getNetworkType(context));
    }

    @Test
    public void batteryStatusReadsTheStickyBroadcast() {
        // With no sticky battery broadcast yet, the shared UNKNOWN instance comes back.
        assertSame(BatteryStatus.UNKNOWN, ImageUtils.getBatteryStatus(context));
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100);
        // A plugged value of 0 means no power source, so charging is false.
        context.sendStickyBroadcast(battery.putExtra("plugged", 0));
        assertFalse(ImageUtils.getBatteryStatus(context).charging);
        // A non-zero plugged value counts as charging, and level 45 over scale 100 gives 0.45.
        context.sendStickyBroadcast(battery.putExtra("plugged", 4));
        BatteryStatus status = ImageUtils.getBatteryStatus(context);
        assertTrue(status.charging);
        assertEquals(0.45f, status.level, 1e-6);
    }

    @Test
    public void decryptReversesAesAndGivesBackTheInputOnFailure() throws Exception {
        String key = "0123456789abcdef";
        // Encrypts with the same transformation as Crypto.TRANSFORMATION and Base64-encodes
        // without line breaks, so decrypt has to Base64-decode before decrypting.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        byte[] sealed = Base64.encode(cipher.doFinal("secret".getBytes()), Base64.NO_WRAP);
        // The round trip gives back the plaintext.
        assertEquals("secret", new String(ImageUtils.decrypt(sealed, key)));
        byte[] plain = "plain text".getBytes();
        // Input that is not Base64 AES output comes back as the very same array, not a copy.
        assertSame(plain, ImageUtils.decrypt(plain, key));
    }
}
