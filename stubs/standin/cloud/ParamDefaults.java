/*
 * Part of the stand-in cloud server (see CloudServer): the parameters an alarm host holds before
 * anything is set, as the settings screens read them.
 */
package standin.cloud;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class ParamDefaults {
    private ParamDefaults() {
    }

    /** The host's clock parameter: "yyyy-MM-dd HH:mm:ss,0w" with w = 1 (Monday) .. 7. */
    static final String CLOCK_ID = "71";

    /** Parameters of one paraType / paraOrder, by paraID. */
    static Map<String, String> multi(String type, String order) {
        Map<String, String> m = new LinkedHashMap<>();
        if ("1".equals(type)) {
            // one zone: IDs 1..12; 10 (return interval) counts from 1
            for (int id = 1; id <= 12; id++) {
                m.put(String.valueOf(id), id == 10 ? "1" : "0");
            }
        } else if ("2".equals(type) || "4".equals(type)) {
            // receiver phones (number, type) / user codes (type, name), in pairs
            for (int id = 1; id <= 16; id++) {
                m.put(String.valueOf(id), "4".equals(type) ? (id % 2 == 1 ? "0" : "") : (id % 2 == 1 ? "" : "0"));
            }
        } else if ("3".equals(type)) {
            // a timer: switch, arm "HHmm", disarm "HHmm", weekdays, zones
            m.put("1", "0");
            m.put("2", "0800");
            m.put("3", "1800");
            m.put("4", "0000000");
            m.put("5", "");
        } else if ("5".equals(type)) {
            // a cross-zone rule: zone 1, zone 2, text, trigger count
            m.put("1", "0");
            m.put("2", "0");
            m.put("3", "");
            m.put("4", "0");
        }
        return m;
    }

    /** A single parameter by paraID. */
    static String single(String id) {
        if (CLOCK_ID.equals(id)) {
            Calendar c = Calendar.getInstance();
            int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + ",0" + weekday;
        }
        return "0";
    }
}
