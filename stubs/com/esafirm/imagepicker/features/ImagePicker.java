// Stand-in for the image picker library's builder (not served by any registry): config is the
// configuration, start() opens the picker for result 553.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

public abstract class ImagePicker {
    public final ImagePickerConfig config = new ImagePickerConfig();

    public abstract void start();

    public static class ImagePickerWithActivity extends ImagePicker {
        public final Activity activity;

        public ImagePickerWithActivity(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void start() {
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class).putExtra("config", config), 553);
        }
    }
}
