/*
 * Lists three cube effects and opens BackgroundSettings for the one tapped. The view is inflated
 * and bound in onCreateView. The items and adapter are built in onActivityCreated, after that view
 * exists. A tap records the item's type and feature in the shared ResourceTypes instance and also
 * sends the directory name, type and feature as extras. Three getBundle overloads build extras
 * with different key sets, and onItemClick uses the one that includes features.
 */
package syranix.a3dcubelivewallpaper.fragments.cube;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettings;
import syranix.a3dcubelivewallpaper.common.ItemInfo;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.ResourceTypes;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;

import java.util.ArrayList;

public class CubeFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Rows appear in the order of this list, so a clicked position is a valid index into it.
     */
    private ArrayList<ItemInfo> itemInfos = new ArrayList<>();

    private Unbinder unbinder = null;

    private View view = null;
    public CubeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cube, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadItems();
        loadAdapters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding made in onCreateView, which is the only place unbinder is set.
        unbinder.unbind();

    }

    private void loadItems() {
        // Clearing prevents duplicate entries when onActivityCreated runs again for a recreated
        // activity.
        itemInfos.clear();
        itemInfos.add(new ItemInfo(Side.CUBE1, Types.CUBE,
                Features.ROTATION_EFFECT, getString(R.string.cube_rotation_effect),R.drawable.ce1));

        itemInfos.add(new ItemInfo(Side.CUBE1, Types.CUBE,   // FOR FEATURES LOOK AT DEFINES FILE
                Features.ROTATION_FALLING_EFFECT, getString(R.string.cube_falling_effect),R.drawable.cd1));

        itemInfos.add(new ItemInfo(Side.CUBE1, Types.CUBE,
                Features.ROTATION_FALLING_DROP_EFFECT, getString(R.string.cube_drop_falling_effect),R.drawable.cf1));
    }

    private void loadAdapters() {
        CubeAdapter mAdapter = new CubeAdapter(getContext(), itemInfos);
        // This lookup depends on the view field set in onCreateView, so it must run after that
        // method.
        ListView mListView = view.findViewById(R.id.listview);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ItemInfo miteminfo = itemInfos.get(i);
        // The type and feature go into the shared ResourceTypes instance before the activity
        // starts, so readers of that instance see the same choice as the extras.
        ResourceTypes.getInstance().setType(miteminfo.getType());
        ResourceTypes.getInstance().setFeature(miteminfo.getFeature());
        Intent mintent = new Intent(getActivity(), BackgroundSettings.class);
        // Uses the overload that writes dirPath, type and features.
        mintent.putExtras(getBundle(miteminfo.getDirectoryName(), miteminfo.getType(), miteminfo.getFeature()));

        startActivity(mintent);
    }

    /**
     * Writes only dirPath and type, so a bundle from this overload has no features entry.
     */
    private Bundle getBundle(String recievedDirectory, Types recievedType) {
        Bundle bundle = new Bundle();
        bundle.putString("dirPath",recievedDirectory);
        bundle.putSerializable("type",recievedType);
        return  bundle;
    }

    /**
     * Writes dirPath plus type and features, both stored as Serializable values under keys the
     * receiving activity reads.
     */
    private Bundle getBundle(String recievedDirectory, Types recievedType, Features features) {
        Bundle bundle = new Bundle();
        bundle.putString("dirPath", recievedDirectory);
        bundle.putSerializable("type", recievedType);
        bundle.putSerializable("features", features);
        return  bundle;
    }

    /**
     * Adds a cube_side string next to dirPath and type, with no features entry.
     */
    private Bundle getBundle(String cubeSide, String recievedDirectory, Types recievedType) {
        Bundle bundle = new Bundle();
        bundle.putString("cube_side", cubeSide);
        bundle.putString("dirPath", recievedDirectory);
        bundle.putSerializable("type", recievedType);
        return bundle;
    }
}
