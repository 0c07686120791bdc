/*
 * Carries three text values, repair, overhaul and mount, through plain getters and setters with no
 * conversion. Each value stays null until it is set.
 */
package com.priretec.xj.bean;

public class DeviceHandleInfo {
	private String repair;
	private String overhaul;
	private String mount;

	public String getRepair() {
		return repair;
	}

	public void setRepair(String repair) {
		this.repair = repair;
	}

	public String getOverhaul() {
		return overhaul;
	}

	public void setOverhaul(String overhaul) {
		this.overhaul = overhaul;
	}

	public String getMount() {
		return mount;
	}

	public void setMount(String mount) {
		this.mount = mount;
	}

}
