/*
 * Checks the trip list on the card info screen and TransactionAdapter directly: a day header only
 * on each day's first row, each trip type's icon and coloured fare, station colours by line, bus
 * route text, and rows with no known date. today() builds timestamps against the app's clock;
 * rows() binds every position to a fresh holder, and headers() reduces that to a string.
 */
package us.renlavex.checkezlink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.card.core.data.transaction.ItemDetails;
import app.card.core.data.transaction.TransactionItem;
import app.transactions.TransactionAdapter;
import app.ui.list.ItemViewHolder;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class CardInfoTest extends AppTest {
    /** Today at this time, in Unix seconds; the app's clock (Robolectric's) is set to now. */
    private static long today(int hour, int minute) {
        // Robolectric's clock is set to the wall clock so that the adapter's today and yesterday
        // agree with the Calendar below.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time.getTimeInMillis() / 1000;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int color(View row, int id) {
        // Reads the first ForegroundColorSpan covering the text's first character; the text must
        // be a Spanned holding one.
        return ((Spanned) ((TextView) row.findViewById(id)).getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void theReadCardsTripsShowADayHeaderOnTheirFirstRowWithTheirIconAndFare() throws Exception {
        ActivityController<MainActivity> app = start(true);
        // Bus at 11:00 and top-up at 10:00 today, then a metro trip 86400 seconds before 10:00, so
        // newest first spans two days.
        tap(app, purse(500), record(1, -150, today(11, 0), "BUS 174"), record(3, 1000, today(10, 0), ""),
                record(2, -90, today(10, 0) - 86400, "EW12NS01"));
        await(() -> {
            RecyclerView list = app.get().findViewById(R.id.rv_transactions);
            return list != null && list.getChildCount() == 3;
        });
        RecyclerView list = app.get().findViewById(R.id.rv_transactions);
        View bus = list.getChildAt(0), topUp = list.getChildAt(1), metro = list.getChildAt(2);
        assertEquals(View.VISIBLE, bus.findViewById(R.id.layout_date).getVisibility());
        assertEquals("Today", text(bus, R.id.tv_date));
        assertEquals(View.GONE, topUp.findViewById(R.id.layout_date).getVisibility());
        assertEquals(View.VISIBLE, metro.findViewById(R.id.layout_date).getVisibility());
        assertEquals("Yesterday", text(metro, R.id.tv_date));

        // From the parser's start "Bus" and end "174", the start station view shows "Bus 174".
        assertEquals("Bus 174", text(bus, R.id.tv_start_station));
        assertEquals(R.drawable.ic_bus, icon(bus));
        assertEquals(R.drawable.ic_topup, icon(topUp));
        assertEquals(R.drawable.ic_mrt, icon(metro));
        assertEquals("-$1.50", text(bus, R.id.tv_fare));
        // A debit fare is grey and the top-up's credit is green.
        assertEquals(app.get().getColor(R.color.color_text_grey), ((TextView) bus.findViewById(R.id.tv_fare)).getCurrentTextColor());
        assertEquals("+$10.00", text(topUp, R.id.tv_fare));
        assertEquals(app.get().getColor(R.color.app_green_color), ((TextView) topUp.findViewById(R.id.tv_fare)).getCurrentTextColor());
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imv_transit_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsGroupByDayStationsTakeTheirLineColourBusRoutesSplitAndUnknownDatesSaySo() {
        MainActivity activity = start(true).get();
        TransactionAdapter adapter = new TransactionAdapter(activity);
        long midnight = today(0, 0);
        // Metro at 00:01 today, a bus at 23:59 yesterday and a POS payment at timestamp 0.
        adapter.submitList(Arrays.asList(
                new TransactionItem(midnight + 60, -90, TransactionItem.Type.METRO, "-$0.90", null, null, null,
                        new ItemDetails("EW12", "EW12"), new ItemDetails("XX01", "XX01")),
                bus(midnight - 60),
                new TransactionItem(0, -50, TransactionItem.Type.POS, "-$0.50", null, "Shop", null, null, null)));
        View[] rows = rows(adapter, activity);
        // 00:01 and 23:59 the day before are two days: both open a section.
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.layout_date).getVisibility());
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.layout_date).getVisibility());
        // The start station takes the EW line's colour; the unknown XX01 end falls back to grey.
        assertEquals(activity.getColor(R.color.line_ew), color(rows[0], R.id.tv_start_station));
        assertEquals(activity.getColor(R.color.color_text_grey), color(rows[0], R.id.tv_end_station));
        // The bus row stores "Bus174" with an empty end name and still shows "Bus 174", in grey.
        assertEquals("Bus 174", text(rows[1], R.id.tv_start_station));
        assertEquals(activity.getColor(R.color.color_text_grey), color(rows[1], R.id.tv_start_station));
        // Timestamp 0 is shown as an unknown date, with the start time hidden.
        assertEquals("Unknown", text(rows[2], R.id.tv_date));
        assertEquals(View.GONE, rows[2].findViewById(R.id.tv_time_start).getVisibility());
    }

    private static TransactionItem bus(long timestamp) {
        // A bus trip whose route sits in one name, "Bus174", with an empty end; only the timestamp
        // varies.
        return new TransactionItem(timestamp, -150, TransactionItem.Type.BUS, "-$1.50", "Bus174", "Bus174", "", null, null);
    }

    /** Each row of the adapter's list bound to a new holder, as the list binds them. */
    private static View[] rows(TransactionAdapter adapter, MainActivity activity) {
        View[] rows = new View[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // A fresh holder per row, created in a throwaway FrameLayout with view type 0, so one
            // row's binding can't carry into the next.
            ItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        return rows;
    }

    /** "H" for a row that shows its day header, "-" for one that doesn't. */
    private static String headers(TransactionAdapter adapter, MainActivity activity) {
        StringBuilder shown = new StringBuilder();
        for (View row : rows(adapter, activity)) {
            shown.append(row.findViewById(R.id.layout_date).getVisibility() == View.VISIBLE ? 'H' : '-');
        }
        return shown.toString();
    }

    @Test
    public void rowsSharingATimestampOrMovedDownByANewerTripShowOneHeaderADay() throws Exception {
        MainActivity activity = start(true).get();
        TransactionAdapter adapter = new TransactionAdapter(activity);
        long noon = today(12, 0);
        // first and second share noon exactly; dayBefore is 86400 seconds earlier.
        TransactionItem first = bus(noon), second = bus(noon), dayBefore = bus(noon - 86400);
        adapter.submitList(Arrays.asList(first, second, dayBefore));
        // Only the first row of a day shows the header: the tie at noon gets none.
        assertEquals("H-H", headers(adapter, activity));
        // A newer trip at 12:01 pushes first down to position 1, where it must lose its header.
        adapter.submitList(Arrays.asList(bus(noon + 60), first, second, dayBefore));
        // The new list isn't in place at once; the count is awaited before rows are bound again.
        await(() -> adapter.getItemCount() == 4);
        assertEquals("H--H", headers(adapter, activity));
    }
}
