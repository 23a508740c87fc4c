/*
 * Butter Knife binding for LookGIF: it finds the image view and routes the cancel and share
 * buttons to LookGIF.onClick through debouncing listeners. findRequiredView throws if the layout
 * lacks any of these IDs. unbind clears the image field and the target reference.
 */
package com.prilanix.revolution.papa.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilanix.papa.revolution.camera.R;

public class LookGIF_ViewBinding implements Unbinder {
    private LookGIF target;

    @UiThread
    public LookGIF_ViewBinding(LookGIF target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onClick'");
        // Repeated taps that land before the first is handled are dropped, so share cannot open
        // two choosers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the field and the target are cleared; the listeners remain on the views.
        target.image = null;
        target = null;
    }
}
