package com.dallatia.network.dallatia.bean.ai;

/**
 * Request of FDGroup/Modify: the groups, by Id, with the attributes to change.
 */
public class ModifyFacesGroupRequestBean extends AddFacesGroupRequestBean {
}
