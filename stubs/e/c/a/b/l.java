// Stand-in for the image picker library's builder under its shortened name (not served by any
// registry): a_5 is the configuration, a() opens the picker for result 553.
package e.c.a.b;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.features.ImagePickerConfig;

public abstract class l {
    public final ImagePickerConfig a_5 = new ImagePickerConfig();

    public abstract void a();

    public static class a_2 extends l {
        public final Activity activity;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class).putExtra("config", a_5), 553);
        }
    }
}
