/*
 * Supplies one page of a face picker grid; each cell shows a face drawable and, for face types 0
 * and 1, its caption. The constructors build an ordered map from inserted code to drawable for the
 * chosen face type, copy the drawables into a list in that order, and load the matching captions.
 * getView turns a cell on the current page into an index in that list using the page size from
 * Constant, and cells past the last face stay blank. Type 2 uses shorter rows, icons sized from
 * the screen width and no captions.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaceAdapter extends BaseAdapter {
	/**
	 * Zero-based page this adapter shows. Combined with the per-page size from Constant, it gives
	 * each cell's index across all pages.
	 */
	private int currentPage = 0;
	private LayoutInflater inflater;
	private List<Integer> faceList = new ArrayList<Integer>();
	private Map<String, Integer> mFaceMap;
	private List<String> mFaceTextList;
	/**
	 * These are defaults only; both constructors overwrite them from the display metrics.
	 */
	int screenWidth = 480;
	int screenHeight = 800;
	
	/**
	 * Holds 0, 1 or 2. The first constructor leaves it at 0, which matches its use of the default
	 * face map.
	 */
	private int mFaceType;
	
	private Context myContext;
	public FaceAdapter(Context context, int currentPage) {
		this.inflater = LayoutInflater.from(context);
		this.currentPage = currentPage;
		// The map must be set before initData, which copies its values into faceList.
		mFaceMap = getFaceMap();
		initData();
		DisplayMetrics metrics = new DisplayMetrics();
		DisplayMetrics dm= context.getResources().getDisplayMetrics();
		screenWidth=dm.widthPixels;
		screenHeight=dm.heightPixels;
		myContext = context;
		// Captions for type 0, in the same order as the map entries, so index n gives both a
		// drawable and its caption.
		mFaceTextList = getFaceTextList(0);
	}
	
	/**
	 * Unlike the first constructor, this one records faceType, so getCount and getView use that
	 * type's page size, layout and captions.
	 */
	public FaceAdapter(Context context, int currentPage, int faceType) {
		this.inflater = LayoutInflater.from(context);
		this.currentPage = currentPage;
		mFaceMap = getFaceMap(faceType);
		initData();
		DisplayMetrics metrics = new DisplayMetrics();
		DisplayMetrics dm= context.getResources().getDisplayMetrics();
		screenWidth=dm.widthPixels;
		screenHeight=dm.heightPixels;
		this.mFaceType = faceType;
		myContext = context;
		mFaceTextList = getFaceTextList(faceType);
	}
	
	/**
	 * Holds the same codes and drawables as getFaceMap(0), in the same order. Each call builds a
	 * new map.
	 */
	public static Map<String, Integer> getFaceMap() { 
		Map<String , Integer> faceMap = new LinkedHashMap<String, Integer>();
		faceMap.put("[/赞]", R.drawable.f009);
		faceMap.put("[/亲]", R.drawable.f001);
		faceMap.put("[/汗]", R.drawable.f002);
		faceMap.put("[/大哭]", R.drawable.f003);
		faceMap.put("[/卖萌]", R.drawable.f012);
		faceMap.put("[/鄙白菜]", R.drawable.f005);
		faceMap.put("[/大笑]", R.drawable.f011);
		faceMap.put("[/鄙视]", R.drawable.f007);
		faceMap.put("[/土豪金]", R.drawable.f008);
		faceMap.put("[/雷到]", R.drawable.f000);
		faceMap.put("[/谢主隆恩]", R.drawable.f010);
		faceMap.put("[/心碎]", R.drawable.f006);
		faceMap.put("[/疑问]", R.drawable.f004);
		faceMap.put("[/可怜]", R.drawable.f013);
		
		return faceMap;
	}
	
	/**
	 * Keys are the codes written into text for each face. The LinkedHashMap keeps insertion order,
	 * which fixes each face's index in faceList. Any type other than 0, 1 or 2 gives an empty map.
	 */
	public static Map<String, Integer> getFaceMap(int faceType) {
		Map<String , Integer> faceMap = new LinkedHashMap<String, Integer>();
		if (faceType == 0) {
			faceMap.put("[/赞]", R.drawable.f009);
			faceMap.put("[/亲]", R.drawable.f001);
			faceMap.put("[/汗]", R.drawable.f002);
			faceMap.put("[/大哭]", R.drawable.f003);
			faceMap.put("[/卖萌]", R.drawable.f012);
			faceMap.put("[/鄙白菜]", R.drawable.f005);
			faceMap.put("[/大笑]", R.drawable.f011);
			faceMap.put("[/鄙视]", R.drawable.f007);
			faceMap.put("[/土豪金]", R.drawable.f008);
			faceMap.put("[/雷到]", R.drawable.f000);
			faceMap.put("[/谢主隆恩]", R.drawable.f010);
			faceMap.put("[/心碎]", R.drawable.f006);
			faceMap.put("[/疑问]", R.drawable.f004);
			faceMap.put("[/可怜]", R.drawable.f013);
		} else if (faceType == 1) {
			faceMap.put("[/哈哈]", R.drawable.lufei);
			faceMap.put("[/快闪]", R.drawable.ace);
			faceMap.put("[/吐舌头]", R.drawable.blk);
			faceMap.put("[/我来了]", R.drawable.flq);
			faceMap.put("[/呜呜]", R.drawable.lb);
			faceMap.put("[/尴尬]", R.drawable.luo);
			faceMap.put("[/好棒]", R.drawable.nm);
			faceMap.put("[/喜欢]", R.drawable.nd);
			faceMap.put("[/打滚]", R.drawable.pmqh);
			faceMap.put("[/不要]", R.drawable.qb);
			faceMap.put("[/困]", R.drawable.sl);
			faceMap.put("[/抠鼻]", R.drawable.wsp);
			faceMap.put("[/色]", R.drawable.xjs);
		} else if (faceType == 2) {
			faceMap.put("[ej=1f604]", R.drawable.smile);
			faceMap.put("[ej=1f60a]", R.drawable.blush);
			faceMap.put("[ej=1f609]", R.drawable.wink);
			faceMap.put("[ej=1f60d]", R.drawable.heart_eyes);
			faceMap.put("[ej=1f618]", R.drawable.kissing_heart);
			faceMap.put("[ej=1f61a]", R.drawable.kissing_closed_eyes);
			faceMap.put("[ej=1f61d]", R.drawable.stuck_out_tongue_closed_eyes);
			faceMap.put("[ej=1f633]", R.drawable.flushed);
			faceMap.put("[ej=1f614]", R.drawable.pensive);
			faceMap.put("[ej=1f612]", R.drawable.unamused);
			faceMap.put("[ej=1f623]", R.drawable.persevere);
			faceMap.put("[ej=1f622]", R.drawable.cry);
			faceMap.put("[ej=1f602]", R.drawable.joy);
			faceMap.put("[ej=1f62d]", R.drawable.sob);
			faceMap.put("[ej=1f630]", R.drawable.cold_sweat);
			faceMap.put("[ej=1f613]", R.drawable.sweat);
			faceMap.put("[ej=1f631]", R.drawable.scream);
			faceMap.put("[ej=1f624]", R.drawable.triumph);
			faceMap.put("[ej=1f60b]", R.drawable.yum);
			faceMap.put("[ej=1f637]", R.drawable.mask);
			faceMap.put("[ej=1f60e]", R.drawable.sunglasses);
			faceMap.put("[ej=1f634]", R.drawable.sleeping);
			faceMap.put("[ej=1f608]", R.drawable.smiling_imp);
			faceMap.put("[ej=1f60f]", R.drawable.smirk);
			faceMap.put("[ej=1f44d]", R.drawable.addone);
			faceMap.put("[ej=1f44c]", R.drawable.ok_hand);
			faceMap.put("[ej=270c]", R.drawable.v_hand);
			faceMap.put("[ej=1f64f]", R.drawable.pray);
			faceMap.put("[ej=2764]", R.drawable.heart);
			faceMap.put("[ej=1f494]", R.drawable.broken_heart);
			faceMap.put("[ej=1f436]", R.drawable.dog);
			faceMap.put("[ej=1f431]", R.drawable.cat);
			faceMap.put("[ej=1f430]", R.drawable.rabbit);
			faceMap.put("[ej=1f339]", R.drawable.rose);
			faceMap.put("[ej=1f47b]", R.drawable.ghost);
			faceMap.put("[ej=1f381]", R.drawable.gift);
			faceMap.put("[ej=1f48a]", R.drawable.pill);
			faceMap.put("[ej=1f37b]", R.drawable.beers);
			faceMap.put("[ej=1f382]", R.drawable.birthday);
			faceMap.put("[ej=1f349]", R.drawable.watermelon);
		}
		
		return faceMap;
	}
	
	/**
	 * Captions line up by index with the entries of getFaceMap for the same type. Type 2, and any
	 * other type, gives an empty list.
	 */
	private List<String> getFaceTextList(int faceType) {
	    List<String> faceTextList = new ArrayList<String>();
	    if (faceType == 0) {
	        faceTextList.add("赞");
	        faceTextList.add("亲亲");
	        faceTextList.add("汗");
	        faceTextList.add("大哭");
	        faceTextList.add("卖萌");
	        faceTextList.add("鄙白菜");
	        faceTextList.add("大笑");
	        faceTextList.add("鄙视");
	        faceTextList.add("土豪金");
	        faceTextList.add("雷到");
	        faceTextList.add("谢主隆恩");
	        faceTextList.add("心碎");
	        faceTextList.add("疑问");
	        faceTextList.add("可怜");
	    } else if (faceType == 1) {
	    	faceTextList.add("哈哈");
	    	faceTextList.add("快闪");
	    	faceTextList.add("吐舌头");
	    	faceTextList.add("我来了");
	    	faceTextList.add("呜呜");
	    	faceTextList.add("尴尬");
	    	faceTextList.add("好棒");
	    	faceTextList.add("喜欢");
	    	faceTextList.add("打滚");
	    	faceTextList.add("不要");
	    	faceTextList.add("困");
	    	faceTextList.add("抠鼻");
	    	faceTextList.add("色");
	    }
	    
	    return faceTextList;
    }

    /**
     * Copies drawable ids in map order, so faceList.get(i) is the i-th face put into the map.
     */
    private void initData() {
		Iterator iter = mFaceMap.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry entry = (Map.Entry) iter.next();
			int val = (Integer) entry.getValue();
			faceList.add(val);
		}
	}

	/**
	 * The cell count per page comes from Constant for this page and face type, not from faceList.
	 * A page can therefore hold cells beyond the final face, and getView leaves those blank.
	 */
	public int getCount() {
		int number = Constant.getPerpageCount(currentPage,mFaceType);
		return number;
	}

	public Object getItem(int position) {
		return faceList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.face_item, null, false);
			viewHolder.faceIV = (ImageView) convertView.findViewById(R.id.face_iv);
			viewHolder.rootView = (RelativeLayout) convertView.findViewById(R.id.face_root);
			viewHolder.faceText = (TextView) convertView.findViewById(R.id.faceText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (mFaceType != 2) {
			ViewGroup.LayoutParams lp = viewHolder.rootView.getLayoutParams();
			// Row height is 198dp split into two rows for types 0 and 1, or three rows for type 2.
			// The layout params are changed in place on the recycled root view.
			lp.height = DensityUtil.dp2px(myContext, 198) / 2;
		} else {
			ViewGroup.LayoutParams lp = viewHolder.rootView.getLayoutParams();
			lp.height = DensityUtil.dp2px(myContext, 198) / 3;
		}
		
		if (mFaceType == 2) {
			ViewGroup.LayoutParams lp = viewHolder.faceIV.getLayoutParams();
			// Type 2 icons are square at a tenth of the screen width, for example 108px on a
			// screen 1080px wide.
			lp.height = screenWidth / 10;
			lp.width = screenWidth / 10;
		}
		
		// index of this cell in the whole face list across pages
		int count = Constant.getDividerSizeCount(mFaceType)*currentPage+position;
		// With a page size of 20 from Constant, page 1 at position 3 gives index 23. Cells at or
		// past the face total get no drawable, so a recycled cell doesn't keep an old face.
		if (count < Constant.getFacetotalnumb(mFaceType)) {
			viewHolder.faceIV.setImageResource(faceList.get(count).intValue());
		} else {
			viewHolder.faceIV.setImageDrawable(null);
		}
		
		if (mFaceType == 2) {
			viewHolder.faceText.setVisibility(View.GONE);
		} else {
			viewHolder.faceText.setVisibility(View.VISIBLE);
			// Falls back to an empty caption when the index runs past the caption list.
			viewHolder.faceText.setText(count < mFaceTextList.size() ? mFaceTextList.get(count) : "");
		}
		
		return convertView;
	}
	
	

	/**
	 * Holds the cell's views on the cell's tag, so recycled cells skip the view lookups.
	 */
	public static class ViewHolder {
		ImageView faceIV;
		RelativeLayout rootView;
		TextView faceText;
	}
	
}
