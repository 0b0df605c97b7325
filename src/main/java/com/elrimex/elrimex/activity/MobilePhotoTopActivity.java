/*
 * Shows a swipeable history of weekly photo rankings, one page per week, with a three-label strip
 * above the pager that shows the weeks around the selected page. onCreate reads the current date,
 * works out the year, the latest week number (thisWeek) and how many pages to show (viewPagerSize,
 * at most 10), then sets the id of the first page's week (dateId, year*100 + week). Each page is a
 * MobliePhotoFragment whose id is dateId plus its position. Swipes go through pageListener into
 * selectTab, and taps on the outer labels go through setOnclickListener; both keep
 * columnSelectIndex equal to the current page and redraw the labels from it.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.MobliePhotoFragment;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MobilePhotoTopActivity extends BaseFragmentActivity {
    private TitleBar titlebar;
    public ElrimexApplication mApplication;
    NewsFragmentPagerAdapter mAdapetr;
    /**
     * Index of the page now shown. Every label computation reads it, so it must be updated before
     * selectTab or initTabColumn runs.
     */
    private int columnSelectIndex = 0;
    private ImageLoader mImageLoader = new ImageLoader(this);
    // screen's width
    int screenWidth = 0;
    RelativeLayout rl_column;
    private int fid = 0;

    /**
     * Week id of page 0 in the form year*100 + week; 201439 is the 2014 value that the year < 2014
     * branch also builds from year 2014 and week 39.
     */
    private int dateId = 201439;

    private TextView firstBtn, secondBtn, thirdBtn;
    private ViewPager mViewPager;
    /**
     * WEEK_OF_YEAR of today, or of yesterday when today is Sunday.
     */
    private int currentWeek;
    private int currentDay = 0;
    /**
     * Number of the latest week that has a list: weeks since the week of 2014-09-15 during 2014,
     * otherwise the week of the year; 1 means only one week exists.
     */
    private int thisWeek;
    /**
     * Page count: thisWeek when it is 1 to 10, capped at 10, and 1 when thisWeek is 0.
     */
    private int viewPagerSize;

    private String from = "";

    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moblie_forum_top_layout);
        findviews();
        from = getIntent().getStringExtra("fromAddress");
        titlebar.setTitleText("往期榜单", getResources().getColor(R.color.color_white));
        titlebar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, from);
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();

        // DAY_OF_WEEK is 1 on Sunday. In each Sunday branch below the calendar is moved back one
        // day before WEEK_OF_YEAR is read, so a Sunday is counted with the week that ends on it
        // rather than the one it may start.
        Calendar c = Calendar.getInstance();// 可以对每个时间域单独修改
        c.setTime(new Date());
        int year = c.get(Calendar.YEAR);
        currentWeek = c.get(Calendar.WEEK_OF_YEAR);
        currentDay = c.get(Calendar.DAY_OF_WEEK);
        
        // In 2014 weeks are counted from the week of 2014-09-15, the first week in the list, so
        // thisWeek is 0 in that week and grows by one each week after.
        if (year == 2014) {
            if (currentWeek == 1) {
                if (currentDay == 1) { //周日
                    //现在时间 减去一天
                    c.set(Calendar.YEAR, 2014);
                    c.set(Calendar.DAY_OF_MONTH, c.get(c.DAY_OF_MONTH) - 1); // 得到前一天
                    c.set(Calendar.MONTH, c.get(c.MONTH));
                    currentWeek = c.get(Calendar.WEEK_OF_YEAR);

                    c.set(Calendar.YEAR, 2014);
                    c.set(Calendar.MONTH, 8);
                    c.set(Calendar.DAY_OF_MONTH, 15); // 2014.9.15 星期一
                    int week = c.get(Calendar.WEEK_OF_YEAR);
                    thisWeek = currentWeek - week;
                } else {
                    // A non-Sunday in week 1 is treated as the first week of the next year: the
                    // later branch then sets dateId to 201501 with a single page.
                    year = year + 1;
                    thisWeek = 1;
                    dateId = year * 100 + thisWeek;
                }
            } else {
                if (currentDay == 1) { //周日
                    //现在时间 减去一天
                    c.set(Calendar.YEAR, 2014);
                    c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1); // 得到前一天
                    c.set(Calendar.MONTH, c.get(Calendar.MONTH));
                    currentWeek = c.get(Calendar.WEEK_OF_YEAR);
                }
                c.set(Calendar.YEAR, 2014);
                c.set(Calendar.MONTH, 8);
                c.set(Calendar.DAY_OF_MONTH, 15); // 2014.9.15 星期一
                int week = c.get(Calendar.WEEK_OF_YEAR);
                thisWeek = currentWeek - week;
            }
        } else if (year < 2014){
            thisWeek = 1;
            year = 2014;
            currentWeek = 39;
            dateId = year * 100 + currentWeek;
        } else {
            // Calendar can report week 1 for the last days of December, because that week belongs
            // to the next year.
            if (currentWeek == 1) {
                if (c.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    if (currentDay == 1) { //周日
                        //现在时间 减去一天
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.DAY_OF_MONTH, c.get(c.DAY_OF_MONTH) - 1); // 得到前一天
                        c.set(Calendar.MONTH, c.get(c.MONTH));
                        currentWeek = c.get(Calendar.WEEK_OF_YEAR);
                        // On a December Sunday in week 1, the previous day's week (for example 52)
                        // is used as the last week of the current year.
                        thisWeek = currentWeek;
                    } else {
                        // Any other day of that December week opens the next year at week 1.
                        year = year + 1;
                        thisWeek = 1;
                    }
                } else {
                    if (currentDay == 1) { //周日 当本年第一周时
                        //现在时间 减去一天
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.DAY_OF_MONTH, c.get(c.DAY_OF_MONTH) - 1); // 得到前一天
                        c.set(Calendar.MONTH, c.get(c.MONTH));
                        currentWeek = c.get(Calendar.WEEK_OF_YEAR);
                    }
                    thisWeek = currentWeek;
                }
            } else {
                if (currentDay == 1) { //周日
                    //现在时间 减去一天
                    c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1); // 得到前一天
                    currentWeek = c.get(Calendar.WEEK_OF_YEAR);
                }
                thisWeek = currentWeek;
            }
        }
        
        fid = (int) getIntent().getLongExtra("fid", 0);
        screenWidth = dm.widthPixels;
        // With more than 10 weeks only the latest 10 are paged: for year 2015 and week 20, dateId
        // is 201511 and the pages cover 201511 to 201520.
        if (thisWeek - 10 > 0) {
            viewPagerSize = 10;
            dateId = year * 100 + currentWeek - viewPagerSize + 1;
        } else {
            if (year == 2014) {
                dateId = 201439;
            } else if (year > 2014) {
                dateId = year * 100 + 1;
            }
            if (thisWeek > 0) {
                viewPagerSize = thisWeek;
            } else if (thisWeek == 0) {
                viewPagerSize = 1;
            }
        }

        // With a single week there is nothing to move to, so the middle label is fixed to week one
        // and the outer labels are blanks.
        if (thisWeek == 1) {
            firstBtn.setText("            ");
            secondBtn.setText("第一周");
            secondBtn.setTextColor(getResources().getColor(R.color.mobile_qiehuan_h));
            secondBtn.setTextSize(18);
            thirdBtn.setText("            ");
        } else {
            // Tag 1 draws the strip for the first page; initListView then moves to the last page,
            // and pageListener redraws the strip for it.
            initTabColumn(1);
        }
        initListView();
        setOnclickListener();
    }

    private void setOnclickListener() {
        // Registered after the back listener from onCreate; this one also reports RESULT_OK to the
        // calling activity before finishing.
        titlebar.setOnBackClickListener(new OnSingleClickListener() {
            public void doOnClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Moves one page back. Labels set here use the index before the decrement; setCurrentItem
        // then fires pageListener, whose selectTab redraws the strip for the new index.
        firstBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (thisWeek > 1) {
                    // At index 0 there is no earlier page, so the tap does nothing; at index 1 the
                    // move lands on page 0.
                    if (columnSelectIndex == 0 || columnSelectIndex == 1) {
                        if (columnSelectIndex == 1) {
                            initTabColumn(1);
                            columnSelectIndex = columnSelectIndex - 1;
                            mViewPager.setCurrentItem(columnSelectIndex);
                        }
                    } else {
                        int firstWeek = columnSelectIndex;
                        int secondWeek = columnSelectIndex + 1;
                        int thirdWeek = columnSelectIndex + 2;
                        // Beyond 10 weeks, page 0 is week thisWeek - 9, so every label is shifted
                        // by thisWeek - 10: with thisWeek 15, index 3 gives weeks 8, 9 and 10.
                        if (thisWeek > 10) {
                            firstWeek = columnSelectIndex + thisWeek - 10;
                            secondWeek = columnSelectIndex + 1 + thisWeek - 10;
                            thirdWeek = columnSelectIndex + 2 + thisWeek - 10;
                        }

                        firstBtn.setText("第" + getweek(firstWeek) + "周"); 
                        secondBtn.setText("第" + getweek(secondWeek) + "周"); 
                        thirdBtn.setText("第" + getweek(thirdWeek) + "周");
                        columnSelectIndex = columnSelectIndex - 1;
                        mViewPager.setCurrentItem(columnSelectIndex);
                    }
                }
            }
        });

        secondBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // Moves one page forward, with the same index arithmetic as the back label but checked
        // against the last page instead of page 0.
        thirdBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // For 3 to 10 weeks the last page is thisWeek - 1; from there the tap does
                // nothing, and from the page before it the strip switches to the last-page layout.
                if (thisWeek >= 3 && thisWeek <= 10) {
                    int firstWeek = columnSelectIndex;
                    int secondWeek = columnSelectIndex + 1;
                    int thirdWeek = columnSelectIndex + 2;

                    if (columnSelectIndex == thisWeek - 1 || columnSelectIndex == thisWeek - 2) {
                        if (columnSelectIndex == thisWeek - 2) {
                            initTabColumn(2);
                            columnSelectIndex = columnSelectIndex + 1;
                            mViewPager.setCurrentItem(columnSelectIndex);
                        }
                    } else {
                        firstBtn.setText("第" + getweek(firstWeek) + "周"); 
                        secondBtn.setText("第" + getweek(secondWeek) +  "周"); 
                        thirdBtn.setText("第" + getweek(thirdWeek) + "周"); 
                        columnSelectIndex = columnSelectIndex + 1;
                        mViewPager.setCurrentItem(columnSelectIndex);
                    }
                } else if (thisWeek == 2) {
                    initTabColumn(2);
                    if (columnSelectIndex < thisWeek - 1) {
                        columnSelectIndex = columnSelectIndex + 1;
                        mViewPager.setCurrentItem(columnSelectIndex);
                    }
                } else if (thisWeek > 10) {
                    int firstWeek = columnSelectIndex + thisWeek - 10;
                    int secondWeek = columnSelectIndex + 1 + thisWeek - 10;
                    int thirdWeek = columnSelectIndex + 2 + thisWeek - 10;

                    if (columnSelectIndex == 9 || columnSelectIndex == 8) {
                        if (columnSelectIndex == 8) {
                            initTabColumn(2);
                            columnSelectIndex = columnSelectIndex + 1;
                            mViewPager.setCurrentItem(columnSelectIndex);
                        }
                    } else {
                        firstBtn.setText("第" + getweek(firstWeek) + "周"); 
                        secondBtn.setText("第" + getweek(secondWeek) + "周"); 
                        thirdBtn.setText("第" + getweek(thirdWeek) + "周");
                        columnSelectIndex = columnSelectIndex + 1;
                        mViewPager.setCurrentItem(columnSelectIndex);
                    }
                }
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void initTabColumn(int tag) {
        int firstWeek = columnSelectIndex;
        int secondWeek = columnSelectIndex + 1;
        int thirdWeek = columnSelectIndex + 2;
        if (thisWeek > 10) {
            firstWeek = columnSelectIndex + thisWeek - 10;
            secondWeek = columnSelectIndex + 1 + thisWeek - 10;
            thirdWeek = columnSelectIndex + 2 + thisWeek - 10;
        }
        if (tag == 1) {
            firstBtn.setText("            ");
            secondBtn.setTextColor(getResources().getColor(R.color.mobile_qiehuan_h));
            secondBtn.setTextSize(18);
            secondBtn.setText("第" + getweek(secondWeek) +  "周"); 
            thirdBtn.setText("第" + getweek(thirdWeek) + "周");
        } else {
            thirdBtn.setText("            ");
            secondBtn.setTextColor(getResources().getColor(R.color.mobile_qiehuan_h));
            secondBtn.setTextSize(18);
            secondBtn.setText("第" + getweek(secondWeek) +  "周");
            firstBtn.setText("第" + getweek(firstWeek) + "周");
        }
    }

    @SuppressLint("ResourceAsColor")
    private void selectTab(int tab_postion) {
        if (thisWeek > 10) {
            int firstWeek = columnSelectIndex + thisWeek - 10;
            int secondWeek = columnSelectIndex + 1 + thisWeek - 10;
            int thirdWeek = columnSelectIndex + 2 + thisWeek - 10;
            if (columnSelectIndex == 0) {
                initTabColumn(1);
            } else if (columnSelectIndex == 9) {
                initTabColumn(2);
            } else {
                firstBtn.setText("第" + getweek(firstWeek) + "周"); 
                secondBtn.setText("第" + getweek(secondWeek) + "周"); 
                thirdBtn.setText("第" + getweek(thirdWeek) + "周");
            }
        } else {
            int firstWeek = columnSelectIndex;
            int secondWeek = columnSelectIndex + 1;
            int thirdWeek = columnSelectIndex + 2;

            if (columnSelectIndex == 0) {
                initTabColumn(1);
            } else if (columnSelectIndex == thisWeek - 1) {
                initTabColumn(2);
            } else {
                firstBtn.setText("第" + getweek(firstWeek) + "周");
                secondBtn.setText("第" + getweek(secondWeek) + "周");
                thirdBtn.setText("第" + getweek(thirdWeek) + "周");
            }
        }
    }

    private void initListView() {
        // The adapter is built once; later calls only ask it to refresh.
        if (mAdapetr == null) {
            mAdapetr = new NewsFragmentPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mAdapetr);
        } else {
            mAdapetr.notifyDataSetChanged();
        }
        mViewPager.setOnPageChangeListener(pageListener);
        // Opens on the last page, the latest week, because pages run from oldest to newest.
        mViewPager.setCurrentItem(viewPagerSize - 1);
    }

    public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments;
        private FragmentManager fm;

        public NewsFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count comes from the activity's viewPagerSize, so it must be set before the
            // adapter is attached.
            return viewPagerSize;
        }

        @Override
        public Fragment getItem(int position) {
            MobliePhotoFragment fragment = new MobliePhotoFragment();
            fragment.dateId = dateId + position;
            Log.e("dateId", "" + dateId);
            fragment.fid = fid;
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
            // so pages pick up new dateId and fid values.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mViewPager.setCurrentItem(position);
            columnSelectIndex = position;
            selectTab(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    public void findviews() {
        firstBtn = (TextView) findViewById(R.id.first_btn);
        secondBtn = (TextView) findViewById(R.id.second_btn);
        thirdBtn = (TextView) findViewById(R.id.third_btn);
        titlebar = (TitleBar) findViewById(R.id.top_title_bar);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager1);
    }

    /**
     * Writes a week number as Chinese numerals for the labels: one digit maps directly, and two
     * digits become a tens word plus a units word, so 21 gives 二十一 and 10 gives 十. A zero units
     * digit adds nothing, 0 returns an empty string, and the tens words only go up to five.
     */
    public String getweek(int week) {
        String s;
        String weekStr = new String();
        String week1 = new String();
        String week2 = new String();
        s = String.valueOf(week);
        if (s.length() == 1) {
            weekStr = new String();
            if ("1".equals(s)) {
                weekStr = "一";
            }
            if ("2".equals(s)) {
                weekStr = "二";
            }
            if ("3".equals(s)) {
                weekStr = "三";
            }
            if ("4".equals(s)) {
                weekStr = "四";
            }
            if ("5".equals(s)) {
                weekStr = "五";
            }
            if ("6".equals(s)) {
                weekStr = "六";
            }
            if ("7".equals(s)) {
                weekStr = "七";
            }
            if ("8".equals(s)) {
                weekStr = "八";
            }
            if ("9".equals(s)) {
                weekStr = "九";
            }
        } else {
            weekStr = new String();
            week1 = new String();
            week2 = new String();
            // Tens digit and units digit, read separately.
            week1 = s.substring(0, 1);
            week2 = s.substring(1, 2);
            if ("1".equals(week1)) {
                weekStr = "十";
            }
            if ("2".equals(week1)) {
                weekStr = "二十";
            }
            if ("3".equals(week1)) {
                weekStr = "三十";
            }
            if ("4".equals(week1)) {
                weekStr = "四十";
            }
            if ("5".equals(week1)) {
                weekStr = "五十";
            }
            if ("1".equals(week2)) {
                weekStr += "一";
            }
            if ("2".equals(week2)) {
                weekStr += "二";
            }
            if ("3".equals(week2)) {
                weekStr += "三";
            }
            if ("4".equals(week2)) {
                weekStr += "四";
            }
            if ("5".equals(week2)) {
                weekStr += "五";
            }
            if ("6".equals(week2)) {
                weekStr += "六";
            }
            if ("7".equals(week2)) {
                weekStr += "七";
            }
            if ("8".equals(week2)) {
                weekStr += "八";
            }
            if ("9".equals(week2)) {
                weekStr += "九";
            }
        }
        return weekStr;
    }
}
