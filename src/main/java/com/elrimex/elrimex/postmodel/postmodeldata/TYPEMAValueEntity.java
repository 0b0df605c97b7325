/*
 * Bean of four independent strings, emadef, emahin, strhinwhere and imatyp, each null until set.
 * The names strhinwhere and imatyp also appear as fields in other value entities of this package.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPEMAValueEntity {
	private String emadef;
	private String emahin;
	private String strhinwhere;
	private String imatyp;

	public String getEmadef() {
		return emadef;
	}

	public void setEmadef(String emadef) {
		this.emadef = emadef;
	}

	public String getEmahin() {
		return emahin;
	}

	public void setEmahin(String emahin) {
		this.emahin = emahin;
	}

	public String getStrhinwhere() {
		return strhinwhere;
	}

	public void setStrhinwhere(String strhinwhere) {
		this.strhinwhere = strhinwhere;
	}

	public String getImatyp() {
		return imatyp;
	}

	public void setImatyp(String imatyp) {
		this.imatyp = imatyp;
	}
}
