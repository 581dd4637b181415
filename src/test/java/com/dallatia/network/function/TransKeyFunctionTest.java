package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.function.TransKeyFunction;

import org.junit.Test;

public class TransKeyFunctionTest extends RecorderTest {
    @Test
    public void sessionTransKeyCarriesTheSessionAndAsksForBothTypes() throws Exception {
        BaseResponseBean<TransKeyResponseBean> reply = await(TransKeyFunction.getTransKey(context, info()));
        assertEquals("session=abc", recorder.lastRequest().header("Cookie"));
        assertEquals("csrf-123", recorder.lastRequest().header("X-csrftoken"));
        assertEquals("{\"data\":{\"type\":[\"base_salt\",\"base_x_public\"]}}", recorder.lastRequest().body);
        assertEquals("success", reply.getResult());
    }
}
