/*
 * ViewHolder that exposes its item view as the LayoutContainer root and resolves that view's
 * Context lazily, on the first getContext call.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

public class ItemViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    private final View rootView;

    private final Lazy context;

    /** Returns the view that represents this item. */
    @Override
    public View getContainerView() {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return view;
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "mItemView");
        rootView = itemView;
        // The context is read from itemView on first access and then cached; this stays valid
        // because a holder's itemView is fixed once the holder is constructed.
        context = LazyKt.lazy(() -> {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            return view.getContext();
        });
    }


    public Context getContext() {
        return (Context) context.getValue();
    }




}
