package com.umeng.socialize.core;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int progress_bar_parent = 2131298273;
        public static int root = 2131298443;
        public static int socialize_image_view = 2131298692;
        public static int socialize_text_view = 2131298693;
        public static int umeng_back = 2131299198;
        public static int umeng_del = 2131299199;
        public static int umeng_image_edge = 2131299200;
        public static int umeng_share_btn = 2131299201;
        public static int umeng_share_icon = 2131299202;
        public static int umeng_socialize_follow = 2131299203;
        public static int umeng_socialize_follow_check = 2131299204;
        public static int umeng_socialize_share_bottom_area = 2131299205;
        public static int umeng_socialize_share_edittext = 2131299206;
        public static int umeng_socialize_share_titlebar = 2131299207;
        public static int umeng_socialize_share_word_num = 2131299208;
        public static int umeng_socialize_titlebar = 2131299209;
        public static int umeng_title = 2131299210;
        public static int umeng_web_title = 2131299211;
        public static int webView = 2131299320;
    }

    public static final class drawable {
        private drawable() {}

        public static int umeng_socialize_back_icon = 2131232606;
        public static int umeng_socialize_btn_bg = 2131232607;
        public static int umeng_socialize_copy = 2131232608;
        public static int umeng_socialize_copyurl = 2131232609;
        public static int umeng_socialize_delete = 2131232610;
        public static int umeng_socialize_edit_bg = 2131232611;
        public static int umeng_socialize_menu_default = 2131232613;
        public static int umeng_socialize_more = 2131232614;
        public static int umeng_socialize_share_music = 2131232617;
        public static int umeng_socialize_share_video = 2131232618;
        public static int umeng_socialize_share_web = 2131232619;
    }

    public static final class layout {
        private layout() {}

        public static int socialize_share_menu_item = 2131493766;
        public static int umeng_socialize_oauth_dialog = 2131493819;
        public static int umeng_socialize_share = 2131493820;
    }

    public static final class string {
        private string() {}

        public static int umeng_socialize_sharetodouban = 2131887175;
        public static int umeng_socialize_sharetolinkin = 2131887176;
        public static int umeng_socialize_sharetorenren = 2131887177;
        public static int umeng_socialize_sharetosina = 2131887178;
        public static int umeng_socialize_sharetotencent = 2131887179;
        public static int umeng_socialize_sharetotwitter = 2131887180;
    }

    public static final class style {
        private style() {}

        public static int Theme_UMDefault = 2131952299;
        public static int umeng_socialize_popup_dialog = 2131952830;
    }
}
