/*
 * Tests ad pacing on MainActivity once billing is ready. Wallpaper taps open an ad within three
 * taps and then on every third tap, and showAds opens one at once; owning the NOADS product stops
 * all of these. AdNetwork's static fields shown, lastAppId and lastTestMode serve as the record of
 * ads. Billings.isRemovedAds is static, so the @After resets it to keep it from carrying into
 * later tests.
 */
package syranix.a3dcubelivewallpaper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import adnetwork.AdNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syranix.a3dcubelivewallpaper.MainActivity;
import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.adsinfo.InfoAds;
import syranix.a3dcubelivewallpaper.billings.Billings;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {

    /**
     * Lets ButterKnife re-enable clicks, as the main thread does after every click, and turns
     * the ads back on.
     */
    @After
    public void reenableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
        Billings.isRemovedAds = false;
    }

    private static void tap(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adOpensAfterTheSetNumberOfTapsAndOnShowAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Billing readiness is signalled by hand before any tap.
        main.onBillingInitialized();
        View cube = main.findViewById(R.id.cube_wallpaper);
        int shown = AdNetwork.shown;
        // The counter is static and its starting phase is unknown, so taps continue until shown
        // changes. The assertion fails if that takes more than three taps.
        for (int taps = 1; AdNetwork.shown == shown; taps++) {
            assertTrue(taps <= 3);
            tap(cube);
        }
        assertEquals(InfoAds.UNITY_APP_ID, AdNetwork.lastAppId);
        assertEquals(InfoAds.TEST, AdNetwork.lastTestMode);
        shown = AdNetwork.shown;
        // After an ad, two taps must show none and the third must show one, a period of three.
        tap(cube);
        tap(cube);
        assertEquals(shown, AdNetwork.shown);
        tap(cube);
        assertEquals(shown + 1, AdNetwork.shown);

        AdsUtils.getInstance().showAds();
        assertEquals(shown + 2, AdNetwork.shown);
    }

    @Test
    public void ownedNoAdsProductStopsTheAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The BillingProcessor subclass reports only NOADS as owned, and controlLists must set
        // isRemovedAds from that list.
        Billings.controlLists(new BillingProcessor(main, Billings.APP_LICENCE_KEY, main) {
            @Override
            public List<String> listOwnedProducts() {
                return Collections.singletonList(Billings.NOADS);
            }
        });
        assertTrue(Billings.isRemovedAds);
        int shown = AdNetwork.shown;
        // Three taps would complete a full period, so no ad here means the pacing is switched off.
        for (int i = 0; i < 3; i++)
            tap(main.findViewById(R.id.sphere_wallpaper));
        AdsUtils.getInstance().showAds();
        assertEquals(shown, AdNetwork.shown);
    }
}
