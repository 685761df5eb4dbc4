package syranix.a3dcubelivewallpaper.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import syranix.a3dcubelivewallpaper.R;

import java.io.File;
import java.util.List;

/**
 * Grid adapter that shows one image file per cell.
 */
public class ShowGalleryAdapter extends RecyclerView.Adapter<ShowGalleryAdapter.ViewHolder> {
    private List<File> files;

    public ShowGalleryAdapter(List<File> files) {
        this.files = files;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        return new ViewHolder((ImageView) view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(holder.imageView.getContext()).load(files.get(position)).resize(270, 480).centerCrop().into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
