/*
 * Robolectric tests of the Portal home screen and the screens it opens: the works grid and the
 * ViewWork pager, swipe-to-delete with undo, when an AdManager is made and destroyed, and the
 * collage flow through ImagePickerActivity to PhotoProcess. Each test seeds the stored works list
 * through start before building Portal. The static helpers picture, idle and click are also used
 * by MergeGifTest.
 */
package com.prilanix.revolution.papa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.maledy.olan.PhotoProcess;
import com.prilanix.papa.revolution.camera.R;

import app.adsupport.AdManager;
import image.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PortalTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The paths need not exist; the tests only look at list handling, positions and titles.
     */
    private final List<String> works = Arrays.asList("/works/a.gif", "/works/b.gif", "/works/c.gif");

    /**
     * The list is saved before the activity is built and set up, so it is already stored when
     * Portal first reads it.
     */
    private ActivityController<Portal> start(List<String> stored) {
        ImageUtils.saveStringList(context, stored);
        return Robolectric.buildActivity(Portal.class).setup();
    }

    /** Writes a small PNG into the device's Pictures folder, where the picker looks. */
    static File picture(String name) throws Exception {
        // The public Pictures folder, created if it is missing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // java.awt on the test JVM encodes the PNG without Android's Bitmap; one pixel is set to
        // red.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            javax.imageio.ImageIO.write(image, "png", out);
        }
        return file;
    }

    static void idle() {
        // Runs the tasks now due on the main looper, such as results posted from background work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; idling lets ButterKnife's debouncing take the next tap again. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void gridOpensTheViewerOnTheTappedPage() {
        Portal portal = start(works).get();
        // Three stored paths become three grid cells.
        assertEquals(3, portal.recyclerView.getChildCount());
        // Tapping the second cell opens the viewer at index 1, whose title reads 2/3.
        portal.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(portal).getNextStartedActivity();
        // ViewWork is built from the intent Portal started, so it receives the same extras.
        ViewWork viewer = Robolectric.buildActivity(ViewWork.class, open).setup().get();
        assertEquals("2/3", viewer.title.getText().toString());
        // The title follows the page: index 2 reads 3/3.
        viewer.viewPager.setCurrentItem(2, false);
        assertEquals("3/3", viewer.title.getText().toString());
        click(viewer.findViewById(R.id.return_back));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void swipeRemovesAndUndoPutsBackAtTheSameIndex() {
        Portal portal = start(works).get();
        // The swipe callback is called directly with the second holder, as a left swipe would call
        // it.
        portal.swipeCallback.onSwiped(portal.recyclerView.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        // Deletion is written to storage at once, before any undo.
        assertEquals(Arrays.asList("/works/a.gif", "/works/c.gif"), ImageUtils.readStringList(context));
        assertEquals(2, portal.adapter.getItemCount());
        // Idling lets the posted snackbar show, so its action view can be found.
        idle();
        portal.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Undo restores both the stored list and the adapter item at index 1, not at the end.
        assertEquals(works, ImageUtils.readStringList(context));
        assertEquals(new File("/works/b.gif"), portal.adapter.getItem(1));
    }

    @Test
    public void comingBackFromAnotherScreenMakesOneAdManager() {
        ActivityController<Portal> controller = start(works);
        Portal portal = controller.get();
        // A first return with nothing started in between makes no AdManager.
        controller.pause().stop().restart().start().resume();
        assertNull(portal.adManager);
        // After image_merge starts MergeGif, the next return builds an AdManager and loads it.
        click(portal.findViewById(R.id.image_merge));
        assertEquals(MergeGif.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().start().resume();
        AdManager ads = portal.adManager;
        assertTrue(ads.loaded);
        // A further return keeps the same instance instead of making another.
        controller.pause().stop().restart().start().resume();
        assertSame(ads, portal.adManager);
        // Destroying Portal destroys the manager too.
        controller.pause().stop().destroy();
        assertTrue(ads.destroyed);
    }

    @Test
    public void collagePicksOnePictureForTheEditor() throws Exception {
        // Two pictures let the test show that only one of them stays selected.
        File photo = picture("photo.png");
        picture("other.png");
        Portal portal = start(works).get();
        click(portal.findViewById(R.id.collage_image));
        Intent pick = shadowOf(portal).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // This is getPickerTitle's default title, which ImageUtilsTest also checks.
        assertEquals("Select pictures", picker.getTitle().toString());
        assertEquals(2, picker.listView.getCount());
        // The list order is not assumed: the photo's index is looked up, and the other item is at
        // 1 - index.
        int index = picker.pictures.indexOf(photo);
        shadowOf(picker.listView).performItemClick(index);
        // A tap on the second item still leaves only one checked, so this picker takes a single
        // picture.
        shadowOf(picker.listView).performItemClick(1 - index);
        assertEquals(1, picker.listView.getCheckedItemCount());
        ((ViewGroup) picker.listView.getParent()).getChildAt(0).performClick();

        // A cancelled result starts nothing and leaves pendingReopen false.
        shadowOf(portal).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(portal).getNextStartedActivity());
        assertFalse(portal.pendingReopen);
        // The real result opens the editor with the photo's path and sets pendingReopen.
        shadowOf(portal).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent edit = shadowOf(portal).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra("picturePath"));
        assertTrue(portal.pendingReopen);
        // The output is a .jpg path that does not exist until the editor writes it.
        File output = new File(edit.getStringExtra("outputPath"));
        assertTrue(output.getName().endsWith(".jpg"));
        assertFalse(output.exists());

        PhotoProcess editor = Robolectric.buildActivity(PhotoProcess.class, edit).setup().get();
        ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The tap on the editor's first nested control saves: the output is non-empty and the
        // editor returns RESULT_OK.
        assertTrue(output.length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
}
