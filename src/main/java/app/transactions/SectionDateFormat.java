package app.transactions;

import i.c0.c.j_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Day-precision format used to group transactions into sections.
 */
final class SectionDateFormat extends j_2<SimpleDateFormat> implements i.c0.b.a<SimpleDateFormat> {

    public static final SectionDateFormat INSTANCE = new SectionDateFormat();

    SectionDateFormat() {
        super(0);
    }

    @Override
    public final SimpleDateFormat b() {
        // Holds only day, month and year in the default locale, so all times within one local day
        // format alike.
        return new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
    }

}
