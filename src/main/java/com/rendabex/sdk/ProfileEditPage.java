/*
 * Builds the profile edit form on one shared page object and pushes it onto a ViewFlipper.
 * getInstance must run first, because it sets the game and flipper that showEditForm uses, and
 * every call rebinds them on that single instance. showEditForm fills labelled rows from a
 * UserInfo. Nickname, age, gender, address and QQ are editable and the other fields are disabled.
 * The editable widgets and the user go to ProfileSaveListener, and the user alone goes to
 * ProfileCancelListener.
 */
package com.rendabex.sdk;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;

public class ProfileEditPage extends BasePage {
	/**
	 * Created once at class load; the private constructor leaves getInstance as the only way to
	 * reach it, and game and flipper stay null until getInstance runs.
	 */
	private static ProfileEditPage instance = new ProfileEditPage();

	private ProfileEditPage() {
	}

	/**
	 * Overwrites game and flipper on the shared instance on every call, so any holder of the
	 * instance draws into whatever flipper was passed last; synchronized keeps two callers from
	 * mixing one's game with the other's flipper.
	 */
	public static synchronized ProfileEditPage getInstance(RendaBex game,
			ViewFlipper flipper) {
		instance.game = game;
		instance.flipper = flipper;
		return instance;
	}

	/**
	 * Copies each user field into its widget once, when the form is built; user only changes when
	 * ProfileSaveListener writes the editable values back. Every call builds a fresh view tree, so
	 * two calls add two forms to the flipper.
	 */
	public final void showEditForm(UserInfo user) {
		LinearLayout layoutVertical = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);
		// This one params object is shared by every row, so changing it changes them all.
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rowLayoutParams.gravity = Gravity.CENTER_VERTICAL;

		// Transparent background for the read-only fields
		Drawable disabledBackground = game.getResources().getDrawable(
				android.R.drawable.editbox_background);
		// This one drawable is set on the level, beans, gold, score and phone fields, so its alpha
		// of 0 applies to all five at once.
		disabledBackground.setAlpha(0);

		ScrollView scrollView = createScrollView();
		View title = createTitle("个人资料");
		View subtitle = createSubtitle("我的个人资料");
		LinearLayout formLayout = new LinearLayout(game);
		formLayout.setOrientation(LinearLayout.VERTICAL);
		formLayout.setLayoutParams(rowLayoutParams);
		formLayout.setPadding(UiStyle.padding, UiStyle.padding, UiStyle.padding, 0);

		LinearLayout nicknameRow = new LinearLayout(game);
		nicknameRow.setLayoutParams(rowLayoutParams);
		nicknameRow.setOrientation(LinearLayout.HORIZONTAL);
		nicknameRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView nicknameLabel = new TextView(game);
		// The leading full-width space gives two-character labels the width of three-character
		// ones such as the beans and gold labels.
		nicknameLabel.setText("　昵称:");
		EditText nicknameInput = new EditText(game);
		nicknameInput.setLayoutParams(rowLayoutParams);
		nicknameInput.setBackgroundResource(android.R.drawable.editbox_background);
		nicknameInput.setText(user.nickname);
		nicknameInput.setSingleLine();
		// Typing in the nickname is capped at 7 characters.
		nicknameInput.setFilters(new InputFilter[] { new android.text.InputFilter.LengthFilter(
				7) });
		nicknameRow.addView(nicknameLabel);
		nicknameRow.addView(nicknameInput);

		LinearLayout levelRow = new LinearLayout(game);
		levelRow.setLayoutParams(rowLayoutParams);
		levelRow.setOrientation(LinearLayout.HORIZONTAL);
		levelRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView levelLabel = new TextView(game);
		levelLabel.setText("　等级:");
		EditText levelInput = new EditText(game);

		levelInput.setLayoutParams(rowLayoutParams);
		// Level is disabled, unfocusable and not handed to ProfileSaveListener, so it is display
		// only.
		levelInput.setBackgroundDrawable(disabledBackground);
		levelInput.setText(user.level);
		levelInput.setEnabled(false);
		levelInput.setFocusable(false);
		levelRow.addView(levelLabel);
		levelRow.addView(levelInput);

		LinearLayout ageRow = new LinearLayout(game);
		ageRow.setLayoutParams(rowLayoutParams);
		ageRow.setOrientation(LinearLayout.HORIZONTAL);
		ageRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView tvAge = new TextView(game);
		tvAge.setText("　年龄:");
		EditText etAge = new EditText(game);
		etAge.setLayoutParams(rowLayoutParams);
		etAge.setBackgroundResource(android.R.drawable.editbox_background);
		etAge.setText(user.age);
		// The number type limits entry to digits but cannot reject 0 or 100; the 1-99 range is
		// checked by ProfileSaveListener on save.
		etAge.setInputType(InputType.TYPE_CLASS_NUMBER);
		ageRow.addView(tvAge);
		ageRow.addView(etAge);

		LinearLayout genderRow = new LinearLayout(game);
		genderRow.setLayoutParams(rowLayoutParams);
		genderRow.setOrientation(LinearLayout.HORIZONTAL);
		genderRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView genderLabel = new TextView(game);
		genderLabel.setText("　性别:");
		RadioGroup genderGroup = new RadioGroup(game);
		genderGroup.setOrientation(LinearLayout.HORIZONTAL);

		RadioButton femaleButton = new RadioButton(game);
		femaleButton.setText("女");
		// Each tag is what ProfileSaveListener stores as user.gender via toString, so tags 1, 2
		// and 0 must match the strings tested below.
		femaleButton.setTag(1);
		RadioButton maleButton = new RadioButton(game);

		maleButton.setText("男");
		maleButton.setTag(2);
		RadioButton noneButton = new RadioButton(game);
		noneButton.setText("保密");
		noneButton.setTag(0);
		genderGroup.addView(femaleButton);
		genderGroup.addView(maleButton);
		genderGroup.addView(noneButton);

		// These checks come after the addView calls because RadioGroup gives an id to each id-less
		// child as it is added, and check selects by id. One button ends up checked: "1" picks
		// female, "2" male, and anything else, null included, picks the undisclosed option.
		if ("1".equals(user.gender)) {
			genderGroup.check(femaleButton.getId());
		}

		if ("2".equals(user.gender)) {
			genderGroup.check(maleButton.getId());
		}

		if (!("1".equals(user.gender)) && !("2".equals(user.gender))) {
			genderGroup.check(noneButton.getId());
		}

		genderRow.addView(genderLabel);
		genderRow.addView(genderGroup);

		LinearLayout beansRow = new LinearLayout(game);
		beansRow.setLayoutParams(rowLayoutParams);
		beansRow.setOrientation(LinearLayout.HORIZONTAL);
		beansRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView beansLabel = new TextView(game);
		beansLabel.setText("游戏豆:");

		EditText beansInput = new EditText(game);
		beansInput.setLayoutParams(rowLayoutParams);
		beansInput.setBackgroundDrawable(disabledBackground);
		beansInput.setText(user.beans);
		beansInput.setEnabled(false);
		beansInput.setFocusable(false);
		beansRow.addView(beansLabel);
		beansRow.addView(beansInput);
		LinearLayout goldRow = new LinearLayout(game);
		goldRow.setLayoutParams(rowLayoutParams);
		goldRow.setOrientation(LinearLayout.HORIZONTAL);
		goldRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView goldLabel = new TextView(game);
		goldLabel.setText("金牌数:");
		EditText goldInput = new EditText(game);
		goldInput.setLayoutParams(rowLayoutParams);
		goldInput.setBackgroundDrawable(disabledBackground);
		// goldCards goes through String.valueOf because an int passed straight to setText would be
		// read as a string resource id.
		goldInput.setText(String.valueOf(user.goldCards));
		goldInput.setEnabled(false);
		goldInput.setFocusable(false);
		goldRow.addView(goldLabel);
		goldRow.addView(goldInput);

		LinearLayout scoreRow = new LinearLayout(game);
		scoreRow.setLayoutParams(rowLayoutParams);
		scoreRow.setOrientation(LinearLayout.HORIZONTAL);
		scoreRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView scoreLabel = new TextView(game);
		scoreLabel.setText("总积分:");
		EditText scoreInput = new EditText(game);
		scoreInput.setLayoutParams(rowLayoutParams);
		scoreInput.setBackgroundDrawable(disabledBackground);
		scoreInput.setText(user.totalScore);
		scoreInput.setEnabled(false);
		scoreInput.setFocusable(false);
		scoreRow.addView(scoreLabel);
		scoreRow.addView(scoreInput);

		LinearLayout addressRow = new LinearLayout(game);
		addressRow.setLayoutParams(rowLayoutParams);
		addressRow.setOrientation(LinearLayout.HORIZONTAL);
		addressRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView addressLabel = new TextView(game);
		addressLabel.setText("　住址:");
		EditText addressInput = new EditText(game);
		addressInput.setLayoutParams(rowLayoutParams);
		addressInput.setBackgroundResource(android.R.drawable.editbox_background);
		addressInput.setText(user.address);
		addressInput.setSingleLine();
		addressInput.setFilters(new InputFilter[] { new android.text.InputFilter.LengthFilter(
				35) });
		addressRow.addView(addressLabel);
		addressRow.addView(addressInput);

		LinearLayout phoneRow = new LinearLayout(game);
		phoneRow.setLayoutParams(rowLayoutParams);
		phoneRow.setOrientation(LinearLayout.HORIZONTAL);
		phoneRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView phoneLabel = new TextView(game);
		phoneLabel.setText("手机号:");
		EditText phoneInput = new EditText(game);
		phoneInput.setLayoutParams(rowLayoutParams);
		phoneInput.setBackgroundDrawable(disabledBackground);
		phoneInput.setText(user.phone);
		phoneInput.setEnabled(false);
		phoneInput.setFocusable(false);
		phoneRow.addView(phoneLabel);
		phoneRow.addView(phoneInput);

		LinearLayout qqRow = new LinearLayout(game);
		qqRow.setLayoutParams(rowLayoutParams);
		qqRow.setOrientation(LinearLayout.HORIZONTAL);
		qqRow.setGravity(Gravity.CENTER_VERTICAL);
		TextView qqLabel = new TextView(game);
		qqLabel.setText("  QQ号:");
		EditText qqInput = new EditText(game);
		qqInput.setLayoutParams(rowLayoutParams);
		qqInput.setBackgroundResource(android.R.drawable.editbox_background);
		// QQ takes digits only and, through the filter below, at most 15 of them.
		qqInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		qqInput.setText(user.qq);
		qqInput.setSingleLine();
		qqInput.setFilters(new InputFilter[] { new android.text.InputFilter.LengthFilter(
				15) });
		qqRow.addView(qqLabel);
		qqRow.addView(qqInput);

		LinearLayout buttonRow = new LinearLayout(game);
		buttonRow.setLayoutParams(rowLayoutParams);
		buttonRow.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		Button saveButton = new Button(game);
		saveButton.setText("修改");
		UiStyle.styleButton(saveButton);
		// Only the five editable widgets go to the save listener, which reads their text when
		// clicked, not now.
		saveButton.setOnClickListener(new ProfileSaveListener(this,
				nicknameInput, etAge, genderGroup,
				addressInput, qqInput, user));

		Button cancelButton = new Button(game);
		cancelButton.setText("取消");
		UiStyle.styleButton(cancelButton);
		cancelButton.setOnClickListener(new ProfileCancelListener(this, user));
		buttonRow.addView(saveButton);
		buttonRow.addView(cancelButton);

		// Rows are added in this order, not their build order: nickname, the read-only level,
		// beans, gold, score and phone, then age, gender, address, QQ and the buttons last.
		formLayout.addView(nicknameRow);
		formLayout.addView(levelRow);
		formLayout.addView(beansRow);
		formLayout.addView(goldRow);
		formLayout.addView(scoreRow);
		formLayout.addView(phoneRow);
		formLayout.addView(ageRow);
		formLayout.addView(genderRow);
		formLayout.addView(addressRow);
		formLayout.addView(qqRow);
		formLayout.addView(buttonRow);
		scrollView.addView(formLayout);
		layoutVertical.addView(title);
		layoutVertical.addView(subtitle);
		layoutVertical.addView(scrollView);

		// Each call appends a new child; showNext steps one child forward, which lands on this
		// form when the flipper was showing its previous last child.
		flipper.addView(layoutVertical);
		flipper.showNext();
	}
}
