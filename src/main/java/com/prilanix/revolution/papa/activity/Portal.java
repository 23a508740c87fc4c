/*
 * Home screen that shows a three-column grid of saved image files and keeps that grid in step with
 * a stored list of paths read and written through ImageUtils. onResume rebuilds the grid from the
 * stored list each time, so any change made on another screen shows up on return. A swipe deletes
 * an item from both the stored list and the adapter, and a snackbar action can put it back at the
 * same index. The buttons and grid taps launch other screens and set pendingReopen, which
 * onRestart consumes to start a fresh AdManager. onDestroy releases that manager.
 */
package com.prilanix.revolution.papa.activity;

import image.util.ImageUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.IpLogger;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.snackbar.Snackbar;
import com.prilanix.papa.revolution.camera.R;
import com.maledy.olan.PhotoProcess;

import app.adsupport.AdManager;
import app.ui.BaseActivity;
import app.ui.ImageFileAdapter;

import java.io.File;
import java.util.List;

public class Portal extends BaseActivity {

    /**
     * Set to true after MergeGif, CamX or PhotoProcess is launched, and cleared by onRestart when
     * it restarts ads.
     */
    public boolean pendingReopen;
    /**
     * Null whenever no ad manager is live; startAds replaces it and stopAds destroys it and sets
     * it back to null.
     */
    public AdManager adManager;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ImageFileAdapter adapter;
    /**
     * Items can be swiped left or right to delete them; because onMove returns false, a drag never
     * reorders the grid.
     */
    public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(
            -1,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
    ) {

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The index is captured before removal so that the undo action can reinsert the file
            // at the same place.
            int adapterPosition = viewHolder.getAdapterPosition();
            File file = adapter.getItem(adapterPosition);
            Context context = Portal.this.context;
            String path = file.getAbsolutePath();
            // The stored list is updated first, so that onResume and ViewWork, which both read it,
            // no longer see the removed path.
            if (context != null && !TextUtils.isEmpty(path)) {
                List<String> stringList = ImageUtils.readStringList(context);
                stringList.remove(path);
                ImageUtils.saveStringList(context, stringList);
            }
            adapter.items.remove(adapterPosition);
            adapter.notifyItemRemoved(adapterPosition);
            // Undo first removes any copy of the path so it is not stored twice, then inserts it
            // at the old index; for example, swiping b out of [a, b, c] leaves [a, c], and undo
            // restores [a, b, c].
            Snackbar.make(recyclerView, R.string.err_remove, Snackbar.LENGTH_LONG).setAction(R.string.confirm, v -> {
                Context context1 = Portal.this.context;
                String path1 = file.getAbsolutePath();
                if (context1 != null && !TextUtils.isEmpty(path1)) {
                    List<String> stringList = ImageUtils.readStringList(context1);
                    stringList.remove(path1);
                    stringList.add(adapterPosition, path1);
                    ImageUtils.saveStringList(context1, stringList);
                }
                adapter.items.add(adapterPosition, file);
                adapter.notifyItemInserted(adapterPosition);
            }).show();
        }
    };

    @OnClick({R.id.image_merge, R.id.video_exchange, R.id.collage_image})
    public void onClick(View v) {
        // One shared-element transition bundle serves both activity launches; the image picker
        // branch does not use it.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, getString(R.string.t_m_name)).toBundle();
        switch (v.getId()) {
            case R.id.collage_image:
                // The picker is limited to a single image, in folder mode and without the camera;
                // onActivityResult reads the choice from the "selectedImages" extra.
                ImagePicker imagePicker = new ImagePicker.ImagePickerWithActivity(activity);
                imagePicker.config.setFolderMode(true);
                imagePicker.config.setTheme(R.style.AppTheme);
                imagePicker.config.setArrowColor(-1);
                imagePicker.config.setShowCamera(false);
                imagePicker.config.setLimit(1);
                IpLogger.getInstance().isEnable = false;
                imagePicker.start();
                break;
            case R.id.image_merge:
                // The flag makes the next onRestart, when the user comes back from this screen,
                // reload ads.
                startActivityForResult(new Intent(context, MergeGif.class), 0, bundle);
                pendingReopen = true;
                break;
            case R.id.video_exchange:
                startActivityForResult(new Intent(context, CamX.class), 0, bundle);
                pendingReopen = true;
                break;
        }
    }

    /**
     * Any existing manager is stopped first so only one is live, and ad errors are swallowed so
     * they never disturb the activity.
     */
    public final void startAds() {
        try {
            stopAds();
            adManager = new AdManager(context, true, false);
            adManager.loadNext();
        } catch (Exception ignored) {
        }
    }

    /**
     * Safe to call repeatedly, since it returns at once when no manager exists.
     */
    public final void stopAds() {
        try {
            if (adManager == null) return;
            adManager.destroy();
            adManager = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setAdapter(adapter = new ImageFileAdapter(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        // The grid position is passed to ViewWork under the ACTION_ATTACH_DATA key; it matches the
        // index in the stored list because onResume adds the files in list order.
        adapter.listener = (adapter, position) -> {
            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this, recyclerView.findViewHolderForAdapterPosition(position).itemView, getString(R.string.t_m_name)).toBundle();
            startActivityForResult(new Intent(context, ViewWork.class).putExtra(Intent.ACTION_ATTACH_DATA, position), 0, bundle);
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            List<String> files = ImageUtils.readStringList(context);
            // The adapter is cleared before reloading, so repeated resumes do not duplicate
            // entries; a null or empty stored list leaves the grid empty.
            adapter.clear();
            if (files != null) {
                if (!files.isEmpty()) {
                    int s = files.size();
                    for (int i = 0; i < s; i++) {
                        adapter.add(new File(files.get(i)));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_d;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data and uses request code 553 is handled; every
        // other result is ignored.
        boolean image = data != null && resultCode == Activity.RESULT_OK && requestCode == 553;
        if (image) {
            Image file = null;
            try {
                // Only the first selected image is used, in line with the picker limit of one.
                List<Image> images = data == null ? null : data.getParcelableArrayListExtra("selectedImages");
                if (images == null) return;
                if (!images.isEmpty()) {
                    file = images.get(0);
                }
                if (file == null) return;
                // A new .jpg in the cache directory is given to PhotoProcess as its output path,
                // together with the chosen image's path.
                File temp = ImageUtils.createCacheFile(context, ".jpg");
                PhotoProcess.start(activity, file.getPath(), temp.getAbsolutePath(), 0);
                pendingReopen = true;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad manager so it does not outlive the activity.
        stopAds();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is consumed, so only the first restart after a launch loads ads again.
        if (!pendingReopen) return;
        pendingReopen = false;
        startAds();
    }
}
