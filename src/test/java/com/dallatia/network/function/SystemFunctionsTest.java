/*
 * Exercises the device's system settings through the static Function classes, mostly as
 * set-then-read round trips: each test reads a current value or a range, changes it, sends it
 * back, and reads it again to see that the change held. Several tests cross classes. A value
 * written through one Function class is read through another, tying GeneralFunction,
 * SystemGenInfoFunction and InformationFunction together. The load-default call is checked against
 * the NTP and auto-reboot settings. The calls share the context and info() from RecorderTest, and
 * their order within a test matters because each call relies on the state the earlier ones left.
 */
package com.dallatia.network.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.base.BaseRequestBean;
import com.dallatia.network.dallatia.base.BaseResponseBean;
import com.dallatia.network.dallatia.bean.SmartHomePageGetRequest;
import com.dallatia.network.dallatia.bean.SmartHomePageGetResponse;
import com.dallatia.network.dallatia.bean.SmartHomePageSetRequest;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootSecondAuthRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.infomation.InformationResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultSet;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermission;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionRequest;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserPermissionSaveRequest;
import com.dallatia.network.dallatia.function.AutoRebootFunction;
import com.dallatia.network.dallatia.function.GeneralFunction;
import com.dallatia.network.dallatia.function.InformationFunction;
import com.dallatia.network.dallatia.function.SmartHomeFunction;
import com.dallatia.network.dallatia.function.SystemGenInfoFunction;
import com.dallatia.network.dallatia.function.SystemMaintenanceFunction;
import com.dallatia.network.dallatia.function.UserFunction;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

public class SystemFunctionsTest extends RecorderTest {

    /**
     * Puts a bean into a BaseRequestBean's data, the shape the set calls and some get calls here
     * take; calls that need no payload get a bare BaseRequestBean instead.
     */
    static <T> BaseRequestBean<T> wrap(T data) {
        BaseRequestBean<T> request = new BaseRequestBean<>();
        request.setData(data);
        return request;
    }

    @Test
    public void dateAndTimeSetComesBack() throws Exception {
        // The zone comes from the range rather than a literal, so the set sends an item the device
        // lists; the final assertion expects this fourth item to read back as GMT+08:00, so
        // reordering the range breaks the test.
        String zone = await(GeneralFunction.getDateTimeRange(context, info())).getData().getTimeZone().getItems().get(3);
        DateTimeGetResponseBean now = await(GeneralFunction.getDateTime(context, info())).getData();
        // Only the date and zone change; the other fields of the bean just read go back as they
        // were.
        now.setDate("2025-06-30");
        now.setTimeZone(zone);
        assertEquals("success", await(GeneralFunction.setDateTime(context, now, info())).getResult());
        DateTimeGetResponseBean back = await(GeneralFunction.getDateTime(context, info())).getData();
        assertEquals("2025-06-30", back.getDate());
        assertEquals("GMT+08:00", back.getTimeZone());
    }

    @Test
    public void dstSetComesBack() throws Exception {
        // Taking the range's maximum keeps the offset inside what the device allows.
        int maxOffset = await(GeneralFunction.getDstRange(context, info())).getData().getTimeOffset().getMax();
        DstGetResponseBean dst = await(GeneralFunction.getDst(context, info())).getData();
        dst.setDstEnable(true);
        dst.setTimeOffset(maxOffset);
        assertEquals("success", await(GeneralFunction.setDst(context, dst, info())).getResult());
        // Compares the whole bean, so it relies on the bean's equals and on the device keeping
        // every field sent, not only the two changed.
        assertEquals(dst, await(GeneralFunction.getDst(context, info())).getData());
    }

    @Test
    public void ntpSetComesBack() throws Exception {
        NtpGetResponseBean ntp = await(GeneralFunction.getNtp(context, info())).getData();
        // The third listed server is chosen together with a custom server name, and the round trip
        // must return both.
        ntp.setServer(await(GeneralFunction.getNtpRange(context, info())).getData().getServer().getItems().get(2));
        ntp.setCustomServer("ntp.example.org");
        assertEquals("success", await(GeneralFunction.setNtp(context, ntp, info())).getResult());
        assertEquals(ntp, await(GeneralFunction.getNtp(context, info())).getData());
    }

    /** General settings through both Function classes, and the system information that shows the name. */
    @Test
    public void generalSettingsInBothFormsAndSystemInfo() throws Exception {
        // NTSC must be offered here, because it is set later through the other class.
        assertTrue(await(GeneralFunction.getGeneralRange(context, info())).getData().getVideoFormat().getItems().contains("NTSC"));
        GeneralGetResponseBean general = await(GeneralFunction.getGeneral(context, info())).getData();
        general.setDeviceName("Lobby");
        assertEquals("success", await(GeneralFunction.setGeneralParameter(context, general, info())).getResult());
        // The name written through GeneralFunction must show up through SystemGenInfoFunction, so
        // both classes read the same settings.
        SystemGenInfoBean gen = await(SystemGenInfoFunction.getSystemGenInfo(context, new BaseRequestBean<SystemGenInfoBean>(), info())).getData();
        assertEquals("Lobby", gen.getDeviceName());
        gen.setVideoFormat("NTSC");
        BaseResponseBean<SystemGenInfoBean> genSet = await(SystemGenInfoFunction.setSystemGenInfo(context, wrap(gen), info()));
        assertEquals("success", genSet.getResult());
        // Checks that the set reply carries data of the bean's own type, not only a result string.
        assertTrue(genSet.getData() instanceof SystemGenInfoBean);
        // The change made through SystemGenInfoFunction reads back through GeneralFunction, the
        // reverse direction of the name check above.
        assertEquals("NTSC", await(GeneralFunction.getGeneral(context, info())).getData().getVideoFormat());

        InformationResponseBean system = await(InformationFunction.getSystemInfoBase(context, info())).getData();
        assertEquals("Lobby", system.getDeviceName());
        // Two channels is what the device reports, compared boxed because the getter returns
        // Integer.
        assertEquals(Integer.valueOf(2), system.getChannelNum());
    }

    @Test
    public void loadDefaultRestoresTheChosenParts() throws Exception {
        NtpGetResponseBean ntp = await(GeneralFunction.getNtp(context, info())).getData();
        // Kept before the change so the restore can be checked against it.
        String factoryServer = ntp.getServer();
        ntp.setServer("time.windows.com");
        await(GeneralFunction.setNtp(context, ntp, info()));
        AutoRebootResponseBean reboot = await(AutoRebootFunction.getAutoRebootData(context, info())).getData();
        reboot.setAutoReboot(true);
        await(AutoRebootFunction.setAutoRebootData(context, wrap(reboot), info()));

        // Resets only the first part the range lists; the assertions below show that this part
        // covers the NTP server but not auto reboot.
        String part = await(SystemMaintenanceFunction.getSysLoadDefaultRange(context, info())).getData().getParts().getItems().get(0);
        SysLoadDefaultSet load = new SysLoadDefaultSet();
        load.setParts(Collections.singletonList(part));
        assertEquals("success", await(SystemMaintenanceFunction.startSysLoadDefault(context, info(), load)).getResult());
        assertEquals(factoryServer, await(GeneralFunction.getNtp(context, info())).getData().getServer());
        // Auto reboot stays on after the partial restore, so restoring one part leaves the others
        // alone.
        assertTrue(await(AutoRebootFunction.getAutoRebootData(context, info())).getData().getAutoReboot());

        // The part list stays in the bean; with all set, the restore turns auto reboot back off.
        load.setAll(true);
        await(SystemMaintenanceFunction.startSysLoadDefault(context, info(), load));
        assertFalse(await(AutoRebootFunction.getAutoRebootData(context, info())).getData().getAutoReboot());
    }

    @Test
    public void autoRebootSetComesBackAndRebootCarriesTheSecondAuthentication() throws Exception {
        AutoRebootResponseBean reboot = await(AutoRebootFunction.getAutoRebootData(context, info())).getData();
        reboot.setAutoReboot(true);
        // The first listed period mode and a fixed time, so the round trip compares values the
        // device accepts.
        reboot.setPeriodMode(await(AutoRebootFunction.getAutoRebootRangeData(context, info())).getData().getPeriodMode().getItems().get(0));
        reboot.setTime("04:30");
        assertEquals("success", await(AutoRebootFunction.setAutoRebootData(context, wrap(reboot), info())).getResult());
        assertEquals(reboot, await(AutoRebootFunction.getAutoRebootData(context, info())).getData());

        // The first key in the list must be the salt; its seq and key feed the secondary
        // authentication for the reboot.
        TransKeyResponseBean.KeyLists key = await(AutoRebootFunction.getTransKey(context, info())).getData().getKeyLists().get(0);
        assertEquals("base_salt", key.getType());
        AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication auth = new AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication();
        auth.setSeq(key.getSeq());
        // The cipher is only a string built from the key; the check below covers just the seq.
        auth.setCipher("cipher-from-" + key.getKey());
        AutoRebootSecondAuthRequestBean now = new AutoRebootSecondAuthRequestBean();
        now.setSecondaryAuthentication(auth);
        assertEquals("success", await(AutoRebootFunction.setAutoRebootDevice(context, wrap(now), info())).getResult());
        // Reads the JSON the call actually sent, so the field name base_secondary_authentication
        // and the seq's number are checked on the wire, not only in the bean.
        JsonObject sent = recorder.lastRequest().data().getAsJsonObject("base_secondary_authentication");
        assertEquals(key.getSeq().intValue(), sent.get("seq").getAsInt());
    }

    /** User info and permissions share User/Get and User/Set; the request's type tells them apart. */
    @Test
    public void usersTheirPermissionsAndAccountRules() throws Exception {
        // The account rules and the user range report the same minimum password length of 6
        // through different getters.
        assertEquals(Integer.valueOf(6), await(UserFunction.getAccountRule(context, new BaseRequestBean<>(), info())).getData().getPassword().getInLength());
        assertEquals(Integer.valueOf(6), await(UserFunction.getUserRange(context, new BaseRequestBean<>(), info())).getData().getPassword().getMinLen());
        // User info is a map keyed by UserFunction.UserLevel, while the permissions below are
        // keyed by UserFunction.UserKey.
        UserInfoResponseBean.UserInfo user1 = await(UserFunction.getUser(context, new BaseRequestBean<>(), info())).getData()
                .getUserInfo().get(UserFunction.UserLevel.USER1);
        assertTrue(user1.isPasswordEmpty());
        user1.setUserEnable(true);
        // The password goes out in plain form in the bean; the read back only reports whether one
        // is set, not its value.
        user1.setPassword("abc12345");
        UserInfoResponseBean save = new UserInfoResponseBean();
        // The save sends only USER1 in the map, with the type that marks it as a password save.
        save.setType(UserFunction.SaveType.SAVE_PASSWORD);
        save.setUserInfo(Collections.singletonMap(UserFunction.UserLevel.USER1, user1));
        assertEquals("success", await(UserFunction.setUser(context, wrap(save), info())).getResult());
        UserInfoResponseBean.UserInfo back = await(UserFunction.getUser(context, new BaseRequestBean<>(), info())).getData()
                .getUserInfo().get(UserFunction.UserLevel.USER1);
        assertTrue(back.isUserEnable());
        // Both the enable flag and the password held after the save.
        assertFalse(back.isPasswordEmpty());

        UserPermissionRequest ask = new UserPermissionRequest();
        // The GET_PERMISSION type is what makes this a permission read; the same request is reused
        // for the second read.
        ask.setType(UserFunction.SaveType.GET_PERMISSION);
        UserPermission.UserInfo permission = await(UserFunction.getUserPermission(context, wrap(ask), info())).getData().get(UserFunction.UserKey.USER1);
        // Starts false, so the later true can only come from the save.
        assertFalse(permission.getParameter());
        permission.setParameter(true);
        UserPermissionSaveRequest savePermission = new UserPermissionSaveRequest();
        savePermission.setType(UserFunction.SaveType.SAVE_PERMISSION);
        savePermission.setUserInfo(Collections.singletonMap(UserFunction.UserKey.USER1, permission));
        assertEquals("success", await(UserFunction.setUserPermission(context, wrap(savePermission), info())).getResult());
        Map<String, UserPermission.UserInfo> permissions = await(UserFunction.getUserPermission(context, wrap(ask), info())).getData();
        // The whole permission bean must read back equal, not only the changed flag.
        assertEquals(permission, permissions.get(UserFunction.UserKey.USER1));
    }

    @Test
    public void smartHomePageBindsAndComesBack() throws Exception {
        SmartHomePageGetRequest alexa = new SmartHomePageGetRequest();
        alexa.setSmartHomePage("Alexa");
        // The page asked about must be among the pages the range offers before it is bound.
        assertTrue(await(SmartHomeFunction.getSmartHomePageParameterRange(context, wrap(alexa), info())).getData().getSmartHomePage().getItems().contains("Alexa"));
        // Not bound at first, so the true values below can only come from this test's bind.
        assertFalse(await(SmartHomeFunction.getSmartHomePageParameter(context, wrap(alexa), info())).getData().getBindEnable());
        SmartHomePageSetRequest set = new SmartHomePageSetRequest();
        set.setSmartHomePage("Alexa");
        set.setScreenStream("MainStream");
        set.setUserName("home");
        // The operate value makes the set a bind; the reply echoes the request bean with bind
        // enabled.
        set.setOperate("Bind");
        SmartHomePageSetRequest echo = await(SmartHomeFunction.setSmartHomePageParameter(context, wrap(set), info())).getData();
        assertEquals("Alexa", echo.getSmartHomePage());
        assertTrue(echo.getBindEnable());
        SmartHomePageGetResponse back = await(SmartHomeFunction.getSmartHomePageParameter(context, wrap(alexa), info())).getData();
        // The stream and user name sent with the bind read back through the plain get.
        assertEquals("MainStream", back.getScreenStream());
        assertEquals("home", back.getUserName());
        assertTrue(back.getBindEnable());
    }
}
