package com.dallatia.network.dallatia.bean.ai;

/**
 * Request of FDGroup/Remove: the groups, by Id, to remove.
 */
public class RemoveFacesGroupRequestBean extends AddFacesGroupRequestBean {
}
