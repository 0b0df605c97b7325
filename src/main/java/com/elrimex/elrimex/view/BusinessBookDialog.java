/*
 * Bottom-anchored booking dialog that collects a contact phone, an optional name, date and
 * address, and, when the phone is not the logged-in user's, an SMS verification code, then submits
 * them through AppointShopTask. The constructor inflates and binds the layout, fills defaults from
 * LoginUser by type, wires listeners and sizes the window, in that order, since each later step
 * uses the binding. Clicks route through onClick to date picking, code requesting or booking,
 * while text changes restyle buttons through checkUI and checkCodeUI. The getting flag and the two
 * Disposables are shared by the code request, its 60-second countdown and the dismiss cleanup.
 */
package com.elrimex.elrimex.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AccessCaptureRequestData;
import com.elrimex.elrimex.communication.data.AccessCaptureResponseData;
import com.elrimex.elrimex.databinding.BusinessBookDialogBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.AppointShopTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class BusinessBookDialog extends Dialog implements View.OnClickListener {

    /**
     * Null if DataBindingUtil.bind finds no binding for the inflated view; checkUI and setTip
     * guard against that, the other methods assume it is set.
     */
    public BusinessBookDialogBinding binding;
    private TaskCallBack callBack;
    private String cityName;
    private final Context context;
    private DatePickerDialog dateDialog;
    /**
     * Called by the picker opened in doChooseDate; stores the chosen day as yyyy-MM-dd both in
     * dateTv and in preChooseDateString, so the next picker opens on it.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            String month, day;
            // monthOfYear is zero-based: index 8 becomes "09" and index 11 becomes "12"; months
            // and days below ten get a leading zero so the text matches what strToDate parses.
            if (monthOfYear < 9) month = "0"+(monthOfYear +1);
            else month = String.valueOf((monthOfYear +1));
            if (dayOfMonth < 10) day = "0"+(dayOfMonth);
            else day = String.valueOf(dayOfMonth);
            String dateStr = String.valueOf(year).concat("-").concat(month).concat("-").concat(day);
            BusinessBookDialog.this.binding.dateTv.setText(dateStr);
            BusinessBookDialog.this.preChooseDateString = dateStr;
            BusinessBookDialog.this.checkUI();
        }
    };
    private Disposable disposable;
    /**
     * True from a code request until its countdown ends or it fails; blocks further requests in
     * onClick and stops the phone watcher from re-enabling codeTv mid-countdown.
     */
    private boolean getting = false;
    /**
     * Booking gate: doBooking clears it right before starting the task, so later taps do nothing
     * until the owner calls setBtnEnable(true).
     */
    private boolean flag = true;
    private String preChooseDateString;
    private final String shopId;
    private Disposable subscribe;
    private final String titleName;
    /**
     * Category code checked in initData and doBooking, in three groups: 1 and 46, 16 and 56, or
     * anything else.
     */
    private final int type;
    /**
     * Values 0 and 1 pick a source label in doBooking; any other value sends null.
     */
    private final int clickPosition;

    public BusinessBookDialog(@NonNull Context context, String shopId, String name, int type, int position) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.shopId = shopId;
        this.titleName = name;
        this.type = type;
        clickPosition = position;
        View view = LayoutInflater.from(context).inflate(R.layout.business_book_dialog, null);
        binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setModelView(this);
        }
        setContentView(view);

        initData();
        initListener();
        initWindows();
        // Run last so the booking button already reflects the prefilled phone and name.
        checkUI();
    }

    /**
     * Highlights and enables the code button only for a number StringUtil accepts as a cellphone;
     * otherwise greys and disables it.
     */
    private void checkCodeUI(String number) {
        if (StringUtil.isCellphone(number)) {
            binding.codeTv.setBackgroundResource(R .drawable.r_5_cp);
            binding.codeTv.setEnabled(true);
        } else {
            binding.codeTv.setBackgroundResource(R .drawable.r_5_gray);
            binding.codeTv.setEnabled(false);
        }
    }

    /**
     * Only styles the booking button: highlighted when a phone is entered and, in name mode
     * (binding type 1), a name too. doBooking checks its own rules, so a grey button still gets
     * clicks.
     */
    private void checkUI() {
        if (binding == null) return;
        if (!TextUtils.isEmpty(binding.connectTv.getText()) && !(binding.getType() == 1 && TextUtils.isEmpty(binding.connectName.getText())))
            binding.booking.setBackgroundResource(R.drawable.r_5_cp);
        else
            binding.booking.setBackgroundResource(R.drawable.r_5_gray);
    }

    private void doBooking() {
        if (!flag) return;
        hideSoftInput();
        // Name mode needs a name before the phone; each failed check shows a toast and returns
        // with flag still set, so the user can correct and retry.
        if (binding.getType() == 1) {
            if (TextUtils.isEmpty(binding.connectName.getText().toString().trim())) {
                ToastShow.show(context, "请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(binding.connectTv.getText().toString().trim())) {
                ToastShow.show(context, "请填写联系方式");
                return;
            }
        }
        if (TextUtils.isEmpty(binding.connectTv.getText().toString().trim())) {
            ToastShow.show(context, "请输入联系方式");
            return;
        } else {
            if (!StringUtil.isCellphone(binding.connectTv.getText().toString().trim())) {
                ToastShow.show(context, "请输入正确的手机号码");
                return;
            }
        }
        // The code is required only while its field is shown, which happens when no logged-in
        // mobile was prefilled or the phone was changed from it.
        if (binding.verificationCode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(binding.verificationCode.getText().toString().trim())) {
                ToastShow.show(context, "请输入验证码");
                return;
            }
        }
        // Without a callback nothing is sent and flag stays set.
        if (callBack == null) return;
        String fromString = null;
        if (clickPosition == 0) fromString = "商家圈首页-app";
        else if (clickPosition == 1) fromString = "预约有礼-app";
        String userName = "";
        // Only types 16 and 56, the ones initData puts in name mode, send a name; others send an
        // empty string.
        if (type == 16 || type == 56) userName = binding.connectName.getText().toString().trim();
        // Read even when the code field is hidden.
        String code = binding.verificationCode.getText().toString().trim();
        // Disabled before the task starts so a second tap cannot submit twice; the result goes to
        // callBack and the owner must re-enable.
        setBtnEnable(false);
        // The date is sent as shown, possibly empty, since no check above requires one.
        new AppointShopTask(shopId, binding.connectTv.getText().toString().trim(),
                binding.dateTv.getText().toString().trim(), fromString, binding.connectDress.getText().toString().trim(), userName, code, callBack).
                executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void doChooseDate() {
        hideSoftInput();
        // Opens the picker on the last chosen date, or on today when none was chosen or strToDate
        // rejects it.
        Date preDate = null;
        if (preChooseDateString != null && !CommonUtil.isEmpty(preChooseDateString))
            preDate = strToDate(preChooseDateString);
        else preDate = new Date();
        if (preDate == null) preDate = new Date();
        Calendar localCalendar = Calendar.getInstance();

        localCalendar.setTime(preDate);
        int year = localCalendar.get(Calendar.YEAR);
        int month = localCalendar.get(Calendar.MONTH);
        int day = localCalendar.get(Calendar.DATE);
        dateDialog = new DatePickerDialog(context, dateSetListener, year, month, day);
        dateDialog.show();
    }

    private void getVerificationCode() {
        final String userMobile = binding.connectTv.getText().toString().trim();
        // Invalid numbers are ignored here; checkCodeUI keeps codeTv disabled for them anyway.
        if (!StringUtil.isCellphone(userMobile)) return;
        // Set before the async request so onClick ignores further taps while it is in flight.
        getting = true;
        disposable = Observable.create(new ObservableOnSubscribe<AccessCaptureResponseData>() {
            @Override
            public void subscribe(ObservableEmitter<AccessCaptureResponseData> emitter) throws Exception {
                AccessCaptureRequestData request = new AccessCaptureRequestData(cityName);
                request.setMobile(userMobile);
                // Runs on the io scheduler; a null result is replaced by an empty response so
                // accept always receives an object.
                AccessCaptureResponseData responseData = (AccessCaptureResponseData) ApiAccessor.getSilenceAccessor().execute(request);
                if (responseData == null) responseData = new AccessCaptureResponseData();
                emitter.onNext(responseData);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.functions.Consumer<AccessCaptureResponseData>() {
                    @Override
                    public void accept(AccessCaptureResponseData responseData) throws Exception {
                        // 100 counts as success; any other code ends the request and shows the
                        // response's data text, or a default failure message when that is empty.
                        if (responseData.getCode() == 100) {
                            // 60 second countdown before a new code can be requested
                            subscribe = Observable.intervalRange(1, 60, 1, 1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new io.reactivex.functions.Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            if (binding == null) return;
                                            // Ticks arriving after onDismiss disposed the
                                            // countdown leave the views untouched.
                                            if (subscribe == null || subscribe.isDisposed()) return;
                                            if (aLong < 60) {
                                                binding.codeTv.setBackgroundResource(R.drawable.r_5_gray);
                                                binding.codeTv.setEnabled(false);
                                                binding.codeTv.setText(String.format(Locale.CHINA, "重新获取\n(%ds)", 60 - aLong));
                                            } else {
                                                binding.codeTv.setText("获取验证码");
                                                // Re-checks the current phone so the button is
                                                // re-enabled only for a valid number.
                                                checkCodeUI(binding.connectTv.getText().toString().trim());
                                                getting = false;
                                            }
                                        }
                                    });
                        } else {
                            getting = false;
                            String str = "发送验证码失败";
                            if (!TextUtils.isEmpty(responseData.getData())) str = responseData.getData();
                            ToastShow.show(getContext(), str);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors also clear getting so the user can request again.
                        getting = false;
                        ToastShow.show(getContext(), "发送验证码失败");
                    }
                });
    }

    private void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the dialog's decor view token, so it needs the dialog window to exist.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initData() {
        binding.title.setText(titleName);
        // Types 1/46 and unknown types keep binding type 0; 16/56 switch to name mode (type 1) and
        // prefill the logged-in user's name when there is one.
        if (type == 1 || type == 46) {
            binding.dateTv.setHint("请选择您的婚期");
            binding.setType(0);
        } else if (type == 16 || type == 56) {
            binding.dateTv.setHint("请选择您的开工日期");
            String userName = LoginUser.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                binding.connectName.setText(userName);
            }

            binding.setType(1);
        } else {
            binding.dateTv.setHint("请选择服务时间");
            binding.setType(0);
        }
        // A logged-in mobile is prefilled and needs no code; otherwise the code field and button
        // are shown and styled by checkCodeUI for the still-empty phone.
        String mobile = LoginUser.getMobile();
        if (CommonUtil.isNotEmpty(mobile)) binding.connectTv.setText(mobile);
        else {
            binding.codeTv.setVisibility(View.VISIBLE);
            binding.verificationCode.setVisibility(View.VISIBLE);
            checkCodeUI(binding.connectTv.getText().toString().trim());
        }
    }

    private void initListener() {
        binding.booking.setOnClickListener(this);
        binding.dateTv.setOnClickListener(this);
        binding.codeTv.setOnClickListener(this);
        binding.connectTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing away from the logged-in mobile reveals the code fields; they stay
                // visible even if the original number is typed back.
                if (!TextUtils.isEmpty(LoginUser.getMobile()) && !TextUtils.equals(LoginUser.getMobile(), editable.toString().trim())) {
                    binding.codeTv.setVisibility(View.VISIBLE);
                    binding.verificationCode.setVisibility(View.VISIBLE);
                }
                // During a countdown the tick callback owns codeTv, so text changes must not
                // re-enable it.
                if (getting) return;
                checkCodeUI(editable.toString().trim());
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Disposing both stops the pending request and the countdown, so no callback
                // touches the dismissed dialog's views.
                if (disposable != null) disposable.dispose();
                if (subscribe != null) subscribe.dispose();
            }
        });
    }

    private void initWindows() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Full width, content height, pinned to the bottom edge.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Compares at day granularity: today is cut to midnight by formatting and reparsing it, so a
     * date equal to today returns false. Unparseable input is logged and also returns false.
     */
    private boolean isBeforeToday(String time) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = sdf.parse(time);
            Date todayDate = sdf.parse(sdf.format(new Date()));
            if (startDate.getTime() < todayDate.getTime()) return true;
            long startTime = startDate.getTime();
            long endTime = todayDate.getTime();
            return false;
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return false;
    }

    private Date strToDate(String strDate) {
        // The regex rejects other shapes before parsing; null comes back for null, empty,
        // non-matching or unparseable input, and doChooseDate then falls back to today.
        if (strDate == null || strDate.length() <= 0 || !Pattern.compile("[0-9]{2,4}-[0-9]{1,2}-[0-9]{1,2}").matcher(strDate).matches())
            return null;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(strDate);
        } catch (ParseException e) {
            LoggerUtil.error(e);
        }
        return null;
    }

    /**
     * Public hook that re-runs checkUI to restyle the booking button.
     */
    public void afterTextChanged(Editable editable) {
        checkUI();
    }

    public String getCityName() {
        return cityName;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.date_tv) {
            doChooseDate();
        } else if (id == R.id.booking) {
            doBooking();
        } else if (id == R.id.code_tv && !getting) {
            getVerificationCode();
        }

    }

    /**
     * doBooking sets this to false itself; the owner must set it back to true to allow another
     * attempt.
     */
    public void setBtnEnable(boolean flag) {
        this.flag = flag;
    }

    /**
     * Passed to the verification code request, so set it before the user taps codeTv.
     */
    public void setCityName(String city) {
        cityName = city;
    }

    public void setTaskCallback(final TaskCallBack callBack) {
        this.callBack = callBack;
    }

    public void setTip(String s) {
        if (binding == null) return;
        // Null or empty text hides the tip instead of showing a blank line.
        if (TextUtils.isEmpty(s)) binding.tip.setVisibility(View.GONE);
        else {
            binding.tip.setText(s);
            binding.tip.setVisibility(View.VISIBLE);
        }
    }
}
