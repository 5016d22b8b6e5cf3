/*
 * Covers the profile page reached from the hall: showing it, the bean query from it, editing with
 * age checks, failure toasts, and another player's card with follow and unfollow. Its own find
 * walks list rows through their adapters and clicks a matching row as it goes. This lets tap work
 * for list entries and plain text views alike. requests aliases the server's recorded list, so
 * sent and the last-request checks see every request made after setUp.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private RendaBex hall;
	/**
	 * This is the same list the server records into; Hall.setUp clears it just before it is taken.
	 */
	private List<String> requests;

	@Before
	public void setUp() throws Exception {
		Hall.setUp();
		requests = Hall.server().requests;
		hall = Hall.startHall();
	}

	private ViewFlipper flipper() {
		return (ViewFlipper) ((ViewGroup) hall.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View page() {
		return flipper().getCurrentView();
	}

	/**
	 * For a ListView, it clicks and returns the first adapter row whose texts contain text.
	 * Otherwise it returns the first TextView with exactly that text, depth first and with no
	 * visibility check.
	 */
	private static View find(View v, String text) {
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			for (int i = 0; i < list.getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				if (Hall.texts(row).contains(text)) {
					list.performItemClick(row, i, i);
					return row;
				}
			}
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Fails with the page's texts when text is missing; a matched row has already been clicked by
	 * find, so only text views get performClick here.
	 */
	private void tap(String text) {
		View v = find(page(), text);
		assertTrue(text + " in " + Hall.texts(page()), v != null);
		if (v instanceof TextView) {
			v.performClick();
		}
		Hall.idle();
	}

	/**
	 * The field is the label's sibling at index 1 in the same parent.
	 */
	private void type(String label, String value) {
		((EditText) ((ViewGroup) find(page(), label).getParent()).getChildAt(1)).setText(value);
	}

	/**
	 * Counts only requests whose cmd element matches cmd exactly.
	 */
	private int sent(String cmd) {
		int n = 0;
		for (String r : requests) {
			n += r.contains("<cmd>" + cmd + "</cmd>") ? 1 : 0;
		}
		return n;
	}

	/**
	 * Points the server at the temporary folder, where only the files written so far exist;
	 * replies("none", "") therefore leaves every real command without a reply.
	 */
	private void replies(String cmd, String xml) throws Exception {
		Files.writeString(new File(tmp.getRoot(), cmd + ".xml").toPath(), xml);
		Hall.server().setReplies(tmp.getRoot());
	}

	@Test
	public void editProfileFromTheHall() throws Exception {
		tap("个人资料");
		// These are the default getuserinfo values for u1001.
		assertTrue(Hall.texts(page()).containsAll(List.of("玩家1001", "25", "男", "北京", "10001")));
		tap("查取游戏豆");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Hall.idle();
		Hall.reportSmsSent();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("系统正在查询"));
		// The first 修改 switches the page to edit mode, and the second one saves.
		tap("修改");
		type("　昵称:", "小明");
		type("　年龄:", "30");
		// Choosing 女 is sent as sex 1.
		tap("女");
		type("　住址:", "上海");
		type("  QQ号:", "12345");
		tap("修改");
		assertEquals("更新个人信息成功", ShadowToast.getTextOfLatestToast());
		// The update is the most recent request.
		String sent = requests.get(requests.size() - 1);
		assertTrue(sent, sent.contains("<nn>小明</nn><age>30</age><sex>1</sex><addr>上海</addr><qq>12345</qq>"));
		assertTrue(Hall.texts(page()).containsAll(List.of("个人资料", "小明", "30", "女", "上海", "12345")));
		hall.goBack();
		assertTrue(Hall.texts(page()).contains("对战大厅"));
	}

	@Test
	public void ageOutsideOneToNinetyNineIsNotSentAndCancelKeepsTheProfile() {
		tap("个人资料");
		tap("修改");
		// Both 0 and 100, the leading-zero 07 and an empty field are each refused with the range
		// toast.
		for (String age : new String[] { "0", "07", "100", "" }) {
			type("　年龄:", age);
			tap("修改");
			assertEquals(age, "年龄范围:1-99", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(0, sent("updateuserinfo"));
		type("　昵称:", "小明");
		// Cancel drops the edited nickname and returns to the profile as shown before.
		tap("取消");
		assertTrue(Hall.texts(page()).containsAll(List.of("修改", "玩家1001", "25")));
		// The bounds 1 and 99 are both accepted, so exactly two updates go out.
		tap("修改");
		type("　年龄:", "1");
		tap("修改");
		assertTrue(Hall.texts(page()).contains("1"));
		tap("修改");
		type("　年龄:", "99");
		tap("修改");
		assertEquals(2, sent("updateuserinfo"));
		assertTrue(Hall.texts(page()).contains("99"));
	}

	@Test
	public void failuresShowToasts() throws Exception {
		// Without a getuserinfo reply, the profile page does not open.
		replies("none", "");
		tap("个人资料");
		assertEquals("获取个人资料失败，请重试!", ShadowToast.getTextOfLatestToast());
		Hall.server().setReplies(new File("stubs/server/replies"));
		tap("个人资料");
		tap("修改");
		// A status 1 update reply keeps the page in edit mode, still offering 取消.
		replies("updateuserinfo", "<xml><st>1</st></xml>");
		tap("修改");
		assertEquals("更新个人信息失败", ShadowToast.getTextOfLatestToast());
		assertTrue(Hall.texts(page()).contains("取消"));
	}

	@Test
	public void challengersCardShowsTheirProfileThenFollowAndUnfollow() throws Exception {
		// Tapping a challenger row on the challenge page loads that player's profile by the id
		// u2001.
		tap("我要应战");
		UserInfo me = Apis.MYSELF;
		replies("none", "");
		tap("小龙");
		assertEquals("获取个人资料失败，请重试!", ShadowToast.getTextOfLatestToast());
		assertTrue(Hall.texts(page()).contains("我要应战"));
		replies("getuserinfo", "<xml><st>0</st><nn>小龙</nn><age>19</age><sex>1</sex><addr>广州</addr><qq>20001</qq>"
				+ "<phone>13700000000</phone><score>900</score><lv>勇士</lv><beans>120</beans><gold>2</gold></xml>");
		tap("小龙");
		assertTrue(requests.get(requests.size() - 1).contains("<cmd>getuserinfo</cmd><uid>u2001</uid>"));
		// The card shows the name twice, then the labelled fields, and offers 关注; sex 1 shows as
		// 女, as in the edit test.
		assertEquals(List.of("小龙", "小龙", "等级:勇士", "游戏豆:120", "金牌:2", "总积分:900", "手机号:13700000000",
				"年龄:19岁", "性别:女", "住址:广州", "QQ号:20001", "关注"), Hall.texts(page()));
		// Viewing another player does not replace the shared own profile.
		assertSame(me, Apis.MYSELF);
		assertEquals("玩家1001", me.nickname);
		Hall.server().setReplies(new File("stubs/server/replies"));
		tap("关注");
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		assertTrue(requests.get(requests.size() - 1).contains("<cmd>follow</cmd><uid>u1001</uid><fid>u2001</fid>"));
		// After following, the button reads 取消关注, and tapping it sends the matching unfollow
		// command.
		tap("取消关注");
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		assertTrue(requests.get(requests.size() - 1).contains("<cmd>unfollow</cmd><uid>u1001</uid><fid>u2001</fid>"));
		replies("none", "");
		// A failed follow keeps the 关注 button in place.
		tap("关注");
		assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
		assertTrue(Hall.texts(page()).contains("关注"));
	}
}
