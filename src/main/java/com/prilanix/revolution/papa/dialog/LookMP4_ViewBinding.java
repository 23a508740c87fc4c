/*
 * Butter Knife binding for LookMP4: it finds the VideoView and routes the cancel and choose
 * buttons to LookMP4.onClick through debouncing listeners. A missing ID makes findRequiredView
 * throw. unbind clears the video field and the target reference.
 */
package com.prilanix.revolution.papa.dialog;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilanix.papa.revolution.camera.R;

public class LookMP4_ViewBinding implements Unbinder {
    private LookMP4 target;

    @UiThread
    public LookMP4_ViewBinding(LookMP4 target, View source) {
        this.target = target;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_choose, "method 'onClick'");
        // Debouncing here keeps a quick double tap on choose from finishing the host and launching
        // MergeGif twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The click listeners stay on the views; only the field and the target are cleared.
        target.videoView = null;
        target = null;
    }
}
