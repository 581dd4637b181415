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
    /** The host's time zone, "+hh:mm" written "*hh:mm" (the id the time screen asks after 66..71). */
    static final String TIME_ZONE_ID = "76";
    static final int USER_CODES = 8;
    /** Text parameters, empty at first: DNS, GPRS APN/user/password, centre phones and CID, net IPs, e-mail texts. */
    private static final String TEXT_IDS = ",7,8,9,10,17,18,19,33,35,49,51,52,53,54,";

    /** Parameters of one paraType / paraOrder, by paraID. */
    static Map<String, String> multi(String type, String order) {
        Map<String, String> m = new LinkedHashMap<>();
        if ("1".equals(type)) {
            // one zone: IDs 1..12; 10 (return interval) counts from 1
            for (int id = 1; id <= 12; id++) {
                m.put(String.valueOf(id), id == 10 ? "1" : "0");
            }
        } else if ("2".equals(type)) {
            // 8 receiver phones, read and written as pairs (number, type) of one order
            for (int id = 1; id <= 16; id++) {
                m.put(String.valueOf(id), id % 2 == 1 ? "" : "0");
            }
        } else if ("4".equals(type)) {
            // one user code (order 1..USER_CODES): its type in two digits, then the code
            m.put("1", "00");
        } else if ("3".equals(type)) {
            // a timer: switch, arm "HHmm", disarm "HHmm", weekdays (a decimal bit mask, read back
            // by CloudServer as 7 binary digits, Monday first), zones (8 per group, 40 zones)
            m.put("1", "0");
            m.put("2", "0800");
            m.put("3", "1800");
            m.put("4", "0");
            m.put("5", "0,0,0,0,0");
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
        if (TIME_ZONE_ID.equals(id)) {
            return "-00:00"; // as the time screen's zone wheel reads it ("*" for "+")
        }
        if (TEXT_IDS.contains("," + id + ",")) {
            return "";
        }
        if ("37".equals(id)) {
            return "10"; // the least heartbeat the network screen saves
        }
        if ("22".equals(id) || "23".equals(id)) {
            return "50"; // the least DTMF times the centre screen saves
        }
        return "73".equals(id) ? "00000000" : "0"; // 73: the wireless siren code, 8 digits 0..3
    }
}
