/*
 * Finds MergeGif's return_back view and forwards its debounced clicks to MergeGif.onClick; unbind
 * keeps nothing to clear.
 */
package com.prilanix.revolution.papa.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilanix.papa.revolution.camera.R;

/**
 * Routes the back button to MergeGif.onClick.
 */
public class MergeGif_ViewBinding implements Unbinder {

    @UiThread
    public MergeGif_ViewBinding(MergeGif target, View source) {
        // The text describes the binding when the view is missing.
        View view = Utils.findRequiredView(source, R.id.return_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
