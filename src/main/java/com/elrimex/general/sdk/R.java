package com.elrimex.general.sdk;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int camerasdk_push_up_in = 2130771995;
        public static int fade_in = 2130772021;
        public static int fade_out = 2130772022;
    }

    public static final class attr {
        private attr() {}

        public static int behindOffset = 2130968710;
        public static int behindScrollScale = 2130968712;
        public static int behindWidth = 2130968714;
        public static int fadeDegree = 2130969132;
        public static int fadeEnabled = 2130969135;
        public static int mode = 2130969557;
        public static int ptrHeaderBackground = 2130969700;
        public static int ptrHeaderHeight = 2130969701;
        public static int ptrHeaderStyle = 2130969702;
        public static int ptrHeaderTitleTextAppearance = 2130969703;
        public static int ptrProgressBarColor = 2130969704;
        public static int ptrProgressBarHeight = 2130969705;
        public static int ptrProgressBarStyle = 2130969706;
        public static int ptrPullText = 2130969707;
        public static int ptrRefreshingText = 2130969708;
        public static int ptrReleaseText = 2130969709;
        public static int ptrSmoothProgressBarStyle = 2130969710;
        public static int ptrViewDelegateClass = 2130969711;
        public static int selectorDrawable = 2130969806;
        public static int selectorEnabled = 2130969808;
        public static int shadowDrawable = 2130969813;
        public static int shadowWidth = 2130969818;
        public static int spbStyle = 2130969879;
        public static int spb_background = 2130969880;
        public static int spb_color = 2130969881;
        public static int spb_colors = 2130969882;
        public static int spb_generate_background_with_colors = 2130969883;
        public static int spb_gradients = 2130969884;
        public static int spb_interpolator = 2130969885;
        public static int spb_mirror_mode = 2130969886;
        public static int spb_progressiveStart_activated = 2130969887;
        public static int spb_progressiveStart_speed = 2130969888;
        public static int spb_progressiveStop_speed = 2130969889;
        public static int spb_reversed = 2130969890;
        public static int spb_sections_count = 2130969891;
        public static int spb_speed = 2130969892;
        public static int spb_stroke_separator_length = 2130969893;
        public static int spb_stroke_width = 2130969894;
        public static int touchModeAbove = 2130970178;
        public static int touchModeBehind = 2130970180;
        public static int viewAbove = 2130970251;
        public static int viewBehind = 2130970254;
    }

    public static final class bool {
        private bool() {}

        public static int spb_default_mirror_mode = 2131034115;
        public static int spb_default_progressiveStart_activated = 2131034116;
        public static int spb_default_reversed = 2131034117;
    }

    public static final class color {
        private color() {}

        public static int camera_color_white = 2131099720;
        public static int camera_font_on = 2131099721;
        public static int camerasdk_action_bar = 2131099722;
        public static int camerasdk_main_bg = 2131099723;
        public static int camerasdk_txt_select = 2131099724;
        public static int camerasdk_txt_unselect = 2131099725;
        public static int capture_text_cover_bg = 2131099726;
        public static int default_progress_bar_color = 2131099826;
        public static int possible_result_points = 2131100617;
        public static int result_view = 2131100634;
        public static int spb_default_color = 2131100648;
        public static int transparent = 2131100676;
        public static int viewfinder_mask = 2131100706;
    }

    public static final class dimen {
        private dimen() {}

        public static int folder_cover_size = 2131165368;
        public static int ptr_progress_bar_stroke_width = 2131166025;
        public static int space_size = 2131166029;
        public static int spb_default_stroke_separator_length = 2131166030;
        public static int spb_default_stroke_width = 2131166031;
    }

    public static final class drawable {
        private drawable() {}

        public static int album = 2131230855;
        public static int albumgray = 2131230856;
        public static int back = 2131230893;
        public static int button_globaldialog = 2131231029;
        public static int button_status_color = 2131231030;
        public static int camerasdk_icon_camera = 2131231033;
        public static int camerasdk_pic_loading = 2131231034;
        public static int camerasdk_selector_actionbar_bg = 2131231035;
        public static int checkbox_check = 2131231070;
        public static int checkbox_normal = 2131231071;
        public static int default_check = 2131231200;
        public static int flashlight = 2131231464;
        public static int ic_launcher = 2131231588;
        public static int image_square_selected = 2131231770;
        public static int light = 2131231851;
        public static int normal_back = 2131232096;
        public static int pic_gif = 2131232136;
        public static int round_shape = 2131232305;
        public static int scan_corner_bottom_left = 2131232309;
        public static int scan_corner_bottom_right = 2131232310;
        public static int scan_corner_top_left = 2131232311;
        public static int scan_corner_top_right = 2131232312;
        public static int scan_laser = 2131232313;
        public static int wheel_bg = 2131232705;
        public static int wheel_val = 2131232706;
    }

    public static final class id {
        private id() {}

        public static int back = 2131296482;
        public static int camerasdk_actionbar_title = 2131296740;
        public static int camerasdk_title_rlyt_left = 2131296741;
        public static int camerasdk_title_rlyt_right = 2131296742;
        public static int camerasdk_title_txv_right_text = 2131296743;
        public static int capture_flashlight = 2131296754;
        public static int capture_preview_view = 2131296755;
        public static int capture_scan_photo = 2131296756;
        public static int capture_viewfinder_view = 2131296757;
        public static int check = 2131296804;
        public static int cover = 2131296955;
        public static int decode = 2131297027;
        public static int decode_failed = 2131297028;
        public static int decode_succeeded = 2131297029;
        public static int edit_mark = 2131297145;
        public static int fullscreen = 2131297291;
        public static int gif_mark = 2131297308;
        public static int image = 2131297438;
        public static int img = 2131297456;
        public static int img_1 = 2131297463;
        public static int indicator = 2131297508;
        public static int iv_image = 2131297583;
        public static int iv_mask = 2131297591;
        public static int launch_product_query = 2131297627;
        public static int layout = 2131297644;
        public static int layout_actionbar_root = 2131297652;
        public static int left = 2131297673;
        public static int ll_popup = 2131297761;
        public static int lsv_folder = 2131297848;
        public static int margin = 2131297864;
        public static int mask = 2131297874;
        public static int name = 2131298016;
        public static int pic_top_bg = 2131298223;
        public static int pic_top_pos = 2131298224;
        public static int pos_top_layout = 2131298241;
        public static int ptr_content = 2131298277;
        public static int ptr_progress = 2131298278;
        public static int ptr_text = 2131298279;
        public static int quit = 2131298310;
        public static int restart_preview = 2131298391;
        public static int return_scan_result = 2131298395;
        public static int right = 2131298401;
        public static int selected_view = 2131298529;
        public static int size = 2131298673;
        public static int spb_interpolator_accelerate = 2131298710;
        public static int spb_interpolator_acceleratedecelerate = 2131298711;
        public static int spb_interpolator_decelerate = 2131298712;
        public static int spb_interpolator_linear = 2131298713;
        public static int text = 2131298851;
        public static int textView1 = 2131298877;
        public static int textView2 = 2131298879;
    }

    public static final class integer {
        private integer() {}

        public static int spb_default_sections_count = 2131361861;
    }

    public static final class layout {
        private layout() {}

        public static int camerasdk_actionbar = 2131493026;
        public static int camerasdk_list_item_camera = 2131493027;
        public static int camerasdk_list_item_camera1 = 2131493028;
        public static int camerasdk_list_item_folder = 2131493029;
        public static int camerasdk_list_item_image = 2131493030;
        public static int camerasdk_list_item_image1 = 2131493031;
        public static int camerasdk_list_item_image_view = 2131493032;
        public static int camerasdk_list_item_image_view2 = 2131493033;
        public static int camerasdk_popup_folder = 2131493035;
        public static int capture = 2131493037;
        public static int default_header = 2131493157;
    }

    public static final class raw {
        private raw() {}

        public static int beep = 2131820544;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886236;
        public static int button_ok = 2131886287;
        public static int camerasdk_album_all = 2131886295;
        public static int camerasdk_app_name = 2131886296;
        public static int camerasdk_msg_amount_limit = 2131886297;
        public static int camerasdk_msg_no_camera = 2131886298;
        public static int cancel = 2131886299;
        public static int msg_camera_framework_bug = 2131886860;
        public static int pull_to_refresh_pull_label = 2131887014;
        public static int pull_to_refresh_refreshing_label = 2131887015;
        public static int pull_to_refresh_release_label = 2131887016;
        public static int spb_default_speed = 2131887118;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2131951629;
        public static int AppTheme = 2131951631;
        public static int Dialog_loading = 2131951932;
    }

    public static final class styleable {
        public static int PullToRefreshHeader_ptrHeaderBackground = 0;
        public static int PullToRefreshHeader_ptrHeaderHeight = 1;
        public static int PullToRefreshHeader_ptrHeaderTitleTextAppearance = 2;
        public static int PullToRefreshHeader_ptrProgressBarColor = 3;
        public static int PullToRefreshHeader_ptrProgressBarHeight = 4;
        public static int PullToRefreshHeader_ptrProgressBarStyle = 5;
        public static int PullToRefreshHeader_ptrPullText = 6;
        public static int PullToRefreshHeader_ptrRefreshingText = 7;
        public static int PullToRefreshHeader_ptrReleaseText = 8;
        public static int PullToRefreshHeader_ptrSmoothProgressBarStyle = 9;
        public static int[] PullToRefreshHeader = {
            2130969700, 2130969701, 2130969703, 2130969704,
            2130969705, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710
        };
        public static int PullToRefreshView_ptrViewDelegateClass = 0;
        public static int[] PullToRefreshView = {
            2130969711
        };
        public static int SlidingMenu_behindOffset = 0;
        public static int SlidingMenu_behindOffset1 = 1;
        public static int SlidingMenu_behindScrollScale = 2;
        public static int SlidingMenu_behindScrollScale1 = 3;
        public static int SlidingMenu_behindWidth = 4;
        public static int SlidingMenu_behindWidth1 = 5;
        public static int SlidingMenu_fadeDegree = 6;
        public static int SlidingMenu_fadeDegree1 = 7;
        public static int SlidingMenu_fadeEnabled = 8;
        public static int SlidingMenu_fadeEnabled1 = 9;
        public static int SlidingMenu_mode = 10;
        public static int SlidingMenu_mode1 = 11;
        public static int SlidingMenu_selectorDrawable = 12;
        public static int SlidingMenu_selectorDrawable1 = 13;
        public static int SlidingMenu_selectorEnabled = 14;
        public static int SlidingMenu_selectorEnabled1 = 15;
        public static int SlidingMenu_shadowDrawable = 16;
        public static int SlidingMenu_shadowDrawable1 = 17;
        public static int SlidingMenu_shadowWidth = 18;
        public static int SlidingMenu_shadowWidth1 = 19;
        public static int SlidingMenu_touchModeAbove = 20;
        public static int SlidingMenu_touchModeAbove1 = 21;
        public static int SlidingMenu_touchModeBehind = 22;
        public static int SlidingMenu_touchModeBehind1 = 23;
        public static int SlidingMenu_viewAbove = 24;
        public static int SlidingMenu_viewAbove1 = 25;
        public static int SlidingMenu_viewBehind = 26;
        public static int SlidingMenu_viewBehind1 = 27;
        public static int[] SlidingMenu = {
            2130968710, 2130968711, 2130968712, 2130968713,
            2130968714, 2130968715, 2130969132, 2130969133,
            2130969135, 2130969136, 2130969557, 2130969558,
            2130969806, 2130969807, 2130969808, 2130969809,
            2130969813, 2130969814, 2130969818, 2130969819,
            2130970178, 2130970179, 2130970180, 2130970181,
            2130970251, 2130970252, 2130970254, 2130970255
        };
        public static int SmoothProgressBar_spbStyle = 0;
        public static int SmoothProgressBar_spb_background = 1;
        public static int SmoothProgressBar_spb_color = 2;
        public static int SmoothProgressBar_spb_colors = 3;
        public static int SmoothProgressBar_spb_generate_background_with_colors = 4;
        public static int SmoothProgressBar_spb_gradients = 5;
        public static int SmoothProgressBar_spb_interpolator = 6;
        public static int SmoothProgressBar_spb_mirror_mode = 7;
        public static int SmoothProgressBar_spb_progressiveStart_activated = 8;
        public static int SmoothProgressBar_spb_progressiveStart_speed = 9;
        public static int SmoothProgressBar_spb_progressiveStop_speed = 10;
        public static int SmoothProgressBar_spb_reversed = 11;
        public static int SmoothProgressBar_spb_sections_count = 12;
        public static int SmoothProgressBar_spb_speed = 13;
        public static int SmoothProgressBar_spb_stroke_separator_length = 14;
        public static int SmoothProgressBar_spb_stroke_width = 15;
        public static int[] SmoothProgressBar = {
            2130969879, 2130969880, 2130969881, 2130969882,
            2130969883, 2130969884, 2130969885, 2130969886,
            2130969887, 2130969888, 2130969889, 2130969890,
            2130969891, 2130969892, 2130969893, 2130969894
        };

        private styleable() {}
    }
}
