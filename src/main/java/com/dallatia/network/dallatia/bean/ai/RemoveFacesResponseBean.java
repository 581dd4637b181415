package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of Faces/Remove: how many faces were removed, and their ids.
 */
public class RemoveFacesResponseBean extends GetByIndexAddedFacesResponseBean {
}
