// Stands in for a real CEPAS card (a device) and the NFC service that reaches it: the tag's
// INfcTag answers the CEPAS commands from the card data it was made with, so the app's own
// IsoDep code runs unchanged.
package app.standin;

import android.nfc.INfcTag;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class CepasCardStandIn extends INfcTag.Default {
    private static final int NFC_B = 2;
    private static final int ISO_DEP = 3;
    private static final int PURSE = 3;

    private final byte[] purse;
    private final List<byte[]> history;

    private CepasCardStandIn(byte[] purse, List<byte[]> history) {
        this.purse = purse;
        this.history = history;
    }

    /** A tag (IsoDep + NfcB) of a card holding this purse record (or none) and these log records. */
    public static Tag tag(byte[] purse, List<byte[]> history) {
        Bundle nfcB = new Bundle();
        nfcB.putByteArray("appdata", new byte[4]);
        nfcB.putByteArray("protinfo", new byte[3]);
        return new Tag(new byte[] {0x12, 0x34, 0x56, 0x78}, new int[] {ISO_DEP, NFC_B},
                new Bundle[] {new Bundle(), nfcB}, 1, 0L, new CepasCardStandIn(purse, history));
    }

    @Override
    public int connect(int handle, int technology) {
        // -21: the technology is not supported
        return technology == ISO_DEP || technology == NFC_B ? 0 : -21;
    }

    @Override
    public boolean isPresent(int handle) {
        return true;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    @Override
    public TransceiveResult transceive(int handle, byte[] data, boolean raw) {
        return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer(data));
    }

    /** CLA 90, INS 32, P1 = purse number: the purse record, or with a one-byte data field the log from that record on. */
    private byte[] answer(byte[] apdu) {
        if (apdu.length < 5) return status(0x67, 0x00);
        if ((apdu[0] & 0xFF) != 0x90) return status(0x6E, 0x00);
        if (apdu[1] != 0x32) return status(0x6D, 0x00);
        if (apdu[2] != PURSE) return status(0x6A, 0x82);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (apdu.length == 5) {
            if (purse == null) return status(0x6A, 0x82);
            out.write(purse, 0, purse.length);
        } else if (apdu[4] == 1 && apdu.length >= 6) {
            for (int i = apdu[5] & 0xFF; i < history.size(); i++) {
                out.write(history.get(i), 0, history.get(i).length);
            }
        } else {
            return status(0x67, 0x00);
        }
        out.write(0x90);
        out.write(0x00);
        return out.toByteArray();
    }

    private static byte[] status(int sw1, int sw2) {
        return new byte[] {(byte) sw1, (byte) sw2};
    }
}
