package com.dallatia.network.dallatia.bean.ai;

/**
 * Request of Faces/Remove: the faces (FaceInfo with FaceId) to remove.
 */
public class RemoveFacesRequestBean extends ModifyFacesRequestBean {
}
