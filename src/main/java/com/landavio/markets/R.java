package com.landavio.markets;

public final class R {
    public static final class array {
        public static final int tabActivities=0x7f0b0000;
        public static final int tabIconsIds=0x7f0b0001;
        public static final int tabLabelsIds=0x7f0b0002;
        public static final int tabNames=0x7f0b0003;
        public static final int layoutId=0x7f0b0004;
        public static final int buttonsIds=0x7f0b0005;
        public static final int buttonsDrawables=0x7f0b0006;
        public static final int buttonsSounds=0x7f0b0007;
        public static final int easyButtonIds=0x7f0b0008;
        public static final int buttonImages=0x7f0b0009;
        public static final int easyDrawables=0x7f0b000a;
        public static final int sounds=0x7f0b000b;
        public static final int easySounds=0x7f0b000c;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int enable_flurry=0x7f0a0000;
        public static final int ad_testing=0x7f0a0001;
    }
    public static final class color {
        public static final int header_separator_bright_color=0x7f060000;
        public static final int header_separator_dim_color=0x7f060001;
        public static final int tab_bg_color=0x7f060002;
        public static final int labelsTextStyleTextColor=0x7f060003;
        public static final int labelsTextStyleShadowColor=0x7f060004;
        public static final int titleTextStyleTextColor=0x7f060005;
        public static final int titleTextStyleShadowColor=0x7f060006;
        public static final int dialogLabelsTextStyleTextColor=0x7f060007;
        public static final int dialogLabelsTextStyleShadowColor=0x7f060008;
        public static final int buttonTextStyleTextColor=0x7f060009;
        public static final int buttonTextStyleShadowColor=0x7f06000a;
        public static final int fileViewerTextStyleTextColor=0x7f06000b;
        public static final int fileViewerTextStyleShadowColor=0x7f06000c;
        public static final int fileViewerLocationTextStyleTextColor=0x7f06000d;
        public static final int fileViewerLocationTextStyleShadowColor=0x7f06000e;
        public static final int admob_bg_color=0x7f06000f;
        public static final int admob_primary_text_color=0x7f060010;
        public static final int admob_secondary_text_color=0x7f060011;
        public static final int bg=0x7f060012;
    }
    public static final class dimen {
        public static final int standard_margin=0x7f070000;
        public static final int dialog_button_width=0x7f070001;
        public static final int header_height=0x7f070002;
        public static final int header_separator_width=0x7f070003;
        public static final int header_btn_size=0x7f070004;
        public static final int header_buttons_margin=0x7f070005;
        public static final int file_viewer_icon_size=0x7f070006;
        public static final int labelsTextStyle_textSize=0x7f070007;
        public static final int titleTextStyle_textSize=0x7f070008;
        public static final int titleTextStyle_height=0x7f070009;
        public static final int dialogLabelsTextStyle_textSize=0x7f07000a;
        public static final int buttonTextStyle_textSize=0x7f07000b;
        public static final int buttonTextStyle_layout_margin=0x7f07000c;
        public static final int fileViewerTextStyle_textSize=0x7f07000d;
        public static final int file_viewer_row_height=0x7f07000e;
        public static final int fileViewerLocationTextStyle_textSize=0x7f07000f;
        public static final int ad_width=0x7f070010;
        public static final int ad_height=0x7f070011;
        public static final int ad_landavio_width=0x7f070012;
        public static final int ad_landavio_height=0x7f070013;
        public static final int ad_caldavan_height=0x7f070014;
        public static final int pro_image_width=0x7f070015;
        public static final int pro_image_height=0x7f070016;
        public static final int pro_image_margin_left=0x7f070017;
        public static final int pro_image_margin_right=0x7f070018;
        public static final int pro_image_margin_top=0x7f070019;
        public static final int pro_image_margin_bottom=0x7f07001a;
        public static final int easy_image_height=0x7f07001b;
        public static final int easy_image_width=0x7f07001c;
        public static final int scrollBody_margin_bottom=0x7f07001d;
    }
    public static final class drawable {
        public static final int bkgrnd=0x7f020000;
        public static final int body_bg=0x7f020001;
        public static final int btn1=0x7f020002;
        public static final int button1=0x7f020003;
        public static final int button2=0x7f020004;
        public static final int button3=0x7f020005;
        public static final int button4=0x7f020006;
        public static final int clicked=0x7f020007;
        public static final int close=0x7f020008;
        public static final int close_button_normal=0x7f020009;
        public static final int close_button_pressed=0x7f02000a;
        public static final int default_video_poster=0x7f02000b;
        public static final int dialog_bg=0x7f02000c;
        public static final int dialog_btn=0x7f02000d;
        public static final int header_bg=0x7f02000e;
        public static final int header_share_btn=0x7f02000f;
        public static final int ic_file=0x7f020010;
        public static final int ic_folder=0x7f020011;
        public static final int ic_header=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int ic_share_off=0x7f020014;
        public static final int ic_share_on=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int leftarrow=0x7f020017;
        public static final int progress_bg=0x7f020018;
        public static final int refresh=0x7f020019;
        public static final int rightarrow=0x7f02001a;
        public static final int unleftarrow=0x7f02001b;
        public static final int unrightarrow=0x7f02001c;
    }
    public static final class id {
        public static final int view1=0x7f080000;
        public static final int view2=0x7f080001;
        public static final int view3=0x7f080002;
        public static final int ad=0x7f080003;
        public static final int adLayout=0x7f080004;
        public static final int easyButtonsLayout=0x7f080005;
        public static final int btnSound=0x7f080006;
        public static final int lblPath=0x7f080007;
        public static final int rowicon=0x7f080008;
        public static final int rowtext=0x7f080009;
        public static final int headerLayout=0x7f08000a;
        public static final int imgIcon=0x7f08000b;
        public static final int lblAppName=0x7f08000c;
        public static final int headerButtons=0x7f08000d;
        public static final int btnShare=0x7f08000e;
        public static final int separator=0x7f08000f;
        public static final int headerButtonsExt=0x7f080010;
        public static final int separatorDim=0x7f080011;
        public static final int separatorBright=0x7f080012;
        public static final int mainLayout=0x7f080013;
        public static final int lblMessage=0x7f080014;
        public static final int btn1=0x7f080015;
        public static final int btn2=0x7f080016;
        public static final int btn3=0x7f080017;
        public static final int btnOk=0x7f080018;
        public static final int relativeLayout1=0x7f080019;
        public static final int linearLayout1=0x7f08001a;
        public static final int browserBackButton=0x7f08001b;
        public static final int browserForwardButton=0x7f08001c;
        public static final int browserRefreshButton=0x7f08001d;
        public static final int browserCloseButton=0x7f08001e;
        public static final int webView=0x7f08001f;
        public static final int proButtonsLayout=0x7f080020;
        public static final int progressBar=0x7f080021;
        public static final int soundButtonLayout=0x7f080022;
        public static final int titleLayout=0x7f080023;
        public static final int soundButtonBodyLayout=0x7f080024;
        public static final int progress_indicator=0x7f080025;
        public static final int btnNo=0x7f080026;
        public static final int btnYes=0x7f080027;
        public static final int aboutMenuItem=0x7f08002b;
        public static final int moreMenuItem=0x7f080029;
        public static final int rateMenuItem=0x7f080028;
        public static final int shareMenuItem=0x7f08002a;
    }
    public static final class layout {
        public static final int admob_ad_view=0x7f030000;
        public static final int easy_body=0x7f030001;
        public static final int file_viewer=0x7f030002;
        public static final int file_viewer_row=0x7f030003;
        public static final int header=0x7f030004;
        public static final int header_buttons=0x7f030005;
        public static final int header_buttons_ext=0x7f030006;
        public static final int header_separator=0x7f030007;
        public static final int caldavan_ad_view=0x7f030008;
        public static final int menu2_message_box=0x7f030009;
        public static final int menu3_message_box=0x7f03000a;
        public static final int message_box=0x7f03000b;
        public static final int mobclix_ad_view=0x7f03000c;
        public static final int mopub_ad_view=0x7f03000d;
        public static final int mraid_browser=0x7f03000e;
        public static final int pro_body=0x7f03000f;
        public static final int progress_dialog=0x7f030010;
        public static final int landavio_ad_view=0x7f030011;
        public static final int soundbutton_admob=0x7f030012;
        public static final int soundbutton_caldavan=0x7f030013;
        public static final int soundbutton_mopub=0x7f030014;
        public static final int soundbutton_noads=0x7f030015;
        public static final int soundbutton_landavio=0x7f030016;
        public static final int tabs=0x7f030017;
        public static final int video_loading_progress=0x7f030018;
        public static final int yes_no_message_box=0x7f030019;
    }
    public static final class menu {
        public static final int menu_all=0x7f0c0000;
        public static final int menu_no_more=0x7f0c0001;
    }
    public static final class raw {
        public static final int mraid=0x7f040000;
        public static final int sound_1=0x7f040001;
        public static final int sound_10=0x7f040002;
        public static final int sound_11=0x7f040003;
        public static final int sound_12=0x7f040004;
        public static final int sound_13=0x7f040005;
        public static final int sound_14=0x7f040006;
        public static final int sound_15=0x7f040007;
        public static final int sound_16=0x7f040008;
        public static final int sound_17=0x7f040009;
        public static final int sound_18=0x7f04000a;
        public static final int sound_19=0x7f04000b;
        public static final int sound_2=0x7f04000c;
        public static final int sound_20=0x7f04000d;
        public static final int sound_21=0x7f04000e;
        public static final int sound_22=0x7f04000f;
        public static final int sound_23=0x7f040010;
        public static final int sound_24=0x7f040011;
        public static final int sound_3=0x7f040012;
        public static final int sound_4=0x7f040013;
        public static final int sound_5=0x7f040014;
        public static final int sound_6=0x7f040015;
        public static final int sound_7=0x7f040016;
        public static final int sound_8=0x7f040017;
        public static final int sound_9=0x7f040018;
    }
    public static final class string {
        public static final int hello=0x7f050000;
        public static final int app_name=0x7f050001;
        public static final int amazon_more_apps_url=0x7f050002;
        public static final int more_apps_url=0x7f050003;
        public static final int rate_app_url=0x7f050004;
        public static final int shortcut_activity_class_name=0x7f050005;
        public static final int shortcut_dialog_message=0x7f050006;
        public static final int ad_network=0x7f050007;
        public static final int menu_type=0x7f050008;
        public static final int NO_AD_NETWORK=0x7f050009;
        public static final int MENU_ALL=0x7f05000a;
        public static final int MENU_NO_MORE=0x7f05000b;
        public static final int ADMOB_AD_NETWORK=0x7f05000c;
        public static final int MOBCLIX_AD_NETWORK=0x7f05000d;
        public static final int MOPUB_AD_NETWORK=0x7f05000e;
        public static final int LANDAVIO_AD_NETWORK=0x7f05000f;
        public static final int CALDAVAN_AD_NETWORK=0x7f050010;
        public static final int new_line=0x7f050012;
        public static final int shortcut_question=0x7f050011;
        public static final int more=0x7f050013;
        public static final int share=0x7f050014;
        public static final int exit=0x7f050015;
        public static final int mi_about=0x7f050016;
        public static final int about_msg=0x7f050017;
        public static final int back=0x7f050018;
        public static final int more_apps=0x7f050019;
        public static final int rate_app=0x7f05001a;
        public static final int screen1=0x7f05001b;
        public static final int screen2=0x7f05001c;
        public static final int btn_ok_text=0x7f05001d;
        public static final int btn_yes_text=0x7f05001e;
        public static final int btn_no_text=0x7f05001f;
        public static final int loading=0x7f050020;
        public static final int flurry_id=0x7f050021;
        public static final int share_via=0x7f050022;
        public static final int share_body=0x7f050023;
        public static final int title_welcome=0x7f050024;
        public static final int error=0x7f050025;
        public static final int market_not_found=0x7f050026;
        public static final int share_desc=0x7f050027;
        public static final int header_icon_desc=0x7f050028;
        public static final int file_viewer_icon_desc=0x7f050029;
        public static final int file_viewer_no_data=0x7f05002a;
        public static final int file_viewer_warning=0x7f05002b;
        public static final int file_viewer_leave=0x7f05002c;
        public static final int admob_id=0x7f05002d;
        public static final int mopub_id=0x7f05002e;
        public static final int landavio_ad_url=0x7f05002f;
        public static final int optionsActivityClassName=0x7f050030;
        public static final int caldavan_id=0x7f050031;
        public static final int caldavan_server_url=0x7f050032;
        public static final int button_sound_desc=0x7f050033;
        public static final int about_msg_additional=0x7f050034;
    }
    public static final class style {
        public static final int dialogLabelsTextStyle=0x7f090000;
        public static final int buttonTextStyle=0x7f090001;
        public static final int labelsTextStyle=0x7f090002;
        public static final int titleTextStyle=0x7f090003;
        public static final int fileViewerTextStyle=0x7f090004;
        public static final int fileViewerLocationTextStyle=0x7f090005;
    }
}
