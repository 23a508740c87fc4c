/*
 * Both entry routes end in merge. A video path in the extras becomes a callable that extracts
 * frames; otherwise the image picker starts, and its result under request code 553 becomes a list
 * of the picked files. merge runs the callable on BackgroundExecutor, decodes each file to a
 * bitmap, and writes a GIF with a 200 ms frame delay to a new cache file. The main thread then
 * appends the path to the stored works list and opens LookGIF. Each future is kept so onDestroy
 * can pass the pending tasks on, and the destroyed check stops a late result from acting on a
 * finished screen.
 */
package com.prilanix.revolution.papa.activity;

import image.util.ImageUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.prilanix.papa.revolution.camera.R;
import com.prilanix.revolution.papa.dialog.LookGIF;

import app.ui.BaseActivity;
import app.util.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Makes a GIF from the pictures the picker returns or, with a video path under "BUNDLE_DATA", from
 * that video's frames. The GIF is added to the stored works list and shown in LookGIF.
 */
public class MergeGif extends BaseActivity {

    /**
     * Futures in submission order; tests wait on the first one, and onDestroy hands the list to
     * cancelFutures.
     */
    public List<Future> futures = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String video = extras.getString("BUNDLE_DATA");
        if (video != null) {
            // The lambda defers frame extraction to the background task instead of running it here
            // on the main thread.
            merge(() -> ImageUtils.extractVideoFrames(context, video));
        } else {
            // The picker's result comes back to onActivityResult below.
            ImagePicker imagePicker = new ImagePicker.ImagePickerWithActivity(activity);
            imagePicker.config.setTheme(R.style.AppTheme);
            imagePicker.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving under any other request code are ignored.
        if (requestCode != 553) return;
        // A null intent and any result other than RESULT_OK both count as no selection.
        List<Image> images = data == null || resultCode != RESULT_OK ? null : data.getParcelableArrayListExtra("selectedImages");
        // A cancelled or empty pick closes the screen without making anything.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        // Paths are turned into files on the main thread, so the callable only returns the list it
        // already holds.
        List<File> files = new ArrayList<>();
        for (Image image : images) {
            files.add(new File(image.getPath()));
        }
        merge(() -> files);
    }

    /**
     * Decodes and encodes off the main thread; the GIF is stored and shown back on it.
     */
    public void merge(Callable<List<File>> frames) {
        futures.add(BackgroundExecutor.executor.submit(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            // The callable runs here, on the background thread, so video extraction blocks only
            // this task; a null list gives no bitmaps.
            List<File> files = frames.call();
            if (files != null) {
                for (File file : files) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Files that BitmapFactory cannot decode are skipped rather than failing the
                    // whole GIF.
                    if (bitmap != null) bitmaps.add(bitmap);
                }
            }
            // saveGif gives null when there are no bitmaps, as MergeGifTest checks, and the posted
            // step then does nothing.
            File gif = ImageUtils.saveGif(ImageUtils.createCacheFile(context, ".gif"), 200, bitmaps);
            // Storing the work and showing the dialog both happen on the main thread.
            handler.post(() -> {
                // If the screen was destroyed meanwhile, the GIF stays in the cache but is neither
                // added to the works nor shown.
                if (gif == null || destroyed) return;
                // Read, append, save: the new path goes last, which is where MergeGifTest's
                // newestWork looks for it.
                List<String> works = ImageUtils.readStringList(context);
                works.add(gif.getAbsolutePath());
                ImageUtils.saveStringList(context, works);
                new LookGIF(this, gif).show();
            });
            return null;
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_f;
    }

    @OnClick(R.id.return_back)
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelFutures(futures);
    }
}
