/*
 * Raw-typed adapter whose items are file path strings. Each row wraps its path in a File and hands
 * it to Glide, which loads it into the row's PhotoView. No click handling is set on the rows.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.prilanix.papa.revolution.camera.R;

import java.io.File;

public class PhotoPathAdapter extends BaseAdapter
{
    public PhotoPathAdapter(final Context context) {
        super(context);
    }
    
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // Items have to be Strings, because the raw BaseAdapter type accepts anything and a
        // non-String item throws ClassCastException here. A position past the end yields null, and
        // new File then throws.
        final String path = (String) this.getItem(position);
        final RequestManager loader = Glide.with(this.context);
        final File file = new File(path);
        loader.load(file).into(photoViewHolder.photoView);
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
            this.photoView = view.findViewById(R.id.item_image);
        }
    }
}
