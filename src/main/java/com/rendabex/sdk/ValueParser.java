/*
 * Lenient converters, plus a ResultTask. Each parse method trims the value's string form and falls
 * back to the default for null or on any RuntimeException. For example, parseInt(" 12 ", 0) gives
 * 12 and parseInt("abc", 7) gives 7. As a task, load posts operation code 2 with id 1 through the
 * service.
 */
package com.rendabex.sdk;

public class ValueParser implements ResultTask {
	private GameHallServiceImpl hall;

	/**
	 * Leaves the service null, so load only works on instances made with the package constructor.
	 */
	public ValueParser() {
	}
	ValueParser(GameHallServiceImpl gameHallServiceImpl) {
		this.hall = gameHallServiceImpl;
	}

	public static double parseDouble(Object obj, double def) {
		double result = def;
		try {
			if (obj != null)
				result = Double.parseDouble(obj.toString().trim());
		} catch (RuntimeException e) {
		}
		return result;
	}

	public static int parseInt(Object obj, int def) {
		int result = def;
		try {
			result = obj == null ? def : Integer
					.parseInt(obj.toString().trim());
		} catch (RuntimeException e) {}
		return result;
	}

	public static String parseString(Object obj, String def) {
		String result = def;
		try {
			result = obj == null ? def : obj.toString().trim();
		} catch (RuntimeException e) {
		}
		return result;
	}

	@Override
	public final Object load() {
		return hall.postResult(2, 1);
	}
}
