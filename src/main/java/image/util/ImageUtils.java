/*
 * Static helpers for the image picker and media code: encoding bitmaps into a GIF file, sampling
 * video frames into cached JPEGs, storing a string list as JSON in preferences, running Glide
 * header parsers over a rewindable stream, point and rectangle geometry, argument checks, and
 * reading battery and network state. The only state the methods share is the preferences file
 * named after the package, which readStringList, saveStringList and getPreferences all open;
 * saveStringList writes the JSON array that readStringList parses back. extractVideoFrames relies
 * on createCacheFile to name each frame file and on createDirectories to make its folder.
 */
package image.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.net.ConnectivityManagerCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.common.BaseConfig;
import com.esafirm.imagepicker.model.Image;
import com.prilanix.papa.revolution.camera.R;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import app.picker.core.config.PickerMode;
import app.math.core.util.MathUtils;
import app.job.core.scheduling.NetworkConstraint;
import app.job.core.scheduling.status.BatteryStatus;
import app.crypto.core.Crypto;
import app.gif.core.util.encoder.GifEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

@RequiresApi(21)
public class ImageUtils {
	public static String sharedString;

	/**
	 * Encodes the bitmaps as frames into an in-memory GIF and then copies that buffer to file.
	 * Returns null only for a null file or a null or empty list; otherwise the same file is
	 * returned, and encoding or write errors are swallowed.
	 */
	public static final File saveGif(File file, int delay, List<Bitmap> bitmaps) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		GifEncoder gifEncoder = new GifEncoder();
		try {
			if (file == null || bitmaps == null || bitmaps.isEmpty()) {
				return null;
			}

			gifEncoder.useGlobalColorTable = false;
			gifEncoder.out = byteArrayOutputStream;

			// The GIF89a header is written straight into the buffer, and started records whether
			// that write worked.
			boolean headerWritten = true;
			try {
				gifEncoder.writeString("GIF89a");
			} catch (IOException unused) {
				headerWritten = false;
			}
			gifEncoder.started = headerWritten;
			gifEncoder.repeat = 0;
			// GIF frame delays count hundredths of a second, so dividing by 10 maps milliseconds
			// onto that unit: 200 becomes 20, and integer division drops the remainder, so 15
			// becomes 1.
			gifEncoder.delay = delay / 10;

			for (Bitmap bitmap : bitmaps) {
				gifEncoder.addFrame(bitmap);
				// Each bitmap is recycled as soon as it is added, so the caller must not use the
				// list's bitmaps after this call.
				bitmap.recycle();
			}
			gifEncoder.finish();
		} catch (Exception unused2) {
		}
		// This runs even when encoding threw, so whatever bytes were buffered by then are written.
		try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
			byteArrayOutputStream.writeTo(fileOutputStream);
			byteArrayOutputStream.flush();
			fileOutputStream.flush();
			byteArrayOutputStream.close();
		} catch (IOException unused3) {
		}
		return file;
	}

	/**
	 * Reads the list that saveStringList stored in the package-named preferences, under a key
	 * equal to the package name. A missing, blank or non-bracketed value, or one that fails JSON
	 * parsing, yields an empty mutable list rather than null.
	 */
	public static final List<String> readStringList(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);
		String string = preferences.getString(context.getPackageName(), null);
		String[] strArr = null;
		try {
			boolean bracketed = false;
			if (!TextUtils.isEmpty(string)) {
				String trim = string.trim();
				// Only a value that looks like a JSON array once trimmed is parsed; anything else
				// skips the parse and ends as an empty list.
				if (trim.startsWith("[") && trim.endsWith("]")) {
					bracketed = true;
				}
			}

			if (bracketed) {
				
				JSONArray jSONArray = new JSONArray(string);
				int length = jSONArray.length();
				strArr = new String[length];
				for (int i = 0; i < length; i++) {
					strArr[i] = jSONArray.getString(i);
				}
			}
		} catch (Exception unused) {
			strArr = null;
		}

		ArrayList arrayList = null;
		if (strArr != null) {
			arrayList = new ArrayList(Arrays.asList(strArr));
		}
		return arrayList != null ? arrayList : new ArrayList();
	}

	/**
	 * Builds a File object in the external cache directory named with a random UUID plus the
	 * suffix, for example a UUID followed by .jpg; nothing is created on disk. Returns null for a
	 * null context or when an exception is thrown.
	 */
	public static final File createCacheFile(Context context, String suffix) {
		if (context == null) {
			return null;
		}
		try {
			return new File(context.getExternalCacheDir(), UUID.randomUUID().toString() + suffix);
		} catch (Exception e3) {
			e3.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the nested extras bundle inside the al_applink_data bundle extra, and returns null
	 * when the outer bundle is absent.
	 */
	public static Bundle getAppLinkExtras(Intent intent) {
		Bundle bundleExtra = intent.getBundleExtra("al_applink_data");
		if (bundleExtra == null) {
			return null;
		}
		return bundleExtra.getBundle("extras");
	}

	/**
	 * Samples one frame every 200 ms, from 0 up to but not including the duration, and saves each
	 * as a full-quality JPEG in the cache directory. For a 1000 ms video, frames are taken at 0,
	 * 200, 400, 600 and 800, giving five files. Returns null for an empty path, a missing file or
	 * a duration that cannot be read.
	 */
	public static final List<File> extractVideoFrames(Context context, String videoPath) {
		List<File> arrayList;
		try {
			if (TextUtils.isEmpty(videoPath)) {
				return null;
			}

			long duration = -1;
			if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
				MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
				try {
					mediaMetadataRetriever.setDataSource(videoPath);
					// The duration metadata is in milliseconds; if reading or parsing it fails,
					// duration stays -1 and the check below returns null.
					duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
				} catch (Exception unused) {
				} finally {
					mediaMetadataRetriever.release();
				}
			}

			if (duration == -1) {
				return null;
			}
			arrayList = new ArrayList<>();
			long time = 0L;

			while (time < duration) {
				Bitmap bitmap = null;
				if (time > duration) {
					time = duration;
				}

				// A fresh retriever is opened and released for each frame.
				MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
				try {
					mediaMetadataRetriever2.setDataSource(videoPath);
					// getFrameAtTime takes microseconds, so the millisecond position is multiplied
					// by 1000: 400 ms becomes 400000.
					bitmap = mediaMetadataRetriever2.getFrameAtTime(1000L * time);
				} catch (Exception unused2) {
				} finally {
					mediaMetadataRetriever2.release();
				}

				File file = createCacheFile(context, ".jpg");
				if (bitmap != null && file != null) {
					// Makes sure the cache directory exists before the JPEG is written into it.
					createDirectories(file.getParentFile());
					try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
						fileOutputStream.flush();
					} catch (Exception unused3) {
					}
					
				}
				if (file.exists()) {
					arrayList.add(file);
					bitmap.recycle();
				}
				time += 200;
			}

		} catch (Exception unused4) {
			return null;
		}
		return arrayList;
	}

	/**
	 * Serialises the list as a JSON array string and stores it under the package-name key that
	 * readStringList reads back; apply commits to disk asynchronously. A null list or context does
	 * nothing. If serialisation throws, null is stored, which SharedPreferences treats as removing
	 * the key.
	 */
	public static final void saveStringList(Context context, List<String> list) {
		if (list == null || context == null) {
			return;
		}
		String string = null;
		SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
		String packageName = context.getPackageName();
		Object[] array = list.toArray();
		try {
			if (array != null) {
				JSONArray jSONArray = new JSONArray();
				int length = array.length;
				int i = 0;
				while (i < length) {
					jSONArray.put(array[i]);
					i++;
				}
				string = jSONArray.toString();
			}
		} catch (Exception unused) {
		}
		edit.putString(packageName, string).apply();

	}

	public static int checkNonNegative(int value, String message) {
		if (value < 0) {
			throw new IllegalArgumentException(message);
		}
		return value;
	}

	/**
	 * Asks each parser in list order for the EXIF orientation and returns the first answer other
	 * than -1. Returns -1 if no parser knows it or if the stream is null.
	 */
	public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool byteArrayPool) throws IOException {
		if (inputStream == null) {
			return -1;
		}
		// A stream without mark support is wrapped in Glide's buffered stream so that it can be
		// rewound between parsers.
		InputStream rewindableInputStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, byteArrayPool);
		// Marks the start with a read limit of 5242880 bytes (5 MiB); if a parser reads past that
		// limit, the reset that follows may fail.
		rewindableInputStream.mark(5242880);

		int i = list.size();
		for (int i3 = 0; i3 < i; i3++) {

			ImageHeaderParser imageHeaderParser = list.get(i3);

			int orientation;
			try {
				orientation = imageHeaderParser.getOrientation(rewindableInputStream, byteArrayPool);
			} finally {
				// Resetting in finally rewinds the stream even when a parser throws, so every
				// parser reads from the first byte.
				rewindableInputStream.reset();
			}

			if (orientation != -1) {
				return orientation;
			}
		}
		return -1;
	}

	/**
	 * Both bounds are inclusive: for the range [0, 10], both 0 and 10 are returned, -1 throws with
	 * "too low" and 11 throws with "too high".
	 */
	public static long checkInRange(long value, long lower, long upper, String name) {
		if (value < lower) {
			throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, lower, upper));
		} else if (value <= upper) {
			return value;
		} else {
			throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, lower, upper));
		}

	}

	/**
	 * Registering a null receiver returns the last sticky battery intent without keeping a
	 * registration, and UNKNOWN is returned when there is none. The level is divided by the scale
	 * as floats, so level 45 with scale 100 gives 0.45. Charging means plugged into AC or USB, or
	 * wireless on API 17 and later.
	 */
	@TargetApi(17) public static BatteryStatus getBatteryStatus(Context context) {
		Intent batteryChanged = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (batteryChanged == null) {
			return BatteryStatus.UNKNOWN;
		}
		float level = batteryChanged.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = batteryChanged.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		boolean charging = false;
		int plugged = batteryChanged.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		if (plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS)) {
			charging = true;
		}
		return new BatteryStatus(charging, level / scale);
	}

	@NonNull public static <T> T checkNotNull(@Nullable T t, @NonNull String str) {
		if (t != null) {
			return t;
		}
		throw new NullPointerException(str);
	}

	/**
	 * Uses the configured image title, falling back to the ef_title_select_image string resource
	 * when the title is null or empty.
	 */
	public static String getPickerTitle(Context context, ImagePickerConfig config) {
		String title = config.getImageTitle();
		if (isEmpty(title)) {
			return context.getString(R.string.ef_title_select_image);
		}
		return title;
	}

	@NonNull public static String checkNotEmpty(@Nullable String str) {
		if (TextUtils.isEmpty(str)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		return str;
	}

	public static void fail() {
		throw new IllegalStateException("This should not happen. Please open an issue!");
	}

	/**
	 * Turns the point about the pivot by the given degrees, in place. The new coordinates are
	 * built from the angle's sine and cosine through MathUtils.lerp and then truncated to int.
	 */
	public static void rotatePoint(Point point, float pivotX, float pivotY, float degrees) {
		float sin = (float) Math.sin(Math.toRadians(degrees));
		float cos = (float) Math.cos(Math.toRadians(degrees));
		point.set((int) (MathUtils.lerp(point.x, pivotX, cos, pivotX) - ((point.y - pivotY) * sin)), (int) MathUtils.lerp(point.x, pivotX, sin, MathUtils.lerp(point.y, pivotY, cos, pivotY)));

	}

	/**
	 * Scales the rectangle about its centre by scale. For width 100 and scale 1.2, each side moves
	 * out by 10, giving 120. A scale below 1 shrinks it, and 1 leaves it unchanged.
	 */
	public static void inflateRect(RectF rectF, float scale) {
		float width = rectF.width();
		float height = rectF.height();
		float dx = ((scale * width) - width) / 2.0f;
		float dy = ((scale * height) - height) / 2.0f;
		rectF.left -= dx;
		rectF.top -= dy;
		rectF.right += dx;
		rectF.bottom += dy;
	}

	/**
	 * Moves the rectangle so that its centre turns the given degrees about the pivot. Size and axis
	 * alignment stay the same. A centre at (10, 0) turned 90° about the origin ends at about (0,
	 * 10).
	 */
	public static void rotateRect(RectF rectF, float pivotX, float pivotY, float degrees) {
		float centerX = rectF.centerX();
		float centerY = rectF.centerY();
		float sin = (float) Math.sin(Math.toRadians(degrees));
		float cos = (float) Math.cos(Math.toRadians(degrees));
		float dx = centerX - pivotX;
		float dy = centerY - pivotY;
		rectF.offset(((dx * cos) + pivotX - (dy * sin)) - centerX, ((dx * sin) + (dy * cos) + pivotY) - centerY);
	}

	/**
	 * mkdirs creates the whole chain of folders, so the recursive call on the parent normally
	 * finds it already there and stops. Any exception is swallowed.
	 */
	public static final void createDirectories(File file) {
		try {
			if (!file.exists()) {
				file.mkdirs();
				createDirectories(file.getParentFile());
			}
		} catch (Exception unused) {
		}
	}

	public static void checkArgument(boolean condition, @NonNull String message) {
		if (!condition) {
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * Rejects Integer.MIN_VALUE in either dimension, a width over 512 or a height over 384: 512 by
	 * 384 passes, and 513 by 100 fails.
	 */
	public static boolean isValidSize(int width, int height) {
		if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
			return false;
		}
		return true;
	}

	/**
	 * True only for a URI with the content scheme and an authority of exactly media.
	 */
	public static boolean isMediaStoreUri(Uri uri) {
		return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
	}

	/**
	 * When camera is true this decides camera use; when false, gallery use. ALL enables both.
	 */
	public static boolean isCameraEnabled(BaseConfig config, boolean camera) {
		PickerMode mode = config.getReturnMode();
		if (camera) {
			if (mode == PickerMode.ALL || mode == PickerMode.CAMERA_ONLY) {
				return true;
			}
			return false;
		} else if (mode == PickerMode.ALL || mode == PickerMode.GALLERY_ONLY) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The extension is compared ignoring case, so both .gif and .GIF count.
	 */
	public static boolean isGif(Image image) {
		return getFileExtension(image.getPath()).equalsIgnoreCase("gif");
	}

	/**
	 * Base64-decodes the input without line wrapping and decrypts it with a key made from the
	 * string's bytes in the platform default charset, using the algorithm and transformation
	 * constants from Crypto. On any failure the original input array is returned unchanged.
	 */
	public static final byte[] decrypt(byte[] data, String key) {
		Cipher cipher;
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), Crypto.ALGORITHM);

			cipher = Cipher.getInstance(Crypto.TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

			data = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
		} catch (Exception unused) {
		}
		return data;
	}

	/**
	 * Uses the same rewind-and-try scheme as getOrientation, but returns the first type that is
	 * not UNKNOWN.
	 */
	@NonNull public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool byteArrayPool) throws IOException {
		if (inputStream == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		InputStream rewindableInputStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, byteArrayPool);
		rewindableInputStream.mark(5242880);
		int size = list.size();
		
		for (int i = 0; i < size; i++) {
			
			ImageHeaderParser imageHeaderParser = list.get(i);
			ImageHeaderParser.ImageType type;
			try {
				type = imageHeaderParser.getType(rewindableInputStream);
			} finally {
				rewindableInputStream.reset();
			}

			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	/**
	 * When MimeTypeMap finds no extension, the text after the last dot is used instead; a string
	 * without a dot gives an empty string.
	 */
	public static String getFileExtension(String str) {
		String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
		if (!TextUtils.isEmpty(fileExtensionFromUrl)) {
			return fileExtensionFromUrl;
		}
		if (!str.contains(".")) {
			return "";
		}
		return str.substring(str.lastIndexOf(".") + 1, str.length());
	}

	/**
	 * True when any path segment is exactly video, as in /external/video/media/12; a segment such
	 * as videos does not match.
	 */
	public static boolean isVideo(Uri uri) {
		return uri.getPathSegments().contains("video");
	}

	/**
	 * Maps the active network to a constraint. No connection, or an exception while reading it,
	 * gives ANY; an unmetered connection gives UNMETERED; a metered connection gives CONNECTED
	 * while roaming and NOT_ROAMING otherwise.
	 */
	@NonNull public static NetworkConstraint.NetworkType getNetworkType(@NonNull Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo;
		try {
			activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		} catch (Throwable unused) {
			return NetworkConstraint.NetworkType.ANY;
		}
		if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
			if (!ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)) {
				return NetworkConstraint.NetworkType.UNMETERED;
			}
			return activeNetworkInfo.isRoaming() ? NetworkConstraint.NetworkType.CONNECTED : NetworkConstraint.NetworkType.NOT_ROAMING;
		}
		return NetworkConstraint.NetworkType.ANY;
	}

	public static boolean isEmpty(@Nullable String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Opens the same package-named preferences file that readStringList and saveStringList use.
	 */
	public static final SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0);
	}
}
