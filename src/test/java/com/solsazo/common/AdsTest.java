/*
 * Robolectric tests cover three things: which ad views the event list keeps, that a context with
 * the full package name adds no ad views, and how the CollectionUtils helpers handle duplicates,
 * large sizes, unmodifiable results and mismatched lengths.
 */
package com.solsazo.common;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.common.util.CollectionUtils;
import com.solsazo.mypartyplanner.PartyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The lite build's ads: every ad service fails here, and the house banner is what stays. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void liteEventListFallsBackToTheHouseBanner() {
        Activity activity = Robolectric.buildActivity(PartyListActivity.class).setup().get();
        LinearLayout ads = (LinearLayout) activity.findViewById(R.id.myAdviewLayout);
        AdBannerView banner = null;
        // Every child except the banner must be GONE. If there is no AdBannerView among the
        // children, banner stays null and the click below throws NullPointerException.
        for (int i = 0; i < ads.getChildCount(); i++) {
            View child = ads.getChildAt(i);
            if (child instanceof AdBannerView) banner = (AdBannerView) child;
            else assertEquals(View.GONE, child.getVisibility());
        }
        // The full-version button must start a VIEW intent whose data is a Play Store app link.
        banner.findViewById(R.id.buttonGetFullVersion).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/"));
    }

    @Test
    public void fullBuildAddsNoAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(com.solsazo.mypartyplannerlite.R.layout.main);
        // Only getPackageName is overridden, so loadAds sees the full package name while the lite
        // layout's ad container is still in place.
        ContextWrapper full = new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "com.solsazo.mypartyplanner";
            }
        };
        new AppUtils(full).loadAds(activity);
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.myAdviewLayout)).getChildCount());
    }

    @Test
    public void mapAndSetHelpers() {
        // Keys a, b, a with values 1, 2, 3: the second a overwrites the first, giving size 2 and a
        // mapped to 3.
        Map<String, Integer> small = CollectionUtils.mapOfKeyValueArrays(new String[] {"a", "b", "a"}, new Integer[] {1, 2, 3});
        assertEquals(2, small.size());
        assertEquals(Integer.valueOf(3), small.get("a"));
        // 300 entries pass the 256 cutoff for the 1.0 load factor, so this builds a HashMap
        // instead of an ArrayMap.
        String[] keys = new String[300];
        Integer[] values = new Integer[300];
        for (int i = 0; i < 300; i++) {
            keys[i] = "k" + i;
            values[i] = i;
        }
        Map<String, Integer> large = CollectionUtils.mapOfKeyValueArrays(keys, values);
        assertEquals(300, large.size());
        assertEquals(Integer.valueOf(299), large.get("k299"));
        try {
            // The result is wrapped by unmodifiableMap, so put must throw
            // UnsupportedOperationException.
            large.put("x", 1);
            fail("the map is unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // Three keys against two values fail the length check before anything is copied.
            CollectionUtils.mapOfKeyValueArrays(new String[] {"a", "b", "c"}, new Integer[] {1, 2});
            fail("lengths differ");
        } catch (IllegalArgumentException expected) {
            assertEquals("Key and values array lengths not equal: 3 != 2", expected.getMessage());
        }

        // Three arguments pick the fixed three-element overload. The repeated x collapses, leaving
        // two elements.
        Set<String> few = CollectionUtils.setOf("x", "y", "x");
        assertEquals(new HashSet<String>(Arrays.asList("x", "y")), few);
        // Seven arguments go past the fixed cases to the default branch, where the repeated 5
        // collapses and six remain.
        Set<Integer> many = CollectionUtils.setOf(1, 2, 3, 4, 5, 5, 6);
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6)), many);
        assertEquals(0, CollectionUtils.setOf().size());
    }
}
