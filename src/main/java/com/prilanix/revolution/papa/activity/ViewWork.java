/*
 * Full-screen pager over the same stored path list that Portal shows, opened at the grid position
 * Portal passes under the ACTION_ATTACH_DATA extra. A page-change callback keeps the title showing
 * the current page number out of the total. The back button closes the screen, and Portal's
 * onResume then reloads its grid.
 */
package com.prilanix.revolution.papa.activity;

import image.util.ImageUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilanix.papa.revolution.camera.R;

import app.ui.BaseActivity;
import app.ui.PhotoPathAdapter;

import java.util.List;

public class ViewWork extends BaseActivity {

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.title)
    public AppCompatTextView title;

    public PhotoPathAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager.setAdapter(adapter = new PhotoPathAdapter(context));
        // The callback is registered before the data is loaded and the page is set, so the
        // selection made at the end of onCreate can update the title.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third of five pages formats the title with 3
                // and 5.
                title.setText(getString(R.string.preview_format, position + 1, adapter.getItemCount()));
            }
        });
        // Clearing first keeps the pager from holding paths twice if this runs on an adapter that
        // already has items.
        adapter.clear();
        List<String> files = ImageUtils.readStringList(context);
        adapter.addAll(files);
        adapter.notifyDataSetChanged();
        // Opens at page 0 when no position was passed, without a scrolling animation.
        viewPager.setCurrentItem(extras.getInt(Intent.ACTION_ATTACH_DATA, 0), false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_e;
    }

    @OnClick(R.id.return_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:
                onBackPressed();
                break;

        }
    }
}
