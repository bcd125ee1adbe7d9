/*
 * Lazy initializer for the format used to compare transaction days. The day, month and year
 * pattern drops the time of day, so timestamps on the same calendar day format identically. The
 * device's default locale is used.
 */
package app.transactions;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Day-precision format used to group transactions into sections.
 */
final class SectionDateFormat extends Lambda<SimpleDateFormat> implements kotlin.jvm.functions.Function0<SimpleDateFormat> {

    public static final SectionDateFormat INSTANCE = new SectionDateFormat();

    SectionDateFormat() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
    }

}
