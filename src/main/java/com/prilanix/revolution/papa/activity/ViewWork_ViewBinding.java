/*
 * Butter Knife binding for ViewWork: it finds the pager and the title view in the inflated layout
 * and routes the return_back button to ViewWork.onClick. A missing ID makes findRequiredView
 * throw. unbind clears both view fields and the target.
 */
package com.prilanix.revolution.papa.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilanix.papa.revolution.camera.R;

public class ViewWork_ViewBinding implements Unbinder {
    private ViewWork target;

    @UiThread
    public ViewWork_ViewBinding(ViewWork target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.return_back, "method 'onClick'");
        // The debouncing listener drops a repeated tap that comes in before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The listener on return_back stays in place; only the fields and the target reference are
        // cleared.
        target.viewPager = null;
        target.title = null;
        target = null;
    }
}
