package com.jalravan.jalravan.dolarkur;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints each row its list shows. Surefire
 * does not pick it up by default: run it by name, mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityShowExchange activity = Robolectric.buildActivity(ActivityShowExchange.class).setup().get();
        RecyclerView list = showRates(activity);
        System.out.println(list.getChildCount() + " rows");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.paraBirimi) + " | " + text(row, R.id.alis) + " | " + text(row, R.id.satis));
        }
    }

    /** Waits for the activity's download to end, then lays its list out. */
    static RecyclerView showRates(ActivityShowExchange activity) throws InterruptedException {
        // AsyncTask turns FINISHED only after its result is delivered on the main thread. Without
        // idling the main looper each pass, this loop would never end.
        while (activity.taskFragment.downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.activity_main_reyclerView);
        // Nothing lays the list out here, so it is measured and placed by hand. Only laid-out rows
        // count as children, so 4000 pixels must be tall enough for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
