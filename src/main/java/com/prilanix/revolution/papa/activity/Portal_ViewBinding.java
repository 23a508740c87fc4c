/*
 * Butter Knife binding for Portal: it looks up the grid RecyclerView in the inflated view and
 * routes the three buttons to Portal.onClick. Utils.findRequiredView throws if an ID is absent
 * from the layout, so the layout must contain all four views. unbind drops the view field and the
 * target reference.
 */
package com.prilanix.revolution.papa.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilanix.papa.revolution.camera.R;

public class Portal_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    private Portal target;

    @UiThread
    public Portal_ViewBinding(Portal target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_merge, "method 'onClick'");
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap cannot launch two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_exchange, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collage_image, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the field and the target are cleared; the click listeners stay attached to the
        // views.
        target.recyclerView = null;
        target = null;
    }
}
