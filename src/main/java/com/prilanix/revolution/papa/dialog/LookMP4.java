/*
 * Dialog that plays a video file in a loop. Cancel dismisses it. Choose dismisses it, finishes the
 * host activity and starts MergeGif with the file's absolute path in the "BUNDLE_DATA" extra.
 * Playback is paused whenever the dialog is dismissed.
 */
package com.prilanix.revolution.papa.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilanix.papa.revolution.camera.R;
import com.prilanix.revolution.papa.activity.MergeGif;

import app.camera.base.common.dialog.BaseDialog;

import java.io.File;

public class LookMP4 extends BaseDialog {
    @BindView(R.id.videoView)
    public VideoView videoView;
    public File file;

    public LookMP4(@NonNull Context context, File file) {
        super(context);
        this.file = file;
        // Playback starts once the video is prepared and restarts on completion, which makes it
        // loop without end.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnCompletionListener(mp -> videoView.start());
        videoView.setVideoURI(Uri.fromFile(file));
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_h;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pausing after dismissal stops the looping playback once the dialog is gone.
        videoView.pause();
    }

    @Override
    @OnClick({R.id.image_cancel, R.id.image_choose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_cancel:
                dismiss();
                break;
            case R.id.image_choose:
                dismiss();
                // The host is finished before MergeGif is started; the launch still goes out
                // through the same activity.
                activity.finish();
                activity.startActivity(new Intent(context, MergeGif.class).putExtra("BUNDLE_DATA", file.getAbsolutePath()));
                break;
        }
    }
}
