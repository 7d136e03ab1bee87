/*
 * Binds rows through FeedsAdapter and DovizAdapter directly, without a RecyclerView, and checks
 * the text and flag that each row view receives. The bind helper creates a holder under a bare
 * FrameLayout and binds it at a given position.
 */
package com.jalravan.jalravan.dolarkur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void feedsAdapterBindsARowWithTheFlagOfItsPosition() {
        ArrayList<DovizModel> rows = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // For i = 0 this gives the name PARA 0, buying 30 and selling 40, which are the values
            // the first row must show.
            rows.add(new DovizModel("1", "PARA " + i, "3" + i, "4" + i, 0));
        }
        FeedsAdapter adapter = new FeedsAdapter(context, rows);
        FeedsAdapter.MyViewHolder first = bind(adapter, 0);
        FeedsAdapter.MyViewHolder past = bind(adapter, 24);

        assertEquals("PARA 0|30|40", StartApp.text(first.itemView, R.id.paraBirimi) + "|"
                + StartApp.text(first.itemView, R.id.alis) + "|" + StartApp.text(first.itemView, R.id.satis));
        assertEquals(R.drawable.us_flag, flagOf(first));
        // The last position, 24, is expected to fall back to the launcher background instead of a
        // flag.
        assertEquals(R.drawable.ic_launcher_background, flagOf(past));
    }

    @Test
    public void dovizAdapterBindsUnitAndNameAsTheHeader() {
        HashMap<String, String> row = new HashMap<>();
        row.put("Unit", "1");
        row.put("Isim", "ABD DOLARI");
        row.put("ForexBuying", "32.1");
        row.put("ForexSelling", "32.2");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(row);

        DovizAdapter.ViewHolder holder = bind(new DovizAdapter(rows, context), 0);

        // The name field joins Unit and Isim with a space, so 1 and ABD DOLARI read as 1 ABD
        // DOLARI.
        assertEquals("1 ABD DOLARI|32.1|32.2", StartApp.text(holder.itemView, R.id.paraBirimi) + "|"
                + StartApp.text(holder.itemView, R.id.alis) + "|" + StartApp.text(holder.itemView, R.id.satis));
    }

    /**
     * Calling createViewHolder and bindViewHolder on the adapter directly, with view type 0, runs
     * onCreateViewHolder and onBindViewHolder without any layout pass.
     */
    private <H extends RecyclerView.ViewHolder> H bind(RecyclerView.Adapter<H> adapter, int position) {
        H holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static int flagOf(FeedsAdapter.MyViewHolder holder) {
        ImageView flag = holder.itemView.findViewById(R.id.flag);
        // The shadow reports the resource id that the drawable was created from, so the test
        // compares ids instead of images.
        return shadowOf(flag.getDrawable()).getCreatedFromResId();
    }
}
