/*
 * Tests the GIF feature end to end under Robolectric. saveGif's output is decoded back with
 * Glide's StandardGifDecoder. The picker route runs from Portal through ImagePickerActivity to a
 * stored work and LookGIF, and LookGIF's share intent is checked. The video route runs from CamX
 * through LookMP4 to a GIF built from video frames. Results are read from ImageUtils' stored
 * string list after newestWork waits for MergeGif's first future and drains the main looper.
 * click, idle and picture are PortalTest's helpers.
 */
package com.prilanix.revolution.papa.activity;

import static com.prilanix.revolution.papa.activity.PortalTest.click;
import static com.prilanix.revolution.papa.activity.PortalTest.idle;
import static com.prilanix.revolution.papa.activity.PortalTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.prilanix.papa.revolution.camera.R;
import com.prilanix.revolution.papa.dialog.LookGIF;
import com.prilanix.revolution.papa.dialog.LookMP4;

import image.util.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MergeGifTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** FileProvider keeps an authority's folders statically, and each test has folders of its own. */
    @Before
    public void forgetProviderFolders() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Parses the header from the bytes, then builds a decoder over the same bytes with a bitmap
     * pool that keeps nothing for reuse.
     */
    private static StandardGifDecoder decode(File file) throws Exception {
        byte[] data = Files.readAllBytes(file.toPath());
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        return new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()), header, ByteBuffer.wrap(data));
    }

    /** Waits for the encoding, lets the main thread store it, and gives the newest work. */
    private File newestWork(MergeGif merge) throws Exception {
        // Each MergeGif here submits one task; get rethrows a failure inside it, wrapped in an
        // ExecutionException, so a failed encode fails the test at this point.
        merge.futures.get(0).get();
        // The task's post sits in the main looper until this drains it, so the works list is not
        // updated before now.
        idle();
        List<String> works = ImageUtils.readStringList(context);
        // The last entry is the newest, because MergeGif appends.
        return new File(works.get(works.size() - 1));
    }

    @Test
    public void savedGifDecodesWithItsFramesSizeDelayAndLoop() throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffff0000);
        Bitmap blue = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xff0000ff);
        File file = new File(context.getCacheDir(), "saved.gif");
        // Calls ImageUtils.saveGif directly, without any activity, and decodes the file it
        // returns.
        StandardGifDecoder decoder = decode(ImageUtils.saveGif(file, 200, Arrays.asList(red, blue)));
        assertEquals(2, decoder.getFrameCount());
        assertEquals(8, decoder.getWidth());
        assertEquals(6, decoder.getHeight());
        // The decoder reports delay in milliseconds, and the 200 passed to saveGif comes back
        // unchanged.
        assertEquals(200, decoder.getDelay(1));
        // saveGif writes a GIF that loops forever.
        assertEquals(GifHeader.NETSCAPE_LOOP_COUNT_FOREVER, decoder.getNetscapeLoopCount());
        // An empty frame list gives null rather than a file.
        assertNull(ImageUtils.saveGif(file, 200, Collections.emptyList()));
    }

    @Test
    public void picturesBecomeAGifInTheWorks() throws Exception {
        // Two pictures in the Pictures folder give the picker two items to select.
        picture("a.png");
        picture("b.png");
        ActivityController<Portal> home = Robolectric.buildActivity(Portal.class).setup();
        Portal portal = home.get();
        click(portal.findViewById(R.id.image_merge));
        // The image_merge tap starts MergeGif, and both runs below reuse this same intent.
        Intent mergeIntent = shadowOf(portal).getNextStartedActivity();

        // In the first run, cancelling the picker must finish MergeGif without adding anything to
        // the works.
        MergeGif cancelled = Robolectric.buildActivity(MergeGif.class, mergeIntent).setup().get();
        // The picker intent MergeGif started is answered with RESULT_CANCELED and no data.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertTrue(ImageUtils.readStringList(context).isEmpty());

        MergeGif merge = Robolectric.buildActivity(MergeGif.class, mergeIntent).setup().get();
        // In the second run, the real picker activity is driven by taps, so MergeGif receives the
        // picker's own result intent.
        Intent pick = shadowOf(merge).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // Selects the first two list items, which are the two pictures.
        shadowOf(picker.listView).performItemClick(0);
        shadowOf(picker.listView).performItemClick(1);
        ((ViewGroup) picker.listView.getParent()).getChildAt(0).performClick();
        // Hands the picker's actual result code and intent back to MergeGif as its activity
        // result.
        shadowOf(merge).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        File gif = newestWork(merge);
        assertEquals(2, decode(gif).getFrameCount());
        // The dialog shown last is the LookGIF opened by the posted step, and it holds the stored
        // file.
        LookGIF look = (LookGIF) ShadowDialog.getLatestDialog();
        assertTrue(look.isShowing());
        assertEquals(gif, look.file);

        // After a restart, Portal's adapter shows the one work that was just stored.
        home.pause().stop().restart().start().resume();
        assertEquals(1, portal.adapter.getItemCount());
    }

    @Test
    public void lookGifSharesTheFileThroughTheProvider() throws Exception {
        Portal portal = Robolectric.buildActivity(Portal.class).setup().get();
        // The file is in the cache folder that the provider exposes under its cache path segment.
        File file = ImageUtils.createCacheFile(context, ".gif");
        // One byte is enough, because sharing depends only on the file existing, as the deletion
        // below shows.
        Files.write(file.toPath(), new byte[] {1});
        LookGIF look = new LookGIF(portal, file);
        look.show();
        click(look.findViewById(R.id.image_share));
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // EXTRA_STREAM carries a content URI under the provider's cache path, not a file path.
        assertEquals("content://com.prilanix.papa.revolution.camera.fileProvider/cache/" + file.getName(),
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Once the file is deleted, another share tap starts nothing.
        file.delete();
        click(look.findViewById(R.id.image_share));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // image_cancel dismisses the dialog.
        click(look.findViewById(R.id.image_cancel));
        assertFalse(look.isShowing());
    }

    @Test
    public void videoBecomesAGifOfAFrameEvery200Ms() throws Exception {
        Portal portal = Robolectric.buildActivity(Portal.class).setup().get();
        click(portal.findViewById(R.id.video_exchange));
        // The video_exchange tap starts CamX, whose onCreate sends the capture intent read next.
        CamX camX = Robolectric.buildActivity(CamX.class, shadowOf(portal).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(camX).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI ends in the name of the cache file CamX keeps in its file field.
        assertEquals(camX.file.getName(), output.getLastPathSegment());
        // A cancelled capture shows no dialog at all.
        shadowOf(camX).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());

        // The camera app's part: a one-second video at the requested path.
        String path = camX.file.getAbsolutePath();
        // An empty file is enough, because the shadow retriever serves the metadata and frames
        // registered for this path.
        new FileOutputStream(path).close();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // Registers frames at 0, 200, 400, 600 and 800 ms, given in microseconds (ms * 1000): five
        // frames within the 1000 ms duration.
        for (long ms = 0; ms < 1000; ms += 200) {
            ShadowMediaMetadataRetriever.addFrame(path, ms * 1000, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        }
        shadowOf(camX).receiveResult(capture, Activity.RESULT_OK, null);
        LookMP4 look = (LookMP4) ShadowDialog.getLatestDialog();
        // LookMP4 plays the file through its file URI, not the provider URI used for the capture.
        assertEquals(Uri.fromFile(camX.file).toString(), shadowOf(look.videoView).getVideoURIString());
        // Choosing the video finishes CamX and starts MergeGif with the video's path under
        // BUNDLE_DATA.
        click(look.findViewById(R.id.image_choose));
        assertTrue(camX.isFinishing());
        Intent mergeIntent = shadowOf(camX).getNextStartedActivity();
        assertEquals(path, mergeIntent.getStringExtra("BUNDLE_DATA"));
        MergeGif merge = Robolectric.buildActivity(MergeGif.class, mergeIntent).setup().get();
        // All five registered frames come out, which matches sampling one frame every 200 ms of a
        // 1000 ms video.
        assertEquals(5, decode(newestWork(merge)).getFrameCount());
    }
}
