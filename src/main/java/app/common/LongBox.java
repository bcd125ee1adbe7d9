/*
 * Serializable holder for one nullable Long, read through getValue.
 */
package app.common;

import java.io.Serializable;

public final class LongBox implements Serializable {
    private Long value;

    public final Long getValue() {
        return value;
    }

}
