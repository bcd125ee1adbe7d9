/*
 * Lazy initializer that supplies an empty map from row position to whether that row starts a day
 * section; each adapter creates one on first use.
 */
package app.transactions;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

final class SectionHeaderMap extends Lambda<HashMap<Long, Boolean>> implements kotlin.jvm.functions.Function0<HashMap<Long, Boolean>> {

    public static final SectionHeaderMap INSTANCE = new SectionHeaderMap();

    SectionHeaderMap() {
        super(0);
    }

    @Override
    public final HashMap<Long, Boolean> invoke() {
        return new HashMap();
    }

}
