/*
 * Serializable bean for one service: its base path, a secure flag and its web resources, nested
 * inside MobilAppRestServiceMeta.
 */
package com.dalrobex.mobile.wadl.bean;

import java.io.Serializable;
import java.util.List;

public class RestServices implements Serializable {

	private String path;
	private boolean secure;
	/**
	 * The setter stores the list and the getter returns that same reference, so callers share it.
	 */
	private List<WebResource> webResourceList;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public List<WebResource> getWebResourceList() {
		return webResourceList;
	}

	public void setWebResourceList(List<WebResource> webResourceList) {
		this.webResourceList = webResourceList;
	}

	@Override
	public String toString() {
		return "RestServices [path=" + path + ", secure=" + secure + ", webResourceList=" + webResourceList + "]";
	}
}
