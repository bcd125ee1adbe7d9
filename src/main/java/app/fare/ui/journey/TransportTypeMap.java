/*
 * Maps each TransactionItem.Type ordinal to a small case number, filled once when the class loads,
 * so code can branch on the array value instead of on the enum itself.
 */
package app.fare.ui.journey;

import app.card.core.data.transaction.TransactionItem;

public final class TransportTypeMap {
    // Case index for each transport type, looked up by the enum's ordinal.
    public static final int[] TRANSPORT_TYPE_CASES = new int[TransactionItem.Type.values().length];

    static {
        // Numbers start at 1, so any enum constant not assigned below keeps the array's default
        // value of 0.
        TRANSPORT_TYPE_CASES[TransactionItem.Type.BUS.ordinal()] = 1;
        TRANSPORT_TYPE_CASES[TransactionItem.Type.METRO.ordinal()] = 2;
        TRANSPORT_TYPE_CASES[TransactionItem.Type.TRAIN.ordinal()] = 3;
        TRANSPORT_TYPE_CASES[TransactionItem.Type.TRAM.ordinal()] = 4;
        TRANSPORT_TYPE_CASES[TransactionItem.Type.TICKET_MACHINE.ordinal()] = 5;
        TRANSPORT_TYPE_CASES[TransactionItem.Type.VENDING_MACHINE.ordinal()] = 6;
        TRANSPORT_TYPE_CASES[TransactionItem.Type.POS.ordinal()] = 7;
    }
}
