/*
 * Provides typed access to the change_pwd_layout views through twenty-three final fields, one for
 * each view that has an id, plus static factories that either inflate the layout or wrap a view
 * tree that is already inflated. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * hand R.layout.change_pwd_layout to ViewDataBinding. The constructor receives every view already
 * resolved and only stores it, so the fields stay fixed for the life of the binding object.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChangePwdLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is NonNull and final. The subclass constructor casts each one from the array
   * ViewDataBinding fills while walking the layout, so if a view's type in the layout differs from
   * its field type, construction fails with ClassCastException.
   */
  @NonNull
  public final ToggleButton chooseTurn;

  @NonNull
  public final Button findBtn;

  @NonNull
  public final LinearLayout myBackLayout;

  @NonNull
  public final LinearLayout myRightLayout;

  @NonNull
  public final TextView mySetting2;

  @NonNull
  public final RelativeLayout navBarLayout;

  @NonNull
  public final ImageView navLine;

  @NonNull
  public final EditText newpwdEdittext;

  @NonNull
  public final TextView newpwdText;

  @NonNull
  public final RelativeLayout oldPwdLayout;

  @NonNull
  public final EditText oldpwdEdittext;

  @NonNull
  public final TextView oldpwdText;

  @NonNull
  public final EditText renewpwdEdittext;

  @NonNull
  public final TextView renewpwdText;

  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final ImageButton searchClear1;

  @NonNull
  public final ImageButton searchClear2;

  @NonNull
  public final TextView showPwd;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView titlebarTxt;

  @NonNull
  public final LinearLayout useLayout;

  @NonNull
  public final RelativeLayout wrongPwd;

  @NonNull
  public final TextView wrongTxt;

  public ChangePwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton chooseTurn, Button findBtn, LinearLayout myBackLayout,
      LinearLayout myRightLayout, TextView mySetting2, RelativeLayout navBarLayout,
      ImageView navLine, EditText newpwdEdittext, TextView newpwdText,
      RelativeLayout oldPwdLayout, EditText oldpwdEdittext, TextView oldpwdText,
      EditText renewpwdEdittext, TextView renewpwdText, ImageButton searchClear,
      ImageButton searchClear1, ImageButton searchClear2, TextView showPwd, ImageView titleLeft,
      TextView titlebarTxt, LinearLayout useLayout, RelativeLayout wrongPwd, TextView wrongTxt) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // passes 0, so this binding watches no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseTurn = chooseTurn;
    this.findBtn = findBtn;
    this.myBackLayout = myBackLayout;
    this.myRightLayout = myRightLayout;
    this.mySetting2 = mySetting2;
    this.navBarLayout = navBarLayout;
    this.navLine = navLine;
    this.newpwdEdittext = newpwdEdittext;
    this.newpwdText = newpwdText;
    this.oldPwdLayout = oldPwdLayout;
    this.oldpwdEdittext = oldpwdEdittext;
    this.oldpwdText = oldpwdText;
    this.renewpwdEdittext = renewpwdEdittext;
    this.renewpwdText = renewpwdText;
    this.searchClear = searchClear;
    this.searchClear1 = searchClear1;
    this.searchClear2 = searchClear2;
    this.showPwd = showPwd;
    this.titleLeft = titleLeft;
    this.titlebarTxt = titlebarTxt;
    this.useLayout = useLayout;
    this.wrongPwd = wrongPwd;
    this.wrongTxt = wrongTxt;
  }

  @NonNull
  public static ChangePwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and without attaching,
    // so the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false lets LayoutInflater apply the parent's layout
    // params while leaving the actual add to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.change_pwd_layout through ViewDataBinding and returns the binding whose
    // root is the inflated tree; root may be null only when attachToRoot is false.
    return ViewDataBinding.<ChangePwdLayoutBinding>inflateInternal(inflater, R.layout.change_pwd_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<ChangePwdLayoutBinding>inflateInternal(inflater, R.layout.change_pwd_layout, null, false, component);
  }

  public static ChangePwdLayoutBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from change_pwd_layout instead of inflating a new
    // one; it forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePwdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class builds the binding for this layout, then narrows the
    // result to this type.
    return (ChangePwdLayoutBinding)bind(component, view, R.layout.change_pwd_layout);
  }
}
