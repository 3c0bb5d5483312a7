package com.example.prpromobile;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130771996;

    public static int fade_out = 2130771997;

    public static int slide_in_left = 2130772018;

    public static int slide_in_right = 2130772019;

    public static int slide_out_left = 2130772020;

    public static int slide_out_right = 2130772021;
  }

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int colorBackground = 2131034160;

    public static int colorError = 2131034161;

    public static int colorErrorContainer = 2131034162;

    public static int colorOnBackground = 2131034163;

    public static int colorOnError = 2131034164;

    public static int colorOnErrorContainer = 2131034165;

    public static int colorOnPrimary = 2131034166;

    public static int colorOnPrimaryContainer = 2131034167;

    public static int colorOnSecondary = 2131034168;

    public static int colorOnSecondaryContainer = 2131034169;

    public static int colorOnSurface = 2131034170;

    public static int colorOnSurfaceVariant = 2131034171;

    public static int colorOnTertiary = 2131034172;

    public static int colorOnTertiaryContainer = 2131034173;

    public static int colorOutline = 2131034174;

    public static int colorPrimary = 2131034175;

    public static int colorPrimaryContainer = 2131034176;

    public static int colorSecondary = 2131034177;

    public static int colorSecondaryContainer = 2131034178;

    public static int colorSurface = 2131034179;

    public static int colorSurfaceVariant = 2131034180;

    public static int colorTertiary = 2131034181;

    public static int colorTertiaryContainer = 2131034182;

    public static int colorWarning = 2131034183;

    public static int colorWarningContainer = 2131034184;

    public static int gray_400 = 2131034242;

    public static int green_500 = 2131034243;

    public static int ic_launcher_background = 2131034246;

    public static int shimmer_color = 2131034917;

    public static int status_approved = 2131034918;

    public static int status_pending = 2131034919;

    public static int status_rejected = 2131034920;

    public static int text_hint = 2131034927;

    public static int text_primary = 2131034928;

    public static int text_secondary = 2131034929;

    public static int white = 2131034932;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131099729;

    public static int activity_vertical_margin = 2131099730;

    public static int fab_margin = 2131099795;

    public static int nav_header_height = 2131100432;

    public static int nav_header_vertical_spacing = 2131100433;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_chat_received = 2131165306;

    public static int background_chat_sent = 2131165307;

    public static int chip_background_resolved = 2131165316;

    public static int circle_white_bg = 2131165317;

    public static int circular_progress = 2131165318;

    public static int circular_progress_background = 2131165319;

    public static int ic_close = 2131165355;

    public static int ic_dashboard = 2131165356;

    public static int ic_download = 2131165357;

    public static int ic_file_doc = 2131165358;

    public static int ic_file_generic = 2131165359;

    public static int ic_file_image = 2131165360;

    public static int ic_file_pdf = 2131165361;

    public static int ic_folder = 2131165362;

    public static int ic_history = 2131165363;

    public static int ic_launcher_background = 2131165365;

    public static int ic_launcher_foreground = 2131165366;

    public static int ic_menu_camera = 2131165370;

    public static int ic_menu_documents = 2131165371;

    public static int ic_menu_gallery = 2131165372;

    public static int ic_menu_hr = 2131165373;

    public static int ic_menu_incident = 2131165374;

    public static int ic_menu_leave = 2131165375;

    public static int ic_menu_payslip = 2131165376;

    public static int ic_menu_profile = 2131165377;

    public static int ic_menu_slideshow = 2131165378;

    public static int ic_notification = 2131165383;

    public static int ic_placeholder = 2131165384;

    public static int ic_profile_placeholder = 2131165385;

    public static int ic_send = 2131165387;

    public static int ic_switch_company = 2131165388;

    public static int login_panel_background = 2131165390;

    public static int outline_ad_24 = 2131165463;

    public static int outline_all_out_24 = 2131165464;

    public static int outline_apartment_24 = 2131165465;

    public static int rounded_search_bg = 2131165466;

    public static int rounded_status_chip = 2131165467;

    public static int scanner_guidance_rect = 2131165468;

    public static int side_nav_bar = 2131165469;
  }

  public static final class id {
    private id() {}

    public static int actEmployee = 2131230768;

    public static int actItem = 2131230769;

    public static int act_employee = 2131230770;

    public static int action_leave_history = 2131230785;

    public static int action_nav_hr_to_nav_hr_incentives = 2131230791;

    public static int action_nav_hr_to_nav_hr_performance = 2131230792;

    public static int action_nav_hr_to_nav_hr_training = 2131230793;

    public static int action_nav_incidents_to_nav_incident_chat = 2131230794;

    public static int action_nav_leave_to_leaveHistoryFragment = 2131230795;

    public static int action_nav_leave_to_nav_leave_apply = 2131230796;

    public static int action_profile = 2131230797;

    public static int action_settings = 2131230798;

    public static int appBar = 2131230817;

    public static int barrierActions = 2131230827;

    public static int btnAction = 2131230839;

    public static int btnCancel = 2131230840;

    public static int btnCapture = 2131230841;

    public static int btnClosePdf = 2131230842;

    public static int btnCloseScanner = 2131230843;

    public static int btnCompany = 2131230844;

    public static int btnDownload = 2131230845;

    public static int btnEmployee = 2131230846;

    public static int btnProcessAll = 2131230847;

    public static int btnSave = 2131230848;

    public static int btnSavePdf = 2131230849;

    public static int btnStartScan = 2131230850;

    public static int btnSubmit = 2131230851;

    public static int btn_cancel = 2131230852;

    public static int btn_cancel_scan = 2131230853;

    public static int btn_documents = 2131230854;

    public static int btn_leave = 2131230855;

    public static int btn_login = 2131230856;

    public static int btn_payslips = 2131230857;

    public static int btn_profile = 2131230858;

    public static int btn_save = 2131230859;

    public static int btn_update_password = 2131230860;

    public static int btn_update_profile = 2131230861;

    public static int button_apply_for_leave = 2131230863;

    public static int button_send_feedback = 2131230864;

    public static int button_submit_application = 2131230865;

    public static int cardBreakages = 2131230869;

    public static int cardDocuments = 2131230870;

    public static int cardIncentives = 2131230871;

    public static int cardIncidents = 2131230872;

    public static int cardLeave = 2131230873;

    public static int cardOtherDeductions = 2131230874;

    public static int cardOtherIncome = 2131230875;

    public static int cardPayrollReports = 2131230876;

    public static int cardPayslip = 2131230877;

    public static int cardPayslips = 2131230878;

    public static int cardPerformance = 2131230879;

    public static int cardProfile = 2131230880;

    public static int cardScanner = 2131230881;

    public static int cardTimesheets = 2131230882;

    public static int cardTraining = 2131230883;

    public static int card_employee = 2131230884;

    public static int card_incident_header = 2131230885;

    public static int card_summary = 2131230886;

    public static int card_user = 2131230887;

    public static int companyLogoImageView = 2131230907;

    public static int companyNameTextView = 2131230908;

    public static int company_logo = 2131230909;

    public static int company_logo_drawer = 2131230910;

    public static int company_name_drawer = 2131230911;

    public static int divider = 2131230951;

    public static int drawer_layout = 2131230960;

    public static int dropdownDocType = 2131230961;

    public static int dropdownEmployee = 2131230962;

    public static int edit_text_end_date = 2131230970;

    public static int edit_text_feedback = 2131230971;

    public static int edit_text_reason = 2131230973;

    public static int edit_text_start_date = 2131230974;

    public static int etAmount = 2131230983;

    public static int etCount = 2131230984;

    public static int etDate = 2131230985;

    public static int etItemName = 2131230986;

    public static int et_current_password = 2131230987;

    public static int et_date = 2131230988;

    public static int et_description = 2131230989;

    public static int et_email = 2131230990;

    public static int et_email_edit = 2131230991;

    public static int et_first_name = 2131230992;

    public static int et_last_name = 2131230993;

    public static int et_new_password = 2131230994;

    public static int et_password = 2131230995;

    public static int et_phone = 2131230996;

    public static int et_title = 2131230997;

    public static int fab = 2131231001;

    public static int fabAdd = 2131231002;

    public static int fab_add_incident = 2131231003;

    public static int fab_change_photo = 2131231004;

    public static int gridActions = 2131231031;

    public static int guidanceFrame = 2131231035;

    public static int guideline_center = 2131231036;

    public static int iconDoc = 2131231047;

    public static int iconFile = 2131231048;

    public static int image_view_file_icon = 2131231055;

    public static int iv_avatar = 2131231064;

    public static int label_leave_type = 2131231067;

    public static int layoutContent = 2131231070;

    public static int layoutEmployeeSelection = 2131231071;

    public static int layoutPdfViewer = 2131231072;

    public static int layout_end_date = 2131231073;

    public static int layout_input = 2131231074;

    public static int layout_reason = 2131231075;

    public static int layout_start_date = 2131231076;

    public static int layout_stats = 2131231077;

    public static int layout_times = 2131231078;

    public static int leaveHistoryFragment = 2131231079;

    public static int login_card = 2131231091;

    public static int main = 2131231095;

    public static int mobile_navigation = 2131231124;

    public static int nav_breakages = 2131231156;

    public static int nav_dashboard = 2131231158;

    public static int nav_documents = 2131231159;

    public static int nav_home = 2131231535;

    public static int nav_host_fragment_content_main = 2131231161;

    public static int nav_hr = 2131231162;

    public static int nav_hr_certifications = 2131231163;

    public static int nav_hr_incentives = 2131231164;

    public static int nav_hr_performance = 2131231165;

    public static int nav_hr_pips = 2131231166;

    public static int nav_hr_reviews = 2131231167;

    public static int nav_hr_training = 2131231168;

    public static int nav_incident_chat = 2131231169;

    public static int nav_incidents = 2131231170;

    public static int nav_leave = 2131231171;

    public static int nav_leave_apply = 2131231172;

    public static int nav_logout = 2131231173;

    public static int nav_other_deductions = 2131231174;

    public static int nav_other_income = 2131231175;

    public static int nav_payroll_adhoc = 2131231176;

    public static int nav_payroll_reports = 2131231177;

    public static int nav_payslips = 2131231178;

    public static int nav_profile = 2131231179;

    public static int nav_scanner = 2131231180;

    public static int nav_switch_company = 2131231181;

    public static int nav_timesheets = 2131231182;

    public static int nav_view = 2131231183;

    public static int pdfImageView = 2131231231;

    public static int pdfToolbar = 2131231232;

    public static int profile_image = 2131231240;

    public static int profile_progress_bar = 2131231241;

    public static int progressBar = 2131231242;

    public static int progressContainer = 2131231243;

    public static int progress_bar = 2131231244;

    public static int progress_bar_chat = 2131231245;

    public static int progress_bar_incidents = 2131231246;

    public static int progress_bar_list = 2131231247;

    public static int recyclerView = 2131231254;

    public static int recyclerViewAdHoc = 2131231255;

    public static int recyclerViewDocuments = 2131231256;

    public static int recyclerViewPayroll = 2131231257;

    public static int recyclerViewPayslips = 2131231258;

    public static int recyclerViewTimesheets = 2131231259;

    public static int recycler_view_chat = 2131231260;

    public static int recycler_view_incidents = 2131231261;

    public static int recycler_view_leave_balances = 2131231262;

    public static int recycler_view_leave_history = 2131231263;

    public static int recycler_view_leave_list = 2131231264;

    public static int root_layout = 2131231274;

    public static int row_1 = 2131231276;

    public static int row_2 = 2131231277;

    public static int rvScannedPages = 2131231280;

    public static int scannerOverlay = 2131231285;

    public static int searchView = 2131231292;

    public static int shimmerViewContainer = 2131231308;

    public static int spinner_leave_type = 2131231327;

    public static int splash_logo = 2131231328;

    public static int splash_tagline = 2131231329;

    public static int splash_title = 2131231330;

    public static int swipeRefreshLayout = 2131231352;

    public static int switchAccess = 2131231353;

    public static int switch_feedback = 2131231354;

    public static int tab_layout = 2131231356;

    public static int textViewEmpty = 2131231377;

    public static int text_available_days = 2131231378;

    public static int text_available_days_label = 2131231379;

    public static int text_gallery = 2131231380;

    public static int text_history_dates = 2131231381;

    public static int text_history_days = 2131231382;

    public static int text_history_leave_type = 2131231383;

    public static int text_history_status = 2131231384;

    public static int text_leave_type = 2131231388;

    public static int text_message_body = 2131231389;

    public static int text_message_timestamp = 2131231390;

    public static int text_slideshow = 2131231391;

    public static int text_used_days = 2131231392;

    public static int text_used_label = 2131231393;

    public static int text_version = 2131231394;

    public static int text_view_empty_chat = 2131231395;

    public static int text_view_empty_incidents = 2131231396;

    public static int text_view_file_name = 2131231397;

    public static int text_view_folder_name = 2131231398;

    public static int text_view_header_description = 2131231399;

    public static int text_view_incident_date = 2131231400;

    public static int text_view_incident_desc = 2131231401;

    public static int text_view_incident_status = 2131231402;

    public static int text_view_incident_title = 2131231403;

    public static int text_view_list_empty = 2131231404;

    public static int tilItemDropdown = 2131231411;

    public static int tilItemName = 2131231412;

    public static int til_current_password = 2131231413;

    public static int til_date = 2131231414;

    public static int til_description = 2131231415;

    public static int til_email = 2131231416;

    public static int til_email_edit = 2131231417;

    public static int til_employee = 2131231418;

    public static int til_first_name = 2131231419;

    public static int til_last_name = 2131231420;

    public static int til_new_password = 2131231421;

    public static int til_password = 2131231422;

    public static int til_phone = 2131231423;

    public static int til_title = 2131231424;

    public static int toggleAssociation = 2131231430;

    public static int toolbar = 2131231431;

    public static int tvAmount = 2131231447;

    public static int tvBalancesTitle = 2131231448;

    public static int tvCourseName = 2131231449;

    public static int tvDashboardSubtitle = 2131231450;

    public static int tvDate = 2131231451;

    public static int tvDialogTitle = 2131231452;

    public static int tvEmployeeName = 2131231453;

    public static int tvEmpty = 2131231454;

    public static int tvEmptyHistory = 2131231455;

    public static int tvFileName = 2131231456;

    public static int tvGross = 2131231457;

    public static int tvHistoryTitle = 2131231458;

    public static int tvItemName = 2131231459;

    public static int tvName = 2131231460;

    public static int tvNet = 2131231461;

    public static int tvNoData = 2131231462;

    public static int tvPeriod = 2131231463;

    public static int tvPlanName = 2131231464;

    public static int tvRating = 2131231465;

    public static int tvReviewer = 2131231466;

    public static int tvScore = 2131231467;

    public static int tvStatus = 2131231468;

    public static int tvTax = 2131231469;

    public static int tvTitle = 2131231470;

    public static int tvUnit = 2131231471;

    public static int tvUserName = 2131231472;

    public static int tvWelcomeLabel = 2131231473;

    public static int tv_actions_label = 2131231474;

    public static int tv_amount = 2131231475;

    public static int tv_change_password_title = 2131231476;

    public static int tv_check_in = 2131231477;

    public static int tv_check_out = 2131231478;

    public static int tv_date = 2131231479;

    public static int tv_dialog_title = 2131231480;

    public static int tv_duration = 2131231481;

    public static int tv_employee_name = 2131231482;

    public static int tv_greeting = 2131231483;

    public static int tv_item_name = 2131231484;

    public static int tv_profile_email = 2131231485;

    public static int tv_profile_name = 2131231486;

    public static int tv_reset_selection = 2131231487;

    public static int tv_subtitle = 2131231488;

    public static int tv_summary_title = 2131231489;

    public static int tv_summary_value = 2131231490;

    public static int tv_title = 2131231491;

    public static int tv_username = 2131231492;

    public static int txtGuidance = 2131231493;

    public static int txtPageCount = 2131231494;

    public static int user_name_drawer = 2131231500;

    public static int viewAmount = 2131231503;

    public static int viewDate = 2131231504;

    public static int viewFinder = 2131231505;

    public static int viewIcon = 2131231506;

    public static int viewName = 2131231507;

    public static int viewProgress = 2131231508;

    public static int viewType = 2131231509;

    public static int viewUsed = 2131231510;

    public static int viewUsedLabel = 2131231511;

    public static int view_input_divider = 2131231512;

    public static int view_pager = 2131231514;

    public static int wave_background = 2131231522;

    public static int zxing_barcode_scanner = 2131231534;
  }

  public static final class layout {
    private layout() {}

    public static int activity_custom_scanner = 2131427356;

    public static int activity_login = 2131427357;

    public static int activity_main = 2131427358;

    public static int activity_selection = 2131427359;

    public static int activity_splash = 2131427360;

    public static int activity_splash2 = 2131427361;

    public static int app_bar_main = 2131427362;

    public static int content_main = 2131427363;

    public static int dialog_add_payroll_adhoc = 2131427380;

    public static int dialog_incident_detail = 2131427381;

    public static int fragment_dashboard = 2131427382;

    public static int fragment_documents = 2131427383;

    public static int fragment_gallery = 2131427384;

    public static int fragment_home = 2131427385;

    public static int fragment_hr_dashboard = 2131427386;

    public static int fragment_hr_list = 2131427387;

    public static int fragment_incident_chat = 2131427388;

    public static int fragment_incidents = 2131427389;

    public static int fragment_leave = 2131427390;

    public static int fragment_leave_apply = 2131427391;

    public static int fragment_leave_history = 2131427392;

    public static int fragment_leave_list = 2131427393;

    public static int fragment_payroll_adhoc = 2131427394;

    public static int fragment_payroll_records = 2131427395;

    public static int fragment_payslips = 2131427396;

    public static int fragment_profile = 2131427397;

    public static int fragment_scanner = 2131427398;

    public static int fragment_slideshow = 2131427399;

    public static int fragment_stock_take = 2131427400;

    public static int fragment_timesheets = 2131427401;

    public static int item_chat_message_received = 2131427404;

    public static int item_chat_message_sent = 2131427405;

    public static int item_document = 2131427406;

    public static int item_document_file = 2131427407;

    public static int item_document_folder = 2131427408;

    public static int item_incentive = 2131427409;

    public static int item_incident_summary = 2131427410;

    public static int item_leave_balance = 2131427411;

    public static int item_leave_history = 2131427412;

    public static int item_payroll_adhoc = 2131427413;

    public static int item_payroll_record = 2131427414;

    public static int item_payslip = 2131427415;

    public static int item_performance_review = 2131427416;

    public static int item_stock_take = 2131427417;

    public static int item_timesheet = 2131427418;

    public static int item_training = 2131427419;

    public static int layout_company_item = 2131427420;

    public static int layout_shimmer_document = 2131427421;

    public static int layout_shimmer_leave_balance = 2131427422;

    public static int layout_shimmer_payslip = 2131427423;

    public static int nav_drawer_header = 2131427475;

    public static int nav_header_main = 2131427476;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 2131558400;

    public static int employee_drawer_menu = 2131558401;

    public static int leave_fragment_menu = 2131558402;

    public static int main = 2131558403;

    public static int main_activity_toolbar = 2131558404;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 2131689472;
  }

  public static final class raw {
    private raw() {}

    public static int background_video = 2131820544;
  }

  public static final class string {
    private string() {}

    public static int action_settings = 2131886107;

    public static int app_name = 2131886109;

    public static int application_submitted = 2131886112;

    public static int default_notification_channel_id = 2131886148;

    public static int error_updating_profile = 2131886153;

    public static int gcm_defaultSenderId = 2131886158;

    public static int google_api_key = 2131886159;

    public static int google_app_id = 2131886160;

    public static int google_crash_reporting_api_key = 2131886161;

    public static int google_storage_bucket = 2131886162;

    public static int logout = 2131886175;

    public static int menu_breakages = 2131886214;

    public static int menu_dashboard = 2131886215;

    public static int menu_documents = 2131886216;

    public static int menu_home = 2131886217;

    public static int menu_hr = 2131886218;

    public static int menu_incidents = 2131886219;

    public static int menu_leave = 2131886220;

    public static int menu_other_deductions = 2131886221;

    public static int menu_other_income = 2131886222;

    public static int menu_payroll_reports = 2131886223;

    public static int menu_payslips = 2131886224;

    public static int menu_profile = 2131886225;

    public static int menu_timesheets = 2131886226;

    public static int nav_header_desc = 2131886291;

    public static int nav_header_subtitle = 2131886292;

    public static int nav_header_title = 2131886293;

    public static int navigation_drawer_close = 2131886294;

    public static int navigation_drawer_open = 2131886295;

    public static int profile_updated_successfully = 2131886301;

    public static int project_id = 2131886302;

    public static int quick_actions = 2131886303;

    public static int select_dates = 2131886308;

    public static int switch_company = 2131886312;

    public static int user_full_name = 2131886313;

    public static int welcome_back = 2131886314;
  }

  public static final class style {
    private style() {}

    public static int Theme_PRProMobile = 2131952244;

    public static int Theme_PRProMobile_AppBarOverlay = 2131952245;

    public static int Theme_PRProMobile_NoActionBar = 2131952246;

    public static int Theme_PRProMobile_PopupOverlay = 2131952247;

    public static int Theme_PRProMobile_WindowAnimation = 2131952248;

    public static int Widget_PRPro_Button = 2131952746;

    public static int Widget_PRPro_Card = 2131952747;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082691;

    public static int provider_paths = 2132082692;
  }
}
