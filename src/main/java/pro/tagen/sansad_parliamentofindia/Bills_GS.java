/*
 * Holds one bill as fourteen strings, each with a getter and a setter. Bills fills it from parsed
 * JSON, Bill_List_Adapter and Bill_Details_Adapter read it for display, and the list's details
 * button sends it to BillDetails as an Intent extra. No field is checked or given a default, so
 * any field that is never set reads back as null.
 */
package pro.tagen.sansad_parliamentofindia;

import java.io.Serializable;

/**
 * One bill from an API "results" entry. Each field holds the string from its JSON key (urlB from
 * "url"). It is Serializable so it can travel as an Intent extra.
 */
public class Bills_GS implements Serializable {

	/**
	 * Bill_ID and Com_ref are public and the rest package-private, so code in this package can
	 * also read or set them directly, bypassing the setters.
	 */
	public String Bill_ID;
	public String Com_ref;
	String Com_rep;
	String Introduced_by;
	String Introduced_on;
	String Ls_status;
	String Last_action;
	String Last_action_at;
	String Ministry;
	String Rs_status;
	String Status;
	String Summary;
	String Title;
	String urlB;

	
	public String getBill_ID() {
		return Bill_ID;
	}

	public void setBill_ID(String bill_ID) {
		Bill_ID = bill_ID;
	}

	public String getCom_ref() {
		return Com_ref;
	}

	public void setCom_ref(String com_ref) {
		Com_ref = com_ref;
	}

	public String getCom_rep() {
		return Com_rep;
	}

	public void setCom_rep(String com_rep) {
		Com_rep = com_rep;
	}

	public String getIntroduced_by() {
		return Introduced_by;
	}

	public void setIntroduced_by(String introduced_by) {
		Introduced_by = introduced_by;
	}

	public String getIntroduced_on() {
		return Introduced_on;
	}

	public void setIntroduced_on(String introduced_on) {
		Introduced_on = introduced_on;
	}

	public String getLast_action() {
		return Last_action;
	}

	public void setLast_action(String last_action) {
		Last_action = last_action;
	}

	public String getLast_action_at() {
		return Last_action_at;
	}

	public void setLast_action_at(String last_action_at) {
		Last_action_at = last_action_at;
	}

	public String getLs_status() {
		return Ls_status;
	}

	public void setLs_status(String ls_status) {
		Ls_status = ls_status;
	}

	public String getMinistry() {
		return Ministry;
	}

	public void setMinistry(String ministry) {
		Ministry = ministry;
	}

	public String getRs_status() {
		return Rs_status;
	}

	public void setRs_status(String rs_status) {
		Rs_status = rs_status;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getSummary() {
		return Summary;
	}

	public void setSummary(String summary) {
		Summary = summary;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	/**
	 * urlB carries the JSON "url" value. The details adapter shows it and, when it is tapped,
	 * opens the shown text as a link.
	 */
	public String getUrlB() {
		return urlB;
	}

	public void setUrlB(String urlB) {
		this.urlB = urlB;
	}

}
