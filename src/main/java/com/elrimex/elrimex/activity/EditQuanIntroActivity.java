/*
 * Hosts an editor for an intro text of up to 140 measured characters, where ASCII counts as half.
 * setupViews loads the "intro" extra with every space and line break removed, and onClick then
 * attaches a watcher that refreshes the remaining-count label and cuts back input past the limit.
 * Done returns the text, stripped the same way, under "quanIntro" with RESULT_OK. Both the title
 * bar's back button and the system back key ask for confirmation before finishing without a
 * result.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

public class EditQuanIntroActivity extends BaseFragmentActivity{

	private EditText introText;
	private TextView totalText;
	private TitleBar titleBar;
	private String intro = "";
	/**
	 * This limit is counted in measureLength units, not chars; updateCounter subtracts from a
	 * literal 140 instead.
	 */
	private static final int maxLength = 140;//最长长度

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editinfo_layout);
		setupViews();
		onClick();
	}

	public void setupViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(getResources().getString(R.string.title_editquan), getResources().getColor(R.color.color_white));
		titleBar.setTitlePadding(0, 0, 10, 0);
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onClick(View v) {
				
					AlertDialog.Builder delMyMsgBuilder = new AlertDialog.Builder(EditQuanIntroActivity.this);
					delMyMsgBuilder.setMessage("确定要取消编辑吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					delMyMsgBuilder.show();
			}
		}, "返回");

		titleBar.setRightTextCoror(getResources().getColor(R.color.title_base_txt));
		titleBar.setRightButton("完成", new ViewClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Spaces and newlines the user typed are dropped here, so the returned text is one
				// unbroken line.
				intent.putExtra("quanIntro", introText.getText().toString().replace(" ", "").replace("\n", ""));
				setResult(RESULT_OK, intent);
				finish();

			}
		});
		introText = (EditText) findViewById(R.id.intro_text);
		totalText=(TextView) findViewById(R.id.total_txt);
		// Stripping on load too means the text shown matches what Done would return if left
		// unchanged.
		intro = getIntent().getStringExtra("intro").replace(" ", "").replace("\n", "");
		introText.setText(intro);
		// Moves the cursor to the end; intro is already stripped, so the stripping here does not
		// change the length.
		introText.setSelection(introText.getText().toString().replace(" ", "").replace("\n", "").length());
		// There is no else branch, so when the intro is empty the label keeps its layout text
		// until the first edit.
		if (null != intro && intro.length() > 0) {// 设置默认提示文字
			updateCounter();
		} 
	}
	
	private void onClick(){
		introText.addTextChangedListener(new TextWatcher() {
			private int selectionStart;
			private int selectionEnd;
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs before the trim, so on overflow the count can dip below zero until the
				// watcher runs again.
				updateCounter();
				selectionStart = introText.getSelectionStart();  
                selectionEnd = introText.getSelectionEnd(); 
				if(measureLength(s.toString())>maxLength){
					Toast.makeText(EditQuanIntroActivity.this, "个人简介只能输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();	
					// For example, with the cursor at 8 and no selection, deleteStart is 7 and
					// delete(7, 8) removes the last character typed; with a selection, the range
					// from one before its start to its end is removed.
					int deleteStart = selectionStart > 0 ? selectionStart - 1 : 0;
					s.delete(deleteStart, Math.max(selectionEnd, deleteStart + 1));  
					int tempSelection = deleteStart;
					introText.setSingleLine(false);
					// setText notifies this watcher again, so the limit is checked again on the
					// shortened text.
					introText.setText(s);
					// Clamped because the text may now be shorter than the saved position.
					introText.setSelection(Math.min(tempSelection, introText.getText().length()));  
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	// ASCII characters count as half a character
	private long measureLength(CharSequence msg){
		double len = 0;
		for (int i = 0; i < msg.length(); i++) {
			char tmp = msg.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}
	
	private void updateCounter(){
		totalText.setText("还可以写"+String.valueOf(140-getCurrentLength()+"字"));
	}
	
	private long getCurrentLength(){
		return measureLength(introText.getText().toString());
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(null!=introText){
			InputMethodManager imm2 = (InputMethodManager) introText.getContext().getSystemService(INPUT_METHOD_SERVICE);
			imm2.showSoftInput(introText, 0);
			return true;
		}
		return false;
	}
	
	@Override
	public void onBackPressed() {
			AlertDialog.Builder delMyMsgBuilder = new AlertDialog.Builder(EditQuanIntroActivity.this);
			delMyMsgBuilder.setMessage("确定要取消编辑吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
						}
					});
			delMyMsgBuilder.show();
	}

}
