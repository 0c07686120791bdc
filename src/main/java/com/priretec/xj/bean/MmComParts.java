/*
 * Serializable part record built from a code, size, name and photo. The constructor leaves
 * partsModel null until a caller assigns it directly.
 */
package com.priretec.xj.bean;

import java.io.Serializable;

public class MmComParts implements Serializable {
	public String partsCode;
	public int partsSize;
	public String partsName;
	public String partsPhoto;
	public String partsModel;

	public MmComParts(String partsCode, int partsSize, String partsName,
			String partsPhoto) {
		this.partsCode = partsCode;
		this.partsSize=partsSize;
		this.partsName=partsName;
		this.partsPhoto=partsPhoto;
	}
}
