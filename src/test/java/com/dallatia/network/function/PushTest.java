/*
 * Covers two push paths against the recorder. The first test runs a sequence on one app bean:
 * fetch an access token, subscribe a filter with it, put the token on the app bean and query, then
 * unsubscribe and query again. It checks that the filter and the default flags follow the
 * subscription. The second test saves a push subscription bean and reads it back unchanged.
 */
package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.api.Constants;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.DallatiaQueryResBean;
import com.dallatia.network.dallatia.bean.DallatiaRequestBean;
import com.dallatia.network.dallatia.bean.DallatiaSubscribeRequestBean;
import com.dallatia.network.dallatia.bean.PushSubscribeBean;
import com.dallatia.network.dallatia.function.DallatiaPushFunction;
import com.dallatia.network.dallatia.function.PushSubscribeFunction;

import org.junit.Test;

import java.util.Arrays;

/** Push token, subscribe, query and unsubscribe (DallatiaPushFunction); push subscription (PushSubscribeFunction). */
public class PushTest extends RecorderTest {
    @Test
    public void subscribedFilterComesBackInTheQueryUntilUnsubscribed() throws Exception {
        DallatiaRequestBean app = new DallatiaRequestBean();
        app.setAppID("com.example.viewer");
        BaseRequestBean<DallatiaRequestBean> tokenRequest = new BaseRequestBean<>();
        tokenRequest.setData(app);
        // The fourth argument selects the endpoint, so the same method later sends the unsubscribe
        // call.
        String token = await(DallatiaPushFunction.getAccessToken(context, tokenRequest, info(), Constants.RSPUSH_GET_ACCESSTOKEN)).getData().getToken();
        assertNotNull(token);
        assertEquals("session=abc", recorder.lastRequest().header("Cookie"));
        // Asking again for the same app returns the same token rather than a new one.
        assertEquals(token, await(DallatiaPushFunction.getAccessToken(context, tokenRequest, info(), Constants.RSPUSH_GET_ACCESSTOKEN)).getData().getToken());

        DallatiaSubscribeRequestBean.Mobile mobile = new DallatiaSubscribeRequestBean.Mobile();
        mobile.setToken(token);
        DallatiaSubscribeRequestBean.Motion motion = new DallatiaSubscribeRequestBean.Motion();
        motion.setChannel(Arrays.asList(1, 2));
        DallatiaSubscribeRequestBean.Filter filter = new DallatiaSubscribeRequestBean.Filter();
        filter.setMotion(motion);
        // An empty StorageFull still subscribes that event, while video loss is left unset.
        filter.setStorageFull(new DallatiaSubscribeRequestBean.StorageFull());
        DallatiaSubscribeRequestBean subscribe = new DallatiaSubscribeRequestBean();
        subscribe.setMobile(mobile);
        subscribe.setFilter(filter);
        BaseRequestBean<DallatiaSubscribeRequestBean> subscribeRequest = new BaseRequestBean<>();
        subscribeRequest.setData(subscribe);
        BaseResponseBean<String> subscribed = await(DallatiaPushFunction.subscribeWithApi(context, subscribeRequest, info()));
        assertEquals("success", subscribed.getResult());
        // A successful subscribe carries no data.
        assertNull(subscribed.getData());

        // Changes the bean already inside tokenRequest, so the query and unsubscribe calls send
        // the token along with the app ID.
        app.setToken(token);
        DallatiaQueryResBean query = await(DallatiaPushFunction.getQueryParamter(context, tokenRequest, info())).getData();
        assertEquals(Arrays.asList(1, 2), query.Filter.getMotion().getChannel());
        assertNotNull(query.Filter.getStorageFull());
        assertNull(query.Filter.getVideoLoss());
        // The defaults arrive as strings: "true" for the subscribed motion event and "false" for
        // video loss.
        assertEquals("true", query.Default.Motion);
        assertEquals("false", query.Default.VideoLoss);

        assertEquals("success", await(DallatiaPushFunction.getAccessToken(context, tokenRequest, info(), Constants.RSPUSH_UNSUBSCRIBE)).getResult());
        query = await(DallatiaPushFunction.getQueryParamter(context, tokenRequest, info())).getData();
        // With the subscription gone, the query has no filter and motion drops back to "false".
        assertNull(query.Filter);
        assertEquals("false", query.Default.Motion);
    }

    @Test
    public void pushSubscriptionSetIsWhatGetReads() throws Exception {
        PushSubscribeBean.MotionAlarm motion = new PushSubscribeBean.MotionAlarm();
        motion.setChnFlags(Arrays.asList(1, 0, 1));
        PushSubscribeBean bean = new PushSubscribeBean();
        bean.setMotionAlarm(motion);
        BaseRequestBean<PushSubscribeBean> set = new BaseRequestBean<>();
        set.setData(bean);
        assertEquals("success", await(PushSubscribeFunction.setPushSubscribe(context, set, info())).getResult());
        // Unlike the first-password calls, this write carries the CSRF token.
        assertEquals("csrf-123", recorder.lastRequest().header("X-csrftoken"));

        PushSubscribeBean read = await(PushSubscribeFunction.getPushSubscribe(context, new BaseRequestBean<PushSubscribeBean>(), info())).getData();
        // Channel flags keep their order and their zeros, and video loss, never set, comes back
        // null.
        assertEquals(Arrays.asList(1, 0, 1), read.getMotionAlarm().getChnFlags());
        assertNull(read.getVideoLoss());
    }
}
