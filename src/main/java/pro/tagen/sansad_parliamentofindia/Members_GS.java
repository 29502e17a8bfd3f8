/*
 * Serializable holder for one legislator record, with every field kept as a String exactly as read
 * with JSON getString. Members builds it with the no-arg constructor and setters, one setter per
 * JSON key, and the details adapter reads it back through the getters. Being Serializable, it can
 * be put into a Bundle or Intent as an extra.
 */
package pro.tagen.sansad_parliamentofindia;

import java.io.Serializable;

public class Members_GS implements Serializable
{
	/**
	 * Fields are package-private except Age and Attendance, which are public; all default to null
	 * until set.
	 */
	String Firstname,Lastname,In_office,State,Constituency;
	/**
	 * Attendance holds the raw "attendance_percentage" text, e.g. "85.5", not a parsed number.
	 */
	public String Age,Attendance;
	String Gender,Education,Qualification,Debates,Party;
	String Elected,House,Term_start,Term_end,Private_bills,Questions,Mp_id,Notes;
	
	/**
	 * Leaves every field null; Members fills them one by one through the setters.
	 */
	public Members_GS() {
		super();
	}

	/**
	 * Every argument is a String, so callers must follow this exact positional order; swapping two
	 * arguments, such as firstname and lastname, compiles without error.
	 */
	public Members_GS(String age, String attendance, String constituency,
			String debates, String education, String qualification,
			String elected, String firstname, String gender, String house,
			String in_office, String lastname, String mp_id, String notes,
			String party, String private_bills, String questions, String state,
			String term_end, String term_start) {
		super();
		Age = age;
		Attendance = attendance;
		Constituency = constituency;
		Debates = debates;
		Education = education;
		Qualification = qualification;
		Elected = elected;
		Firstname = firstname;
		Gender = gender;
		House = house;
		In_office = in_office;
		Lastname = lastname;
		Mp_id = mp_id;
		Notes = notes;
		Party = party;
		Private_bills = private_bills;
		Questions = questions;
		State = state;
		Term_end = term_end;
		Term_start = term_start;
	}

	public String getDebates() {
		return Debates;
	}

	public void setDebates(String debates) {
		Debates = debates;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	public String getAttendance() {
		return Attendance;
	}

	public void setAttendance(String attendance) {
		Attendance = attendance;
	}

	public String getConstituency() {
		return Constituency;
	}

	public void setConstituency(String constituency) {
		Constituency = constituency;
	}

	public String getEducation() {
		return Education;
	}

	public void setEducation(String education) {
		Education = education;
	}

	public String getQualification() {
		return Qualification;
	}

	public void setQualification(String qualification) {
		Qualification = qualification;
	}

	/**
	 * Elected and In_office keep the API's text as is; no conversion to boolean is done.
	 */
	public String getElected() {
		return Elected;
	}

	public void setElected(String elected) {
		Elected = elected;
	}

	public String getFirstname() {
		return Firstname;
	}

	public void setFirstname(String firstname) {
		Firstname = firstname;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getHouse() {
		return House;
	}

	public void setHouse(String house) {
		House = house;
	}

	/**
	 * In_office is filled from the "in_office" key; getView in the details adapter does not set a
	 * view from it.
	 */
	public String getIn_office() {
		return In_office;
	}

	public void setIn_office(String in_office) {
		In_office = in_office;
	}

	public String getLastname() {
		return Lastname;
	}

	public void setLastname(String lastname) {
		Lastname = lastname;
	}

	/**
	 * Mp_id is stored as text, so numeric ids keep their exact string form from the response.
	 */
	public String getMp_id() {
		return Mp_id;
	}

	public void setMp_id(String mp_id) {
		Mp_id = mp_id;
	}

	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		Notes = notes;
	}

	public String getParty() {
		return Party;
	}

	public void setParty(String party) {
		Party = party;
	}

	public String getPrivate_bills() {
		return Private_bills;
	}

	public void setPrivate_bills(String private_bills) {
		Private_bills = private_bills;
	}

	public String getQuestions() {
		return Questions;
	}

	public void setQuestions(String questions) {
		Questions = questions;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	/**
	 * Term dates stay in whatever string format the API sends; nothing here parses or validates
	 * them.
	 */
	public String getTerm_end() {
		return Term_end;
	}

	public void setTerm_end(String term_end) {
		Term_end = term_end;
	}

	public String getTerm_start() {
		return Term_start;
	}

	public void setTerm_start(String term_start) {
		Term_start = term_start;
	}
	
}
