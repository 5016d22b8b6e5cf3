package com.rendabex.sdk;

/**
 * Holder set as a view's tag, carrying tag info, a Callback handler and a target class.
 */
public final class ViewTag {
	public TagInfo tagInfo;
	public Callback handler;
	public Class targetClass;
}
