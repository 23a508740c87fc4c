// Stand-in for the image picker library's screen (not served by any registry): lists the picture
// files of the Pictures folder; the user checks up to the configured limit and confirms.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.esafirm.imagepicker.model.Image;

import image.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    public final ArrayList<File> pictures = new ArrayList<>();
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImagePickerConfig config = (ImagePickerConfig) getIntent().getSerializableExtra("config");
        if (config.theme != 0) setTheme(config.theme);
        super.onCreate(savedInstanceState);
        setTitle(ImageUtils.getPickerTitle(this, config));
        // Only files directly in the public Pictures folder are listed, and folderMode and
        // showCamera are ignored; the library's picker reads images from the media store and
        // honours both settings.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        ArrayList<String> names = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)")) {
                    pictures.add(file);
                    names.add(file.getName());
                }
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // A check past the limit is taken back.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > config.limit) listView.setItemChecked(position, false);
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<Image> images = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < pictures.size(); i++) {
                if (checked.get(i)) images.add(new Image(pictures.get(i).getAbsolutePath()));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(layout);
    }
}
