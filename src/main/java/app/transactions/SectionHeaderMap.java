package app.transactions;

import i.c0.c.j_2;

import java.util.HashMap;

final class SectionHeaderMap extends j_2<HashMap<Long, Boolean>> implements i.c0.b.a<HashMap<Long, Boolean>> {

    public static final SectionHeaderMap INSTANCE = new SectionHeaderMap();

    SectionHeaderMap() {
        super(0);
    }

    @Override
    public final HashMap<Long, Boolean> b() {
        // Returns a new empty map on every call; nothing is shared between callers.
        return new HashMap();
    }

}
