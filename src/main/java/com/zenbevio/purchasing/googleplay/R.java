package com.zenbevio.purchasing.googleplay;

public final class R {
    public static final class xml {
        public static final int authenticator = 0x7f050000;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;

        public static final int AppTheme = 0x7f090001;

        public static final int Button = 0x7f090006;

        public static final int Button_Identifying = 0x7f09000b;

        public static final int Button_Loading = 0x7f090007;

        public static final int Button_Loading_Green = 0x7f090008;

        public static final int Button_Loading_Small = 0x7f090009;

        public static final int Button_Loading_Small_Green = 0x7f09000a;

        public static final int EditText = 0x7f09001e;

        public static final int EditText_OnlyNum = 0x7f090021;

        public static final int EditText_Short = 0x7f09001f;

        public static final int EditText_Short_paddingleft = 0x7f090020;

        public static final int EditText_paddingleft = 0x7f090022;

        public static final int EditText_problem = 0x7f090023;

        public static final int Image = 0x7f090015;

        public static final int Image_SeparateLine = 0x7f090016;

        public static final int Internel = 0x7f09001d;

        public static final int Layout = 0x7f09001b;

        public static final int Layout_Root = 0x7f09001c;

        public static final int Phone = 0x7f090024;

        public static final int Phone_Theme = 0x7f090025;

        public static final int Phone_Theme_NoTitle = 0x7f090026;

        public static final int RobustUpdateButton = 0x7f090004;

        public static final int RobustUpdateDialogStyle = 0x7f090005;

        public static final int Text = 0x7f090017;

        public static final int TextAppearance = 0x7f09000c;

        public static final int TextAppearance_Common = 0x7f09000d;

        public static final int TextAppearance_Common_Gray = 0x7f09000f;

        public static final int TextAppearance_Common_Small = 0x7f090010;

        public static final int TextAppearance_Common_Small_Black = 0x7f090011;

        public static final int TextAppearance_Common_Small_Blue = 0x7f090012;

        public static final int TextAppearance_Common_Small_Gray = 0x7f090014;

        public static final int TextAppearance_Common_Small_Red = 0x7f090013;

        public static final int TextAppearance_Common_black = 0x7f09000e;

        public static final int Text_RealNameText = 0x7f090019;

        public static final int Text_RealNameText_RealNameEdit = 0x7f09001a;

        public static final int Text_Title = 0x7f090018;

        public static final int UnityThemeSelector = 0x7f090027;

        public static final int loading_dialog = 0x7f090002;

        public static final int robustTransparent = 0x7f090003;
    }

    public static final class string {
        public static final int account_info_page_cue_text = 0x7f080042;

        public static final int account_info_title_text = 0x7f08003f;

        public static final int account_input_error_cue_text = 0x7f080012;

        public static final int account_input_hint_cue = 0x7f080018;

        public static final int account_loading_title_text = 0x7f080017;

        public static final int account_login_now = 0x7f080045;

        public static final int account_text = 0x7f08000a;

        public static final int account_text_default = 0x7f08000b;

        public static final int account_title_text = 0x7f080014;

        public static final int account_tittle_text = 0x7f080044;

        public static final int action_settings = 0x7f080000;

        public static final int alipay_recharge_hint = 0x7f080086;

        public static final int alipay_recharge_text = 0x7f080085;

        public static final int alipay_recharge_title_text = 0x7f080084;

        public static final int app_name = 0x7f080002;

        public static final int automatic_enter_game_text = 0x7f080054;

        public static final int balancepay_result_text_complete = 0x7f08009d;

        public static final int bind_phone_nember_text = 0x7f080053;

        public static final int bind_phone_number_button_text = 0x7f080051;

        public static final int bind_phone_number_hint_cue = 0x7f080060;

        public static final int bind_phone_number_title_text = 0x7f08005c;

        public static final int bind_text = 0x7f080075;

        public static final int cancel_button_text = 0x7f08008e;

        public static final int cancel_empower_text = 0x7f080036;

        public static final int capture_mode_cancel_text = 0x7f0800a9;
        public static final int capture_mode_select_album_text = 0x7f0800a7;
        public static final int capture_mode_take_photo_text = 0x7f0800a8;

        public static final int card_recharge_title_text = 0x7f080087;

        public static final int change_account_button_text = 0x7f08006f;

        public static final int change_bind_number_hint = 0x7f08005e;

        public static final int change_bind_number_next = 0x7f08005f;

        public static final int change_bind_number_text = 0x7f08005d;

        public static final int change_info = 0x7f080073;

        public static final int change_setting = 0x7f080074;

        public static final int check_phonenum_illegal = 0x7f080062;

        public static final int commodity_amount_text = 0x7f080091;

        public static final int commodity_amount_text_default = 0x7f080092;

        public static final int commodity_title_text = 0x7f080090;

        public static final int complete_button_text = 0x7f080061;

        public static final int confirm = 0x7f080078;

        public static final int confirm_text = 0x7f080037;

        public static final int confirm_title_text = 0x7f080016;

        public static final int confirmation_status_text = 0x7f080024;

        public static final int data_load_error = 0x7f08007e;

        public static final int dataloading = 0x7f080080;

        public static final int datareload = 0x7f080081;

        public static final int empower_success_page_suggest_text = 0x7f080052;

        public static final int empower_success_title = 0x7f08004f;

        public static final int entry_button_text = 0x7f08001d;

        public static final int forget_password_text = 0x7f08001f;

        public static final int hello_world = 0x7f080001;

        public static final int identifying_code_cue_text = 0x7f08003e;

        public static final int identifying_code_title_text = 0x7f08003b;

        public static final int immediately_enter_button_text = 0x7f080050;

        public static final int info_perfect_button_text = 0x7f08006e;

        public static final int info_perfect_title_text = 0x7f080077;

        public static final int input_again_cue = 0x7f080046;

        public static final int input_answer_hint_cue_text = 0x7f080068;

        public static final int input_answer_title_text = 0x7f080066;

        public static final int input_cue = 0x7f080047;

        public static final int input_identifying_code_cue_text = 0x7f080027;

        public static final int input_phone_number_retrieve_password = 0x7f080025;

        public static final int input_sum_title_text = 0x7f080089;

        public static final int last_login_time_text = 0x7f080040;

        public static final int last_login_time_text_default = 0x7f080041;

        public static final int loading_home_title_text = 0x7f080006;

        public static final int login_button_text = 0x7f080039;

        public static final int logout_dialog_cancle = 0x7f0800a6;
        public static final int logout_dialog_confirm = 0x7f0800a5;

        public static final int logout_dialog_title = 0x7f0800a3;

        public static final int logout_dialog_title2 = 0x7f0800a4;

        public static final int modify_bottom_button_text = 0x7f080032;

        public static final int modify_button_text = 0x7f080031;

        public static final int modify_password_confirm_title_text = 0x7f08004d;

        public static final int modify_password_text = 0x7f080076;

        public static final int modify_password_title = 0x7f08004a;

        public static final int modify_password_title_text = 0x7f080049;

        public static final int modity_password_success_cue_text = 0x7f080059;

        public static final int modity_password_success_return_text = 0x7f08005b;

        public static final int modity_password_success_time_text = 0x7f08005a;

        public static final int modity_password_success_title_text = 0x7f080055;

        public static final int modity_password_success_title_text2 = 0x7f080056;

        public static final int money_yuan_title_text = 0x7f08008a;

        public static final int my_list_text = 0x7f08006c;

        public static final int network_busy_now = 0x7f080083;

        public static final int network_error = 0x7f08007c;

        public static final int network_not_ready = 0x7f08007d;

        public static final int new_account_register_title_text = 0x7f080021;

        public static final int new_loading_password_title_text = 0x7f08004b;

        public static final int next_step_button_text = 0x7f080028;

        public static final int nick_name = 0x7f08007a;

        public static final int not_any_more = 0x7f080082;

        public static final int obtain_identifying_code_button_text = 0x7f080029;

        public static final int old_password_title_text = 0x7f080048;

        public static final int old_password_title_text_cue = 0x7f08004e;

        public static final int password_input_again_hint_cue = 0x7f08001c;

        public static final int password_input_error_cue_text = 0x7f080013;

        public static final int password_input_hint_cue = 0x7f080019;

        public static final int password_text = 0x7f08000c;

        public static final int password_text_default = 0x7f08000d;

        public static final int password_title_text = 0x7f080015;

        public static final int pay_and_recharge_button_text = 0x7f08008d;

        public static final int pay_button_text = 0x7f08008c;

        public static final int pay_tittle_text = 0x7f080097;

        public static final int phone_number_cue_text = 0x7f08003d;

        public static final int phone_number_input_hint_cue = 0x7f08003c;

        public static final int phone_number_title_text = 0x7f08003a;

        public static final int photo_confirm = 0x7f0800aa;
        public static final int photo_delete = 0x7f0800ab;

        public static final int player_number_text = 0x7f080069;

        public static final int player_number_text_default = 0x7f08006a;

        public static final int please_login_again_text = 0x7f080035;

        public static final int price_text = 0x7f080094;

        public static final int price_text_default = 0x7f080095;

        public static final int price_title_text = 0x7f080093;

        public static final int qq_custom_service_text = 0x7f080005;

        public static final int quick_loading_text = 0x7f080003;

        public static final int recharge_immediately_button_text = 0x7f08008b;

        public static final int recharge_mode_select_blue_title_text = 0x7f080099;

        public static final int recharge_mode_select_title_text = 0x7f080098;

        public static final int recharge_result_text_complete = 0x7f08009c;

        public static final int recharge_result_text_fail = 0x7f08009a;

        public static final int recharge_result_text_success = 0x7f08009b;

        public static final int recharge_text = 0x7f080071;

        public static final int recommend_enter_text = 0x7f080057;

        public static final int reconfirm_new_password_title_text = 0x7f080030;

        public static final int register_account_input_hint_cue = 0x7f08001a;

        public static final int register_and_loading_button_text = 0x7f080020;

        public static final int register_password_input_hint_cue = 0x7f08001b;

        public static final int register_success_page_cue_text = 0x7f08000e;

        public static final int register_success_page_cue_text_default = 0x7f08000f;

        public static final int register_success_page_loading_game_text = 0x7f080010;

        public static final int register_success_title_text = 0x7f080008;

        public static final int register_success_title_text2 = 0x7f080009;

        public static final int register_text = 0x7f08001e;

        public static final int remaining_pay_title = 0x7f08008f;

        public static final int remaining_sum_text = 0x7f08006b;

        public static final int remaining_sum_text_default = 0x7f08006d;

        public static final int remaining_sum_title_text = 0x7f080096;

        public static final int replacement_account_text = 0x7f080043;

        public static final int reset_loading_password_edittext_again_hint = 0x7f08002f;

        public static final int reset_loading_password_edittext_hint = 0x7f08002e;

        public static final int reset_loading_password_text = 0x7f08002d;

        public static final int reset_password_success_title_text = 0x7f080033;

        public static final int reset_password_success_title_text2 = 0x7f080034;

        public static final int reset_password_title_text = 0x7f08002c;

        public static final int resume_user_info_cue_text = 0x7f080011;

        public static final int retrieve_bottom_text = 0x7f08002a;

        public static final int retrieve_bottom_text2 = 0x7f08002b;

        public static final int retrieve_password_page_cue_text = 0x7f080026;

        public static final int retrieve_password_title_text = 0x7f080023;

        public static final int robust_act_select_sum_input_hint = 0x7f0800c8;

        public static final int robust_act_select_sum_next = 0x7f0800c9;

        public static final int robust_act_select_sum_recharge = 0x7f0800c7;

        public static final int robust_act_select_sum_sectitle = 0x7f0800ca;

        public static final int robust_info_perfect_text = 0x7f0800ac;

        public static final int robust_login = 0x7f080007;

        public static final int robust_problem_verification = 0x7f0800ad;

        public static final int robust_real_name = 0x7f0800b6;

        public static final int robust_real_name_certNo = 0x7f0800b9;

        public static final int robust_real_name_complete = 0x7f0800bd;

        public static final int robust_real_name_inputCertNo = 0x7f0800ba;

        public static final int robust_real_name_inputPan = 0x7f0800bc;

        public static final int robust_real_name_name = 0x7f0800b7;

        public static final int robust_real_name_pan = 0x7f0800bb;

        public static final int robust_real_name_realname = 0x7f0800b8;

        public static final int robust_realname_remind_content = 0x7f0800bf;

        public static final int robust_realname_remind_toAuthentication = 0x7f0800be;

        public static final int robust_sdk_name = 0x7f0800b5;

        public static final int robust_user_age_nonage_notice = 0x7f0800c5;

        public static final int robust_user_age_nonage_submit = 0x7f0800c6;

        public static final int robust_user_age_verify = 0x7f0800c2;

        public static final int robust_user_age_verify_certno = 0x7f0800c4;

        public static final int robust_user_age_verify_name = 0x7f0800c3;

        public static final int robust_user_agreement = 0x7f0800c0;

        public static final int robust_user_regist_tips = 0x7f0800c1;

        public static final int robust_wechat_login_text = 0x7f080022;

        public static final int safe_grade_title_text = 0x7f08004c;

        public static final int safequestion_drop_title_display = 0x7f0800b4;

        public static final int see_more_text = 0x7f08009e;

        public static final int select_problem_hint_cue_text = 0x7f080067;

        public static final int select_problem_title_text = 0x7f080065;

        public static final int services_QQ = 0x7f0800af;

        public static final int services_QQ_number = 0x7f0800b0;

        public static final int services_email = 0x7f0800b1;

        public static final int services_email_number = 0x7f0800b2;

        public static final int services_time = 0x7f0800b3;

        public static final int services_title = 0x7f0800ae;

        public static final int set_problem_success_title_text = 0x7f080063;

        public static final int set_problem_title_text = 0x7f080064;

        public static final int sms_loading_title_text = 0x7f080038;

        public static final int trade_dialog_cancel_text = 0x7f0800a2;
        public static final int trade_dialog_message_text = 0x7f0800a0;
        public static final int trade_dialog_sure_text = 0x7f0800a1;
        public static final int trade_dialog_title_text = 0x7f08009f;

        public static final int transaction_record_title_text = 0x7f080070;

        public static final int unkown_error = 0x7f08007f;

        public static final int user_center_text = 0x7f080058;

        public static final int user_center_title_text = 0x7f080072;

        public static final int user_name = 0x7f08007b;

        public static final int user_open_source = 0x7f080079;

        public static final int username_loading_text = 0x7f080004;

        public static final int wechat_recharge_title_text = 0x7f080088;
    }

    public static final class menu {
        public static final int main = 0x7f0a0000;
    }

    public static final class layout {
        public static final int b_main = 0x7f030000;

        public static final int robust_account_info_layout = 0x7f030001;

        public static final int robust_account_item = 0x7f030002;

        public static final int robust_account_loading_layout = 0x7f030003;

        public static final int robust_act_select_sum_layout = 0x7f030004;

        public static final int robust_activity_login = 0x7f030005;

        public static final int robust_age_verify_layout = 0x7f030006;

        public static final int robust_bind_phone_nember_layout = 0x7f030007;

        public static final int robust_capture_mode_layout = 0x7f030008;

        public static final int robust_contact_customer_service = 0x7f030009;

        public static final int robust_empty_holder = 0x7f03000a;

        public static final int robust_floating_activity = 0x7f03000b;

        public static final int robust_game_float = 0x7f03000c;

        public static final int robust_info_perfect_layout = 0x7f03000d;

        public static final int robust_loading_layout = 0x7f03000e;

        public static final int robust_loginout_dialog = 0x7f03000f;

        public static final int robust_main = 0x7f030010;

        public static final int robust_modify_password_layout = 0x7f030011;

        public static final int robust_modify_password_success_layout = 0x7f030012;

        public static final int robust_mtwoactivity = 0x7f030013;

        public static final int robust_pay_info_item = 0x7f030014;

        public static final int robust_pay_month_item = 0x7f030015;

        public static final int robust_phone_number_login_layout = 0x7f030016;

        public static final int robust_photo_select_layout = 0x7f030017;

        public static final int robust_realname_layout = 0x7f030018;

        public static final int robust_realname_pantype_window_layout = 0x7f030019;

        public static final int robust_realname_remind_layout = 0x7f03001a;

        public static final int robust_recharge_mode_list_item = 0x7f03001b;

        public static final int robust_recharge_mode_select_layout = 0x7f03001c;

        public static final int robust_register_and_loading_layout = 0x7f03001d;

        public static final int robust_register_success_layout = 0x7f03001e;

        public static final int robust_remaining_pay_layout = 0x7f03001f;

        public static final int robust_reset_password_layout = 0x7f030020;

        public static final int robust_retrieve_password_layout = 0x7f030021;

        public static final int robust_set_problem_layout = 0x7f030022;

        public static final int robust_spiner_window_layout = 0x7f030023;

        public static final int robust_spinner_down_view = 0x7f030024;

        public static final int robust_spinner_down_view_short = 0x7f030025;

        public static final int robust_suspension_window = 0x7f030026;

        public static final int robust_transaction_loading_layout = 0x7f030027;

        public static final int robust_transaction_record_item = 0x7f030028;

        public static final int robust_transaction_record_layout = 0x7f030029;

        public static final int robust_transaction_record_short_item = 0x7f03002a;

        public static final int robust_update_activity = 0x7f03002b;

        public static final int robust_update_dialog = 0x7f03002c;

        public static final int robust_update_download_dialog = 0x7f03002d;

        public static final int robust_user_center_home_layout = 0x7f03002e;

        public static final int robust_user_center_home_layout_item = 0x7f03002f;

        public static final int robust_user_center_info_perfect_layout = 0x7f030030;

        public static final int robust_webkit_activity = 0x7f030031;

        public static final int robust_webkit_layout = 0x7f030032;

        public static final int robust_webview_toolbar = 0x7f030033;

        public static final int robust_wechat_login_layout = 0x7f030034;

        public static final int robust_wxentry_activity = 0x7f030035;
    }

    public static final class id {
        public static final int action_settings = 0x7f0b00e9;

        public static final int buttonLayout = 0x7f0b00b3;

        public static final int contact_service = 0x7f0b00a0;

        public static final int contentView = 0x7f0b00ae;

        public static final int downloaddialog_close = 0x7f0b00b8;

        public static final int downloaddialog_count = 0x7f0b00b7;

        public static final int downloaddialog_progress = 0x7f0b00b6;

        public static final int drop_down_display_bits = 0x7f0b0098;

        public static final int last_login_time_text_layout = 0x7f0b0004;

        public static final int loading_view = 0x7f0b0046;

        public static final int material_background = 0x7f0b00ad;

        public static final int message_content_root = 0x7f0b00b0;

        public static final int message_content_view = 0x7f0b00b1;

        public static final int title = 0x7f0b00af;

        public static final int register_and_loading_line = 0x7f0b007c;

        public static final int robust_account_edit_layout = 0x7f0b007d;

        public static final int robust_account_image = 0x7f0b0057;

        public static final int robust_account_img = 0x7f0b00bb;

        public static final int robust_account_info_title = 0x7f0b0001;

        public static final int robust_account_line = 0x7f0b0000;

        public static final int robust_account_text = 0x7f0b0003;

        public static final int robust_account_text_layout = 0x7f0b0002;

        public static final int robust_account_title_text = 0x7f0b007e;

        public static final int robust_action_button = 0x7f0b003d;

        public static final int robust_age_verify_certno_line = 0x7f0b0020;

        public static final int robust_age_verify_do = 0x7f0b0023;

        public static final int robust_age_verify_edit_certno = 0x7f0b0021;

        public static final int robust_age_verify_edit_name = 0x7f0b001f;

        public static final int robust_age_verify_name_line = 0x7f0b001e;

        public static final int robust_age_verify_nonage_protol = 0x7f0b0022;

        public static final int robust_age_verify_title = 0x7f0b001d;

        public static final int robust_analytics = 0x7f0b004b;

        public static final int robust_authentication_layout = 0x7f0b0042;

        public static final int robust_balance_text = 0x7f0b00c2;

        public static final int robust_bottom_forget_password_button = 0x7f0b0014;

        public static final int robust_bottom_new_user_register_button = 0x7f0b0013;

        public static final int robust_bt_select_sum_next = 0x7f0b001a;

        public static final int robust_button_bind = 0x7f0b00db;

        public static final int robust_button_cancel = 0x7f0b0093;

        public static final int robust_button_change_account = 0x7f0b00c9;

        public static final int robust_button_complete = 0x7f0b002b;

        public static final int robust_button_info_perfect = 0x7f0b00c8;

        public static final int robust_button_login = 0x7f0b0062;

        public static final int robust_button_modify = 0x7f0b0055;

        public static final int robust_button_modify_password = 0x7f0b00dc;

        public static final int robust_button_next_step = 0x7f0b009f;

        public static final int robust_button_obtain_identifying_code = 0x7f0b0029;

        public static final int robust_button_pay = 0x7f0b0094;

        public static final int robust_button_please_login_again = 0x7f0b005a;

        public static final int robust_button_recharge = 0x7f0b00c4;

        public static final int robust_button_replacement_account = 0x7f0b0009;

        public static final int robust_capture_mode_cancel = 0x7f0b002e;

        public static final int robust_capture_mode_select_album = 0x7f0b002c;

        public static final int robust_capture_mode_take_photo = 0x7f0b002d;

        public static final int robust_capture_view = 0x7f0b0085;

        public static final int robust_category_title = 0x7f0b0060;

        public static final int robust_center_perfact_bind_info = 0x7f0b00d5;

        public static final int robust_center_perfact_bind_text = 0x7f0b00d4;

        public static final int robust_commodity_amount_text = 0x7f0b008e;

        public static final int robust_commodity_layout = 0x7f0b008d;

        public static final int robust_consume_type = 0x7f0b005e;

        public static final int robust_consume_value = 0x7f0b005f;

        public static final int robust_content_layout = 0x7f0b000b;

        public static final int robust_content_text = 0x7f0b000c;

        public static final int robust_copy_services_email = 0x7f0b0036;

        public static final int robust_copy_services_qq = 0x7f0b0035;

        public static final int robust_cucc_card_line = 0x7f0b004c;

        public static final int robust_cucc_card_number_layout = 0x7f0b004f;

        public static final int robust_cucc_card_password_layout = 0x7f0b0051;

        public static final int robust_cucc_card_selector_layout = 0x7f0b004d;

        public static final int robust_customview = 0x7f0b003e;

        public static final int robust_default_holder = 0x7f0b003b;

        public static final int robust_detail_time = 0x7f0b005d;

        public static final int robust_download_page = 0x7f0b00ab;

        public static final int robust_editText = 0x7f0b005b;

        public static final int robust_edittext_account = 0x7f0b007f;

        public static final int robust_edittext_account_layout = 0x7f0b000d;

        public static final int robust_edittext_again_password = 0x7f0b0084;

        public static final int robust_edittext_identifying_code = 0x7f0b0028;

        public static final int robust_edittext_identifying_code_layout = 0x7f0b0061;

        public static final int robust_edittext_input_answer = 0x7f0b00a4;

        public static final int robust_edittext_new_password = 0x7f0b0050;

        public static final int robust_edittext_new_password_agin = 0x7f0b0052;

        public static final int robust_edittext_old_password = 0x7f0b004e;

        public static final int robust_edittext_password = 0x7f0b0011;

        public static final int robust_edittext_phone_number = 0x7f0b0025;

        public static final int robust_empty_display = 0x7f0b003a;

        public static final int robust_empty_view = 0x7f0b00aa;

        public static final int robust_entry_button = 0x7f0b0010;

        public static final int robust_et_input_sum = 0x7f0b0019;

        public static final int robust_et_select_sum_title = 0x7f0b0015;

        public static final int robust_fast_account_text = 0x7f0b008a;

        public static final int robust_fast_password_text = 0x7f0b008b;

        public static final int robust_float_page = 0x7f0b003f;

        public static final int robust_hide_egg = 0x7f0b00ca;

        public static final int robust_icon = 0x7f0b0078;

        public static final int robust_identifying_code_error_cue_text = 0x7f0b002a;

        public static final int robust_identifying_code_layout = 0x7f0b0027;

        public static final int robust_img_back = 0x7f0b0017;

        public static final int robust_img_delete = 0x7f0b000a;

        public static final int robust_info_edit_nick = 0x7f0b00d1;

        public static final int robust_info_perfect_line2 = 0x7f0b0041;

        public static final int robust_info_perfect_line3 = 0x7f0b0045;

        public static final int robust_input_answer_layout = 0x7f0b00a3;

        public static final int robust_item_list_text_money = 0x7f0b00cd;

        public static final int robust_item_list_text_text = 0x7f0b00cb;

        public static final int robust_item_list_text_time = 0x7f0b00cc;

        public static final int robust_last_login_time = 0x7f0b0005;

        public static final int robust_listview = 0x7f0b007a;

        public static final int robust_loading = 0x7f0b00e2;

        public static final int robust_loading_game_text = 0x7f0b0008;

        public static final int robust_loging_game_layout = 0x7f0b0006;

        public static final int robust_logout_dialog_cancel = 0x7f0b0049;

        public static final int robust_logout_dialog_confirm = 0x7f0b0048;

        public static final int robust_logout_title = 0x7f0b0047;

        public static final int robust_mainlogin_tips = 0x7f0b0063;

        public static final int robust_new_password_cue_text = 0x7f0b009d;

        public static final int robust_new_password_cue_text_layout = 0x7f0b0053;

        public static final int robust_new_password_layout = 0x7f0b009b;

        public static final int robust_nick_name = 0x7f0b00cf;

        public static final int robust_page_cue = 0x7f0b0007;

        public static final int robust_pager_container = 0x7f0b001c;

        public static final int robust_pager_indictor = 0x7f0b001b;

        public static final int robust_passowrd_error_cue_text = 0x7f0b0012;

        public static final int robust_password_again_edit_layout = 0x7f0b0082;

        public static final int robust_password_again_title_text = 0x7f0b0083;

        public static final int robust_password_edit_cue_text = 0x7f0b0054;

        public static final int robust_password_edit_layout = 0x7f0b0080;

        public static final int robust_password_success_line = 0x7f0b0056;

        public static final int robust_password_success_title = 0x7f0b0058;

        public static final int robust_password_success_title2 = 0x7f0b0059;

        public static final int robust_password_title_text = 0x7f0b0081;

        public static final int robust_pay = 0x7f0b005c;

        public static final int robust_perfect_authentication = 0x7f0b0043;

        public static final int robust_phone_number_error_cue_text = 0x7f0b0026;

        public static final int robust_phone_number_layout = 0x7f0b0024;

        public static final int robust_photo_selete_confirm = 0x7f0b0065;

        public static final int robust_photo_selete_delete = 0x7f0b0066;

        public static final int robust_photo_selete_imgview = 0x7f0b0064;

        public static final int robust_player_number = 0x7f0b00be;

        public static final int robust_price_layout = 0x7f0b008f;

        public static final int robust_price_text = 0x7f0b0090;

        public static final int robust_problem_verification = 0x7f0b0040;

        public static final int robust_progress = 0x7f0b0038;

        public static final int robust_progress_display = 0x7f0b0037;

        public static final int robust_progress_text = 0x7f0b0039;

        public static final int robust_psw_edittext_password_layout = 0x7f0b000f;

        public static final int robust_realname_authentication = 0x7f0b0077;

        public static final int robust_realname_certno = 0x7f0b006b;

        public static final int robust_realname_flag = 0x7f0b0044;

        public static final int robust_realname_name = 0x7f0b0068;

        public static final int robust_realname_pan = 0x7f0b006e;

        public static final int robust_realname_pan_select = 0x7f0b006f;

        public static final int robust_realname_remind_msg = 0x7f0b0076;

        public static final int robust_realname_remind_tilte = 0x7f0b0075;

        public static final int robust_realname_row1 = 0x7f0b0067;

        public static final int robust_realname_row2 = 0x7f0b006a;

        public static final int robust_realname_row3 = 0x7f0b006d;

        public static final int robust_realname_submit = 0x7f0b0071;

        public static final int robust_recharge_select_line = 0x7f0b0079;

        public static final int robust_register_success_layout = 0x7f0b0089;

        public static final int robust_register_success_line = 0x7f0b0086;

        public static final int robust_register_success_title = 0x7f0b0087;

        public static final int robust_register_success_title2 = 0x7f0b0088;

        public static final int robust_remaining_line = 0x7f0b008c;

        public static final int robust_remaining_sum_layout = 0x7f0b0091;

        public static final int robust_remaining_sum_text = 0x7f0b0092;

        public static final int robust_reset_password_cue_layout = 0x7f0b009c;

        public static final int robust_reset_password_line = 0x7f0b0095;

        public static final int robust_reset_password_selector_layout = 0x7f0b0096;

        public static final int robust_reset_password_title_edittext = 0x7f0b009a;

        public static final int robust_retrieve_password_line = 0x7f0b009e;

        public static final int robust_rname_pan_type1 = 0x7f0b0072;

        public static final int robust_rname_pan_type2 = 0x7f0b0074;

        public static final int robust_rname_pantype_line = 0x7f0b0073;

        public static final int robust_rnseparate_line1 = 0x7f0b0069;

        public static final int robust_rnseparate_line2 = 0x7f0b006c;

        public static final int robust_rnseparate_line3 = 0x7f0b0070;

        public static final int robust_robust_set_problem_line = 0x7f0b00a1;

        public static final int robust_select_problem_layout = 0x7f0b0099;

        public static final int robust_service_line = 0x7f0b002f;

        public static final int robust_services_QQ = 0x7f0b0030;

        public static final int robust_services_QQ_number = 0x7f0b0031;

        public static final int robust_services_email = 0x7f0b0032;

        public static final int robust_services_email_number = 0x7f0b0033;

        public static final int robust_services_time = 0x7f0b0034;

        public static final int robust_spinner = 0x7f0b0097;

        public static final int robust_startLogin = 0x7f0b004a;

        public static final int robust_text = 0x7f0b003c;

        public static final int robust_text_aselect_problem = 0x7f0b00a2;

        public static final int robust_text_money = 0x7f0b00a7;

        public static final int robust_text_record = 0x7f0b00a6;

        public static final int robust_text_time = 0x7f0b00a5;

        public static final int robust_title = 0x7f0b007b;

        public static final int robust_title_layout = 0x7f0b00ba;

        public static final int robust_title_text = 0x7f0b0016;

        public static final int robust_transaction_list = 0x7f0b00a9;

        public static final int robust_transaction_record_line = 0x7f0b00a8;

        public static final int robust_tv_recharge_prompt = 0x7f0b0018;

        public static final int robust_update_index = 0x7f0b00ac;

        public static final int robust_user_center_home_balance_info = 0x7f0b00c3;

        public static final int robust_user_center_home_balance_text_layout = 0x7f0b00c1;

        public static final int robust_user_center_home_button_next = 0x7f0b00bf;

        public static final int robust_user_center_home_line2 = 0x7f0b00c0;

        public static final int robust_user_center_home_line3 = 0x7f0b00c5;

        public static final int robust_user_center_home_line4 = 0x7f0b00c7;

        public static final int robust_user_center_home_list_text = 0x7f0b00c6;

        public static final int robust_user_center_info_layout = 0x7f0b00b9;

        public static final int robust_user_center_perfact_bind_text_layout = 0x7f0b00d3;

        public static final int robust_user_center_perfact_button_confirm = 0x7f0b00dd;

        public static final int robust_user_center_perfact_cue_text = 0x7f0b00d0;

        public static final int robust_user_center_perfact_line = 0x7f0b00ce;

        public static final int robust_user_center_perfact_password_info = 0x7f0b00d9;

        public static final int robust_user_center_perfact_password_text = 0x7f0b00d8;

        public static final int robust_user_center_perfact_password_text_layout = 0x7f0b00d7;

        public static final int robust_user_name = 0x7f0b00bd;

        public static final int robust_user_perfact_line2 = 0x7f0b00d2;

        public static final int robust_user_perfact_line3 = 0x7f0b00d6;

        public static final int robust_user_perfact_line4 = 0x7f0b00da;

        public static final int robust_username_edittext_account = 0x7f0b000e;

        public static final int robust_webkit = 0x7f0b00e1;

        public static final int robust_webkit_activity_webview = 0x7f0b00df;

        public static final int robust_webkit_toolbar = 0x7f0b00e0;

        public static final int robust_webview_button_home = 0x7f0b00e6;

        public static final int robust_webview_button_left = 0x7f0b00e3;

        public static final int robust_webview_button_right = 0x7f0b00e4;

        public static final int robust_webview_button_stop = 0x7f0b00e5;

        public static final int robust_wechat_icon = 0x7f0b00e7;

        public static final int showCode = 0x7f0b00e8;

        public static final int updatedialog_no = 0x7f0b00b4;

        public static final int updatedialog_text_changelog = 0x7f0b00b2;

        public static final int updatedialog_yes = 0x7f0b00b5;

        public static final int user_protocol = 0x7f0b00de;

        public static final int username_bar = 0x7f0b00bc;
    }

    public static final class drawable {
        public static final int account_hint_image = 0x7f020000;

        public static final int account_image = 0x7f020001;

        public static final int app_banner = 0x7f020002;

        public static final int app_icon = 0x7f020003;

        public static final int arrow_left = 0x7f020004;

        public static final int arrow_right = 0x7f020005;

        public static final int background = 0x7f020006;

        public static final int bg_capture_mode = 0x7f020007;

        public static final int bg_user_center_normal = 0x7f020008;

        public static final int bg_user_center_press = 0x7f020009;

        public static final int bottom_button_selector = 0x7f02000a;

        public static final int bottom_seletor_button_focused_bg = 0x7f02000b;

        public static final int bottom_seletor_login_bg = 0x7f02000c;

        public static final int button_test = 0x7f02000d;

        public static final int button_title_back = 0x7f02000e;

        public static final int button_user_home_next = 0x7f02000f;

        public static final int button_user_perfact_confirm = 0x7f020010;

        public static final int button_user_perfact_pen = 0x7f020011;

        public static final int button_user_perfact_selector = 0x7f020012;

        public static final int commom_input_bg_pull_down = 0x7f020013;

        public static final int commom_input_bg_pull_up = 0x7f020014;

        public static final int dropdown_selector = 0x7f020015;

        public static final int edit_erro_frame = 0x7f020016;

        public static final int edit_focus_frame = 0x7f020017;

        public static final int edit_unfocus_frame = 0x7f020018;

        public static final int edittext_down_frame = 0x7f020019;

        public static final int edittext_frame_image = 0x7f02001a;

        public static final int edittext_single_frame = 0x7f02001b;

        public static final int edittext_single_frame_focused = 0x7f02001c;

        public static final int edittext_single_frame_selector = 0x7f02001d;

        public static final int edittext_up_frame = 0x7f02001e;

        public static final int eye1 = 0x7f02001f;

        public static final int eye2 = 0x7f020020;

        public static final int eye_button_selector = 0x7f020021;

        public static final int home_page = 0x7f020022;

        public static final int home_page_disable = 0x7f020023;

        public static final int home_page_normal = 0x7f020024;

        public static final int home_page_pressed = 0x7f020025;

        public static final int ic_launcher = 0x7f020026;

        public static final int icon_edittext_number = 0x7f020027;

        public static final int icon_edittext_phone = 0x7f020028;

        public static final int icon_login_input = 0x7f020029;

        public static final int icon_login_input_password = 0x7f02002a;

        public static final int icon_qq = 0x7f02002b;

        public static final int icon_sms = 0x7f02002c;

        public static final int icon_wechat = 0x7f02002d;

        public static final int identifying_button_normal = 0x7f02002e;

        public static final int identifying_button_press = 0x7f02002f;

        public static final int identifying_button_selector = 0x7f020030;

        public static final int image_cancel = 0x7f020031;

        public static final int image_copy = 0x7f020032;

        public static final int image_success = 0x7f020033;

        public static final int image_suspension_window = 0x7f020034;

        public static final int img_alipay = 0x7f020035;

        public static final int img_bank_card = 0x7f020036;

        public static final int img_bg2 = 0x7f020037;

        public static final int img_delete = 0x7f020038;

        public static final int img_eye_normal = 0x7f020039;

        public static final int img_mobile = 0x7f02003a;

        public static final int img_problem_verification_next = 0x7f02003b;

        public static final int img_unicom = 0x7f02003c;

        public static final int img_user_info_perfact = 0x7f02003d;

        public static final int left_arrow = 0x7f02003e;

        public static final int left_arrow_disable = 0x7f02003f;

        public static final int left_arrow_normal = 0x7f020040;

        public static final int left_arrow_pressed = 0x7f020041;

        public static final int liantongchongzhika = 0x7f020042;

        public static final int line_shape = 0x7f020043;

        public static final int little_button_bg_disable = 0x7f020044;

        public static final int little_button_bg_normal = 0x7f020045;

        public static final int little_button_bg_press = 0x7f020046;

        public static final int little_seletor_button = 0x7f020047;

        public static final int loading_bg = 0x7f020048;

        public static final int loading_button = 0x7f020049;

        public static final int loading_button_disable = 0x7f02004a;

        public static final int loading_button_normal = 0x7f02004b;

        public static final int loading_button_pressed = 0x7f02004c;

        public static final int loading_button_selector = 0x7f02004d;

        public static final int loading_button_unenable = 0x7f02004e;

        public static final int loading_frame_animation = 0x7f02004f;

        public static final int loading_rectangle_button_normal = 0x7f020050;

        public static final int loading_rectangle_button_press = 0x7f020051;

        public static final int loading_rectangle_button_selector = 0x7f020052;

        public static final int loading_small_button = 0x7f020053;

        public static final int loading_small_button_disable = 0x7f020054;

        public static final int loading_small_button_normal = 0x7f020055;

        public static final int loading_small_button_pressed = 0x7f020056;

        public static final int loading_small_button_selector = 0x7f020057;

        public static final int loading_small_green_button = 0x7f020058;

        public static final int loading_small_green_button_normal = 0x7f020059;

        public static final int loading_small_green_button_pressed = 0x7f02005a;

        public static final int loading_small_green_button_selector = 0x7f02005b;

        public static final int loading_view_bg = 0x7f02005c;

        public static final int logo_bankcard = 0x7f02005d;

        public static final int logo_card = 0x7f02005e;

        public static final int logo_wechat = 0x7f02005f;

        public static final int more_detail_img = 0x7f020060;

        public static final int nick_name_edit_selector = 0x7f020061;

        public static final int nickname_right = 0x7f020062;

        public static final int password_image = 0x7f020063;

        public static final int pay_cancel_button_normal = 0x7f020064;

        public static final int pay_cancel_button_press = 0x7f020065;

        public static final int pay_cancel_button_selector = 0x7f020066;

        public static final int pay_channel_defalt = 0x7f020067;

        public static final int pay_default_icon = 0x7f020068;

        public static final int photo_cancel_button_selector = 0x7f020069;

        public static final int photo_confirm_button_selector = 0x7f02006a;

        public static final int photo_select_cancel_normal = 0x7f02006b;

        public static final int photo_select_cancel_press = 0x7f02006c;

        public static final int photo_select_confirm_normal = 0x7f02006d;

        public static final int photo_select_confirm_press = 0x7f02006e;

        public static final int photo_select_selector = 0x7f02006f;

        public static final int pr_2_00000 = 0x7f020070;

        public static final int pr_2_00001 = 0x7f020071;

        public static final int pr_2_00002 = 0x7f020072;

        public static final int pr_2_00003 = 0x7f020073;

        public static final int pr_2_00004 = 0x7f020074;

        public static final int pr_2_00005 = 0x7f020075;

        public static final int pr_2_00006 = 0x7f020076;

        public static final int pr_2_00007 = 0x7f020077;

        public static final int pr_2_00008 = 0x7f020078;

        public static final int pr_2_00009 = 0x7f020079;

        public static final int pr_2_00010 = 0x7f02007a;

        public static final int pr_2_00011 = 0x7f02007b;

        public static final int pr_2_00012 = 0x7f02007c;

        public static final int pr_2_00013 = 0x7f02007d;

        public static final int pr_2_00014 = 0x7f02007e;

        public static final int pr_2_00015 = 0x7f02007f;

        public static final int pr_2_00016 = 0x7f020080;

        public static final int pr_2_00017 = 0x7f020081;

        public static final int pr_2_00018 = 0x7f020082;

        public static final int pr_2_00019 = 0x7f020083;

        public static final int pr_2_00020 = 0x7f020084;

        public static final int pr_2_00021 = 0x7f020085;

        public static final int pr_2_00022 = 0x7f020086;

        public static final int pr_2_00023 = 0x7f020087;

        public static final int pr_2_00024 = 0x7f020088;

        public static final int pr_2_00025 = 0x7f020089;

        public static final int pr_2_00026 = 0x7f02008a;

        public static final int pr_2_00027 = 0x7f02008b;

        public static final int pr_2_00028 = 0x7f02008c;

        public static final int pr_2_00029 = 0x7f02008d;

        public static final int pr_2_00030 = 0x7f02008e;

        public static final int pr_2_00031 = 0x7f02008f;

        public static final int progress_0 = 0x7f020090;

        public static final int pull_down_bg = 0x7f020091;

        public static final int quick_success_text_bg = 0x7f020092;

        public static final int rboust_update_bg_button_normal = 0x7f020093;

        public static final int recharge_list_bg_selector = 0x7f020094;

        public static final int records_button_bg_press = 0x7f020095;

        public static final int right_arrow_disable = 0x7f020096;

        public static final int right_arrow_normal = 0x7f020097;

        public static final int right_arrow_press = 0x7f020098;

        public static final int robust_authentication_false = 0x7f020099;

        public static final int robust_authentication_true = 0x7f02009a;

        public static final int robust_game_floaticon = 0x7f02009b;

        public static final int robust_img_more_detail = 0x7f02009c;

        public static final int robust_logo = 0x7f02009d;

        public static final int robust_realname_card_pull_bg = 0x7f02009e;

        public static final int robust_realname_card_select_title_bg = 0x7f02009f;

        public static final int robust_rname_pantype_arrow = 0x7f0200a0;

        public static final int robust_tips_bg = 0x7f0200a1;

        public static final int robust_update_bg_button_pressed = 0x7f0200a2;

        public static final int robust_update_bg_progress = 0x7f0200a3;

        public static final int robust_update_button_update = 0x7f0200a4;

        public static final int robust_update_material_card = 0x7f0200a5;

        public static final int robust_weixin_normal = 0x7f0200a6;

        public static final int robust_weixin_press = 0x7f0200a7;

        public static final int robust_weixin_selector = 0x7f0200a8;

        public static final int see_more_img = 0x7f0200a9;

        public static final int spinner_down_normal = 0x7f0200aa;

        public static final int spinner_down_press = 0x7f0200ab;

        public static final int spinner_down_selector = 0x7f0200ac;

        public static final int spinner_dropdown_item_selector = 0x7f0200ad;

        public static final int spinner_item_bg_selector = 0x7f0200ae;

        public static final int spinner_item_normal = 0x7f0200af;

        public static final int spinner_item_press = 0x7f0200b0;

        public static final int spinner_layout_background = 0x7f0200b1;

        public static final int spinner_middle_normal = 0x7f0200b2;

        public static final int spinner_middle_press = 0x7f0200b3;

        public static final int spinner_middle_selector = 0x7f0200b4;

        public static final int spinner_title = 0x7f0200b5;

        public static final int spinner_up_normal = 0x7f0200b6;

        public static final int spinner_up_press = 0x7f0200b7;

        public static final int spinner_up_selector = 0x7f0200b8;

        public static final int stop_load = 0x7f0200b9;

        public static final int stop_load_normal = 0x7f0200ba;

        public static final int stop_load_pressed = 0x7f0200bb;

        public static final int title_line_bg = 0x7f0200bc;

        public static final int transaction_record_item_selector = 0x7f0200bd;

        public static final int user_center_into_edit_selector = 0x7f0200be;

        public static final int user_center_more_button_bg_normal = 0x7f0200bf;

        public static final int user_center_more_button_bg_press = 0x7f0200c0;

        public static final int user_center_my_list_bg_selector = 0x7f0200c1;

        public static final int user_info_perfact_item_bg_selector = 0x7f0200c2;

        public static final int usercenter_tip = 0x7f0200c3;

        public static final int webview_toolbar = 0x7f0200c4;

        public static final int webview_toolbar_home_selector = 0x7f0200c5;

        public static final int webview_toolbar_left_arrow_selector = 0x7f0200c6;

        public static final int webview_toolbar_right_arrow_selector = 0x7f0200c7;

        public static final int webview_toolbar_stop_selector = 0x7f0200c8;
    }

    public static final class dimen {
        public static final int accont_dropdown_menu_width = 0x7f070017;

        public static final int account_image_size = 0x7f07001a;

        public static final int account_item_height = 0x7f07000d;

        public static final int activity_horizontal_margin = 0x7f070000;

        public static final int activity_vertical_margin = 0x7f070001;

        public static final int bottom_button_height = 0x7f070013;

        public static final int button_icon_size = 0x7f070018;

        public static final int delete_img_size = 0x7f070019;

        public static final int edittext_common_height = 0x7f07000a;

        public static final int edittext_common_recharge_width = 0x7f07000c;

        public static final int edittext_common_short_width = 0x7f07000b;

        public static final int edittext_common_width = 0x7f070009;

        public static final int edittext_padding_right = 0x7f070014;

        public static final int obtain_identifying_code_button_height = 0x7f070016;

        public static final int obtain_identifying_code_button_width = 0x7f070015;

        public static final int rectangle_button_size = 0x7f07001d;

        public static final int separate_line_margin = 0x7f070006;

        public static final int text_font_size_11 = 0x7f07001e;

        public static final int text_font_size_12 = 0x7f07001f;

        public static final int text_font_size_13 = 0x7f070020;

        public static final int text_font_size_14 = 0x7f070021;

        public static final int text_font_size_15 = 0x7f070022;

        public static final int text_font_size_16 = 0x7f070023;

        public static final int text_font_size_18 = 0x7f070024;

        public static final int text_font_size_20 = 0x7f070025;

        public static final int text_font_size_21 = 0x7f070026;

        public static final int text_font_size_22 = 0x7f070027;

        public static final int text_font_size_23 = 0x7f070028;

        public static final int text_font_size_24 = 0x7f070029;

        public static final int text_font_size_25 = 0x7f07002a;

        public static final int text_font_size_26 = 0x7f07002b;

        public static final int text_font_size_26_6 = 0x7f07002c;

        public static final int text_font_size_27 = 0x7f07002d;

        public static final int text_font_size_28 = 0x7f07002e;

        public static final int text_font_size_29 = 0x7f07002f;

        public static final int text_font_size_30 = 0x7f070030;

        public static final int text_font_size_31 = 0x7f070031;

        public static final int text_font_size_32 = 0x7f070032;

        public static final int text_font_size_36 = 0x7f070033;

        public static final int text_font_size_54 = 0x7f070034;

        public static final int transaction_record_item_height = 0x7f07001b;

        public static final int transaction_record_short_item_height = 0x7f07001c;

        public static final int width_90 = 0x7f070035;

        public static final int width_110 = 0x7f070036;

        public static final int width_120 = 0x7f070037;

        public static final int width_150 = 0x7f070038;

        public static final int width_160 = 0x7f070039;

        public static final int width_190 = 0x7f07003a;

        public static final int width_420 = 0x7f07003b;

        public static final int width_233 = 0x7f07003c;

        public static final int width_252 = 0x7f07003d;

        public static final int width_254 = 0x7f07003e;

        public static final int width_263 = 0x7f07003f;

        public static final int width_304 = 0x7f070040;

        public static final int width_344 = 0x7f070041;

        public static final int height_100 = 0x7f070044;

        public static final int height_110 = 0x7f070043;

        public static final int height_120 = 0x7f070045;

        public static final int height_152 = 0x7f070042;

        public static final int margin_ = 0x7f0700d0;

        public static final int margin_0 = 0x7f070046;

        public static final int margin_10 = 0x7f07004e;

        public static final int margin_100 = 0x7f070098;

        public static final int margin_102 = 0x7f070099;

        public static final int margin_103 = 0x7f07009e;

        public static final int margin_104 = 0x7f07009d;

        public static final int margin_105 = 0x7f07009a;

        public static final int margin_106 = 0x7f07009b;

        public static final int margin_107 = 0x7f07009c;

        public static final int margin_109 = 0x7f07009f;

        public static final int margin_11 = 0x7f07004f;

        public static final int margin_112 = 0x7f0700a0;

        public static final int margin_113 = 0x7f0700a1;

        public static final int margin_114 = 0x7f0700a6;

        public static final int margin_115 = 0x7f0700a2;

        public static final int margin_116 = 0x7f0700a3;

        public static final int margin_119 = 0x7f0700a4;

        public static final int margin_12 = 0x7f070050;

        public static final int margin_120 = 0x7f0700a7;

        public static final int margin_122 = 0x7f0700a5;

        public static final int margin_124 = 0x7f0700fc;

        public static final int margin_125 = 0x7f0700a8;

        public static final int margin_126 = 0x7f0700a9;

        public static final int margin_128 = 0x7f0700aa;

        public static final int margin_13 = 0x7f070051;

        public static final int margin_130 = 0x7f0700ab;

        public static final int margin_131 = 0x7f0700ac;

        public static final int margin_132 = 0x7f0700ad;

        public static final int margin_133 = 0x7f0700ae;

        public static final int margin_134 = 0x7f0700af;

        public static final int margin_137 = 0x7f0700b0;

        public static final int margin_14 = 0x7f070052;

        public static final int margin_140 = 0x7f0700b1;

        public static final int margin_147 = 0x7f0700b2;

        public static final int margin_148 = 0x7f0700b3;

        public static final int margin_15 = 0x7f070053;

        public static final int margin_150 = 0x7f0700b4;

        public static final int margin_154 = 0x7f0700b5;

        public static final int margin_156 = 0x7f0700b6;

        public static final int margin_158 = 0x7f0700b7;

        public static final int margin_16 = 0x7f070054;

        public static final int margin_163 = 0x7f0700b8;

        public static final int margin_164 = 0x7f0700b9;

        public static final int margin_17 = 0x7f070055;

        public static final int margin_170 = 0x7f0700ba;

        public static final int margin_172 = 0x7f0700fd;

        public static final int margin_173 = 0x7f0700fe;

        public static final int margin_174 = 0x7f0700bb;

        public static final int margin_179 = 0x7f0700bc;

        public static final int margin_18 = 0x7f070056;

        public static final int margin_182 = 0x7f0700bd;

        public static final int margin_184 = 0x7f0700be;

        public static final int margin_185 = 0x7f0700bf;

        public static final int margin_188 = 0x7f0700c0;

        public static final int margin_19 = 0x7f070057;

        public static final int margin_190 = 0x7f0700c1;

        public static final int margin_196 = 0x7f0700c2;

        public static final int margin_197 = 0x7f0700c3;

        public static final int margin_2 = 0x7f070047;

        public static final int margin_20 = 0x7f070058;

        public static final int margin_200 = 0x7f0700c4;

        public static final int margin_208 = 0x7f0700c5;

        public static final int margin_21 = 0x7f070059;

        public static final int margin_22 = 0x7f07005a;

        public static final int margin_220 = 0x7f0700c6;

        public static final int margin_225 = 0x7f0700c7;

        public static final int margin_227 = 0x7f0700c8;

        public static final int margin_229 = 0x7f0700ca;

        public static final int margin_23 = 0x7f07005b;

        public static final int margin_230 = 0x7f0700c9;

        public static final int margin_233 = 0x7f0700cb;

        public static final int margin_235 = 0x7f0700cc;

        public static final int margin_24 = 0x7f07005c;

        public static final int margin_242 = 0x7f0700cd;

        public static final int margin_246_6 = 0x7f0700ce;

        public static final int margin_248 = 0x7f0700cf;

        public static final int margin_25 = 0x7f07005d;

        public static final int margin_26 = 0x7f07005e;

        public static final int margin_260 = 0x7f0700d1;

        public static final int margin_266 = 0x7f0700d2;

        public static final int margin_267 = 0x7f0700d3;

        public static final int margin_27 = 0x7f07005f;

        public static final int margin_270 = 0x7f0700d4;

        public static final int margin_272 = 0x7f0700d5;

        public static final int margin_28 = 0x7f070060;

        public static final int margin_280 = 0x7f0700d6;

        public static final int margin_285 = 0x7f0700d7;

        public static final int margin_287 = 0x7f0700d8;

        public static final int margin_29 = 0x7f070061;

        public static final int margin_292 = 0x7f0700d9;

        public static final int margin_30 = 0x7f070062;

        public static final int margin_300 = 0x7f0700da;

        public static final int margin_305 = 0x7f0700ff;

        public static final int margin_307 = 0x7f0700db;

        public static final int margin_308 = 0x7f070100;

        public static final int margin_309 = 0x7f070101;

        public static final int margin_310 = 0x7f0700dc;

        public static final int margin_312 = 0x7f0700dd;

        public static final int margin_315 = 0x7f0700de;

        public static final int margin_316 = 0x7f0700df;

        public static final int margin_32 = 0x7f070063;

        public static final int margin_320 = 0x7f0700e0;

        public static final int margin_324 = 0x7f0700e1;

        public static final int margin_33 = 0x7f070064;

        public static final int margin_333 = 0x7f0700e2;

        public static final int margin_338 = 0x7f0700e3;

        public static final int margin_34 = 0x7f070065;

        public static final int margin_342 = 0x7f0700e4;

        public static final int margin_35 = 0x7f070066;

        public static final int margin_36 = 0x7f070067;

        public static final int margin_360 = 0x7f0700e5;

        public static final int margin_363 = 0x7f0700e6;

        public static final int margin_37 = 0x7f070068;

        public static final int margin_38 = 0x7f070069;

        public static final int margin_395 = 0x7f0700e7;

        public static final int margin_4 = 0x7f070048;

        public static final int margin_40 = 0x7f07006a;

        public static final int margin_400 = 0x7f0700e8;

        public static final int margin_41 = 0x7f07006b;

        public static final int margin_42 = 0x7f07006c;

        public static final int margin_427 = 0x7f0700e9;

        public static final int margin_43 = 0x7f07006d;

        public static final int margin_44 = 0x7f07006e;

        public static final int margin_442 = 0x7f0700ea;

        public static final int margin_45 = 0x7f07006f;

        public static final int margin_46 = 0x7f070070;

        public static final int margin_467 = 0x7f0700eb;

        public static final int margin_47 = 0x7f070071;

        public static final int margin_48 = 0x7f070072;

        public static final int margin_484 = 0x7f070102;

        public static final int margin_5 = 0x7f070049;

        public static final int margin_50 = 0x7f070073;

        public static final int margin_51 = 0x7f070074;

        public static final int margin_52 = 0x7f070075;

        public static final int margin_53 = 0x7f070076;

        public static final int margin_533 = 0x7f0700f0;

        public static final int margin_54 = 0x7f070077;

        public static final int margin_55 = 0x7f070078;

        public static final int margin_56 = 0x7f070079;

        public static final int margin_57 = 0x7f07007a;

        public static final int margin_59 = 0x7f07007b;

        public static final int margin_6 = 0x7f07004a;

        public static final int margin_60 = 0x7f07007c;

        public static final int margin_600 = 0x7f0700ec;

        public static final int margin_61 = 0x7f07007d;

        public static final int margin_62 = 0x7f07007e;

        public static final int margin_63 = 0x7f07007f;

        public static final int margin_64 = 0x7f070080;

        public static final int margin_65 = 0x7f070081;

        public static final int margin_653 = 0x7f0700ee;

        public static final int margin_667 = 0x7f0700ed;

        public static final int margin_67 = 0x7f070082;

        public static final int margin_7 = 0x7f07004b;

        public static final int margin_70 = 0x7f070083;

        public static final int margin_72 = 0x7f070084;

        public static final int margin_73 = 0x7f070085;

        public static final int margin_74 = 0x7f070086;

        public static final int margin_75 = 0x7f070087;

        public static final int margin_76 = 0x7f070088;

        public static final int margin_77 = 0x7f070089;

        public static final int margin_79 = 0x7f07008a;

        public static final int margin_8 = 0x7f07004c;

        public static final int margin_80 = 0x7f07008b;

        public static final int margin_82 = 0x7f07008c;

        public static final int margin_83 = 0x7f07008d;

        public static final int margin_85 = 0x7f07008e;

        public static final int margin_86 = 0x7f07008f;

        public static final int margin_87 = 0x7f070090;

        public static final int margin_88 = 0x7f070091;

        public static final int margin_9 = 0x7f07004d;

        public static final int margin_90 = 0x7f070092;

        public static final int margin_92 = 0x7f070093;

        public static final int margin_927 = 0x7f0700ef;

        public static final int margin_93 = 0x7f070094;

        public static final int margin_95 = 0x7f070095;

        public static final int margin_96 = 0x7f070096;

        public static final int margin_97 = 0x7f070097;

        public static final int land_common_erro_text_width = 0x7f0700f9;

        public static final int land_edituser_erro_text_width = 0x7f0700fb;

        public static final int land_userlogin_erro_text_width = 0x7f0700fa;

        public static final int loading_button_layout_height = 0x7f070005;

        public static final int loading_button_layout_width = 0x7f070004;

        public static final int loading_small_button_layout_height = 0x7f070008;

        public static final int loading_small_button_layout_width = 0x7f070007;

        public static final int pay_list_icon_height = 0x7f0700f4;

        public static final int pay_list_icon_width = 0x7f0700f3;

        public static final int port_common_erro_text_width = 0x7f0700f5;

        public static final int port_edituser_erro_text_width = 0x7f0700f7;

        public static final int port_regist_modify_psw_erro_text_width = 0x7f0700f8;

        public static final int port_userlogin_erro_text_width = 0x7f0700f6;

        public static final int recharge_mode_item_height = 0x7f07000e;

        public static final int spinner_drop_down_last_height = 0x7f070010;

        public static final int spinner_drop_down_layout_max_height = 0x7f070012;

        public static final int spinner_drop_down_vertical_offse = 0x7f070011;

        public static final int spinner_drop_down_width = 0x7f07000f;

        public static final int root_layout_height = 0x7f070003;

        public static final int root_layout_width = 0x7f070002;

        public static final int safe_grade_view_height = 0x7f0700f2;

        public static final int safe_grade_view_width = 0x7f0700f1;
    }

    public static final class color {
        public static final int colorAccent = 0x7f060012;

        public static final int colorPrimary = 0x7f060010;

        public static final int colorPrimaryDark = 0x7f060011;

        public static final int common_blue_text_color = 0x7f060007;

        public static final int common_gray_text_color = 0x7f060004;

        public static final int common_green_text_color = 0x7f060008;

        public static final int common_hint_gray_text_color = 0x7f060005;

        public static final int common_light_gray_text_color = 0x7f060014;

        public static final int common_red_text_color = 0x7f060006;

        public static final int common_text_color = 0x7f060002;

        public static final int common_text_color2 = 0x7f060003;

        public static final int f5 = 0x7f060016;

        public static final int info_bg = 0x7f06000f;

        public static final int loading_button_text_color = 0x7f060001;

        public static final int nick_name_edit = 0x7f060015;

        public static final int photo_select_normal = 0x7f06000d;

        public static final int photo_select_press = 0x7f06000e;

        public static final int robust_realname_textcolor1 = 0x7f060018;

        public static final int separate_line_color = 0x7f06000b;

        public static final int text2 = 0x7f060017;

        public static final int title_edittext_color = 0x7f06000c;

        public static final int transparent = 0x7f06000a;

        public static final int user_center_my_list_bg = 0x7f060013;

        public static final int user_info_perfact_bind_textcolor_selector = 0x7f060019;

        public static final int user_info_perfact_textcolor_selector = 0x7f06001a;

        public static final int window_background = 0x7f060009;

        public static final int window_background_translucent = 0x7f060000;
    }

    public static final class attr {
    }

    public static final class anim {
        public static final int loading_animation = 0x7f040000;

        public static final int loading_frame_animation = 0x7f040001;
    }

}
