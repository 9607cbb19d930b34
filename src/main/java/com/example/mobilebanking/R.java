package com.example.mobilebanking;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static int bottom_anim=0x7f02000c;
        public static int slide_in_right=0x7f01002d;
        public static int slide_out_left=0x7f01002e;
        public static int top_anim=0x7f02002f;
    }
    public static final class color {
        private color() {}
        public static int black=0x7f050021;
        public static int camera_icon_tint=0x7f05002c;
        public static int favorite_icon_tint=0x7f05005d;
        public static int grey=0x7f050060;
        public static int ic_launcher_background=0x7f050064;
        public static int icon_tint=0x7f050065;
        public static int light_gray=0x7f050067;
        public static int my_primary=0x7f0502f6;
        public static int my_secondary=0x7f0502f7;
        public static int off_white=0x7f0502fa;
        public static int verified_icon_tint=0x7f050313;
        public static int white=0x7f050314;
        public static int your_navigation_bar_color=0x7f050315;
        public static int your_status_bar_color=0x7f050316;
    }
    public static final class drawable {
        private drawable() {}
        public static int add_money=0x7f070078;
        public static int add_user=0x7f070079;
        public static int airtel_icon=0x7f07007a;
        public static int alert_dialogue_bg=0x7f07007b;
        public static int balance_layout_color=0x7f07007e;
        public static int baseline_arrow_back_24=0x7f07007f;
        public static int baseline_arrow_forward_24=0x7f070080;
        public static int baseline_camera_alt_24=0x7f070081;
        public static int baseline_content_paste_24=0x7f070082;
        public static int baseline_email_24=0x7f070083;
        public static int baseline_history_24=0x7f070084;
        public static int baseline_home_24=0x7f070085;
        public static int baseline_lock_24=0x7f070086;
        public static int baseline_menu_24=0x7f070087;
        public static int baseline_money_24=0x7f070088;
        public static int baseline_notifications_24=0x7f070089;
        public static int baseline_password_24=0x7f07008a;
        public static int baseline_person_24=0x7f07008b;
        public static int baseline_phone_24=0x7f07008c;
        public static int baseline_pin_24=0x7f07008d;
        public static int baseline_privacy_tip_24=0x7f07008e;
        public static int baseline_settings_24=0x7f07008f;
        public static int bottom_background=0x7f070090;
        public static int button_rounded=0x7f070099;
        public static int call=0x7f07009a;
        public static int camera_bg=0x7f07009b;
        public static int circular_bg=0x7f07009c;
        public static int description_bg=0x7f0700a3;
        public static int edit_text_rounded_corner=0x7f0700a9;
        public static int email=0x7f0700aa;
        public static int history_48=0x7f0700ab;
        public static int ic_launcher_background=0x7f0700b6;
        public static int ic_launcher_foreground=0x7f0700b7;
        public static int img=0x7f0700c0;
        public static int img_1=0x7f0700c1;
        public static int img_10=0x7f0700c2;
        public static int img_11=0x7f0700c3;
        public static int img_12=0x7f0700c4;
        public static int img_13=0x7f0700c5;
        public static int img_14=0x7f0700c6;
        public static int img_15=0x7f0700c7;
        public static int img_2=0x7f0700c8;
        public static int img_3=0x7f0700c9;
        public static int img_4=0x7f0700ca;
        public static int img_5=0x7f0700cb;
        public static int img_6=0x7f0700cc;
        public static int img_7=0x7f0700cd;
        public static int img_8=0x7f0700ce;
        public static int img_9=0x7f0700cf;
        public static int item_selector=0x7f0700d1;
        public static int my_bl_icon=0x7f07010c;
        public static int my_gp_icon=0x7f07010d;
        public static int profile_img=0x7f07011c;
        public static int robi_icon=0x7f07011d;
        public static int skitto_icon=0x7f07011e;
        public static int teletalk_icon=0x7f07011f;
        public static int verify_progress=0x7f070123;
        public static int whatsapp=0x7f070124;
    }
    public static final class font {
        private font() {}
        public static int bn_app_font=0x7f080000;
        public static int bn_font_1=0x7f080001;
        public static int english=0x7f080002;
        public static int kalpurush=0x7f080003;
    }
    public static final class id {
        private id() {}
        public static int BKash=0x7f090001;
        public static int BRAC_Bank=0x7f090004;
        public static int Bank=0x7f090005;
        public static int Bank_Asia=0x7f090006;
        public static int Cash=0x7f090008;
        public static int Drive=0x7f090009;
        public static int Dutch_Bangla=0x7f09000a;
        public static int History=0x7f09000c;
        public static int Islami_Bank=0x7f09000d;
        public static int Janata_Bank=0x7f09000e;
        public static int My_Level=0x7f090010;
        public static int Nagad=0x7f090012;
        public static int Post=0x7f090013;
        public static int Pre=0x7f090014;
        public static int Prime_Bank=0x7f090015;
        public static int Report=0x7f090016;
        public static int Rocket=0x7f090017;
        public static int Send=0x7f09001d;
        public static int Sonali_Bank=0x7f09001e;
        public static int Support=0x7f09001f;
        public static int Topup=0x7f090022;
        public static int add_money=0x7f09005c;
        public static int add_user=0x7f09005d;
        public static int airtel=0x7f09005e;
        public static int back_btn=0x7f090070;
        public static int balance_layout=0x7f090071;
        public static int bottom_navigation=0x7f090079;
        public static int btnClose=0x7f09007e;
        public static int btnYes=0x7f09007f;
        public static int center_layout=0x7f090089;
        public static int contact_Layout=0x7f09009b;
        public static int create_account=0x7f0900a5;
        public static int create_btn=0x7f0900a6;
        public static int ed_Description=0x7f0900cc;
        public static int ed_amount=0x7f0900cd;
        public static int ed_balance=0x7f0900ce;
        public static int ed_confirm_new_password=0x7f0900cf;
        public static int ed_confirm_password=0x7f0900d0;
        public static int ed_email=0x7f0900d1;
        public static int ed_name=0x7f0900d2;
        public static int ed_new_password=0x7f0900d3;
        public static int ed_number=0x7f0900d4;
        public static int ed_password=0x7f0900d5;
        public static int ed_phone=0x7f0900d6;
        public static int ed_pin=0x7f0900d7;
        public static int ed_titel=0x7f0900d8;
        public static int ed_txnid=0x7f0900d9;
        public static int email_btn=0x7f0900de;
        public static int frameLayout=0x7f0900f7;
        public static int history=0x7f090106;
        public static int home=0x7f090107;
        public static int iteme_Layout=0x7f09011a;
        public static int login=0x7f090128;
        public static int login_btn=0x7f090129;
        public static int logout_btn=0x7f09012a;
        public static int lottie_animation=0x7f09012b;
        public static int main=0x7f09012e;
        public static int my_bl=0x7f09016a;
        public static int my_gp=0x7f09016b;
        public static int my_spinner=0x7f09016c;
        public static int next_btn=0x7f090177;
        public static int notice_latest=0x7f09017d;
        public static int password=0x7f09019c;
        public static int phonecall_btn=0x7f0901a2;
        public static int post_btn=0x7f0901a6;
        public static int privacy=0x7f0901a8;
        public static int profile_image=0x7f0901a9;
        public static int progressBar=0x7f0901aa;
        public static int radioGroup=0x7f0901ae;
        public static int recyclerView=0x7f0901b1;
        public static int robi=0x7f0901ba;
        public static int select_image=0x7f0901d2;
        public static int send_btn=0x7f0901d5;
        public static int settings=0x7f0901d6;
        public static int sim_card_clip=0x7f0901dd;
        public static int skitto=0x7f0901e1;
        public static int splash_logo=0x7f0901eb;
        public static int splash_name=0x7f0901ec;
        public static int tabLayout=0x7f090202;
        public static int tap_for_balance=0x7f090211;
        public static int teletalk=0x7f090212;
        public static int tulbar_layout=0x7f090237;
        public static int tv_My_Level=0x7f090238;
        public static int tv_Status=0x7f090239;
        public static int tv_account=0x7f09023a;
        public static int tv_account_number=0x7f09023b;
        public static int tv_amount=0x7f09023c;
        public static int tv_balance=0x7f09023d;
        public static int tv_bank=0x7f09023e;
        public static int tv_bkash=0x7f09023f;
        public static int tv_card_number=0x7f090240;
        public static int tv_day=0x7f090241;
        public static int tv_description=0x7f090242;
        public static int tv_gb=0x7f090243;
        public static int tv_nagad=0x7f090244;
        public static int tv_name=0x7f090245;
        public static int tv_notice=0x7f090246;
        public static int tv_notice_titel=0x7f090247;
        public static int tv_number=0x7f090248;
        public static int tv_operator=0x7f090249;
        public static int tv_rocket=0x7f09024a;
        public static int tv_status=0x7f09024b;
        public static int tv_timestamp=0x7f09024c;
        public static int tv_titel=0x7f09024d;
        public static int tv_type=0x7f09024e;
        public static int tv_upay=0x7f09024f;
        public static int tv_user_balance=0x7f090250;
        public static int tv_user_email=0x7f090251;
        public static int tv_user_id=0x7f090252;
        public static int tv_user_name=0x7f090253;
        public static int tv_user_phone=0x7f090254;
        public static int tv_user_type=0x7f090255;
        public static int update_pin=0x7f09025a;
        public static int verification_message=0x7f09025c;
        public static int whatsapp_btn=0x7f090268;
    }
    public static final class layout {
        private layout() {}
        public static int activity_access_security=0x7f0c001c;
        public static int activity_add_money=0x7f0c001d;
        public static int activity_add_user=0x7f0c001e;
        public static int activity_bank=0x7f0c001f;
        public static int activity_bkash=0x7f0c0020;
        public static int activity_change_pin=0x7f0c0021;
        public static int activity_contact_number=0x7f0c0022;
        public static int activity_drive=0x7f0c0023;
        public static int activity_drive_buy=0x7f0c0024;
        public static int activity_forgot_password=0x7f0c0025;
        public static int activity_history=0x7f0c0026;
        public static int activity_main=0x7f0c0027;
        public static int activity_nagad=0x7f0c0028;
        public static int activity_offer_list=0x7f0c0029;
        public static int activity_report=0x7f0c002a;
        public static int activity_rocket=0x7f0c002b;
        public static int activity_sign_in=0x7f0c002c;
        public static int activity_sign_up=0x7f0c002d;
        public static int activity_splash_screen=0x7f0c002e;
        public static int activity_support=0x7f0c002f;
        public static int activity_topup=0x7f0c0030;
        public static int activity_verification_pending=0x7f0c0031;
        public static int all_time_notice_iteme_layout=0x7f0c0032;
        public static int bank_history_layout=0x7f0c0033;
        public static int contact_number_layout=0x7f0c0034;
        public static int custom_alert_dialog_logout=0x7f0c0035;
        public static int drive_buy_layout=0x7f0c0046;
        public static int fragment_bank_history=0x7f0c0047;
        public static int fragment_drive=0x7f0c0048;
        public static int fragment_history=0x7f0c0049;
        public static int fragment_home=0x7f0c004a;
        public static int fragment_mobile_bank=0x7f0c004b;
        public static int fragment_received=0x7f0c004c;
        public static int fragment_settings=0x7f0c004d;
        public static int fragment_top_up=0x7f0c004e;
        public static int logout_itrme_layout=0x7f0c0052;
        public static int mobile_bank_layout=0x7f0c0066;
        public static int offer_list_layout=0x7f0c008d;
        public static int received_history_layout=0x7f0c008f;
        public static int topup_itrme_layout=0x7f0c0094;
    }
    public static final class menu {
        private menu() {}
        public static int bottomnavigation_menu=0x7f0e0000;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_foreground=0x7f0f0001;
        public static int ic_launcher_round=0x7f0f0002;
    }
    public static final class raw {
        private raw() {}
        public static int alert_dialogue_anim=0x7f110000;
    }
    public static final class string {
        private string() {}
        public static int app_name=0x7f12001c;
        public static int hello_blank_fragment=0x7f120034;
    }
    public static final class style {
        private style() {}
        public static int Base_Theme_MobileBanking=0x7f130078;
        public static int Theme_MobileBanking=0x7f130275;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules=0x7f150000;
        public static int data_extraction_rules=0x7f150001;
    }
}
