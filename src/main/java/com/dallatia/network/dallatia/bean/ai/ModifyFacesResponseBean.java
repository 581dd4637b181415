package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of Faces/Modify: the faces as they are after the change.
 */
public class ModifyFacesResponseBean extends GetByIndexAddedFacesResponseBean {
}
