/*
 * Serializable bean for one callable resource under a service: its relative path, HTTP method,
 * media type and parameter names.
 */
package com.dalrobex.mobile.wadl.bean;

import java.io.Serializable;
import java.util.List;

public class WebResource implements Serializable {

	private String path;
	/**
	 * The test expects a resource with no method to be left out of its service's list entirely.
	 */
	private String method;
	private String mediaType;
	/**
	 * Null when a resource has no parameters, as the test expects for the "list" resource;
	 * otherwise the names in order, such as origin then destination.
	 */
	private List<String> params;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public List<String> getParams() {
		return params;
	}

	public void setParams(List<String> params) {
		this.params = params;
	}

	@Override
	public String toString() {
		return "WebResource [path=" + path + ", method=" + method + ", mediaType=" + mediaType + ", params=" + params + "]";
	}
}
