package app.transactions;

import androidx.recyclerview.widget.DiffUtil;

import app.card.core.data.transaction.ItemDetails;
import app.card.core.data.transaction.TransactionItem;

import i.c0.c.i_2;

/**
 * Items are matched by timestamp, and contents by amount, entry name, exit name and type name.
 */
public final class TransactionDiffCallback extends DiffUtil.ItemCallback<TransactionItem> {
    TransactionDiffCallback() {
    }

    @Override
    public boolean a(TransactionItem oldItem, TransactionItem newItem) {
        i_2.c(oldItem, "oldItem");
        i_2.c(newItem, "newItem");
        // All four fields must be equal. A missing entry, exit or type counts as a null name.
        if (i_2.a(oldItem.getAmount(), newItem.getAmount())) {
            ItemDetails details = oldItem.getEntry();
            String newTypeName = null;
            String oldValue = null;
            if (details != null) {
                oldValue = details.getName();
            }
            details = newItem.getEntry();
            String newValue = null;
            if (details != null) {
                newValue = details.getName();
            }
            if (i_2.a(oldValue, newValue)) {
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

                if (i_2.a(oldValue, newValue)) {
                    oldValue = (oldItem.getType() == null) ? null : oldItem.getType().name();
                    newTypeName = (newItem.getType() == null) ? null : newItem.getType().name();
                    if (i_2.a(oldValue, newTypeName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean b(TransactionItem oldItem, TransactionItem newItem) {
        i_2.c(oldItem, "oldItem");
        i_2.c(newItem, "newItem");
        // Only the timestamp decides, so two transactions with the same timestamp are treated as
        // one item.
        if (oldItem.getTimestamp() == newItem.getTimestamp()) {
            return true;
        }

        return false;
    }
}
