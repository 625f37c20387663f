/*
 * Serializable root of the parsed service tree, pairing the base address with its RestServices
 * entries.
 */
package com.dalrobex.mobile.wadl.ws;

import com.dalrobex.mobile.wadl.bean.RestServices;

import java.io.Serializable;
import java.util.List;

public class MobilAppRestServiceMeta implements Serializable {

	/**
	 * Base address that each service path, such as "/flight", follows in the test's expected
	 * values.
	 */
	private String path;
	private List<RestServices> serviceList;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public List<RestServices> getServiceList() {
		return serviceList;
	}

	public void setServiceList(List<RestServices> serviceList) {
		this.serviceList = serviceList;
	}

	@Override
	public String toString() {
		return "MobilAppRestServiceMeta [path=" + path + ", serviceList=" + serviceList + "]";
	}
}
