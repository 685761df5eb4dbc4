/*
 * Holds the no-ads product id and a static flag for whether ads were removed; controlLists sets
 * the flag from the products a BillingProcessor reports as owned.
 */
package syranix.a3dcubelivewallpaper.billings;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.List;

public class Billings {

    public static String APP_LICENCE_KEY = "YOUR_LICENSE_KEY";
    public static String NOADS="syranix.a3dcubelivewallpaper.noadspurchase";
    public static boolean isRemovedAds=false;

    public static void controlLists(BillingProcessor billingProcessor){
        List<String> billList = billingProcessor.listOwnedProducts();
        // A null list leaves the flag unchanged; the flag is only ever set to true here, never
        // reset.
        if (billList != null) {
            for (String s : billList) {
               if(s.equals(NOADS))
                   isRemovedAds=true;
            }
        }
    }

}
