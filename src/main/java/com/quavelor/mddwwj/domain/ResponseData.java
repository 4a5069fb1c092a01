/*
 * A mutable result object filled by one of several parse methods, each matching one response
 * layout. Most read the status code from "z" and text from short keys, while parseCodeResponse and
 * parseMoneyResponse read "code", "data" and "msg". A parse writes only the fields it knows, so
 * values left by an earlier parse on the same instance remain. Absent or null keys fall back to 0,
 * an empty string or a method-specific default. A value of the wrong type throws JSONException,
 * which is printed and stops the parse at that field.
 */
package com.quavelor.mddwwj.domain;

import com.valnonor.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseData {
	public int code;
	public String message;
	public String username;
	public String sex;
	public String nickname;
	public String sign;
	public long loginTime;
	
	public String data;
	public double money;

	public void parseLogin(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			username = obj.isNull("b") ? "" : obj.getString("b");
			nickname = obj.isNull("c") ? "" : obj.getString("c");
			sign = obj.isNull("d") ? "" : obj.getString("d");
			// Absent, null or empty-string "e" gives 0. Otherwise getLong accepts a number or a
			// numeric string, so "12345" gives 12345, while a non-numeric string throws and leaves
			// message unparsed.
			loginTime = obj.isNull("e") ? 0 : "".equals(obj.getString("e")) ? 0 : obj.getLong("e");
			message = obj.isNull("x") ? "" : obj.getString("x");
			// Logs the username on every login parse.
			Logger.msg("test = :"+username);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void parseStatus(JSONObject obj){
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			message = obj.isNull("b") ? "" : obj.getString("b");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses different keys from parseLogin: message comes from "d", sign from "x" and loginTime
	 * from "f".
	 */
	public void parseOrderInfo(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			username = obj.isNull("b") ? "" : obj.getString("b");
			nickname = obj.isNull("c") ? "" : obj.getString("c");
			message = obj.isNull("d") ? "" : obj.getString("d");
			sign = obj.isNull("x") ? "" : obj.getString("x");
			loginTime = obj.isNull("f") ? 0 : "".equals(obj.getString("f")) ? 0 : obj.getLong("f");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reads the same fields and keys as parseLogin, but without the log call.
	 */
	public void parseAccountInfo(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			username = obj.isNull("b") ? "" : obj.getString("b");
			nickname = obj.isNull("c") ? "" : obj.getString("c");
			message = obj.isNull("x") ? "" : obj.getString("x");
			sign = obj.isNull("d") ? "" : obj.getString("d");
			loginTime = obj.isNull("e") ? 0 : "".equals(obj.getString("e")) ? 0 : obj.getLong("e");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void parseShortInfo(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			username = obj.isNull("b") ? "" : obj.getString("b");
			message = obj.isNull("c") ? "" : obj.getString("c");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void parseBasicInfo(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			sex = obj.isNull("b") ? "" : obj.getString("b");
			message = obj.isNull("c") ? "" : obj.getString("c");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void parseCodeResponse(JSONObject obj) {
		try {
			code = obj.isNull("code") ? 0 : obj.getInt("code");
			data = obj.isNull("data") ? "" : obj.getString("data");
			message = obj.isNull("msg") ? "" : obj.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void parseMessage(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			message = obj.isNull("b") ? "" : obj.getString("b");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void parseSeInfo(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			data = obj.isNull("b") ? "" : obj.getString("b");
			message = obj.isNull("c") ? "" : obj.getString("c");
			// Defaults to "0", not an empty string, when "se" is absent or null.
			sex = obj.isNull("se") ? "0" : obj.getString("se");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void parseSimpleInfo(JSONObject obj) {
		try {
			code = obj.isNull("z") ? 0 : obj.getInt("z");
			// The keys are swapped relative to parseSeInfo: data comes from "c" and message from
			// "b".
			data = obj.isNull("c") ? "" : obj.getString("c");
			message = obj.isNull("b") ? "" : obj.getString("b");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void parseMoneyResponse(JSONObject obj) {
		try {
			code = obj.isNull("code") ? 0 : obj.getInt("code");
			// Absent or null "data" gives 1.0, not 0. getDouble also parses a numeric string such
			// as "6.5".
			money = obj.isNull("data") ? 1.0 : obj.getDouble("data");
			message = obj.isNull("msg") ? "" : obj.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
