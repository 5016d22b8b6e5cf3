/*
 * Checked exception carrying only a message, which toString returns unchanged; the send methods
 * log that text.
 */
package com.rendabex.sdk;

public final class ServiceException extends Throwable
{
	private String message;
	
	public ServiceException(String exception)
	{
		message = exception;
	}
	
	@Override
	public final String toString()
	{
		return message;
	}
}
