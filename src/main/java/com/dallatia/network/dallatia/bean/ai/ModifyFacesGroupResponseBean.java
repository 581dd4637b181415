package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of FDGroup/Modify: the groups as they are after the change.
 */
public class ModifyFacesGroupResponseBean extends AddFacesGroupResponseBean {
}
