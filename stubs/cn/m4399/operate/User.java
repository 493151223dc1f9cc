/*
 * Stand-in for the sign-in and payment SDK's user (not the real SDK): the uid and the login state
 * that the stand-in OperateCenter hands out.
 */
package cn.m4399.operate;

public class User {
	private final String uid;
	private final String state;

	User(String uid, String state) {
		this.uid = uid;
		this.state = state;
	}

	public String getUid() {
		return uid;
	}

	public String getState() {
		return state;
	}
}
