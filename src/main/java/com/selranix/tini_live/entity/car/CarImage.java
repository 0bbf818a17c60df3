/*
 * Wraps one image path; OrderLog keeps a list of these in imgInfo.
 */
package com.selranix.tini_live.entity.car;

public class CarImage {

	public String caPath;

	public String getCaPath() {
		return caPath;
	}

	public void setCaPath(String caPath) {
		this.caPath = caPath;
	}

}
