package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of FDGroup/Change: the faces moved, as they are in their new group.
 */
public class ChangeFacesGroupResponseBean extends GetByIndexAddedFacesResponseBean {
}
