/*
 * Drives the pre-login and device-description calls against the recorder inherited from
 * RecorderTest. Each test checks the beans the functions return and also what the recorder
 * captured of the last request: its body and its Cookie and X-csrftoken headers. The password test
 * depends on call order, because it reads the login range again after setting a first password and
 * a recovery question and expects both flags to have moved. The device test builds the device page
 * request from a menu entry that device info returned.
 */
package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.NoAttributeBean;
import com.dallatia.network.dallatia.bean.DeviceInfoResponseBean;
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;
import com.dallatia.network.dallatia.bean.DevicePasswordBean;
import com.dallatia.network.dallatia.bean.LoginRangeBean;
import com.dallatia.network.dallatia.bean.RecoverPasswordBean;
import com.dallatia.network.dallatia.function.DeviceInfoFunction;
import com.dallatia.network.dallatia.function.DevicePageFunction;
import com.dallatia.network.dallatia.function.LoginFunction;
import com.dallatia.network.dallatia.function.PasswordChangeFunction;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

/** Login range, first password, password recovery, device info and device page. */
public class LoginSessionTest extends RecorderTest {
    /**
     * Wraps the callback form of getLoginRange. It reads the result straight after the call, so it
     * relies on the callback having run before getLoginRange returns, and it yields null
     * otherwise.
     */
    private LoginRangeBean loginRange() {
        // A one-element array lets the anonymous callback store the bean, because a captured local
        // must be effectively final.
        final LoginRangeBean[] range = new LoginRangeBean[1];
        LoginFunction.getLoginRange("127.0.0.1:" + recorder.getPort(), new LoginFunction.ApiResult<LoginRangeBean>() {
            @Override
            public void onResponse(LoginRangeBean bean) {
                range[0] = bean;
            }
        });
        return range[0];
    }

    @Test
    public void loginRangeReadsTheDeviceLimitsBeforeLogin() {
        LoginRangeBean range = loginRange();
        // The login range request goes out with an empty body.
        assertEquals("", recorder.lastRequest().body);
        // A fresh device reports first_login_flag true and supports password recovery, but has no
        // recovery set.
        assertTrue(range.getFirst_login_flag());
        assertTrue(range.getSupport_recover_password());
        assertFalse(range.getUse_recover_password());
    }

    @Test
    public void loginRangeReportsNullWhenNothingListens() throws Exception {
        int port;
        // Binding to port 0 takes a free port, and closing the socket at the end of the try leaves
        // nothing listening on it.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // Seeded with a non-null bean so the assertion passes only if the callback ran and was
        // handed null; had it never run, the seed would remain.
        final LoginRangeBean[] range = {new LoginRangeBean()};
        LoginFunction.getLoginRange("127.0.0.1:" + port, bean -> range[0] = bean);
        assertNull(range[0]);
    }

    @Test
    public void firstPasswordIsSetOnceAndRecoveryIsSavedWithoutSession() throws Exception {
        DevicePasswordBean password = new DevicePasswordBean();
        password.setPassword("Abc12345");
        BaseRequestBean<DevicePasswordBean> first = new BaseRequestBean<>();
        first.setData(password);
        assertEquals("success", await(PasswordChangeFunction.setFirstPassword(context, first, info())).getResult());
        // The first-password call is sent with empty Cookie and X-csrftoken headers.
        assertEquals("", recorder.lastRequest().header("Cookie"));
        assertEquals("", recorder.lastRequest().header("X-csrftoken"));
        // Changes the bean already wrapped by first, so the next call resends the same request
        // with a new password. It fails because a first password is already set, and the login
        // range then clears first_login_flag.
        password.setPassword("Other999");
        assertEquals("failed", await(PasswordChangeFunction.setFirstPassword(context, first, info())).getResult());
        assertFalse(loginRange().getFirst_login_flag());

        BaseRequestBean<NoAttributeBean> empty = new BaseRequestBean<>();
        assertEquals("success", await(PasswordChangeFunction.getRecoverPasswordRange(context, empty, info())).getResult());
        // A request with no data serialises to an empty JSON object, unlike the empty body of the
        // login range call.
        assertEquals("{}", recorder.lastRequest().body);
        RecoverPasswordBean.Question question = new RecoverPasswordBean.Question();
        question.setQuestion("City of birth");
        question.setAnswer("Lyon");
        RecoverPasswordBean recover = new RecoverPasswordBean();
        recover.setUseRecoverPassword(true);
        recover.setQuestions(Collections.singletonList(question));
        BaseRequestBean<RecoverPasswordBean> set = new BaseRequestBean<>();
        set.setData(recover);
        assertEquals("success", await(PasswordChangeFunction.setRecoverPassword(context, set, info())).getResult());
        assertEquals("", recorder.lastRequest().header("Cookie"));
        assertEquals("success", await(PasswordChangeFunction.getRecoverPassword(context, empty, info())).getResult());
        // Saving the recovery question with useRecoverPassword true turns on use_recover_password,
        // which is false on a fresh device.
        assertTrue(loginRange().getUse_recover_password());
    }

    @Test
    public void deviceInfoListsThePagesThatDevicePageDescribes() throws Exception {
        DeviceInfoResponseBean info = await(DeviceInfoFunction.getDeviceInfoParameter(context, info())).getData();
        assertEquals("", recorder.lastRequest().body);
        // Unlike the first-password calls, device info carries the session cookie.
        assertEquals("session=abc", recorder.lastRequest().header("Cookie"));
        assertEquals(Integer.valueOf(2), info.getChannel_num());
        assertEquals(Arrays.asList("ChannelConfig", "AlarmConfig"), info.getDevice_main_menu());

        DevicePageRequestBean page = new DevicePageRequestBean();
        // Index 1 of the reported menu is "AlarmConfig", so the page request is built from what
        // device info just listed.
        page.setPageType(info.getDevice_main_menu().get(1));
        BaseRequestBean<DevicePageRequestBean> request = new BaseRequestBean<>();
        request.setData(page);
        DevicePageResponseBean reply = await(DevicePageFunction.getDevicePageParameter(context, request, info())).getData();
        // The page type travels under data as page_type.
        assertEquals("{\"data\":{\"page_type\":\"AlarmConfig\"}}", recorder.lastRequest().body);
        assertEquals("AlarmConfig", reply.getPageType());
        assertTrue(reply.getMenu().contains("VoicePrompts"));
    }
}
