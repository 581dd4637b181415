package com.dallatia.network.dallatia.bean.pushtype.query;

import com.dallatia.network.dallatia.bean.DallatiaSubscribeRequestBean;

/**
 * The Filter block of a push query reply. It carries the same event keys a subscribe request
 * sends, so it is that request's Filter.
 */
public class FilterBean extends DallatiaSubscribeRequestBean.Filter {
}
