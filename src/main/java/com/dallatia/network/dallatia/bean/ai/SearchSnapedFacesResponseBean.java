package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of SnapedFaces/Search: how many snapped faces match; GetByIndex then pages them.
 */
public class SearchSnapedFacesResponseBean extends SearchAddedFacesResponseBean {
}
