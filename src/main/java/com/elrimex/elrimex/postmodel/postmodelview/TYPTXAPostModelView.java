/*
 * Backs a multi-line text field in a post form. initView converts the field's stored value into a
 * TYPTXAValueEntity, fills the title, hint, required marker and starting text, and, when a length
 * limit is set, attaches a watcher that keeps a count label current and trims input past the
 * limit. checkTip sets the field's change state from whether it is required and empty. isChange
 * compares the edited text with the stored default, and getCallBackData writes the text back into
 * that default and returns it keyed by the field id. initView has to run first, since the other
 * methods read binding and dataEntity, which it sets.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.LayoutTypetxaBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPTXAValueEntity;

public class TYPTXAPostModelView extends BasePostModelView {
	private TYPTXAValueEntity dataEntity;
	private LayoutTypetxaBinding binding;

	public TYPTXAPostModelView(Context context, FieldMappingsEntity entity) {
		super(context, entity);
	}

	/**
	 * Weighted length: each char with code 1–126 counts 0.5 and any other char counts 1, then the
	 * total is rounded half up. For example, "ab" gives 1.0 → 1, "abc" gives 1.5 → 2, and "a中"
	 * gives 1.5 → 2.
	 */
	private long calculateLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_typetxa;
	}

	@Override
	public void initView() {
		binding = (LayoutTypetxaBinding) getBind();
		if (entity == null)
			return;
		if (entity.getTitle() != null) {
			binding.txtTitle.setText(entity.getTitle());
		}
		// Serialising the field's raw value and parsing it back as TYPTXAValueEntity gives a typed
		// copy of whatever shape the value was stored in.
		String mDataStr = GsonUtil.getGson().toJson(
				entity.getField().getValue());
		dataEntity = GsonUtil.getGson().fromJson(mDataStr,
				TYPTXAValueEntity.class);
		if (dataEntity.getTxahin() != null
				&& dataEntity.getStrhinwhere() != null) {
			// With strhinwhere "1", the hint is shown as a separate description line. Any other
			// value puts it inside the input as its hint.
			if ("1".equals(dataEntity.getStrhinwhere())) {
				binding.txtDesc.setVisibility(View.VISIBLE);
				binding.txtDesc.setText(dataEntity.getTxahin());
			} else {
				binding.txtDesc.setVisibility(View.GONE);
				binding.txtContent.setHint(dataEntity.getTxahin());
			}
		}

		if (entity.isRequired()) {
			binding.txtRequired.setVisibility(View.VISIBLE);
		} else {
			binding.txtRequired.setVisibility(View.INVISIBLE);
		}
		// A supplied input value takes priority over the stored default. It is copied into txadef
		// so isChange treats it as the baseline, and it is cleared so it applies only once.
		if (entity.getInput_value() != null) {
			String inputValue = entity.getInput_value().toString();
			binding.txtContent.setText(inputValue);
			dataEntity.setTxadef(inputValue);
			entity.setInput_value(null);
		} else if (dataEntity.getTxadef() != null) {
			binding.txtContent.setText(dataEntity.getTxadef());
		}
		// A positive txalen turns on the counter label and the watcher that enforces the limit.
		// Otherwise the label is hidden and no limit applies.
		if (dataEntity != null && dataEntity.getTxalen() > 0) {
			binding.txtNum.setVisibility(View.VISIBLE);
			setLeftCount(dataEntity.getTxalen());
			doNum(dataEntity.getTxalen());
		} else {
			binding.txtNum.setVisibility(View.GONE);
		}
		binding.txtContent
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							showKeyboard(binding.txtContent);
							binding.txtContent.setHint("");
							binding.txtContent
									.setTextColor(context.getResources()
											.getColor(R.color.font_on));
							binding.txtTitle
									.setTextColor(context.getResources()
											.getColor(R.color.font_on));
						} else {
							if (TextUtils.isEmpty(binding.txtContent.getText()
									.toString())) {
								// The hint is restored only when it belongs inside the input,
								// which is the same strhinwhere test used in the setup above.
								if (dataEntity.getTxahin() != null
										&& !"1".equals(dataEntity
												.getStrhinwhere())) {
									binding.txtContent.setHint(dataEntity
											.getTxahin());
									binding.txtContent
											.setTextColor(context
													.getResources()
													.getColor(
															R.color.post_hint_color));
								}
							}
						}

					}
				});
	}

	@Override
	public void checkTip(int tipType) {
		if (binding != null && entity != null) {
			if (!entity.isRequired()) {
				entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
				return;
			}
			// An empty required field resets the state and turns the hint and the title into an
			// error message in the badge colour.
			if (TextUtils.isEmpty(binding.txtContent.getText().toString())) {// 必填项
				entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_DEF);
				binding.txtContent.setHint(entity.getTitle() + "不能为空！");
				binding.txtContent.setHintTextColor(this.context.getResources()
						.getColor(R.color.badge_color));
				binding.txtTitle.setTextColor(this.context.getResources()
						.getColor(R.color.badge_color));
			} else {
				String content = binding.txtContent.getText().toString();
				// This is reached only with non-empty text, so the state becomes 1.
				entity.setChangeState(TextUtils.isEmpty(content) ? FieldMappingsEntity.CHANGE_STATE_DEF : FieldMappingsEntity.CHANGE_STATE_SUCCESS);

			}
		}
	}

	@Override
	public PostModelCallBackData getCallBackData() {
		// Storing the current text as txadef makes isChange return false afterwards, until the
		// text is edited again.
		dataEntity.setTxadef(binding.txtContent.getText().toString());
		entity.getField().setValue(dataEntity);
		return new PostModelCallBackData(position, new ModelFieldEntity()
				.setKeyByID(entity.getId()).setValue(dataEntity.getTxadef()));
	}

	@Override
	public boolean isChange() {
		if (dataEntity == null) {
			return false;
		}
		// Empty text against an empty or null default counts as unchanged. Without this check, ""
		// compared with a null txadef would report a change.
		if (TextUtils.isEmpty(binding.txtContent.getText())
				&& TextUtils.isEmpty(dataEntity.getTxadef())) {
			return false;
		}
		return !binding.txtContent.getText().toString()
				.equals(dataEntity.getTxadef());
	}

	private void doNum(final int tagCount) {

		binding.txtContent.addTextChangedListener(new TextWatcher() {
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The label is refreshed on every edit, before any trimming.
				setLeftCount(tagCount);
				selectionStart = binding.txtContent.getSelectionStart();
				selectionEnd = binding.txtContent.getSelectionEnd();
				// Text over the limit loses the chars from one before the cursor to the selection
				// end. setText then fires this watcher again, so the length is checked again. For
				// example, with a limit of 2, "abcde" weighs 2.5 → 3 > 2, and removing one char
				// gives "abcd", 2.0 → 2.
				if (calculateLength(s.toString()) > tagCount) { // 判断字符的长度 超过tagCount
																// 就做处理
					s.delete(selectionStart - 1, selectionEnd); // 删除多出来的字符
					binding.txtContent.setSingleLine(false);
					binding.txtContent.setText(s);
				}

			}
		});

	}

	private long getInputCount() {
		return calculateLength(binding.txtContent.getText().toString());
	}

	/**
	 * 更新已输入字数
	 */
	private void setLeftCount(int tag) {
		// The label shows the weighted count over the limit, for example "（3/50)".
		binding.txtNum.setText("（" + getInputCount() + "/" + tag + ")");
	}

}
