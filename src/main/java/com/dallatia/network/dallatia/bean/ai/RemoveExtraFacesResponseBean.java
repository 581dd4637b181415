package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of ExtraFaces/Remove: how many faces left the batch memory.
 */
public class RemoveExtraFacesResponseBean extends SearchAddedFacesResponseBean {
}
