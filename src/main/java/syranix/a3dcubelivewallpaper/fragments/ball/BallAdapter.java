/*
 * Shows each ItemInfo as a row from preview_row, with the image loaded by Glide from its resource
 * id and the item's title as text. The constructor copies the items into its own list, so later
 * changes to the caller's list do not change the row count or contents.
 */
package syranix.a3dcubelivewallpaper.fragments.ball;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.common.ItemInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BallAdapter extends BaseAdapter {

    private Context context = null;
    private ArrayList<ItemInfo> itemInfos = new ArrayList<>();

    @BindView(R.id.item_image_view)
    ImageView mImageView;

    @BindView(R.id.item_title)
    TextView mTitle;

    public BallAdapter(Context context, ArrayList<ItemInfo> items) {
        this.context = context;

        itemInfos.clear();
        for (ItemInfo i:items) {
            itemInfos.add(i);
        }
    }

    @Override
    public int getCount() {
        return itemInfos.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so click handlers must look up the item by position in
        // their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated for every position and the recycled view argument is ignored.
        // ButterKnife then rebinds the shared mImageView and mTitle fields to this row's views, so
        // both must be filled before the next getView call binds them again.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.preview_row, viewGroup, false);
        ButterKnife.bind(this, row);

        Glide.with(context).load(itemInfos.get(i).getResourceId()).into(mImageView);
        mTitle.setText(itemInfos.get(i).getTitle());

        return row;
    }
}
