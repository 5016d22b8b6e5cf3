/*
 * Save-button listener for the edit form. It reads the five editable widgets at click time and
 * checks the age. If the age is valid, it writes the values into the UserInfo and runs
 * ProfileUpdateCall, with ProfileUpdateCallback handling the result.
 */
package com.rendabex.sdk;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.util.regex.Pattern;

final class ProfileSaveListener implements View.OnClickListener {
	/**
	 * Package-visible so ProfileUpdateCallback can reach the page for toasts and navigation.
	 */
	ProfileEditPage page;

	ProfileSaveListener(ProfileEditPage page, EditText nicknameInput,
			EditText ageInput, RadioGroup genderGroup,
			EditText addressInput, EditText qqInput, UserInfo user) {
		this.page = page;
		this.nicknameInput = nicknameInput;
		this.ageInput = ageInput;
		this.genderGroup = genderGroup;
		this.addressInput = addressInput;
		this.qqInput = qqInput;
		this.user = user;
	}

	private final EditText nicknameInput;
	private final EditText ageInput;
	private final RadioGroup genderGroup;
	private final EditText addressInput;
	private final EditText qqInput;
	private final UserInfo user;

	@Override
	public final void onClick(View v) {
		String nickname = this.nicknameInput.getText().toString();
		String age = this.ageInput.getText().toString().trim();
		int genderId = this.genderGroup.getCheckedRadioButtonId();
		// The form checks a button when built, so the checked id finds a button whose tag gives
		// "1", "2" or "0".
		String gender = (this.genderGroup.findViewById(genderId)).getTag()
				.toString();
		String address = this.addressInput.getText().toString();
		String qq = this.qqInput.getText().toString();
		// Only the trimmed age is checked: "5" and "42" match, while "0", "05" and "100" do not.
		if (!Pattern.compile("[1-9][0-9]?").matcher(age).matches()) {
			this.page.showToast("年龄范围:1-99");
			this.ageInput.requestFocus();
		} else {
			// The user is changed in place before the request runs.
			this.user.nickname = nickname;
			this.user.age = age;
			this.user.gender = gender;
			this.user.address = address;
			this.user.qq = qq;
			this.page.runAsync("更新个人信息", new ProfileUpdateCall(this,
					this.user), new ProfileUpdateCallback(this, this.user));
		}
	}
}
