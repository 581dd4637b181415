package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of Faces/Add: the added faces with the ids the device gave them.
 */
public class AddFacesResponseBean extends GetByIndexAddedFacesResponseBean {
}
