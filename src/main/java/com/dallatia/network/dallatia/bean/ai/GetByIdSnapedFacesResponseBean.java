package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of SnapedFaces/GetById: the snapped faces with the UUIds asked for.
 */
public class GetByIdSnapedFacesResponseBean extends GetByIndexSnapedFacesResponseBean {
}
