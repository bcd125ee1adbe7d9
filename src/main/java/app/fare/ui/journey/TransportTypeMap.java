package app.fare.ui.journey;

import app.fare.kit.data.model.CardTransaction;

/**
 * Maps each transport type's ordinal to a case number from 1 to 7. Types not listed here keep 0.
 */
public final class TransportTypeMap {
    // Case index for each transport type, looked up by the enum's ordinal.
    public static final int[] TRANSPORT_TYPE_CASES = new int[CardTransaction.TransportType.values().length];

    static {
        TRANSPORT_TYPE_CASES[CardTransaction.TransportType.BUS.ordinal()] = 1;
        TRANSPORT_TYPE_CASES[CardTransaction.TransportType.METRO.ordinal()] = 2;
        TRANSPORT_TYPE_CASES[CardTransaction.TransportType.TRAIN.ordinal()] = 3;
        TRANSPORT_TYPE_CASES[CardTransaction.TransportType.TRAM.ordinal()] = 4;
        TRANSPORT_TYPE_CASES[CardTransaction.TransportType.TICKET_MACHINE.ordinal()] = 5;
        TRANSPORT_TYPE_CASES[CardTransaction.TransportType.VENDING_MACHINE.ordinal()] = 6;
        TRANSPORT_TYPE_CASES[CardTransaction.TransportType.POS.ordinal()] = 7;
    }
}
