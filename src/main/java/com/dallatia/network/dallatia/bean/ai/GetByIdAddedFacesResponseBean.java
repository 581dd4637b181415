package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of AddedFaces/GetById: the library faces with the ids or MD5s asked for.
 */
public class GetByIdAddedFacesResponseBean extends GetByIndexAddedFacesResponseBean {
}
