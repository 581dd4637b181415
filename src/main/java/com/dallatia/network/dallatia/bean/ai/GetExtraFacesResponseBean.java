package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of ExtraFaces/Get: the faces in the batch report memory.
 */
public class GetExtraFacesResponseBean extends GetByIndexAddedFacesResponseBean {
}
