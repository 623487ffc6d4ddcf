/*
 * Holds bill history items as a raw list, with Detail entries of code, name and date, and Group2
 * groupings that carry tags and child items.
 */
package app.billing3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BillHistory {
    public ArrayList items;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    }

    public static final class Detail {
        public String code;
        public String name;
        public Date date;
    }

    public static final class Group2 {
        public String status;
        public String deviceId;
        public List<String> tags;
        public String title;
        public String type;
        /**
         * children starts empty, so callers can add to it without a null check.
         */
        public ArrayList children = new ArrayList();
    }
}
