package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.prilanix.papa.revolution.camera.R;

import e.b.a.c_2;
import e.b.a.j;
import e.b.a.k;

import java.io.File;

/**
 * Shows String file paths in zoomable PhotoViews.
 */
public class PhotoPathAdapter extends BaseAdapter
{
    public PhotoPathAdapter(final Context context) {
        super(context);
    }
    
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // A null item makes new File throw; unlike ImageFileAdapter nothing is caught here.
        final String path = (String) this.getItem(position);
        final k loader = c_2.d(this.context);
        final File file = new File(path);
        final j request = loader.c();
        // the file is set on the request directly, then marked as set
        request.F = file;
        // Fields set directly on the request must be set before a(...) starts the load.
        request.L = true;
        request.a(photoViewHolder.photoView);
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        return new PhotoViewHolder(this.inflater.inflate(R.layout.app_j, viewGroup, false));
    }
    
    public static class PhotoViewHolder extends RecyclerView.ViewHolder
    {
        public PhotoView photoView;
        
        public PhotoViewHolder(@NonNull final View view) {
            super(view);
            this.photoView = (PhotoView)view.findViewById(R.id.item_image);
        }
    }
}
