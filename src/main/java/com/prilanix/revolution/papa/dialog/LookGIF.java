package com.prilanix.revolution.papa.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilanix.papa.revolution.camera.R;

import app.camera.base.common.dialog.BaseDialog;

import java.io.File;

public class LookGIF extends BaseDialog {
    @BindView(R.id.image)
    public AppCompatImageView image;
    public File file;

    public LookGIF(@NonNull Context context, File file) {
        super(context);
        this.file = file;
        // Glide loads the file asynchronously into the bound image view.
        Glide.with(context).load(file).into(image);
    }

    @Override
    @OnClick({R.id.image_cancel, R.id.image_share})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.image_cancel) {
            dismiss();
        } else if (viewId == R.id.image_share) {
            try {
                Context context = getContext();
                if (context == null) return;
                File file = this.file;
                if (file == null) return;
                if (!file.exists()) return;
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority string must match the provider declared in the app
                        // manifest, or getUriForFile throws.
                        uri = FileProvider.getUriForFile(context, "com.prilanix.papa.revolution.camera.fileProvider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Any launch failure, such as no app able to handle the share, is swallowed.
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_g;
    }

}
