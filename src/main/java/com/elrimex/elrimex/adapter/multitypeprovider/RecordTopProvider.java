/*
 * Binds a single header row with three entry tiles (house, xianzhi, job). Tapping a tile opens a
 * web page in the top activity. On every bind it picks a numeric industry value from the current
 * city name, builds the three page URLs from it and attaches one-tap listeners. It then reads
 * three per-city flags through getShow, which queries BaseConfigUtil's "findMap" with the city and
 * a key. A tile is shown only when its flag is "1".
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.Empty;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class RecordTopProvider extends BaseItemProvider<Empty, RecordTopProvider.ViewHolder> {

    /**
     * Written on every bind and read when the job tile is tapped, so a click uses the URL stored
     * by the most recent bind that this provider instance ran.
     */
    public String jobUrl = "";

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull Empty item) {
        // Cities other than the three named ones, hangzhou included, fall through to 330100.
        int industry;
        String cityName = AppContent.getCityName();
        if ("chongqing".equals(cityName)) {
            industry = 500000;
        } else if ("jiaxing".equals(cityName)) {
            industry = 330400;
        } else if ("taizhou".equals(cityName)) {
            industry = 331000;
        } else {
            industry = 330100;
        }
        // Each template has one %s slot that is filled with industry; for "jiaxing" all three
        // templated pages use 330400.
        String houseUrl = String.format("https://info.forum.example/wap/zf/zf-%s.html", industry);
        String xianzhiUrl = String.format("https://info.forum.example/wap/xz/xz-%s.html", industry);
        // hangzhou and chongqing get fixed job pages, and every other city uses the templated job
        // page.
        if (AppContent.getCityName().equals("hangzhou")) {
            jobUrl = "https://zhaopin.forum.example";
        } else if (AppContent.getCityName().equals("chongqing")) {
            jobUrl = "https://job.cityportal.example";
        } else {
            jobUrl = String.format("https://info.forum.example/wap/qz/qz-%s.html", industry);
        }
        // The house and xianzhi listeners capture local URLs fixed at this bind, while the job
        // listener reads the jobUrl field at click time.
        helper.house.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(App.mTopActivity, houseUrl);
            }
        });
        helper.job.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(App.mTopActivity, jobUrl);
            }
        });
        helper.xianzhi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(App.mTopActivity, xianzhiUrl);
            }
        });
        // The flag keys are "rent", "transfer" and "recruit"; null or any value other than "1"
        // hides the matching tile.
        String house = getShow("rent");
        String xianzhi = getShow("transfer");
        String job = getShow("recruit");

        // Each divider line follows its tile: line1 goes with house and line2 with xianzhi, while
        // the job tile has no line of its own.
        helper.house.setVisibility(TextUtils.equals("1", house) ? View.VISIBLE : View.GONE);
        helper.line1.setVisibility(TextUtils.equals("1", house) ? View.VISIBLE : View.GONE);

        helper.xianzhi.setVisibility(TextUtils.equals("1", xianzhi) ? View.VISIBLE : View.GONE);
        helper.line2.setVisibility(TextUtils.equals("1", xianzhi) ? View.VISIBLE : View.GONE);

        helper.job.setVisibility(TextUtils.equals("1", job) ? View.VISIBLE : View.GONE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.record_top_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    // Reads the city's flag from the config, falling back to the package's default city.
    private String getShow(String data) {
        String show = BaseConfigUtil.Parse.parse(new TypeToken<String>() {
        }.getType(), "findMap", AppContent.getCityName(), data);

        // A null or empty value for the current city triggers a second lookup with the default
        // city, and that result is returned even if it is also empty.
        if (TextUtils.isEmpty(show)) {
            String defaultCity = CommonUtil.isElrimexPackage() ? "hangzhou" : "chongqing";
            return BaseConfigUtil.Parse.parse(new TypeToken<String>() {
            }.getType(), "findMap", defaultCity, data);
        }
        return show;

    }

    /**
     * Holds the three tile layouts and the two divider lines, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout house;
        public ConstraintLayout xianzhi;
        public ConstraintLayout job;
        public TextView line1, line2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            job = itemView.findViewById(R.id.job_layout);
            xianzhi = itemView.findViewById(R.id.xianzhi_layout);
            house = itemView.findViewById(R.id.house_layout);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
        }
    }

}
