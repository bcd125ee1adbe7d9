/*
 * Base RecyclerView adapter that holds a list of T in one of two ways: through an AsyncListDiffer
 * built from the subclass's createDiffCallback, or, when useDiffer is overridden to return false,
 * in a plain field that is replaced wholesale. submitList, getItemCount, getItem and
 * getCurrentList all check useDiffer on every call, so a subclass must give the same answer for
 * its whole lifetime, or counts and items come from different lists. Every position reports the
 * single view type from getItemType.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import us.renlavex.myfarebot.presentation.util.GlideKt;
import us.renlavex.myfarebot.presentation.util.GlideRequestManager;

public abstract class DiffListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public abstract Context getContext();

    private final Lazy differ;

    private List<? extends T> items;


    public DiffListAdapter(Context context, Function2<? super T, ? super Integer, Unit> action) {

        Intrinsics.checkExpressionValueIsNotNull(getClass().getSimpleName(), "this::class.java.simpleName");
        // The differ is built on first use, not here, because createDiffCallback is a subclass
        // method and the subclass's fields are not yet set while this constructor runs.
        differ = LazyKt.lazy(() -> new AsyncListDiffer<>(this, createDiffCallback()));

        this.items = CollectionsKt.emptyList();

        // Lazily resolves an image request manager for the adapter's context; the result is not kept.
        LazyKt.lazy(() -> {
            GlideRequestManager requestManager = null;
            if (getContext() != null) {
                Context nonNullContext = getContext();
                if (nonNullContext == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                requestManager = GlideKt.with(nonNullContext);
            }
            return requestManager;
        });
    }

    public List<T> getItems() {
        return (List<T>) items;
    }

    public AsyncListDiffer<T> getDiffer() {
        return (AsyncListDiffer) differ.getValue();
    }

    /**
     * attachToRoot is false, so the RecyclerView adds the view itself; the parent only supplies
     * layout params.
     */
    public View inflateItemView(int layoutId, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return LayoutInflater.from(this.getContext()).inflate(layoutId, parent, false);
    }

    public void onListUpdated() {
    }

    public void submitList(List<? extends T> list) {
        if (useDiffer()) {
            // The differ computes the diff off the main thread, and onListUpdated runs only after
            // the new list is committed, so overrides see the updated current list.
            getDiffer().submitList((List<T>) list, () -> onListUpdated());
        } else {
            // No diff is computed on this path, so every row is rebound.
            setItems(list);
            notifyDataSetChanged();
        }
    }

    public void setItems(List<? extends T> items) {
        this.items = items;
    }

    public boolean useDiffer() {
        return true;
    }

    @Override
    public int getItemCount() {
        List collection;
        if (useDiffer()) {
            collection = getDiffer().getCurrentList();
        } else {
            collection = getItems();
            // A null plain list counts as empty; the differ path needs no such check because its
            // current list defaults to an empty list.
            if (collection == null) {
                return 0;
            }
        }
        return collection.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType();
    }

    public List<T> getCurrentList() {
        return useDiffer() ? (List<T>) getDiffer().getCurrentList() : getItems();
    }

    public abstract DiffUtil.ItemCallback<T> createDiffCallback();

    public abstract int getItemType();

    public T getItem(int position) {
        List<T> items;
        if (useDiffer()) {
            items = getDiffer().getCurrentList();
            Intrinsics.checkExpressionValueIsNotNull(items, "mDiffer.currentList");
        } else {
            items = getItems();
            if (items == null) return null;
        }
        // getOrNull returns null for a position outside 0..size-1 instead of throwing; for
        // example, position 3 in a 3-item list gives null.
        return CollectionsKt.getOrNull(items, position);
    }


}
