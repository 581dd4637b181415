package com.dallatia.network.dallatia.bean.ai;

/**
 * Request of ExtraFaces/Remove: FaceId names one face of the batch memory, -1 all of them.
 */
public class RemoveExtraFacesRequestBean extends GetExtraFacesRequestBean {
}
