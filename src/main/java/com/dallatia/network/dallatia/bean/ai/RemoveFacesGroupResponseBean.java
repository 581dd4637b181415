package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of FDGroup/Remove: the groups removed.
 */
public class RemoveFacesGroupResponseBean extends AddFacesGroupResponseBean {
}
