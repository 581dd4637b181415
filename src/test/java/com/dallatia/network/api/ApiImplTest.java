/*
 * Checks that the device-info call still emits a reply bean when the server answers with an error
 * status. A JSON error body is read into the bean, while an empty body or a non-JSON body yields a
 * bean with no result and no data.
 */
package com.dallatia.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.DeviceInfoResponseBean;
import com.dallatia.network.dallatia.function.DeviceInfoFunction;

import org.junit.Test;

/** ApiImpl turns HTTP failures into reply beans instead of errors. */
public class ApiImplTest extends RecorderTest {
    @Test
    public void errorBodyOf401IsParsedAndUnreadableBodiesGiveAnEmptyBean() throws Exception {
        recorder.failNext(401, "{\"result\":\"failed\",\"data\":{\"channel_num\":0}}");
        BaseResponseBean<DeviceInfoResponseBean> unauthorized = await(DeviceInfoFunction.getDeviceInfoParameter(context, info()));
        assertEquals("failed", unauthorized.getResult());
        assertEquals(Integer.valueOf(0), unauthorized.getData().getChannel_num());

        // An error instead of a value would leave await with nothing and fail the test, so these
        // null fields show the failure became an empty bean.
        recorder.failNext(404, "");
        BaseResponseBean<DeviceInfoResponseBean> missing = await(DeviceInfoFunction.getDeviceInfoParameter(context, info()));
        assertNull(missing.getResult());
        assertNull(missing.getData());

        recorder.failNext(500, "<html>Internal Server Error</html>");
        BaseResponseBean<DeviceInfoResponseBean> page = await(DeviceInfoFunction.getDeviceInfoParameter(context, info()));
        assertNull(page.getResult());
        assertNull(page.getData());
    }
}
