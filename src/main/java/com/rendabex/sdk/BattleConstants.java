/*
 * Public-field holder with no behaviour of its own: a result code and message, a success flag, a
 * signed gold change, and a UserInfo and BattleDetail that callers fill and read directly.
 */
package com.rendabex.sdk;

public final class BattleConstants {
	
	public String code;
	public String message;
	public int changeGold;
	public boolean success;
	public UserInfo profile;
	public BattleDetail detail;

	static{
		String[] messages = {"\u7f51\u7edc\u9519\u8bef", "\u4f59\u989d\u4e0d\u8db3",
				"\u60a8\u6709\u672a\u5b8c\u6210\u7684\u53d1\u5e03\u6311\u6218,\u8bf7\u7a0d\u7b49\u51e0\u5206\u949f",
				"\u4f60\u6709\u672a\u5b8c\u6210\u7684\u6311\u6218\u8bf7\u7a0d\u7b49\u51e0\u5206\u949f",
				"\u6218\u5c40\u4eba\u6570\u5df2\u6ee1", "\u6218\u5c40\u5df2\u5b8c\u7ed3",
				"\u60a8\u4e0d\u80fd\u53c2\u52a0\u60a8\u81ea\u5df1\u53d1\u5e03\u7684\u6218\u5c40",
				"\u60a8\u5df2\u7ecf\u53c2\u52a0\u6b64\u6218\u5c40", "\u672a\u80fd\u5173\u8054\u624b\u673a\u53f7",
				"\u4f60\u8d85\u8fc7\u4e86\u6bcf\u65e5\u53d1\u5e03\u6218\u5c40\u7684\u9650\u5236\u6b21\u6570",
				" \u60a8\u8d85\u8fc7\u4e86\u6bcf\u65e5\u6311\u6218\u7684\u9650\u5236\u6b21\u6570",
				"\u60a8\u5fc5\u987b\u9009\u62e9\u5bf9\u624b",
				"\u60a8\u7684\u79ef\u5206\u7ea7\u522b\u4e0d\u80fd\u53d1\u8d77\u64c2\u53f0",
				"\u6218\u5c40\u5c1a\u672a\u5f00\u59cb",
				"\u60a8\u7684\u91d1\u724c\u4e0d\u8db3\uff0c\u4e0d\u80fd\u53c2\u52a0\u64c2\u53f0\u6311\u6218"};
		String[] codes = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "15", "16"};
	}
	
}
