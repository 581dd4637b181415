package com.dallatia.network.dallatia.bean.ai;

/**
 * Reply of SnapedObjects/GetById: the snapped objects with the UUIds asked for.
 */
public class GetByIdSnapedObjectResponse extends GetByIndexSnapedObjectResponse {
}
