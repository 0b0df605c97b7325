/*
 * Backs a single-line URL field in a post form. initView converts the stored value into a
 * TYPURLValueEntity, sets the starting text from a supplied input value or urldef, and splits
 * urlalo on "|" into a list of allowed fragments. When focus leaves non-empty text, the text is
 * checked with StringUtil.isCellUrl. If urlout is "1", it must also contain one of the allowed
 * fragments, and a failure turns the text red and shows a toast. checkTip, isChange and
 * getCallBackData work against urldef and use the binding and dataEntity that initView sets.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.LayoutTypestrBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPURLValueEntity;

import java.util.ArrayList;
import java.util.List;

public class TYPURLPostModelView extends BasePostModelView {
	private LayoutTypestrBinding binding;
	private TYPURLValueEntity dataEntity;
	private List<String> urlList;

	public TYPURLPostModelView(Context context, FieldMappingsEntity entity) {
		super(context, entity);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_typestr;
	}

	@Override
	public void initView() {
		urlList = new ArrayList<String>();
		binding = (LayoutTypestrBinding) getBind();
		// Returning here when there is no title leaves dataEntity null, and isChange handles that
		// by reporting no change.
		if (entity == null || entity.getTitle() == null)
			return;
		binding.txtTitle.setText(entity.getTitle());
		String mDataStr = GsonUtil.getGson().toJson(
				entity.getField().getValue());
		dataEntity = GsonUtil.getGson().fromJson(mDataStr,
				TYPURLValueEntity.class);
		// A supplied input value wins over urldef. It becomes the new baseline and is cleared so
		// it is used only once.
		if (entity.getInput_value() != null) {
			String inputValue = entity.getInput_value().toString();
			binding.txtContent.setText(inputValue);
			dataEntity.setUrldef(inputValue);
			entity.setInput_value(null);
		} else if (dataEntity.getUrldef() != null) {
			binding.txtContent.setText(dataEntity.getUrldef());
		}
		if (entity.isRequired()) {
			binding.txtRequired.setVisibility(View.VISIBLE);
		} else {
			binding.txtRequired.setVisibility(View.INVISIBLE);
		}
		// For example, "a.com| b.com |" becomes ["a.com", "b.com"]. Each piece is trimmed and
		// blank pieces are dropped.
		if (!TextUtils.isEmpty(dataEntity.getUrlalo().trim())) {
			if (dataEntity.getUrlalo().contains("|")) {
				String[] urls = dataEntity.getUrlalo().split("\\|");
				if (urls.length > 0) {
					for (String s : urls) {
						if (!TextUtils.isEmpty(s.trim())) {
							urlList.add(s.trim());
						}
					}
				}
			} else {
				// A value with no "|" is kept whole, trimmed, as the only allowed entry.
				urlList.add(dataEntity.getUrlalo().trim());
			}
		}
		// This layout's description line is never used for URLs.
		binding.txtDes.setVisibility(View.GONE);
		binding.txtContent
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							showKeyboard(binding.txtContent);
							binding.txtContent.setHint("");
							binding.txtContent
									.setTextColor(v.getResources().getColor(
											R.color.font_on));
							binding.txtTitle
									.setTextColor(context.getResources()
											.getColor(R.color.font_on));
						} else {
							if (!TextUtils.isEmpty(binding.txtContent.getText()
									.toString())) {
								// A badly formed URL marks the field and title in the badge colour
								// and shows a format toast. In that case the allowed-list check is
								// skipped.
								if (!StringUtil.isCellUrl(binding.txtContent
										.getText().toString())) {
									binding.txtContent.setTextColor(v
											.getResources().getColor(
													R.color.badge_color));
									binding.txtTitle.setTextColor(context
											.getResources().getColor(
													R.color.badge_color));
									ToastShow.show(context,
											R.string.err_url_format);
								} else {
									// Only urlout "1" turns on the allowed-list check. A failed
									// check colours only the text, not the title.
									if ("1".equals(dataEntity.getUrlout())) {
										if (!isRightUrl(urlList,
												binding.txtContent.getText().toString())) {
											binding.txtContent.setTextColor(context.getResources().getColor(R.color.badge_color));
											ToastShow
													.show(context,
															"帖子含有敏感信息或外网链接，请重新编辑！");
										}
									}
								}
							}

						}

					}
				});
	}

	private boolean isRightUrl(List<String> urlList, String data) {
		for (int i = 0; i < urlList.size(); i++) {
			if (data.contains(urlList.get(i))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void checkTip(int tipType) {
		if (binding != null && entity != null) {
			if (!entity.isRequired()) {
				entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
				return;
			}
			if (TextUtils.isEmpty(binding.txtContent.getText().toString())) {// 必填项
				entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_DEF);
				binding.txtContent.setHint(entity.getTitle() + "不能为空！");
				binding.txtContent.setHintTextColor(this.context.getResources()
						.getColor(R.color.badge_color));
				binding.txtTitle.setTextColor(this.context.getResources()
						.getColor(R.color.badge_color));
			} else {
				String content = binding.txtContent.getText().toString();
				// Success also needs a well-formed URL. The allowed-list check is not part of this
				// state.
				entity.setChangeState(TextUtils.isEmpty(content)
						|| !StringUtil.isCellUrl(content) ? FieldMappingsEntity.CHANGE_STATE_DEF : FieldMappingsEntity.CHANGE_STATE_SUCCESS);
			}
		}
	}

	@Override
	public PostModelCallBackData getCallBackData() {
		// Storing the text as urldef resets the baseline, so isChange reports false until the next
		// edit.
		dataEntity.setUrldef(binding.txtContent.getText().toString());
		entity.getField().setValue(dataEntity);
		return new PostModelCallBackData(position, new ModelFieldEntity()
				.setKeyByID(entity.getId()).setValue(dataEntity.getUrldef()));
	}

	@Override
	public boolean isChange() {
		if (dataEntity == null) {
			return false;
		}
		// Empty text against an empty or null urldef counts as unchanged, rather than letting
		// equals compare "" with null.
		if (TextUtils.isEmpty(binding.txtContent.getText())
				&& TextUtils.isEmpty(dataEntity.getUrldef())) {
			return false;
		}
		return !binding.txtContent.getText().toString()
				.equals(dataEntity.getUrldef());
	}

}
