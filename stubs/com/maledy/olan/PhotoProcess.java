// Stand-in for the photo editor library (not served by any registry): shows the picture and, on
// save, writes it as JPEG to the output path and returns RESULT_OK. No editing tools.
package com.maledy.olan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoProcess extends Activity {
    public Bitmap bitmap;

    public static void start(Activity activity, String picturePath, String outputPath, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhotoProcess.class)
                .putExtra("picturePath", picturePath).putExtra("outputPath", outputPath), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("picturePath"));
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> {
            try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("outputPath"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK);
                finish();
            } catch (IOException ignored) {
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(save);
        layout.addView(image);
        setContentView(layout);
    }
}
