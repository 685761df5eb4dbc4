package syranix.a3dcubelivewallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import adnetwork.AdNetwork;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import syranix.a3dcubelivewallpaper.activities.mainactivity.adsinfo.InfoAds;
import syranix.a3dcubelivewallpaper.activities.mainactivity.base.BaseActivity;
import syranix.a3dcubelivewallpaper.activities.mainactivity.mainactivity.MainActivityPresenter;
import syranix.a3dcubelivewallpaper.activities.mainactivity.mainactivity.MainActivityView;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.main.SettingActivity;
import syranix.a3dcubelivewallpaper.ads.AdsUtils;
import syranix.a3dcubelivewallpaper.ads.OnAdsListener;
import syranix.a3dcubelivewallpaper.billings.Billings;
import syranix.a3dcubelivewallpaper.common.defines.ResourceTypes;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.fragments.ball.BallFragment;
import syranix.a3dcubelivewallpaper.fragments.cube.CubeFragment;
import syranix.a3dcubelivewallpaper.fragments.wallpaper.WallpaperFragment;

/**
 * Home screen: the wallpaper, cube and sphere choices as three tabs. It opens the ads and checks
 * the no-ads purchase.
 */
public class MainActivity extends BaseActivity implements MainActivityView, OnAdsListener, BillingProcessor.IBillingHandler {

    private MainActivityPresenter presenter = null;
    private BillingProcessor billingProcessor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        presenter = new MainActivityPresenter(this);
        setSupportActionBar(findViewById(R.id.toolbar));

        final Fragment[] fragments = {new WallpaperFragment(), new CubeFragment(), new BallFragment()};
        final int[] titles = {R.string.tab_wallpaper, R.string.tab_cube, R.string.tab_sphere};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        AdsUtils.getInstance().setOnAdsListener(this);
        billingProcessor = new BillingProcessor(this, Billings.APP_LICENCE_KEY, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            Bundle bundle = new Bundle();
            bundle.putString("dirPath", Side.CUBE1);
            bundle.putSerializable("type", ResourceTypes.getInstance().getType());
            startActivity(new Intent(this, SettingActivity.class).putExtras(bundle));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        billingProcessor.release();
        super.onDestroy();
    }

    @Override
    public void onOpenAds() {
        AdNetwork.show(this, InfoAds.UNITY_APP_ID, InfoAds.TEST);
    }

    @Override
    public void onBillingInitialized() {
        Billings.controlLists(billingProcessor);
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }
}
