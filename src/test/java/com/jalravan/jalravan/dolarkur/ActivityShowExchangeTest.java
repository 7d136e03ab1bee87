package com.jalravan.jalravan.dolarkur;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityShowExchangeTest {

    @Test
    public void startsWithItsListAndBanner() {
        ActivityShowExchange activity = Robolectric.buildActivity(ActivityShowExchange.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.activity_main_reyclerView);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        View banner = activity.findViewById(R.id.adView2);
        assertTrue(banner instanceof AdView && banner.isShown());
    }
}
