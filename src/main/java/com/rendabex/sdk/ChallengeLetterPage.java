/*
 * Shows the challenge-letter page: a checkbox list of opponents, a declaration field prefilled
 * from the result's token, and a send button. showPage rebuilds the checkBoxes list through
 * buildOpponentRows, where each row's tag is its CheckBox and each checkbox's tag is the user id.
 * A tap on a row flips its checkbox through that tag. The send button collects the ids of checked
 * boxes, checks that at least one is chosen and the declaration is not blank, then calls
 * sendChallenge with a ChallengeLetterCallback.
 */
package com.rendabex.sdk;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ChallengeLetterPage extends BasePage implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Single shared instance; open() rebinds it, and checkBoxes is reset only by showPage.
	 */
	private static ChallengeLetterPage instance = new ChallengeLetterPage();
	
	/**
	 * Every CheckBox made by the latest showPage; clearing it there keeps boxes from an earlier
	 * showing out of onClick.
	 */
	private List checkBoxes = new Vector();
	private ChallengeLetterPage(){}
	
	//声明EditText
	private EditText declarationEdit;
	
	/**
	 * Only rebinds the shared instance and returns it; showPage builds the view.
	 */
	public synchronized static ChallengeLetterPage open(RendaBex game, ViewFlipper flipper){
		instance.game = game;
		instance.flipper = flipper;
		return instance;
	}
	
	/**
	 * Makes one row per UserInfo: a bold nickname that takes the spare width, then a checkbox. A
	 * null list gives an empty list. The checkbox is neither focusable nor clickable, so taps go
	 * to the ListView, and onItemClick toggles it.
	 */
	private List buildOpponentRows(List opponentList){
		List rows = new Vector();
		if(opponentList != null){
			for(Iterator iter = opponentList.iterator(); iter.hasNext();){
				UserInfo user = (UserInfo)iter.next();
				LinearLayout layout = createRowLayout(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, UiStyle.opponentRowHeight), LinearLayout.HORIZONTAL);
				layout.setGravity(Gravity.CENTER_VERTICAL);
				layout.setPadding(UiStyle.padding, 0, UiStyle.padding, 0);
		
				TextView noticeText = new TextView(game);
				noticeText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
				noticeText.setText(user.nickname);
				noticeText.getPaint().setFakeBoldText(true);
				noticeText.setTextSize(16);
		
				CheckBox checkBox = new CheckBox(game);
				// onClick reads this tag back with toString(), so id must not be null.
				checkBox.setTag(user.id);
				checkBox.setFocusable(false);
				checkBox.setClickable(false);
				// Kept here so onClick can read checked states without walking the list's views.
				checkBoxes.add(checkBox);
				layout.addView(noticeText);
				layout.addView(checkBox);
				layout.setTag(checkBox);
				rows.add(layout);
			}
		}
		return rows;
	}
	
	/**
	 * opponentList must not be null; its friends fill the list and its token prefills the
	 * declaration.
	 */
	public final void showPage(BattleListResult opponentList){
		List opponents = opponentList.friends;
		checkBoxes.clear();
		LinearLayout layout = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);
		
		View headerLayout = createTitle("下战书");
		View linkButton = createLinkButton("找个高手PK吧");
		
		ListView opponentListView = createListView();
		// Weight 1 lets the list take the height left over, keeping the message area below it on
		// screen.
		opponentListView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

		opponentListView.setAdapter(new ViewListAdapter(buildOpponentRows(opponents)));
		opponentListView.setDivider(UiStyle.listDivider);
		opponentListView.setOnItemClickListener(this);
		opponentListView.setScrollingCacheEnabled(false);
		opponentListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		
		LinearLayout msglayout = new LinearLayout(game);
		msglayout.setPadding(UiStyle.padding, 0, UiStyle.padding, UiStyle.padding);
		msglayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		msglayout.setOrientation(LinearLayout.VERTICAL);
		
		
		//输入的文字
		TextView msgText = new TextView(game);
		msgText.setText("输入您的挑战宣言:");
		msglayout.addView(msgText);
		
		LinearLayout msgEditlayout = new LinearLayout(game);
		msgEditlayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		msgEditlayout.setOrientation(LinearLayout.VERTICAL);
		msgEditlayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		declarationEdit = new EditText(game);
		declarationEdit.setText(opponentList.token);
		declarationEdit.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		declarationEdit.setLines(2);
		declarationEdit.setGravity(Gravity.TOP);
		//添加过滤器,限制长度
		declarationEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
		msgEditlayout.addView(declarationEdit);
		
		Button instantPkBtn = new Button(game);
		instantPkBtn.setBackgroundDrawable(UiStyle.buttonBackground);
		instantPkBtn.setText("立  即  挑  战");
		instantPkBtn.setTextColor(Color.WHITE);
		instantPkBtn.setTextSize(20);
		instantPkBtn.setOnClickListener(this);
		msgEditlayout.addView(instantPkBtn);
		msglayout.addView(msgEditlayout);
		
		layout.addView(headerLayout);
		layout.addView(linkButton);
		
		layout.addView(opponentListView);
		layout.addView(msglayout);
		
		flipper.addView(layout);
		flipper.showNext();
	}

	@Override
	public void onClick(View view) {
		List opponents = new Vector();
		for(Iterator iter = checkBoxes.iterator(); iter.hasNext();){
			CheckBox checkBox = (CheckBox)iter.next();
			if(checkBox.isChecked()){
				opponents.add(checkBox.getTag().toString());
			}
		}
		if(opponents.size() <= 0){
			showToast("请选择作战对象!");
		}else if(declarationEdit.getText()==null||
				declarationEdit.getText().toString()==null||
				declarationEdit.getText().toString().trim().length()==0){
			showToast("战书宣言怎么可为空!~~~");
		}else{
			Apis.getInstance().getGamehallService().sendChallenge(game, declarationEdit.getText().toString(), opponents, new ChallengeLetterCallback(this));
			
		}
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(view != null){
			// The row's tag is its CheckBox from buildOpponentRows, so a tap anywhere on the row
			// flips it.
			CheckBox checkBox = (CheckBox)view.getTag();
			checkBox.setChecked(!checkBox.isChecked()); 
		}

	}

}
