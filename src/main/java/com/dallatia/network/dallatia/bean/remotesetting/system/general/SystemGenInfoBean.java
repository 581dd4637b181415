package com.dallatia.network.dallatia.bean.remotesetting.system.general;

/**
 * The general settings under the name SystemGenInfoFunction uses; the keys are those of
 * GeneralGetResponseBean.
 */
public class SystemGenInfoBean extends GeneralGetResponseBean {
}
