package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of ExtraFaces/Add: the faces found in the pictures, with their ids in the batch memory.
 */
public class AddExtraFacesResponseBean extends GetByIndexAddedFacesResponseBean {
}
