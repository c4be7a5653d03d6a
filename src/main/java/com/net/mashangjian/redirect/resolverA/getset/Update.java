/*
 * Carries update details as four strings set and read through plain accessors; even isUpdate is a
 * string, so whatever marks an update as required is compared as text by the caller.
 */
package com.net.mashangjian.redirect.resolverA.getset;

public class Update {
	private String vsion;
	private String downurl;
	private String UpdateWhat;
	private String isUpdate;

	public String getVsion() {
		return vsion;
	}

	public void setVsion(String vsion) {
		this.vsion = vsion;
	}

	public String getDownurl() {
		return downurl;
	}

	public void setDownurl(String downurl) {
		this.downurl = downurl;
	}

	public String getUpdateWhat() {
		return UpdateWhat;
	}

	public void setUpdateWhat(String updateWhat) {
		this.UpdateWhat = updateWhat;
	}

	public String getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}
}
