package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of FDGroup/Add: the groups added, with the Id the device gave each.
 */
public class AddFacesGroupResponseBean extends AddFacesGroupRequestBean {
}
