/*
 * Fetches transfer keys two ways. The session path sends the cookie and CSRF header and asks for
 * both key types in one body. The login path sends those headers empty and, asked for the public
 * key type only, must return the same key and seq as the session path did.
 */
package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.function.TransKeyFunction;

import org.junit.Test;

import java.util.List;

public class TransKeyFunctionTest extends RecorderTest {
    @Test
    public void sessionPathCarriesTheSessionAndLoginPathTheSameKeysWithout() throws Exception {
        List<TransKeyResponseBean.KeyLists> keys = await(TransKeyFunction.getTransKey(context, info())).getData().getKeyLists();
        assertEquals("session=abc", recorder.lastRequest().header("Cookie"));
        assertEquals("csrf-123", recorder.lastRequest().header("X-csrftoken"));
        assertEquals("{\"data\":{\"type\":[\"base_salt\",\"base_x_public\"]}}", recorder.lastRequest().body);
        assertEquals(2, keys.size());
        assertEquals(TransKeyFunction.TYPE_SALT, keys.get(0).getType());
        assertEquals(TransKeyFunction.TYPE_X_PUB, keys.get(1).getType());

        // Asked for one type, so exactly one key comes back; matching key and seq show that both
        // paths hand out the same key.
        List<TransKeyResponseBean.KeyLists> again = await(TransKeyFunction.getLoginTransKey(context, info(), TransKeyFunction.TYPE_X_PUB)).getData().getKeyLists();
        assertEquals("", recorder.lastRequest().header("Cookie"));
        assertEquals("", recorder.lastRequest().header("X-csrftoken"));
        assertEquals(1, again.size());
        assertEquals(keys.get(1).getKey(), again.get(0).getKey());
        assertEquals(keys.get(1).getSeq(), again.get(0).getSeq());
    }
}
