/*
 * Finds CamX's return_back view in the layout and sends its debounced clicks to CamX.onClick;
 * unbind has nothing to release.
 */
package com.prilanix.revolution.papa.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilanix.papa.revolution.camera.R;

/**
 * Routes the back button to CamX.onClick.
 */
public class CamX_ViewBinding implements Unbinder {

    @UiThread
    public CamX_ViewBinding(CamX target, View source) {
        // Fails with this text when the layout has no return_back view.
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
