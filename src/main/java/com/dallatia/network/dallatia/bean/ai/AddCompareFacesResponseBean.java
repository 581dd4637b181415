package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of CompareFaces/Add: for each face compared, the library face most like it, with its
 * Similarity.
 */
public class AddCompareFacesResponseBean extends GetByIndexAddedFacesResponseBean {
}
