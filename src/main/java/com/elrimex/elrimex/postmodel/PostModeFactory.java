/*
 * Maps a form field's type code to the view that renders that field when building a post.
 * createPostModelView reads getField().getField_type() and compares it against the thirteen TYP*
 * codes in turn. On a match it builds the matching BasePostModelView subclass from the context and
 * the whole mapping entity. A null entity, a null field, or a code that matches none of them gives
 * null, so every caller must check the result.
 */
package com.elrimex.elrimex.postmodel;

import android.content.Context;

import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodelview.BasePostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPAGRPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPCALPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPCHBPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPEMAPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPIMAPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPINTPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPLABPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPLINPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPRADPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPSELPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPSTRPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPTXAPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPURLPostModelView;

/**
 * Has no state; createPostModelView is an instance method, so an instance is needed even though
 * nothing is stored.
 */
public class PostModeFactory {
	/**
	 * Codes are compared with equals, so matching is exact and case-sensitive, e.g. "typlab"
	 * matches nothing.
	 */
	public static final String TYPAGR = "TYPAGR";
	public static final String TYPCAL = "TYPCAL";
	public static final String TYPCHB = "TYPCHB";
	public static final String TYPEMA = "TYPEMA";
	public static final String TYPIMA = "TYPIMA";
	public static final String TYPINT = "TYPINT";
	public static final String TYPLAB = "TYPLAB";
	public static final String TYPLIN = "TYPLIN";
	public static final String TYPRAD = "TYPRAD";
	public static final String TYPSEL = "TYPSEL";
	public static final String TYPSTR = "TYPSTR";
	public static final String TYPTXA = "TYPTXA";
	public static final String TYPURL = "TYPURL";
	
	public BasePostModelView createPostModelView(Context context, FieldMappingsEntity fieldMappingsEntity){
		// Guards both levels before getField() is dereferenced in the branches below.
		if(fieldMappingsEntity == null || fieldMappingsEntity.getField() == null){
			return null;
		}
		// Calling equals on the constant means a null field_type does not throw; it fails every
		// branch and reaches the final null.
		if(TYPLAB.equals(fieldMappingsEntity.getField().getField_type())){
			// Each view gets the whole mapping entity, not just its field, so it can read anything
			// else the mapping holds.
			return new TYPLABPostModelView(context, fieldMappingsEntity);
		} else if(TYPAGR.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPAGRPostModelView(context, fieldMappingsEntity);
		} else if(TYPCAL.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPCALPostModelView(context, fieldMappingsEntity);
		} else if(TYPCHB.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPCHBPostModelView(context, fieldMappingsEntity);
		} else if(TYPEMA.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPEMAPostModelView(context, fieldMappingsEntity);
		} else if(TYPIMA.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPIMAPostModelView(context, fieldMappingsEntity);
		} else if(TYPINT.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPINTPostModelView(context, fieldMappingsEntity);
		} else if(TYPLIN.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPLINPostModelView(context, fieldMappingsEntity);
		} else if(TYPRAD.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPRADPostModelView(context, fieldMappingsEntity);
		} else if(TYPSEL.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPSELPostModelView(context, fieldMappingsEntity);
		} else if(TYPSTR.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPSTRPostModelView(context, fieldMappingsEntity);
		} else if(TYPTXA.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPTXAPostModelView(context, fieldMappingsEntity);
		} else if(TYPURL.equals(fieldMappingsEntity.getField().getField_type())){
			return new TYPURLPostModelView(context, fieldMappingsEntity);
		}
		// Reached for any type code outside the thirteen above, e.g. an empty string.
		return null;
	}
}
