/*
 * Shows image files. Each row loads its File through Glide into an ImageView and keeps that File
 * as the row view's tag. A tap goes to onClick, which maps the tag back to a list position for the
 * item click listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilanix.papa.revolution.camera.R;

import java.io.File;

public class ImageFileAdapter extends BaseAdapter<File, RecyclerView.ViewHolder> implements ItemMarker
{
    public ImageFileAdapter(final Context context) {
        super(context);
    }
    
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast sits outside the try, so a holder of another type throws; onCreateViewHolder
        // only creates ImageViewHolder.
        final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        try {
            final File file = this.getItem(position);
            // Binds the file into the ImageView through Glide. A failure here, such as a non-File
            // item, is swallowed and leaves the row unbound.
            Glide.with(this.context).load(file).into(imageViewHolder.imageView);
            // The tag lets onClick find the item again without the row storing its position.
            imageViewHolder.itemView.setTag(file);
            imageViewHolder.itemView.setOnClickListener(this);
        }
        catch (Exception ex) {}
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.app_i, viewGroup, false));
    }
    
    @Override
    public void onClick(final View view) {
        try {
            if (this.listener != null) {
                // indexOf uses File.equals, so the first equal entry wins, and a file no longer in
                // the list reports -1. Any exception from the listener is swallowed.
                this.listener.onItemClick(this, this.items.indexOf(view.getTag()));
            }
        }
        catch (Exception ex) {}
    }
    
    public static class ImageViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        
        public ImageViewHolder(@NonNull final View view) {
            super(view);
            this.imageView = view.findViewById(R.id.item_image);
        }
    }
}
