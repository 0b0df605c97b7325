/*
 * Binds a list of OpenVideoEntity items to full-screen rows, each holding a JZVideoPlayerStandard
 * plus title, author, like, barrage and action icons. Data comes in through setFirstData, setDatas
 * or addDatas, and each ends in notifyDataSetChanged. onBindViewHolder then sizes the player to
 * the stored screen height and sets it up only for a new entity. It also tags each clickable view
 * with its entity, so one shared click listener and one touch listener can act on the right row.
 * currentPosition is written from outside by setCurrentPosition and read back by getCurrentData.
 * isFirst is a one-shot flag raised by setFirstData and used up by the next bind that sets up a
 * player.
 */
package com.elrimex.elrimex.view.videoplay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.view.video.JZVideoPlayer;
import com.elrimex.elrimex.view.video.JZVideoPlayerStandard;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.ArrayList;
import java.util.List;

public class VideoRecyclerAdapter extends RecyclerView.Adapter<VideoRecyclerAdapter.ViewHolder> {
    private final LayoutInflater inflate;
    /**
     * Live list that backs the adapter. setDatas swaps in the caller's own list, so later addDatas
     * or setFirstData calls change that list too, and getDatas hands out the same instance.
     */
    private List<OpenVideoEntity> datas = new ArrayList<OpenVideoEntity>();
    private View.OnTouchListener mOnTouchListener;
    private View.OnClickListener mOnClickListener;
    private Activity mContext = null;
    /**
     * Index of the item on screen, -1 until set from outside. Only the check in getCurrentData
     * keeps it in range.
     */
    private int currentPosition = -1;
    /**
     * Height in pixels given to every player view. It starts as the screen height and changes only
     * through resetScreenHeight.
     */
    private int mScreenHeight = 0;
    /**
     * One-shot flag: true after setFirstData, cleared by the first bind that sets up a player for
     * a new entity.
     */
    private boolean isFirst = false;
    private boolean showBarrage = true;
    /**
     * Attached to every player in onCreateViewHolder. On completion it maps the player back to its
     * entity through positionInList.
     */
    private final JZVideoPlayer.CustomEventListener customEventListener = new JZVideoPlayer.CustomEventListener() {
        @Override
        public void onEvent(JZVideoPlayer player, JZVideoPlayer.CustomEvent event) {
            if (event == JZVideoPlayer.CustomEvent.ONCOMPLETION) {
                int position = player.positionInList;
                // positionInList is set on each bind. The bounds check drops positions left over
                // after the list was replaced or shortened, and the duration check skips players
                // with no play time.
                if (position < 0 || position >= datas.size() || player.getPlayDuration() <= 0) {
                    return;
                }
                OpenVideoEntity entity = datas.get(position);
            }
        }
    };

    public VideoRecyclerAdapter(Activity context) {
        this.mContext = context;
        this.inflate = context.getLayoutInflater();
        mScreenHeight = CommonUtil.getScreen(context).s_height;
    }

    /**
     * Appends and redraws the whole list; a null argument changes nothing.
     */
    public void addDatas(List<OpenVideoEntity> videoEntityList) {
        if (videoEntityList != null) {
            datas.addAll(videoEntityList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null while currentPosition is -1 or past the end, for example after setFirstData
     * loads fewer items than the old index.
     */
    public OpenVideoEntity getCurrentData() {
        if (currentPosition >= 0 && datas != null && currentPosition < datas.size())
            return datas.get(currentPosition);
        return null;
    }

    public List<OpenVideoEntity> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A tid greater than 0 shows the bottom bar and detail text; 0 or less hides both.
        final OpenVideoEntity entity = datas.get(position);
        holder.bottomLayout.setVisibility(entity.getTid() > 0 ? View.VISIBLE : View.GONE);
        holder.detailText.setVisibility(entity.getTid() > 0 ? View.VISIBLE : View.GONE);
        // Sized before setUp so each row fills mScreenHeight pixels, one screen per item.
        holder.videoPlayer.getLayoutParams().height = mScreenHeight;
        // Binding the same entity again skips setUp, so a player already showing this item keeps
        // its playback state; only a different entity resets it.
        if (!entity.equals(holder.videoPlayer.getVideoEntity())) {
            holder.videoPlayer.setUp(entity, position);
            holder.videoPlayer.setProgressBarVisibility();
            if (isFirst) {
                holder.videoPlayer.setSecondaryProgress();
                isFirst = false;
            }
        }
        holder.videoPlayer.positionInList = position;
        Glide.with(mContext).load(entity.getImgUrl()).into(holder.videoPlayer.thumbImageView);
        // Warms Glide's cache with the next row's thumbnail so it is ready when the user swipes.
        // Skipped on the last row or when that URL is empty.
        if (datas.size() > position + 1
                && CommonUtil.isNotEmpty(datas.get(position + 1).getImgUrl())) {
            Glide.with(mContext).load(datas.get(position + 1).getImgUrl()).preload();
        }
        holder.title.setText(entity.getSubject());
        Author user = entity.getAuthor();
        // Rows are recycled, so both branches set every author view; otherwise a previous row's
        // name or avatar could stay visible.
        if (user == null) {
            holder.userLayout.setVisibility(View.GONE);
            holder.userName.setText("");
            holder.avatar.setVisibility(View.GONE);
        } else {
            holder.userLayout.setVisibility(View.VISIBLE);
            holder.userName.setText(entity.getAuthor().getUser_name());
            holder.avatar.setVisibility(View.VISIBLE);
            String avatarImg = entity.getAuthor().getAvatar();
            if (CommonUtil.isNotEmpty(avatarImg)) {
                // relative avatar paths are completed with the avatar host
                if (!avatarImg.matches("^https?://.*")) {
                    if (avatarImg.contains("gif")) {
                        avatarImg = "https://avatar2.example/m" + avatarImg;
                    } else {
                        avatarImg = "https://avatar2.example/s" + avatarImg;
                    }
                }
                Glide.with(mContext).load(avatarImg).error(R.drawable.default_img).into(holder.avatar);
            } else {
                // Loading a null URL still replaces whatever image a recycled row showed, and
                // falls back to the default drawable.
                Glide.with(mContext).load((String) null).error(R.drawable.default_img).into(holder.avatar);
            }
        }
        boolean isZan = entity.isZan();
        if (isZan) {
            holder.zanIcon.setImageResource(R.drawable.zanicon_h);
        } else {
            holder.zanIcon.setImageResource(R.drawable.zanicon);
        }
        // The barrage icon follows the adapter-wide showBarrage flag, not the entity.
        // setShowBarrage does not notify, so a change appears only as rows are next bound.
        if (showBarrage) {
            holder.barrage.setImageResource(R.drawable.barrageicon);
        } else {
            holder.barrage.setImageResource(R.drawable.barrageicon_h);
        }
        if (!entity.isAtten()
                && entity.getAuthor() != null && entity.getAuthor().getUid() != LoginUser.getUserId()) {
            holder.followIcon.setVisibility(View.VISIBLE);
        } else {
            holder.followIcon.setVisibility(View.GONE);
        }
        holder.followIcon.setVisibility(View.GONE);
        holder.locationLayout.setVisibility(View.GONE);
        // Each tagged view carries its entity so the shared mOnClickListener can read the clicked
        // row's entity from the view it receives.
        holder.shareIcon.setTag(entity);
        holder.replyIcon.setTag(entity);
        holder.zanIcon.setTag(entity);
        holder.followIcon.setTag(entity);
        holder.locationLayout.setTag(entity);
        holder.detailText.setTag(entity);
        holder.userLayout.setTag(entity);

        // Listeners are read at bind time, so setListener and setmOnTouchListener must be called
        // before rows bind. Rows bound earlier keep the old, possibly null, listener until they
        // are bound again.
        holder.replyIcon.setOnClickListener(mOnClickListener);
        holder.shareIcon.setOnClickListener(mOnClickListener);
        holder.barrage.setOnClickListener(mOnClickListener);
        holder.zanIcon.setOnClickListener(mOnClickListener);
        holder.followIcon.setOnClickListener(mOnClickListener);
        holder.locationLayout.setOnClickListener(mOnClickListener);
        holder.detailText.setOnClickListener(mOnClickListener);
        holder.userLayout.setOnClickListener(mOnClickListener);

        // The player's texture container also carries the entity, so the touch listener can
        // identify the row.
        holder.videoPlayer.textureViewContainer.setTag(entity);
        holder.videoPlayer.textureViewContainer.setOnTouchListener(mOnTouchListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = inflate.inflate(R.layout.video_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Set once per holder rather than on each bind, because the holder keeps its player across
        // recycling.
        holder.videoPlayer.setCustomEventListener(customEventListener);
        return holder;
    }

    /**
     * Ignores non-positive or unchanged heights. Any other value rebinds every row so the players
     * take the new height.
     */
    public void resetScreenHeight(int screenHeight) {
        if (screenHeight <= 0 || screenHeight == mScreenHeight) {
            return;
        }
        mScreenHeight = screenHeight;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * Null is ignored; otherwise the given list becomes the backing list without copying.
     */
    public void setDatas(List<OpenVideoEntity> videoEntityList) {
        if (videoEntityList != null) {
            datas = videoEntityList;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the existing list in place, so a list passed earlier to setDatas is
     * emptied too. Null input leaves the adapter empty.
     */
    public void setFirstData(List<OpenVideoEntity> videoEntityList) {
        if (datas == null) {
            datas = new ArrayList<>();
        } else if (!datas.isEmpty()) {
            datas.clear();
        }
        if (videoEntityList != null) {
            datas.addAll(videoEntityList);
        }
        isFirst = true;
        notifyDataSetChanged();
    }

    public void setListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setShowBarrage(boolean showBarrage) {
        this.showBarrage = showBarrage;
    }

    /**
     * Wraps the given text in a Statistics record and passes it to the LoadData singleton.
     */
    public void setStatistics(String codecontent) {
        Statistics s = new Statistics();
        s.content = codecontent;
        LoadData.getInstance().statisticsDate(s, false);
    }

    public void setmOnTouchListener(View.OnTouchListener mOnTouchListener) {
        this.mOnTouchListener = mOnTouchListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ViewGroup container;
        public ImageView barrage;
        public ImageView followIcon;
        public TextView title;
        public ImageView shareIcon;
        public ImageView zanIcon;
        public ImageView replyIcon;
        public JZVideoPlayerStandard videoPlayer = null;
        public RecyclerView barrageList;
        public RelativeLayout userLayout;
        public TextView userName;
        public TextView hintText;
        public RelativeLayout locationLayout;
        public TextView detailText;
        public LinearLayout bottomLayout;

        /**
         * Looks up each view once from video_list_item. The videoplayer view must be a
         * JZVideoPlayerStandard or the cast fails.
         */
        public ViewHolder(View view) {

            super(view);
            container = (ViewGroup) view.findViewById(R.id.container);
            videoPlayer = (JZVideoPlayerStandard) view.findViewById(R.id.videoplayer);
            userLayout = view.findViewById(R.id.user_layout);
            zanIcon = view.findViewById(R.id.zan);
            shareIcon = view.findViewById(R.id.share);
            replyIcon = view.findViewById(R.id.reply);
            barrage = view.findViewById(R.id.barrage);
            avatar = view.findViewById(R.id.avatar);
            followIcon = view.findViewById(R.id.follow);
            title = view.findViewById(R.id.title);
            userName = view.findViewById(R.id.user_name);
            barrageList = view.findViewById(R.id.barrageList);
            hintText = view.findViewById(R.id.text1);
            locationLayout = view.findViewById(R.id.lay_location);
            detailText = view.findViewById(R.id.detail);
            bottomLayout = view.findViewById(R.id.bottom);
        }
    }
}
