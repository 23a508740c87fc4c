/*
 * The file field is what ties the two callbacks together: onCreate creates it in the cache and
 * passes a content URI for it, with a write grant, to a video capture activity under request code
 * 1. onActivityResult opens the LookMP4 preview on that same file only for request code 1 with
 * RESULT_OK, so a cancelled capture leaves the screen open with no dialog.
 */
package com.prilanix.revolution.papa.activity;

import image.util.ImageUtils;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.prilanix.papa.revolution.camera.R;
import com.prilanix.revolution.papa.dialog.LookMP4;

import app.ui.BaseActivity;

import java.io.File;

/**
 * Asks the camera app for a video into a new cache file and previews it in LookMP4.
 */
public class CamX extends BaseActivity {

    public File file;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before the intent is built, since both the output URI and the later
        // preview use this one file.
        file = ImageUtils.createCacheFile(context, ".mp4");
        // The capture app receives a content URI with a write grant on it rather than a file path.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.prilanix.papa.revolution.camera.fileProvider", file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code matches the 1 passed above; any other code or result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            new LookMP4(this, file).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_f;
    }

    @OnClick(R.id.return_back)
    public void onClick(View v) {
        onBackPressed();
    }
}
