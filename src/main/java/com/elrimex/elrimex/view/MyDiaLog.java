/*
 * Builds and shows dialogs from layout resources, plus a helper that sends a string to the
 * statistics loader. Each show method creates a new Dialog and stores it in the single field,
 * replacing the previous reference, so closeDialog dismisses only the dialog shown last. All three
 * dialogs can be cancelled with Back or a touch outside. Click listeners are wired from the
 * caller's arguments, left to right.
 */
package com.elrimex.elrimex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

public class MyDiaLog {
	private Dialog dialog;

	/**
	 * Does nothing if no dialog has been shown yet.
	 */
	public void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Wraps the string in a Statistics object as its content and passes it to the LoadData
	 * singleton with the flag false.
	 */
	public void setStatistics(String codecontent) {
		Statistics statistics = new Statistics();
		statistics.content = codecontent;
		Statistics sta = statistics;
		LoadData.getInstance().statisticsDate(sta, false);
	}

	/**
	 * Generic two-button dialog. Type 1 shows the confirm button with rightlisener while the
	 * divider stays hidden. Type 2 also shows the cancel button and the divider, and wires
	 * leftlisiner. Any other type is treated as 1.
	 */
	public void showDialog(Context context,String lable,String content,int type ,String leftText,String rightText, OnSingleClickListener leftlisiner ,
			OnSingleClickListener rightlisener) {
		dialog = new Dialog(context, R.style.Dialog_loading);
		dialog.setCancelable(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View diaLogView = inflater.inflate(R.layout.global_dialog_tpl,null);
        Button comfrim_btn = (Button) diaLogView.findViewById(R.id.setting_account_bind_confirm);
        comfrim_btn.setText(rightText);
        Button img_EntryChoice_Cancel = (Button) diaLogView.findViewById(R.id.setting_account_bind_cancel);
        img_EntryChoice_Cancel.setText(leftText);
        TextView tx_title = (TextView) diaLogView.findViewById(R.id.global_dialog_title);
        View view_hori_line  = diaLogView.findViewById(R.id.line_hori_center);
        comfrim_btn.setVisibility(View.GONE);
        view_hori_line.setVisibility(View.GONE);
        TextView content_tx = (TextView) diaLogView.findViewById(R.id.setting_account_bind_text);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 288 dp converted to pixels; for example, density 2.0 gives 576 px.
        attributes.width = (int) (288 * context.getResources().getDisplayMetrics().density);
        window.setAttributes(attributes);
        if(type!=1&&type!=2){
        	type = 1;
        }

        tx_title.setText(lable);
        content_tx.setText(content);

        if(type==1||type==2){
        	comfrim_btn.setVisibility(View.VISIBLE);
        	comfrim_btn.setOnClickListener(rightlisener);
        }

        if(type==2){
        	img_EntryChoice_Cancel.setVisibility(View.VISIBLE);
        	view_hori_line.setVisibility(View.VISIBLE);
        	img_EntryChoice_Cancel.setOnClickListener(leftlisiner);
        }
        dialog.addContentView(diaLogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

	}

	/**
	 * Dialog with a title and two tappable items, wrapped to its content and centred. The left
	 * item uses leftlisiner and the right item rightlisener.
	 */
	public void showSheetDialog(Context context,String lable,String leftText,String rightText,OnSingleClickListener leftlisiner ,
			OnSingleClickListener rightlisener) {
		dialog = new Dialog(context, R.style.Dialog_loading);
		dialog.setCancelable(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View diaLogView = inflater.inflate(R.layout.post_dialog_layout, null);
		TextView title = (TextView) diaLogView.findViewById(R.id.title);
		TextView photoTV = (TextView) diaLogView.findViewById(R.id.item1Text);
		photoTV.setText(leftText);
		photoTV.setOnClickListener(leftlisiner);
		TextView cameraTV = (TextView) diaLogView.findViewById(R.id.item2Text);
		cameraTV.setText(rightText);
		cameraTV.setOnClickListener(rightlisener);
		title.setText(lable);
        dialog.setContentView(diaLogView);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
	}

	/**
	 * Three-item version using a different layout. Items one to three get the left, center and
	 * right text and listeners in that order.
	 */
	public void showSheetDialog(Context context,String lable,String leftText,String centerText,String rightText,OnSingleClickListener leftlisiner ,
			OnSingleClickListener centerlisiner,OnSingleClickListener rightlisener) {
		dialog = new Dialog(context, R.style.Dialog_loading);
		dialog.setCancelable(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View diaLogView = inflater.inflate(R.layout.draft_sheet_dialog, null);
		TextView title = (TextView) diaLogView.findViewById(R.id.title);
		TextView photoTV = (TextView) diaLogView.findViewById(R.id.item1Text);
		photoTV.setText(leftText);
		photoTV.setOnClickListener(leftlisiner);
		TextView cameraTV = (TextView) diaLogView.findViewById(R.id.item2Text);
		cameraTV.setText(centerText);
		cameraTV.setOnClickListener(centerlisiner);
		TextView locationtv = (TextView) diaLogView.findViewById(R.id.item3Text);
		locationtv.setText(rightText);
		locationtv.setOnClickListener(rightlisener);
		title.setText(lable);
        dialog.setContentView(diaLogView);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
	}
}
