/*
 * List adapter that shows transactions as trip rows grouped into day sections. Each bind works out
 * whether its row starts a new day by comparing the row's formatted date with the previous row's.
 * It caches that flag per position in a lazily created map and passes it, together with a last-row
 * flag, to TripItemViewHolder. onListUpdated empties the map, so flags computed for an old list
 * are dropped. Item identity and change detection come from TransactionDiffCallback.
 */
package app.transactions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.card.core.R;
import app.card.core.data.transaction.TransactionItem;
import app.fare.ui.journey.TripItemViewHolder;
import app.ui.list.DiffListAdapter;
import app.ui.list.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import us.renlavex.myfarebot.presentation.util.TimeKt;

public final class TransactionAdapter extends DiffListAdapter<TransactionItem> {

    private final Context context;
    /**
     * Maps a position to its starts-a-section flag; onBindViewHolder fills it.
     */
    private final Lazy firstItemInSection;
    /**
     * One SimpleDateFormat per adapter, created on the first formatDate call; SimpleDateFormat
     * isn't thread-safe, so it belongs to the binding thread only.
     */
    private final Lazy dateFormat;

    public TransactionAdapter(Context context) {
        super(context, null);

        this.context = context;

        this.firstItemInSection = LazyKt.lazy(SectionHeaderMap.INSTANCE);
        this.dateFormat = LazyKt.lazy(SectionDateFormat.INSTANCE);
    }

    private final boolean isFirstInSection(int position) {
        // The first row always opens a section.
        if (position == 0) return true;

        TransactionItem item1 = getItem(position);
        TransactionItem item2 = getItem(position - 1);

        // Grouping is done by day:
        // an item starts a section when its date differs from the previous item's date.
        return !Intrinsics.areEqual(
                (item1 == null) ? null : formatDate(item1.getTimestamp()),
                (item2 == null) ? null : formatDate(item2.getTimestamp()));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        TransactionItem item = getItem(position);
        Boolean cached;
        HashMap<Long, Boolean> firstItemMap = getFirstItemMap();
        // The cache key is the row's position, so rows sharing a timestamp keep their own flag;
        // onListUpdated clears the map when a new list is committed.
        Long key = Long.valueOf(position);

        // Cache whether the item starts a new day section.
        cached = firstItemMap.get(key);
        // Computed only on a cache miss. Example: rows at 10:00 and 18:00 on the same day format
        // to the same string, so the second row gets false; a row just after midnight formats to
        // the next day and gets true.
        if (cached == null) cached = isFirstInSection(position);
        Intrinsics.checkExpressionValueIsNotNull(cached, "mFirstItemInSectionMap[m…stItemInSection(position)");
        boolean firstItemInSection = cached.booleanValue();
        HashMap<Long, Boolean> updatedMap = getFirstItemMap();
        Long updatedKey = Long.valueOf(position);

        updatedMap.put(updatedKey, Boolean.valueOf(firstItemInSection));

        Object candidate = holder;

        // Holders of any other type are left unbound; only a TripItemViewHolder receives data.
        if (!(holder instanceof TripItemViewHolder)) {
            candidate = null;
        }

        TripItemViewHolder tripItemViewHolder = (TripItemViewHolder) candidate;
        if (tripItemViewHolder != null) {
            List<TransactionItem> currentList = getCurrentList();
            // The last-row flag is true only at index size - 1; with a null list the size counts
            // as 0, so no position matches.
            tripItemViewHolder.bind(item, firstItemInSection, position == ((currentList != null) ? currentList.size() : 0) - 1);
        }
    }

    @Override
    public void onListUpdated() {
        // After a list change a position may hold a different item, so the cached flags are
        // cleared.
        getFirstItemMap().clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View itemView = inflateItemView(R.layout.item_ezlink_transaction_details, parent);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflateItemView(R.layout…nsaction_details, parent)");
        // Every row uses this holder whatever the viewType, in line with the single type 0 from
        // getItemType.
        return new TripItemViewHolder(itemView);
    }

    @Override
    public DiffUtil.ItemCallback<TransactionItem> createDiffCallback() {
        return new TransactionDiffCallback();
    }

    private final HashMap<Long, Boolean> getFirstItemMap() {
        return (HashMap) firstItemInSection.getValue();
    }

    private final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) dateFormat.getValue();
    }

    /**
     * The timestamp goes through TimeKt.secondsToMillis before it is wrapped in a Date, and the
     * result is formatted in the device's default time zone.
     */
    private final String formatDate(long seconds) {
        return getDateFormat().format(new Date(TimeKt.secondsToMillis(seconds)));
    }

}
