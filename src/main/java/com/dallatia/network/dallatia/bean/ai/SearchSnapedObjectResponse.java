package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of SnapedObjects/Search: how many snapped objects match; GetByIndex then pages them.
 */
public class SearchSnapedObjectResponse extends SearchAddedFacesResponseBean {
}
