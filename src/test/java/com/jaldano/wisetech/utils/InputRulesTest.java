/*
 * Pins down the input checks used around login and registration: the MD5 digest expected as 32
 * lowercase hex digits, and RegularUtil's phone, email, IP and host-name patterns, each shown with
 * samples it accepts and rejects.
 */
package com.jaldano.wisetech.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** MD5 behind the login/register password encoding, and the checks of RegularUtil. */
public class InputRulesTest {

    @Test
    public void md5IsThe32HexDigitsTheLoginEncodingInterleaves() {
        // Even empty input yields a full 32-digit digest, not an empty string.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", new MD5().getMD5ofStr(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", new MD5().getMD5ofStr("123456"));
        // non-ASCII account names are digested as UTF-8
        assertEquals("c03410a5204b21cd8229ff754688d743", new MD5().getMD5ofStr("ü"));
    }

    @Test
    public void phoneIsAChineseMobileNumberAndEmailNeedsADomain() {
        assertTrue(RegularUtil.isPhone("13812345678"));
        // Eleven digits are not enough; the first digit must be 1.
        assertFalse(RegularUtil.isPhone("23812345678"));
        // Ten digits fail, so the length is fixed at eleven.
        assertFalse(RegularUtil.isPhone("1381234567"));
        assertFalse(RegularUtil.isPhone("a@b.com"));
        assertTrue(RegularUtil.isEmail("first.last@mail.example.com"));
        // A domain without a dot is refused.
        assertFalse(RegularUtil.isEmail("first@example"));
        assertFalse(RegularUtil.isEmail("13812345678"));
        // Null gives false instead of throwing.
        assertFalse(RegularUtil.isEmail(null));
    }

    @Test
    public void ipHasFourOctetsUpTo255AndHostsNeedADot() {
        assertTrue(RegularUtil.isIP("192.168.1.255"));
        // 256 is one past the largest octet.
        assertFalse(RegularUtil.isIP("192.168.1.256"));
        assertFalse(RegularUtil.isIP("192.168.1"));
        assertFalse(RegularUtil.isIP("cms.example.com"));
        assertTrue(RegularUtil.Iswww("cms.example.com"));
        // A single label with no dot is not a host.
        assertFalse(RegularUtil.Iswww("localhost"));
        assertFalse(RegularUtil.Iswww("bad_host.com"));
    }
}
