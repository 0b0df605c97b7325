/*
 * Shows the signed-in user's profile (avatar, gender, birthday, life stage, signature, city,
 * registration time) and lets the user edit part of it. Starting values come from the launching
 * intent and are kept twice: a current copy that the pickers change and an original copy. The save
 * button compares the two copies and runs SaveInfoTask, which sends the edits and, on code 1,
 * copies current into original and updates the local record. Avatar changes chain camera or
 * gallery, then crop, then PhotoUploadTask (upload the file, get an aid), then AvatarUploadTask
 * (submit the aid). Leaving returns result code 18 with the new values, or RESULT_OK.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.BitmapSaver;
import com.elrimex.elrimex.common.ContentCodec;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetAllTagResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑个人信息界面
 * 
 */
public class HisInfoActivity extends BaseFragmentActivity
{
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The
     * signature editor (106) and the mobile editor (55) use literal codes in that method, so these
     * values must stay distinct from those two.
     */
    private static final int REQUEST_NONE = 0;
    private static final int PHOTO_TAKEN = 1;
    private static final int PHOTO_PICKED = 2;
    private static final int PICTURE_CROP = 3;

    private static final String IMAGE_MIME_TYPE = "image/*";

    /**
     * Display labels for life-stage codes "1" to "6": label N sits at index N-1 of the picker
     * array and stands for the code string N. loadIntentData maps code to label and the picker
     * maps index back to code, so reordering these breaks both directions.
     */
    private static final String LIFE_STAGE_LABEL_1 = "单身";
    private static final String LIFE_STAGE_LABEL_2 = "恋爱";
    private static final String LIFE_STAGE_LABEL_3 = "准新人";
    private static final String LIFE_STAGE_LABEL_4 = "新婚";
    private static final String LIFE_STAGE_LABEL_5 = "准爸准妈";
    private static final String LIFE_STAGE_LABEL_6 = "孩爸孩妈";

    /**
     * Created lazily on first use, either in onActivityResult or inside a task's background
     * method, from the application's database helper.
     */
    private MyInfoResponseDataDao myInfoDao = null;
    /**
     * Shared by SaveInfoTask and PhotoUploadTask: each task's onPreExecute puts a new dialog here,
     * and its result method dismisses whatever this field holds at that time. AvatarUploadTask
     * keeps its own.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Becomes true only when AvatarUploadTask reports success; back navigation then returns result
     * 18 with avatarData.
     */
    private boolean avatarChanged = false;
    /**
     * Filled from the mobile editor's result (request 55) and written into the local profile
     * record.
     */
    private String unusedMobile = "";
    private String newMobile = "";

    /**
     * Both are written in PhotoUploadTask's background method: the aid is what AvatarUploadTask
     * submits, the URL is what the caller gets back as avatarData.
     */
    private String avatarUrlData = "";
    private String avatarAid = "";

    /**
     * Picker state with a zero-based month. Only the string field birthday is saved and compared.
     */
    private int birthYear = 0;
    private int birthMonth = 0;
    private int birthDay = 0;

    /**
     * Each editable value has a current and an original copy. Equal pairs mean nothing to save.
     * The originals change only after a save returns code 1.
     */
    private String gender = "";
    private String originalGender = "";
    private String birthday = "";
    private String originalBirthday = "";
    private String lifeStage = "";
    private String originalLifeStage = "";
    private String originalAvatarUrl = "";

    private String defaultFlag = "0";

    private GetAllTagResponseData allTags;
    /**
     * originalSign is the saved value. newSign is what is compared and sent. editedSign is handed
     * to the editor. Both newSign and editedSign take the editor's result.
     */
    private String originalSign = "";
    private String editedSign = "";
    private String newSign = "";

    /**
     * Set as soon as a save task is started, whatever its outcome. With it, the title-bar back
     * button returns result 18 with all current values.
     */
    private boolean profileSaved = false;
    /**
     * Raw extras from the launching intent. birthday, sign, lifestage and gender are turned from
     * null into an empty string. regtime, avatar and address may stay null.
     */
    private String birthdayExtra = "";
    private String regTimeExtra = "";
    private String avatarExtra = "";
    private String addressExtra = "";
    private String signExtra = "";
    private String lifeStageExtra = "";
    private String genderExtra = "";

    /**
     * The process-wide ImageLoader singleton, used by loadAvatar.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private LinearLayout titleLeft;
    private Button rightActionButton;
    private TextView titleText;

    private RoundedImageView avatarImage;
    private TextView birthdayText;
    private TextView lifeStageText;
    private TextView mobileText;
    private TextView cityText;
    private TextView sexText;

    private TextView regTimeText;
    private TextView introText;

    private RelativeLayout headerLayout;
    private RelativeLayout avatarLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout birthLayout;
    private RelativeLayout liveCityLayout;
    private RelativeLayout introLayout;
    private RelativeLayout lifeStageLayout;
    private RelativeLayout mobileLayout;

    private ImageView avatarView;

    private Dialog avatarDialog;
    /**
     * Built in initImageOptions; loadAvatar needs it, so it must exist before loadIntentData runs.
     */
    public DisplayImageOptions avatarDisplayOptions;

    /**
     * 用户通过照相机拍摄的头像文件
     */
    private File cameraPhotoFile;

    /**
     * 需要上传的小头像（裁剪后）
     */
    private File smallAvatarFile;

    /**
     * Application singleton, used for the database helper and the current uid.
     */
    private ElrimexApplication app;

    /**
     * The order matters: the image options must exist before loadIntentData calls loadAvatar, and
     * initViews must find the views that loadIntentData fills. Listeners are bound last, once
     * every field holds its starting value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info_layout);
        app = ElrimexApplication.getInstance();
        initImageOptions();
        initViews();
        loadIntentData();
        bindListeners();
    }

    private void initImageOptions()
    {
        // Caches in memory and on disk and shows default_img while loading, on failure and for an
        // empty URI. RGB_565 uses 2 bytes per pixel instead of 4, and EXACTLY_STRETCHED scales the
        // bitmap to the view's exact size.
        avatarDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnFail(R.drawable.default_img).showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(false).build();
    }

    /**
     * Finds the title bar and profile views and wires the title-bar save and back buttons.
     */
    private void initViews()
    {
        titleLeft = (LinearLayout) findViewById(R.id.title_left);
        rightActionButton = (Button) findViewById(R.id.right_action);
        titleText = (TextView) findViewById(R.id.title_text);
        rightActionButton.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                // All four pairs equal means there is nothing to send, so only a toast appears.
                // The equals calls need non-null current fields, which loadIntentData provides by
                // turning null extras into an empty string.
                if (gender.equals(originalGender) && birthday.equals(originalBirthday)
                        && lifeStage.equals(originalLifeStage) && newSign.equals(originalSign))
                {
                    Toast.makeText(getApplicationContext(), R.string.useinfo_no_saving, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The flag is set right after the task starts, not when the server answers, so
                    // a failed save still counts for the back-button result.
                    new SaveInfoTask().execute();
                    profileSaved = true;
                }

            }
        });
        titleLeft.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (gender.equals(originalGender) && birthday.equals(originalBirthday)
                        && lifeStage.equals(originalLifeStage) && newSign.equals(originalSign))
                {
                    // With an avatar change or a started save, the caller gets code 18 and every
                    // current value. The signature goes under the key newSgin, spelled that way,
                    // so the receiver must read that exact key. Otherwise it gets RESULT_OK with
                    // no data.
                    if (avatarChanged || profileSaved)
                    {
                        Intent intent = new Intent();
                        intent.putExtra("avatarData", avatarUrlData);
                        intent.putExtra("hisSexString", gender);
                        intent.putExtra("hisBirthdayString", birthday);
                        intent.putExtra("hisStageString", lifeStage);
                        intent.putExtra("newSgin", newSign);
                        setResult(18, intent);
                        finish();
                    }
                    else
                    {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                else
                {
                    // Unsaved edits trigger a confirmation. Confirming returns RESULT_OK with no
                    // data, even after an avatar change; cancelling keeps the user on this screen.
                    new AlertDialog.Builder(HisInfoActivity.this).setMessage("确定要放弃保存吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();

                                }
                            }).show();

                }

            }
        });

        regTimeText = (TextView) findViewById(R.id.reg_time);
        introText = (TextView) findViewById(R.id.person_intro);

        avatarImage = (RoundedImageView) findViewById(R.id.his_avatar);

        birthdayText = (TextView) findViewById(R.id.his_birthday);
        lifeStageText = (TextView) findViewById(R.id.his_lifestage);
        cityText = (TextView) findViewById(R.id.live_city);
        sexText = (TextView) findViewById(R.id.his_sex);

        avatarLayout = (RelativeLayout) findViewById(R.id.avatar_layout);
        sexLayout = (RelativeLayout) findViewById(R.id.sex_layout);
        introLayout = (RelativeLayout) findViewById(R.id.intro_layout);
        lifeStageLayout = (RelativeLayout) findViewById(R.id.life_layout);
        birthLayout = (RelativeLayout) findViewById(R.id.birth_layout);
        liveCityLayout = (RelativeLayout) findViewById(R.id.live_city_layout);
    }

    /**
     * Reads the intent extras, turns missing values into an empty string, fills the views and
     * stores the originals that later comparisons use.
     */
    private void loadIntentData()
    {

        birthdayExtra = getIntent().getStringExtra("birthday");
        // This exact value is treated as no birthday. The equals call on the constant also handles
        // a null extra, which the next check turns into an empty string.
        if ("0002-11-30".equals(birthdayExtra))
        {
            birthdayExtra = "";
        }
        if (birthdayExtra == null)
        {
            birthdayExtra = "";
        }
        // regtime is not normalized; when it is null, the registration-time view keeps its layout
        // text.
        regTimeExtra = getIntent().getStringExtra("regtime");

        avatarExtra = getIntent().getStringExtra("avatar");
        addressExtra = getIntent().getStringExtra("address");
        signExtra = getIntent().getStringExtra("sign");
        if (signExtra == null)
        {
            signExtra = "";
        }
        lifeStageExtra = getIntent().getStringExtra("lifestage");
        if (lifeStageExtra == null)
        {
            lifeStageExtra = "";
        }
        genderExtra = getIntent().getStringExtra("gender");
        if (genderExtra == null)
        {
            genderExtra = "";
        }

        // loadAvatar also skips an empty or null string through TextUtils.isEmpty.
        if (avatarExtra != null && avatarExtra != "")
        {
            loadAvatar(avatarExtra, 0, avatarImage, R.drawable.default_img);
        }
        // The originals are taken from the normalized extras before any edit. originalAvatarUrl is
        // later used by PhotoUploadTask to find the cached file to delete.
        originalBirthday = birthdayExtra;
        originalGender = genderExtra;
        originalLifeStage = lifeStageExtra;
        originalAvatarUrl = avatarExtra;

        birthdayText.setText(birthdayExtra);
        cityText.setText(addressExtra);
        if (regTimeExtra != null)
        {
            // Only the first 10 characters of the registration time are shown. A 19-character
            // value keeps characters 0 to 9, and anything of 10 or fewer is shown whole.
            if (regTimeExtra.length() > 10)
            {
                regTimeText.setText(regTimeExtra.substring(0, 10));
            }
            else
            {
                regTimeText.setText(regTimeExtra);
            }
        }
        introText.setText(signExtra);
        originalSign = signExtra;
        if (originalSign == null)
        {
            originalSign = "";
        }
        editedSign = signExtra;
        if (editedSign == null)
        {
            editedSign = "";
        }
        // The current signature starts equal to the original, so an untouched signature does not
        // count as a change.
        newSign = originalSign;

        birthday = birthdayExtra;
        // Only codes "1" to "6" set a label; any other value leaves the view's layout text, while
        // lifeStage still holds the raw value.
        if ("1".equals(lifeStageExtra))
        {
            lifeStageText.setText(LIFE_STAGE_LABEL_1);
        }
        else if ("2".equals(lifeStageExtra))
        {
            lifeStageText.setText(LIFE_STAGE_LABEL_2);
        }
        else if ("3".equals(lifeStageExtra))
        {
            lifeStageText.setText(LIFE_STAGE_LABEL_3);
        }
        else if ("4".equals(lifeStageExtra))
        {
            lifeStageText.setText(LIFE_STAGE_LABEL_4);
        }
        else if ("5".equals(lifeStageExtra))
        {
            lifeStageText.setText(LIFE_STAGE_LABEL_5);
        }
        else if ("6".equals(lifeStageExtra))
        {
            lifeStageText.setText(LIFE_STAGE_LABEL_6);
        }
        lifeStage = lifeStageExtra;

        // Only "male" and "female" get their own label. Anything else, including an empty string,
        // shows 保密, and gender keeps the raw extra, so an unknown value is sent back unchanged on
        // save.
        if ("male".equals(genderExtra))
        {
            sexText.setText("男");
        }
        else if ("female".equals(genderExtra))
        {
            sexText.setText("女");
        }
        else
        {
            sexText.setText("保密");
        }
        gender = genderExtra;

    }

    /**
     * Attaches the tap handlers for the avatar, signature, birthday, life stage and gender rows.
     * Each picker writes both the visible text and the matching current field.
     */
    private void bindListeners()
    {
        avatarLayout.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                // Each tap first records an analytics event: a content code set on the inherited
                // statisticsData object and sent through LoadData, plus two StatService events.
                statisticsData.content = "800201";
                LoadData.getInstance().statisticsDate(statisticsData, false);
                StatService.onEvent(HisInfoActivity.this, "APP5_更换头像", "pass", 1);
                StatService.onEvent(HisInfoActivity.this, "APP5_更换头像", "eventLabel", 1);
                showAvatarChoice();
            }
        });
        // Opens EditHisInfoActivity with the current signature under request 106; onActivityResult
        // takes the edited text when the result is RESULT_OK.
        introLayout.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                intent.putExtra("sign", editedSign);
                intent.setClass(HisInfoActivity.this, EditHisInfoActivity.class);

                startActivityForResult(intent, 106);

            }
        });
        birthLayout.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                statisticsData.content = "800202";
                LoadData.getInstance().statisticsDate(statisticsData, false);
                StatService.onEvent(HisInfoActivity.this, "APP5_生日", "pass", 1);
                StatService.onEvent(HisInfoActivity.this, "APP5_生日", "eventLabel", 1);
                DatePickerDialog.OnDateSetListener birthdateListener = new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        // The picker reports a zero-based month, so it is stored as is here and
                        // incremented only for the text.
                        birthYear = year;
                        birthMonth = monthOfYear;
                        birthDay = dayOfMonth;
                        String month;
                        String day;
                        // Zero-pads month and day to two digits. Because monthOfYear is
                        // zero-based, values below 9 are months 1 to 9. For example, monthOfYear 2
                        // and dayOfMonth 5 give "-03-05".
                        if (monthOfYear < 9)
                        {
                            month = "0".concat(String.valueOf(monthOfYear + 1));
                        }
                        else
                        {
                            month = String.valueOf(monthOfYear + 1);
                        }
                        if (dayOfMonth < 10)
                        {
                            day = "0".concat(String.valueOf(dayOfMonth));
                        }
                        else
                        {
                            day = String.valueOf(dayOfMonth);
                        }
                        birthdayText.setText(String.valueOf(year).concat("-").concat(month).concat("-").concat(day));
                        // The yyyy-MM-dd string matches what parseDate accepts, so reopening the
                        // picker starts on the chosen day.
                        birthday = String.valueOf(year).concat("-").concat(month).concat("-").concat(day);
                    }
                };

                DatePickerDialog dialog;
                // parseDate returns null for an empty or malformed birthday. The picker then opens
                // on year 1985, month index 5 (DatePickerDialog's sixth month), day 15.
                Date birthdayDate = parseDate(birthday);
                if (birthdayDate != null)
                {
                    Calendar c = Calendar.getInstance();
                    c.setTime(birthdayDate);
                    birthYear = c.get(Calendar.YEAR);
                    birthMonth = c.get(Calendar.MONTH);
                    birthDay = c.get(Calendar.DAY_OF_MONTH);

                    dialog = new DatePickerDialog(HisInfoActivity.this, birthdateListener, birthYear, birthMonth,
                            birthDay);
                }
                else
                {
                    dialog = new DatePickerDialog(HisInfoActivity.this, birthdateListener, 1985, 5, 15);
                }
                dialog.show();
            }
        });
        lifeStageLayout.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                statisticsData.content = "800203";
                LoadData.getInstance().statisticsDate(statisticsData, false);
                StatService.onEvent(HisInfoActivity.this, "APP5_人生阶段", "pass", 1);
                StatService.onEvent(HisInfoActivity.this, "APP5_人生阶段", "eventLabel", 1);
                // The array order is the code order: the chosen index plus one becomes the
                // life-stage code.
                final CharSequence[] items =
                { LIFE_STAGE_LABEL_1, LIFE_STAGE_LABEL_2, LIFE_STAGE_LABEL_3, LIFE_STAGE_LABEL_4,
                        LIFE_STAGE_LABEL_5, LIFE_STAGE_LABEL_6 };
                new AlertDialog.Builder(HisInfoActivity.this).setTitle(R.string.choose_life_stage)
                        .setItems(items, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item)
                            {
                                lifeStageText.setText(items[item]);
                                // Tapping 准新人 (index 2) sets lifeStage to "3". The cancel button
                                // leaves both the label and lifeStage unchanged.
                                lifeStage = String.valueOf(item + 1);
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1)
                            {
                            }
                        }).show();
            }
        });
        sexLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                statisticsData.content = "800203";
                LoadData.getInstance().statisticsDate(statisticsData, false);
                // The index order (female, male, secret) decides the gender string chosen below.
                final CharSequence[] items =
                { "女", "男", "保密" };
                new AlertDialog.Builder(HisInfoActivity.this).setTitle(R.string.choose_sex)
                        .setItems(items, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item)
                            {
                                sexText.setText(items[item]);
                                if (item == 0)
                                {
                                    gender = "female";
                                }
                                else if (item == 1)
                                {
                                    gender = "male";
                                }
                                else if (item == 2)
                                {
                                    // The value "unknow", spelled that way, is what gets sent; on
                                    // the next load loadIntentData shows it as 保密, since only
                                    // "male" and "female" get their own label.
                                    gender = "unknow";
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1)
                            {
                            }
                        }).show();
            }
        });
    }

    /**
     * 用户选择头像的方法
     */
    private void showAvatarChoice()
    {
        showAvatarChoiceDialog(HisInfoActivity.this, "更换头像", "拍照", "从手机相册选择");
    }

    /**
     * Shows a centered two-item dialog. The texts only label the items: the first always launches
     * the camera and the second always launches the gallery.
     */
    public void showAvatarChoiceDialog(Context context, String title, String firstItemText, String secondItemText)
    {
        final Dialog dialog = new Dialog(context, R.style.Dialog_loading);
        dialog.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.post_dialog_layout, null);

        ((TextView) view.findViewById(R.id.title)).setText(title);

        TextView item1View = (TextView) view.findViewById(R.id.item1Text);
        item1View.setText(firstItemText);
        TextView item2View = (TextView) view.findViewById(R.id.item2Text);
        item2View.setText(secondItemText);
        item1View.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The camera writes to a fixed file in AppPaths.tempDir, and any older file there
                // is deleted first. The field must still hold this file when onActivityResult
                // builds the crop URI from it.
                cameraPhotoFile = new File(AppPaths.tempDir, "tmp_photoupload.jpg");
                if (cameraPhotoFile != null && cameraPhotoFile.exists())
                {
                    cameraPhotoFile.delete();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera saves the full image to the file, and the result
                // intent may carry no data, which is why onActivityResult handles PHOTO_TAKEN
                // before its null check on data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraPhotoFile));
                startActivityForResult(intent, PHOTO_TAKEN);
                dialog.dismiss();
            }
        });
        item2View.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_PICK on the external image collection returns the chosen image's content
                // URI through data.getData().
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_TYPE);
                startActivityForResult(intent, PHOTO_PICKED);
                dialog.dismiss();
            }
        });

        // Sizes the window to its content and centers it; a tap outside or the back key dismisses
        // it.
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Bottom-anchored, full-width version of the avatar choice: button1 takes a photo, button2
     * picks from the gallery and button3 only closes the dialog. It uses the same request codes
     * and temp file as showAvatarChoiceDialog.
     */
    private void showAvatarUploadDialog()
    {
        avatarDialog = new Dialog(this, R.style.MyDialog);
        avatarDialog.setContentView(R.layout.share_dialog_upavatar);

        Window dialogWindow = avatarDialog.getWindow();

        // FILL_PARENT with bottom gravity stretches the dialog across the screen width at the
        // bottom edge.
        dialogWindow.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        avatarDialog.findViewById(R.id.button1).setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                cameraPhotoFile = new File(AppPaths.tempDir, "tmp_photoupload.jpg");
                if (cameraPhotoFile != null && cameraPhotoFile.exists())
                {
                    cameraPhotoFile.delete();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraPhotoFile));
                startActivityForResult(intent, PHOTO_TAKEN);
                avatarDialog.dismiss();
            }
        });
        avatarDialog.findViewById(R.id.button2).setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_TYPE);
                startActivityForResult(intent, PHOTO_PICKED);
                avatarDialog.dismiss();
            }
        });
        avatarDialog.findViewById(R.id.button3).setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                avatarDialog.dismiss();
            }
        });
        avatarDialog.show();

    }

    /**
     * Three separate if-blocks, not else-if. A result for 106 or 55 also reaches the third block,
     * where no switch case matches it. The avatar flow runs PHOTO_TAKEN or PHOTO_PICKED into
     * cropImage, whose PICTURE_CROP result leads to the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The editor is expected to return its text under "sign"; editedSign is updated too, so
        // reopening the editor shows the new text.
        if (requestCode == 106 && resultCode == RESULT_OK)
        {
            newSign = data.getStringExtra("sign");
            introText.setText(newSign);
            editedSign = newSign;

        }
        // A mobile-editor result (request 55, result 33) shows the new number, disables further
        // taps and writes the number into the local record for the current uid.
        if (requestCode == 55 && resultCode == 33)
        {
            newMobile = data.getStringExtra("reMobileData");
            mobileText.setText(newMobile);
            // 编辑成功，禁用点击事件
            mobileText.setClickable(false);
            mobileLayout.setClickable(false);

            // 手机号码更改
            try
            {
                if (myInfoDao == null)
                {
                    myInfoDao = new MyInfoResponseDataDao(app.getDatabaseHelper());
                }

                GetMyInfoResponseData responseData = myInfoDao.uid_query(String.valueOf(app.mAppContent.getUid()));
                if (data != null)
                {
                    responseData.setMobile(newMobile);
                    myInfoDao.update(responseData);
                }
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }

        }

        // Every result except a cancel goes through the avatar steps.
        if (resultCode != RESULT_CANCELED)
        {
            switch (requestCode)
            {
            // Handled before the data check because the camera result intent may be null. The
            // image is read from cameraPhotoFile instead.
            case PHOTO_TAKEN:
                // 裁剪头像
                cropImage(Uri.fromFile(cameraPhotoFile), PHOTO_TAKEN);
                break;

            default:
                break;
            }

            if (data != null)
            {
                switch (requestCode)
                {

                // A gallery pick passes its content URI on to the same crop step.
                case PHOTO_PICKED:
                    // 用户选择头像后裁剪
                    cropImage(data.getData(), PHOTO_PICKED);
                    break;

                // Because cropImage asks for return-data, the 100x100 bitmap comes back in the
                // "data" extra. It is written to tmp_photoupload_small.jpg in tempDir, replacing
                // the previous file, and uploaded. The drawable is shown only after the upload
                // succeeds.
                case PICTURE_CROP:
                    Bundle extras = data.getExtras();
                    if (extras != null)
                    {
                        Bitmap bitmap = extras.getParcelable("data");
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        smallAvatarFile = new File(AppPaths.tempDir, "tmp_photoupload_small.jpg");
                        if (smallAvatarFile != null && smallAvatarFile.exists())
                        {
                            smallAvatarFile.delete();
                        }
                        BitmapSaver.save(bitmap, smallAvatarFile);
                        new PhotoUploadTask(bitmapDrawable).execute(smallAvatarFile);
                    }
                    break;

                default:
                    break;
                }
            }
        }
    }

    /**
     * 裁剪头像的方法
     * 
     * @param uri
     * @param mRequestCode
     */
    private void cropImage(Uri uri, int mRequestCode)
    {
        // Launches the "com.android.camera.action.CROP" action for the image at uri. It fixes a
        // 1:1 aspect ratio and a 100x100 output and asks for the bitmap inline through
        // return-data, so the PICTURE_CROP result carries the image in its extras, not in a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_MIME_TYPE);
        intent.putExtra("crop", "true");
        // 1:1比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 小头像尺寸
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PICTURE_CROP);

    }

    /**
     * 加载头像
     * 
     * @param imageView
     * @param fileOrUrl
     * @param avatarSize
     * @param loadingDrawableResId
     */
    public void loadAvatar(String fileOrUrl, int avatarSize, ImageView imageView, int loadingDrawableResId)
    {
        // A null or empty string leaves the view as it is. Otherwise ImageLoader loads
        // asynchronously with avatarDisplayOptions, falling back to default_img. Only fileOrUrl
        // and imageView affect the result.
        if (!TextUtils.isEmpty(fileOrUrl))
        {
            imageLoader.displayImage(fileOrUrl, imageView, avatarDisplayOptions);
        }
    }

    private class SaveInfoTask extends AsyncTask<Integer, Void, Long>
    {

        /**
         * Shows the saving dialog on the UI thread before the request starts.
         */
        @Override
        protected void onPreExecute()
        {
            progressDialog = new ProgressDialog(HisInfoActivity.this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage(getResources().getString(R.string.info_saving));
            progressDialog.show();
        }

        @Override
        protected Long doInBackground(Integer... params)
        {
            // Runs on a background thread; the network call and database write in saveInfo must
            // not run on the UI thread.
            return saveInfo(params);
        }

        @Override
        protected void onPostExecute(Long result)
        {
            showSaveResult(result);
        }

        protected Long saveInfo(Integer... params)
        {
            UpdateModUserInfoRequestData requestData = new UpdateModUserInfoRequestData();
            requestData.setGender(gender);
            requestData.setBirthday(birthday);
            requestData.setLifeStage(lifeStage);
            // An empty signature is sent as one space; any other signature goes through
            // ContentCodec.encode before sending.
            if ("".equals(newSign))
            {
                requestData.setUserSign(" ");
            }
            else
            {
                requestData.setUserSign(ContentCodec.encode(newSign, HisInfoActivity.this));
            }

            RequestSender sender = new RequestSender(HisInfoActivity.this);
            // A null response means no usable reply; the task then returns null, which
            // showSaveResult reports as a failure.
            UpdateModUserInfoResponseData response = (UpdateModUserInfoResponseData) sender.send(requestData);
            if (response != null)
            {
                long code = response.getCode();
                // On code 1 the current values become the originals, so both back paths and the
                // save button then see no pending change. The local record for the current uid is
                // updated as well. A missing record is skipped, and a SQLException is only logged,
                // which leaves the server save still reported as a success.
                if (code == 1)
                {
                    originalBirthday = birthday;
                    originalGender = gender;
                    originalLifeStage = lifeStage;
                    originalSign = newSign;
                    // 保存个人信息
                    try
                    {
                        if (myInfoDao == null)
                        {
                            myInfoDao = new MyInfoResponseDataDao(app.getDatabaseHelper());
                        }

                        GetMyInfoResponseData responseData = myInfoDao.uid_query(String.valueOf(app.mAppContent
                                .getUid()));
                        if (responseData != null)
                        {
                            responseData.setBirthday(birthday);
                            responseData.setLife_stage(lifeStage);
                            responseData.setGender(gender);
                            responseData.setSign(newSign);
                            myInfoDao.update(responseData);
                        }
                    }
                    catch (SQLException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Returns the server code even when it is not 1; showSaveResult counts only 1 as
                // success.
                return code;
            }
            else
            {
                return null;
            }
        }

        protected void showSaveResult(Long result)
        {
            // Runs on the UI thread. Any exception while dismissing or showing the dialogs is
            // logged, not thrown.
            try
            {
                progressDialog.dismiss();
                // The null check comes first, so unboxing for the comparison cannot throw; a null
                // or non-1 result shows the failure message.
                if (result != null && result == 1)
                {
                    new AlertDialog.Builder(HisInfoActivity.this).setCancelable(true)
                            .setMessage(R.string.update_info_succeed)
                            .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                else
                {
                    new AlertDialog.Builder(HisInfoActivity.this).setCancelable(true)
                            .setMessage(R.string.update_info_wrong)
                            .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传照片
     * 
     */
    private class PhotoUploadTask extends AsyncTask<File, Void, Long>
    {

        /**
         * The cropped image, held until the upload succeeds and then shown in the avatar view.
         */
        private BitmapDrawable bitmapDrawable;

        public PhotoUploadTask(BitmapDrawable bitmapDrawable)
        {
            this.bitmapDrawable = bitmapDrawable;
        }

        @Override
        protected void onPreExecute()
        {
            // Replaces the activity's shared progress dialog field; showPhotoResult dismisses it.
            progressDialog = new ProgressDialog(HisInfoActivity.this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage(getText(R.string.my_update_photo));
            progressDialog.show();
        }

        @Override
        protected Long doInBackground(File... params)
        {
            return uploadPhoto(params);
        }

        @Override
        protected void onPostExecute(Long result)
        {
            showPhotoResult(result);
        }

        protected Long uploadPhoto(File... params)
        {
            // Sends the cropped file with type "avatar". Only the file upload happens here; the
            // aid is submitted later by AvatarUploadTask.
            UpdateUserInfoRequestData requestData = new UpdateUserInfoRequestData();
            requestData.setFile(params[0]);
            requestData.setFileType("avatar");

            RequestSender sender = new RequestSender(HisInfoActivity.this, 1);
            UpdateUserInfoResponseData response = (UpdateUserInfoResponseData) sender.send(requestData);
            if (response != null && response.getCode() == 1)
            {
                // These activity fields are written on the background thread and read in
                // showPhotoResult and by the back handlers once this task's onPostExecute has run.
                avatarAid = response.getFile().getAid();
                avatarUrlData = response.getFile().getOrig_url();
                // 删除原有头像
                if (originalAvatarUrl != null && originalAvatarUrl.length() > 0)
                {
                    // The cached copy of the previous avatar lives in AppPaths.avatarDir under a
                    // name derived from its URL by UrlUtils.toFileName; deleting it keeps the old
                    // image from being shown from disk.
                    File file = new File(AppPaths.avatarDir, UrlUtils.toFileName(originalAvatarUrl));
                    file.delete();
                }
                // 保存个人资料
                try
                {
                    if (myInfoDao == null)
                    {
                        myInfoDao = new MyInfoResponseDataDao(app.getDatabaseHelper());
                    }

                    // Uses the base class's static application reference to update both the
                    // in-memory avatar URL and the local record. A missing record skips both
                    // updates, and a SQLException is only logged.
                    GetMyInfoResponseData responseData = myInfoDao.uid_query(String
                            .valueOf(BaseFragmentActivity.application.mAppContent.getUid()));
                    if (responseData != null)
                    {
                        BaseFragmentActivity.application.mAppContent.setAvatarUrl(response.getFile().getOrig_url());
                        responseData.setAvatar(response.getFile().getOrig_url());
                        myInfoDao.update(responseData);
                    }
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
                // The value is always 1 here, the same code the condition checked.
                return response.getCode();
            }
            else
            {
                return null;
            }
        }

        protected void showPhotoResult(Long result)
        {
            // On failure only the progress dialog closes and no message appears. On success the
            // new drawable is shown at once and the aid is passed on. Chaining from onPostExecute
            // makes the second request start only after avatarAid has been set.
            progressDialog.dismiss();
            if (result != null && result == 1)
            {
                avatarImage.setImageDrawable(bitmapDrawable);
                // 上传新头像
                new AvatarUploadTask().execute(avatarAid);
            }
        }
    }

    /**
     * 用头像aid来换真实头像
     * 
     */
    public class AvatarUploadTask extends AsyncTask<String, Void, Boolean>
    {

        /**
         * This field shadows the activity's progressDialog, so this task's dialog is independent
         * of the shared one.
         */
        private ProgressDialog progressDialog;
        private UpdateUserAvatarResponseData uploadResponse;

        @Override
        protected void onPreExecute()
        {
            // Shown on the UI thread while the aid is submitted.
            progressDialog = new ProgressDialog(HisInfoActivity.this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage(getText(R.string.avatar_loading));
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params)
        {
            return uploadAvatar(params);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            showUploadResult(result);
        }

        protected Boolean uploadAvatar(String... params)
        {
            // The request carries only the aid from the file upload; the RequestSender gets the
            // same extra argument 1 as in PhotoUploadTask.
            UpdateUserAvatarRequestData requestData = new UpdateUserAvatarRequestData();

            RequestSender sender = new RequestSender(HisInfoActivity.this, 1);
            requestData.setAid(params[0]);
            uploadResponse = (UpdateUserAvatarResponseData) sender.send(requestData);
            // Only a response with code 1 counts as success.
            if (uploadResponse != null && uploadResponse.getCode() == 1)
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        protected void showUploadResult(Boolean result)
        {
            progressDialog.dismiss();
            // uploadAvatar returns only true or false, never null, so unboxing here cannot throw.
            if (result)
            {
                // The only place the flag becomes true; both back handlers read it to decide
                // whether to return avatarData with result 18.
                avatarChanged = true;
                new AlertDialog.Builder(HisInfoActivity.this).setCancelable(true)
                        .setTitle(R.string.app_name).setMessage(getResources().getText(R.string.my_update_success))
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        }).show();
            }
            else
            {
                new AlertDialog.Builder(HisInfoActivity.this).setCancelable(true)
                        .setTitle(R.string.app_name).setMessage(getResources().getText(R.string.my_update_fail))
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Returns null for null, empty or malformed input. A string must fully match
     * digits-dash-digits-dash-digits (a 2 to 4 digit year, 1 to 2 digit month and day) before
     * SimpleDateFormat parses it. With the yyyy pattern, a two-digit year such as "85" is taken
     * literally as year 85, not 1985.
     */
    private Date parseDate(String dateString)
    {
        Date date = null;
        if (dateString != null && dateString.length() > 0)
        {
            Pattern pattern = Pattern.compile("[0-9]{2,4}-[0-9]{1,2}-[0-9]{1,2}");
            Matcher matcher = pattern.matcher(dateString);
            boolean isDate = matcher.matches();
            if (isDate)
            {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try
                {
                    // A ParseException is only logged and the method returns null, so the birthday
                    // picker falls back to its default date.
                    date = df.parse(dateString);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return date;
    }

    /**
     * Compares gender, birthday and life stage. Unchanged values finish with 18 and avatarData
     * when the avatar changed, or RESULT_OK otherwise; changed values ask for confirmation first.
     */
    @Override
    public void onBackPressed()
    {
        if (gender.equals(originalGender) && birthday.equals(originalBirthday)
                && lifeStage.equals(originalLifeStage))
        {
            if (avatarChanged)
            {
                Intent intent = new Intent();
                intent.putExtra("avatarData", avatarUrlData);
                setResult(18, intent);
                finish();
            }
            else
            {
                setResult(RESULT_OK);
                finish();
            }
        }
        else
        {
            new AlertDialog.Builder(HisInfoActivity.this).setMessage("确定要放弃保存吗")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (avatarChanged)
                            {
                                Intent intent = new Intent();
                                intent.putExtra("avatarData", avatarUrlData);
                                // After confirmation with a changed avatar, the result also
                                // carries isUpPic set to the string "true" next to avatarData.
                                intent.putExtra("isUpPic", "true");
                                setResult(18, intent);
                                finish();
                            }
                            else
                            {
                                setResult(RESULT_OK);
                                finish();
                            }

                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    }).show();
            // Returning here keeps super.onBackPressed from finishing the activity while the
            // dialog waits for an answer; cancel simply closes the dialog.
            return;
        }
        super.onBackPressed();
    }
}
