/*
 * Tells DiffUtil how transaction lists changed between updates. Two items count as the same entry
 * when their timestamps match. Their row needs no rebinding when the amount, the entry and exit
 * location names and the type name all match. Missing entry, exit or type details compare as null
 * names, so two items that both lack them are equal on that field.
 */
package app.transactions;

import androidx.recyclerview.widget.DiffUtil;

import app.card.core.data.transaction.ItemDetails;
import app.card.core.data.transaction.TransactionItem;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDiffCallback extends DiffUtil.ItemCallback<TransactionItem> {
    TransactionDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(TransactionItem oldItem, TransactionItem newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        // Checks run in order and the first mismatch returns false; amounts are compared with
        // equals, so two null amounts match.
        if (Intrinsics.areEqual(oldItem.getAmount(), newItem.getAmount())) {
            ItemDetails details = oldItem.getEntry();
            String newTypeName = null;
            String oldValue = null;
            // A missing entry gives a null name instead of failing.
            if (details != null) {
                oldValue = details.getName();
            }
            details = newItem.getEntry();
            String newValue = null;
            if (details != null) {
                newValue = details.getName();
            }
            if (Intrinsics.areEqual(oldValue, newValue)) {
                details = oldItem.getExit();
                oldValue = null;
                if (details != null) {
                    oldValue = details.getName();
                }
                ItemDetails newDetails = newItem.getExit();
                newValue = null;

                if (newDetails != null) {
                    newValue = newDetails.getName();
                }

                if (Intrinsics.areEqual(oldValue, newValue)) {
                    // Types are compared by name, so a null type matches only another null type.
                    oldValue = (oldItem.getType() == null) ? null : oldItem.getType().name();
                    newTypeName = (newItem.getType() == null) ? null : newItem.getType().name();
                    if (Intrinsics.areEqual(oldValue, newTypeName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean areItemsTheSame(TransactionItem oldItem, TransactionItem newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        // Identity rests on the timestamp alone: items with equal timestamps are paired up, and
        // areContentsTheSame then decides whether the row is redrawn.
        if (oldItem.getTimestamp() == newItem.getTimestamp()) {
            return true;
        }

        return false;
    }
}
