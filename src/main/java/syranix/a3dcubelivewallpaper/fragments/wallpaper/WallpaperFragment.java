/*
 * Shows two wallpaper choices, cube and sphere. ButterKnife attaches their click handlers to the
 * inflated layout. Each tap counts an ad interaction, then opens BackgroundSettings with the
 * chosen Types value in the extras. The Unbinder kept from onCreateView is released in
 * onDestroyView, so the two callbacks must run in that order.
 */
package syranix.a3dcubelivewallpaper.fragments.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettings;
import syranix.a3dcubelivewallpaper.ads.AdsUtils;
import syranix.a3dcubelivewallpaper.common.defines.Types;

public class WallpaperFragment extends Fragment {
    private View view = null;
    private Unbinder unbinder = null;

    public WallpaperFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        // Kept in a field because onDestroyView needs this same Unbinder to detach the click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.cube_wallpaper)
    public void clickCube(){
        // The interaction is counted before the activity starts, once per tap.
        AdsUtils.getInstance().increaseInteraction();
        Intent mintent = new Intent(getActivity(), BackgroundSettings.class);
        mintent.putExtras(getBundle(Types.CUBE));
        startActivity(mintent);
    }

    @OnClick(R.id.sphere_wallpaper)
    public void clickSphere(){
        AdsUtils.getInstance().increaseInteraction();
        Intent mintent = new Intent(getActivity(), BackgroundSettings.class);
        mintent.putExtras(getBundle(Types.SPHERE));
        startActivity(mintent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding class throws IllegalStateException if unbind runs a second time on the same
        // binding.
        unbinder.unbind(); // Unbind the fragment
    }

    /**
     * The value is stored as a Serializable under the key "type", so the receiving activity must
     * read that exact key.
     */
    private Bundle getBundle(Types recievedType){
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",recievedType);
        return bundle;
    }
}
