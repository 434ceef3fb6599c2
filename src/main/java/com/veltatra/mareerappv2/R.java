package com.veltatra.mareerappv2;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int anim_activity_star=0x7f040000;
        public static final int anim_activity_stop=0x7f040001;
    }
    public static final class attr {
        /**
		 * offset between the side of the screen and the menu (dimension)
		 * <p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
		 * in (inches), mm (millimeters).
		 * </p>
		 */
        public static final int behindOffset=0x7f010006;
        /**
		 * sets scroll factor which is applied on the menu, as to achieve <code>ParallaxView</code> effect (float)
		 * <p>Example: 0.25 makes menu move 1/4 of normal speed.
		 * </p>
		 */
        public static final int behindScrollScale=0x7f010008;
        /**
		 * width of the menu (when open) (dimension or fraction)
		 * <p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
		 * in (inches), mm (millimeters).
		 * </p><p>Must be a fractional value, which is a floating point number appended with a percent such as "<code>14.5%</code>".
		 * This will be interpreted as the percent value of the size indicated by this fractional value's base.
		 * </p>
		 */
        public static final int behindWidth=0x7f010007;
        /**
         * 描边圆的半径
         * <p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
         * in (inches), mm (millimeters).
         * </p>
         */
        public static final int border_inside_color=0x7f010001;
        /**
         * 描边外圆的半径
         * <p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
         * in (inches), mm (millimeters).
         * </p>
         */
        public static final int border_outside_color=0x7f010002;
        /**
         * 边缘描边的厚度
         * <p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
         * in (inches), mm (millimeters).
         * </p>
         */
        public static final int border_thickness=0x7f010000;
        /**
		 * menu draw mode (integer) <a name="mode"></a>
		 * <p>Must be one of the following constant values.</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <thead>
		 * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		 * </thead>
		 * <tr><td><code>left</code></td><td>0</td><td></td></tr>
		 * <tr><td><code>right</code></td><td>1</td><td></td></tr>
		 * <tr><td><code>both</code></td><td>2</td><td></td></tr>
		 * </table>
		 */
        public static final int mode=0x7f010003;
        /**
		 * content view layout resource id (reference)
		 */
        public static final int viewAbove=0x7f010004;
        /**
		 * menu view layout layout resource id (reference)
		 */
        public static final int viewBehind=0x7f010005;
        /**
         * 图片边框的颜色
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
         * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         * </p>
         */
        public static final int border_color=0x7f010012;
        /**
         * 图片边框的宽度
         * <p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
         * in (inches), mm (millimeters).
         * </p>
         */
        public static final int border_width=0x7f010011;
        /**
		 * resource ID of a selector drawable to colorize the TouchMode#SELECTOR_MODE (reference)
		 */
        public static final int selectorDrawable=0x7f010010;
        /**
		 * whether or not to enable the selector drawable which colorizes the TouchMode#SELECTOR_MODE (boolean)
		 */
        public static final int selectorEnabled=0x7f01000f;
        /**
		 * whether or not to enable the fading effect on the sliding menu (boolean)
		 */
        public static final int fadeEnabled=0x7f01000d;
        /**
		 * how much to fade the sliding menu (float)
		 * <p>Example: 0.25 makes menu fade to 25% of the original color.
		 * </p>
		 */
        public static final int fadeDegree=0x7f01000e;
        /**
		 * shadow width (dimension)
		 * <p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
		 * in (inches), mm (millimeters).
		 * </p>
		 */
        public static final int shadowWidth=0x7f01000c;
        /**
		 * resource id of a shadow drawable (reference)
		 */
        public static final int shadowDrawable=0x7f01000b;
        /**
		 * touch mode of the above view, which decides which views the touchEvent will get triggered on (integer) <a name="touchModeAbove"></a>
		 * <p>Must be one of the following constant values.</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <thead>
		 * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		 * </thead>
		 * <tr><td><code>margin</code></td><td>0</td><td></td></tr>
		 * <tr><td><code>fullscreen</code></td><td>1</td><td></td></tr>
		 * </table>
		 */
        public static final int touchModeAbove=0x7f010009;
        /**
		 * whether or not the behind view scrolls in a parallax style  (integer <a href="#touchModeAbove">Enum</a>)
		 * <p>Must be one of the following constant values.</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <thead>
		 * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		 * </thead>
		 * <tr><td><code>margin</code></td><td>0</td><td></td></tr>
		 * <tr><td><code>fullscreen</code></td><td>1</td><td></td></tr>
		 * </table>
		 */
        public static final int touchModeBehind=0x7f01000a;
    }
    public static final class color {
        public static final int card_bg_layout=0x7f06000b;
        public static final int card_bq_code_text=0x7f06000a;
        public static final int card_sf_code_text=0x7f060009;
        public static final int login_butbg_false=0x7f060007;
        public static final int login_butbg_isfalse=0x7f060006;
        public static final int login_butbg_text=0x7f060008;
        public static final int login_butbg_true=0x7f060005;
        public static final int province_line_border=0x7f060004;
        public static final int software_textColor_agreement_selected=0x7f060002;
        public static final int software_textColor_agreement_unselected=0x7f060003;
        public static final int software_textColor_selected=0x7f060000;
        public static final int software_textColor_unselected=0x7f060001;
    }
    public static final class dimen {
        /** Default screen margins.
     */
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int addserver_butbg_preview=0x7f020000;
        public static final int arrow_down_false=0x7f020001;
        public static final int arrow_right_false=0x7f020002;
        public static final int att_icon_w_login=0x7f020003;
        public static final int back=0x7f020004;
        public static final int back_false=0x7f020005;
        public static final int back_gray_nor2x=0x7f020006;
        public static final int back_gray_nor_false=0x7f020007;
        public static final int back_gray_pre_true=0x7f020008;
        public static final int back_true=0x7f020009;
        public static final int bankcard_icon_add=0x7f02000a;
        public static final int bankcard_icon_card=0x7f02000b;
        public static final int bg_spinner=0x7f02000c;
        public static final int border_round=0x7f02000d;
        public static final int border_top=0x7f02000e;
        public static final int btn_common_bg=0x7f02000f;
        public static final int btn_common_bg_f=0x7f020010;
        public static final int confirm_nor2x=0x7f020011;
        public static final int confirm_nor_true=0x7f020012;
        public static final int confirm_pre_false=0x7f020013;
        public static final int crad_bq_code_textbg=0x7f020014;
        public static final int crad_login_bg=0x7f020015;
        public static final int crad_sf_coe_textbg=0x7f020016;
        public static final int crad_tag_text1=0x7f020017;
        public static final int crad_tag_text2=0x7f020018;
        public static final int crad_tag_text3=0x7f020019;
        public static final int dialog_bg=0x7f02001a;
        public static final int editprofile__shead=0x7f02001b;
        public static final int guide1=0x7f02001c;
        public static final int guide2=0x7f02001d;
        public static final int guide3=0x7f02001e;
        public static final int guide4=0x7f02001f;
        public static final int guide5=0x7f020020;
        public static final int home_b_bg_main=0x7f020021;
        public static final int home_btn_issue_false=0x7f020022;
        public static final int home_btn_issue_true=0x7f020023;
        public static final int home_btn_issue_ture=0x7f020024;
        public static final int home_icon_1=0x7f020025;
        public static final int home_icon_10=0x7f020026;
        public static final int home_icon_2=0x7f020027;
        public static final int home_icon_3=0x7f020028;
        public static final int home_icon_4=0x7f020029;
        public static final int home_icon_5=0x7f02002a;
        public static final int home_icon_6=0x7f02002b;
        public static final int home_icon_7=0x7f02002c;
        public static final int home_icon_8=0x7f02002d;
        public static final int home_icon_9=0x7f02002e;
        public static final int home_icon_b_false=0x7f02002f;
        public static final int home_icon_b_nor_fasle=0x7f020030;
        public static final int home_icon_b_nor_tfalse=0x7f020031;
        public static final int home_icon_b_pre_true=0x7f020032;
        public static final int home_icon_b_pre_ttrue=0x7f020033;
        public static final int home_icon_b_true=0x7f020034;
        public static final int home_icon_false=0x7f020035;
        public static final int home_icon_true=0x7f020036;
        public static final int home_sbtn_nor_false=0x7f020037;
        public static final int home_sbtn_nor_true=0x7f020038;
        public static final int ic_launcher=0x7f020039;
        public static final int ic_spinner1=0x7f02003a;
        public static final int ic_spinner2=0x7f02003b;
        public static final int ic_spinner3=0x7f02003c;
        public static final int ic_spinner4=0x7f02003d;
        public static final int ic_spinner5=0x7f02003e;
        public static final int ic_spinner6=0x7f02003f;
        public static final int ic_spinner7=0x7f020040;
        public static final int ic_spinner8=0x7f020041;
        public static final int icon=0x7f020042;
        public static final int icon_found_off=0x7f020043;
        public static final int icon_found_on=0x7f020044;
        public static final int icon_help_off=0x7f020045;
        public static final int icon_help_on=0x7f020046;
        public static final int icon_home_off=0x7f020047;
        public static final int icon_home_on=0x7f020048;
        public static final int icon_idea_off=0x7f020049;
        public static final int icon_idea_on=0x7f02004a;
        public static final int icon_main_bg=0x7f02004b;
        public static final int icon_main_off=0x7f02004c;
        public static final int icon_main_on=0x7f02004d;
        public static final int icon_publish_on=0x7f02004e;
        public static final int img_g_bg=0x7f02004f;
        public static final int issue_addimg_add=0x7f020050;
        public static final int issue_icon_issue_false=0x7f020051;
        public static final int issue_icon_preview_false=0x7f020052;
        public static final int issue_img_close_false=0x7f020053;
        public static final int launch=0x7f020054;
        public static final int layout_back=0x7f020055;
        public static final int leadling=0x7f020056;
        public static final int list_icon_menu_nor_false=0x7f020057;
        public static final int list_icon_menu_pnor_true=0x7f020058;
        public static final int list_img_default=0x7f020059;
        public static final int login_backbg_edit=0x7f02005a;
        public static final int login_btn_close_false=0x7f02005b;
        public static final int login_btn_close_true=0x7f02005c;
        public static final int login_butbg_edit=0x7f02005d;
        public static final int login_icon_pass=0x7f02005e;
        public static final int login_icon_user=0x7f02005f;
        public static final int login_textbg_edit=0x7f020060;
        public static final int main_text_color=0x7f020061;
        public static final int main_textview_bg=0x7f020062;
        public static final int veltatra_logo=0x7f020063;
        public static final int marerr_bg=0x7f020064;
        public static final int my_bg=0x7f020065;
        public static final int my_icon_checked_false=0x7f020066;
        public static final int my_icon_issue_false=0x7f020067;
        public static final int my_icon_order_false=0x7f020068;
        public static final int my_icon_set_nor_false=0x7f020069;
        public static final int my_icon_wallet_false=0x7f02006a;
        public static final int mytag_del_nor_false=0x7f02006b;
        public static final int mytag_del_pre_true=0x7f02006c;
        public static final int point=0x7f02006d;
        public static final int point_normal=0x7f02006e;
        public static final int point_select=0x7f02006f;
        public static final int qrcode_w_code=0x7f020070;
        public static final int refresh_arrow=0x7f020071;
        public static final int regist_icon_ver=0x7f020072;
        public static final int right=0x7f020073;
        public static final int right_gray=0x7f020074;
        public static final int rmb=0x7f020075;
        public static final int select_nor=0x7f020076;
        public static final int select_se=0x7f020077;
        public static final int selector_checkbox=0x7f020078;
        public static final int selector_found_icon=0x7f020079;
        public static final int selector_help_icon=0x7f02007a;
        public static final int selector_home_icon=0x7f02007b;
        public static final int selector_main_icon=0x7f02007c;
        public static final int selector_main_text=0x7f02007d;
        public static final int selector_text_agreement=0x7f02007e;
        public static final int share_icon_w_share=0x7f02007f;
        public static final int spinner_title_bg=0x7f020080;
        public static final int stroke=0x7f020081;
        public static final int tagbg_w=0x7f020082;
        public static final int tick=0x7f020083;
        public static final int toright_6x12_false=0x7f020084;
        public static final int wheel_bg=0x7f020085;
        public static final int wheel_val=0x7f020086;
        public static final int imageview_bg=0x7f020087;
        public static final int camrea_icon=0x7f020088;
    }
    public static final class id {
        public static final int ImageView01=0x7f05004e;
        public static final int ImageView02=0x7f050049;
        public static final int ImageView03=0x7f050045;
        public static final int ImageView05=0x7f050041;
        public static final int ImageView06=0x7f05003d;
        public static final int ImageView08=0x7f050037;
        public static final int TextView01=0x7f05004b;
        public static final int TextView02=0x7f05004d;
        public static final int TextView03=0x7f050048;
        public static final int TextView04=0x7f050044;
        public static final int TextView06=0x7f050040;
        public static final int TextView07=0x7f050004;
        public static final int TextView08=0x7f05003c;
        public static final int TextView10=0x7f050036;
        public static final int action_back=0x7f050034;
        public static final int action_settings=0x7f0500b9;
        public static final int activity_bank_placename=0x7f050017;
        public static final int activity_crad_address=0x7f050042;
        public static final int activity_crad_bank=0x7f050013;
        public static final int activity_crad_id=0x7f05000d;
        public static final int activity_crad_loginimag=0x7f050038;
        public static final int activity_crad_name=0x7f050009;
        public static final int activity_crad_nikename=0x7f05003a;
        public static final int activity_crad_nkiename=0x7f050075;
        public static final int activity_crad_position=0x7f05003e;
        public static final int activity_crad_true=0x7f050005;
        public static final int activity_crade_lable=0x7f050047;
        public static final int activity_cread_experience=0x7f05004f;
        public static final int activity_cread_lable=0x7f05004a;
        public static final int activity_cread_option=0x7f050076;
        public static final int activity_cread_self=0x7f050046;
        public static final int activity_cread_working=0x7f050053;
        public static final int addCard_img=0x7f050059;
        public static final int addservic_bottom_layout=0x7f050019;
        public static final int addservic_but_preview=0x7f050031;
        public static final int addservic_but_release=0x7f050032;
        public static final int addservic_griditem=0x7f05007a;
        public static final int addservic_griditem_colse=0x7f05007b;
        public static final int addservic_gridview=0x7f05001a;
        public static final int addservic_wheelView1=0x7f0500ab;
        public static final int addservic_wheelView2=0x7f0500ac;
        public static final int addservice_Classification=0x7f050020;
        public static final int addservice_Classification_layout=0x7f05001e;
        public static final int addservice_Classification_two=0x7f050021;
        public static final int addservice_craefull=0x7f050030;
        public static final int addservice_craefull_layout=0x7f05002e;
        public static final int addservice_detail=0x7f05002d;
        public static final int addservice_palce=0x7f050027;
        public static final int addservice_palce_layout=0x7f050025;
        public static final int addservice_price=0x7f050024;
        public static final int addservice_price_layout=0x7f050022;
        public static final int addservice_server_layout=0x7f05002b;
        public static final int addservice_teilttext_layout=0x7f050018;
        public static final int addservice_teitle=0x7f05001d;
        public static final int addservice_teitle_layout=0x7f05001b;
        public static final int addservice_time=0x7f05002a;
        public static final int addservice_time_layout=0x7f050028;
        public static final int agreement=0x7f0500b3;
        public static final int attention_txt=0x7f05000e;
        public static final int back=0x7f050061;
        public static final int bankplacename_img=0x7f050016;
        public static final int bankplacename_txt=0x7f050015;
        public static final int bottom_menu_bar=0x7f050099;
        public static final int btn_get_check_code=0x7f05006c;
        public static final int btn_login=0x7f050067;
        public static final int btn_register=0x7f050065;
        public static final int btn_wechar=0x7f050068;
        public static final int cardBank_img=0x7f050012;
        public static final int cardId_img=0x7f05000c;
        public static final int cardName_img=0x7f050008;
        public static final int card_bank_txt=0x7f050056;
        public static final int card_id_txt=0x7f050057;
        public static final int card_img=0x7f050055;
        public static final int cardbank_txt=0x7f050011;
        public static final int cardid_txt=0x7f05000b;
        public static final int crad_crty=0x7f05003f;
        public static final int crad_experience=0x7f05004c;
        public static final int crad_login_img=0x7f050035;
        public static final int crad_nikename=0x7f050039;
        public static final int crad_ption=0x7f05003b;
        public static final int crad_rl=0x7f050054;
        public static final int crad_self=0x7f050043;
        public static final int crad_set_imageview=0x7f050074;
        public static final int crad_tag_addbut=0x7f050060;
        public static final int crad_tag_addedit=0x7f05005f;
        public static final int crad_tag_text1=0x7f05005c;
        public static final int crad_tag_text2=0x7f05005d;
        public static final int crad_tag_text3=0x7f05005e;
        public static final int crad_working=0x7f050050;
        public static final int dotLayout=0x7f050084;
        public static final int editText_text=0x7f05005b;
        public static final int editext_teitle=0x7f05005a;
        public static final int example=0x7f0500b4;
        public static final int formcustomspinner_list=0x7f050073;
        public static final int found_web_view=0x7f050095;
        public static final int fragment_main_slideshowview=0x7f050078;
        public static final int frg_listmain_imageView=0x7f050090;
        public static final int frg_listmain_textView=0x7f050091;
        public static final int frg_listmain_textView1=0x7f050092;
        public static final int frg_listmain_textView3=0x7f050093;
        public static final int frg_listmain_textView4=0x7f050094;
        public static final int frg_main_gridView=0x7f050079;
        public static final int frg_main_listview=0x7f050077;
        public static final int fullscreen=0x7f050003;
        public static final int grid_main_imageView=0x7f05007c;
        public static final int grid_mian_textView=0x7f05007d;
        public static final int grid_mian_textView1=0x7f05007e;
        public static final int grid_mian_textView2=0x7f05007f;
        public static final int head_arrowImageView=0x7f05008e;
        public static final int head_contentLayout=0x7f05008a;
        public static final int head_lastUpdatedTextView=0x7f05008d;
        public static final int head_progressBar=0x7f05008f;
        public static final int head_tipsTextView=0x7f05008c;
        public static final int help_web_view=0x7f050096;
        public static final int home_web_view=0x7f050097;
        public static final int icon=0x7f050071;
        public static final int imageView1=0x7f050052;
        public static final int img=0x7f05001c;
        public static final int imgc=0x7f05001f;
        public static final int imgd=0x7f05002c;
        public static final int imgf=0x7f050026;
        public static final int imgn=0x7f05002f;
        public static final int imgp=0x7f050023;
        public static final int imgt=0x7f050029;
        public static final int input=0x7f0500b6;
        public static final int input_separator=0x7f0500b7;
        public static final int input_unit=0x7f0500b8;
        public static final int input_unit_example=0x7f0500b5;
        public static final int is_agree=0x7f0500b2;
        public static final int itemText=0x7f050082;
        public static final int label=0x7f050072;
        public static final int launch=0x7f0500a8;
        public static final int leadmore_progressBar=0x7f050088;
        public static final int leadmore_textView=0x7f050089;
        public static final int left=0x7f050000;
        public static final int list_leadmore_head=0x7f050087;
        public static final int ll=0x7f050081;
        public static final int main_web_view=0x7f050098;
        public static final int margin=0x7f050002;
        public static final int menu_block=0x7f05009a;
        public static final int menu_found=0x7f05009e;
        public static final int menu_found_icon=0x7f05009f;
        public static final int menu_found_text=0x7f0500a0;
        public static final int menu_help=0x7f0500a1;
        public static final int menu_help_icon=0x7f0500a2;
        public static final int menu_help_text=0x7f0500a3;
        public static final int menu_home=0x7f0500a4;
        public static final int menu_home_icon=0x7f0500a5;
        public static final int menu_home_text=0x7f0500a6;
        public static final int menu_main=0x7f05009b;
        public static final int menu_main_icon=0x7f05009c;
        public static final int menu_main_text=0x7f05009d;
        public static final int menu_publish=0x7f0500a7;
        public static final int name_txt=0x7f050007;
        public static final int progressBar=0x7f0500af;
        public static final int progressContent=0x7f0500ad;
        public static final int progressDescription=0x7f0500b0;
        public static final int progressLinearLayout=0x7f0500ae;
        public static final int regist_but=0x7f050066;
        public static final int right=0x7f050001;
        public static final int rl_add_card=0x7f050058;
        public static final int rl_bankplacename=0x7f050014;
        public static final int rl_banktype=0x7f050010;
        public static final int rl_card_id=0x7f05000a;
        public static final int rl_card_name=0x7f050006;
        public static final int rl_exit=0x7f050070;
        public static final int service_add_web_view=0x7f05006f;
        public static final int such_as_txt=0x7f05000f;
        public static final int text=0x7f05008b;
        public static final int textView1=0x7f050051;
        public static final int title=0x7f050062;
        public static final int txt1=0x7f0500a9;
        public static final int txt2=0x7f0500aa;
        public static final int userCheckCode=0x7f05006b;
        public static final int userPassword=0x7f05006d;
        public static final int userPassword1=0x7f05006e;
        public static final int userPhone=0x7f05006a;
        public static final int user_check_code=0x7f0500b1;
        public static final int user_password=0x7f050064;
        public static final int user_phone=0x7f050063;
        public static final int v_dot1=0x7f050085;
        public static final int v_dot2=0x7f050086;
        public static final int viewPager=0x7f050083;
        public static final int viewpager=0x7f050080;
        public static final int web_view=0x7f050033;
        public static final int webview=0x7f050069;
    }
    public static final class layout {
        public static final int activity_addcard=0x7f030000;
        public static final int activity_addservic=0x7f030001;
        public static final int activity_agreement=0x7f030002;
        public static final int activity_cardedit=0x7f030003;
        public static final int activity_cardmanagement=0x7f030004;
        public static final int activity_editext=0x7f030005;
        public static final int activity_label=0x7f030006;
        public static final int activity_login=0x7f030007;
        public static final int activity_main=0x7f030008;
        public static final int activity_reset_password=0x7f030009;
        public static final int activity_service_add=0x7f03000a;
        public static final int activity_setting=0x7f03000b;
        public static final int formcustomspinner=0x7f03000c;
        public static final int fragment_crad=0x7f03000d;
        public static final int fragment_main=0x7f03000e;
        public static final int fragment_main_hred=0x7f03000f;
        public static final int gridview_addservic_item=0x7f030010;
        public static final int gridview_frg_founditem=0x7f030011;
        public static final int gridview_frg_mainitem=0x7f030012;
        public static final int guide=0x7f030013;
        public static final int item=0x7f030014;
        public static final int layout_slideshow=0x7f030015;
        public static final int list_head_leadmore=0x7f030016;
        public static final int list_head_pull_refresh=0x7f030017;
        public static final int listview_frg_mainitem=0x7f030018;
        public static final int main=0x7f030019;
        public static final int popupwindow=0x7f03001a;
        public static final int progress_view=0x7f03001b;
        public static final int register=0x7f03001c;
        public static final int text_input=0x7f03001d;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int add_service=0x7f080043;
        public static final int app_name=0x7f080000;
        public static final int btn_quit=0x7f08004b;
        public static final int card_set=0x7f080044;
        public static final int data_statistics=0x7f080048;
        public static final int icon_found=0x7f080056;
        public static final int icon_help=0x7f080058;
        public static final int icon_home=0x7f080059;
        public static final int icon_idea=0x7f080057;
        public static final int icon_main=0x7f080055;
        public static final int income_manage=0x7f080047;
        public static final int list_jzgd=0x7f08004c;
        public static final int mainpic_intro=0x7f080040;
        public static final int veltatra_school=0x7f080049;
        public static final int order_manage=0x7f080046;
        public static final int page_addcrad_tietle=0x7f08005c;
        public static final int page_addedittext_text=0x7f08005a;
        public static final int page_addservic_tetile=0x7f08004f;
        public static final int page_addservic_tetilecraefull=0x7f080051;
        public static final int page_addservic_tetileimg=0x7f080050;
        public static final int page_banktype_tetile=0x7f080054;
        public static final int page_buy_service=0x7f08003f;
        public static final int page_card=0x7f080025;
        public static final int page_card_edit=0x7f080026;
        public static final int page_card_edit_set_contact=0x7f08002b;
        public static final int page_card_edit_set_image_wall=0x7f080027;
        public static final int page_card_edit_set_intro=0x7f080029;
        public static final int page_card_edit_set_link=0x7f08002d;
        public static final int page_card_edit_set_link_list=0x7f08002c;
        public static final int page_card_edit_set_nickname_and_identity=0x7f080028;
        public static final int page_card_edit_set_user_logo=0x7f08002a;
        public static final int page_card_preview=0x7f080024;
        public static final int page_cardid_tetile=0x7f080053;
        public static final int page_cardname_tetile=0x7f080052;
        public static final int page_cradedit_selcet=0x7f08004e;
        public static final int page_cradedit_tietle=0x7f08004d;
        public static final int page_cradedit_tietle1=0x7f08005b;
        public static final int page_cradmanagement_tietle=0x7f08005e;
        public static final int page_data_statistics=0x7f080033;
        public static final int page_help=0x7f080037;
        public static final int page_income_manage=0x7f080032;
        public static final int page_invite_friends=0x7f080039;
        public static final int page_login=0x7f08000d;
        public static final int page_main_login=0x7f080002;
        public static final int page_main_tile1=0x7f080003;
        public static final int page_main_tile10=0x7f08000c;
        public static final int page_main_tile2=0x7f080004;
        public static final int page_main_tile3=0x7f080005;
        public static final int page_main_tile4=0x7f080006;
        public static final int page_main_tile5=0x7f080007;
        public static final int page_main_tile6=0x7f080008;
        public static final int page_main_tile7=0x7f080009;
        public static final int page_main_tile8=0x7f08000a;
        public static final int page_main_tile9=0x7f08000b;
        public static final int page_veltatra_list=0x7f080035;
        public static final int page_veltatra_school=0x7f080034;
        public static final int page_order_detail=0x7f080031;
        public static final int page_order_manage=0x7f080030;
        public static final int page_proof_of_identity=0x7f08003b;
        public static final int page_real_name_authentication=0x7f08003a;
        public static final int page_register=0x7f08000e;
        public static final int page_register_password=0x7f08000f;
        public static final int page_service_detail=0x7f08002f;
        public static final int page_service_pro=0x7f08002e;
        public static final int page_service_pro_edit=0x7f08003c;
        public static final int page_service_pro_edit_set_image_wall=0x7f08003d;
        public static final int page_setting=0x7f080038;
        public static final int page_setting_tietle=0x7f08005d;
        public static final int page_showlogin_pass=0x7f080012;
        public static final int page_showlogin_phone=0x7f080011;
        public static final int page_text_input=0x7f08003e;
        public static final int page_user_center=0x7f080036;
        public static final int page_wx=0x7f080010;
        public static final int real_name_authentication=0x7f08004a;
        public static final int service_pro=0x7f080045;
        public static final int show_loginregist_ver=0x7f080016;
        public static final int show_loginseuss=0x7f080015;
        public static final int show_logintext_newpass=0x7f080017;
        public static final int show_logintext_newpassnoe=0x7f080018;
        public static final int show_logintext_pass=0x7f080013;
        public static final int show_logintext_phone=0x7f080014;
        public static final int show_regis_but=0x7f080019;
        public static final int show_regis_codebut=0x7f08001a;
        public static final int show_regis_codebuts=0x7f08001b;
        public static final int show_regispass_codephone=0x7f080023;
        public static final int show_regispass_codes=0x7f08001c;
        public static final int show_regispass_editcode=0x7f08001e;
        public static final int show_regispass_editpass=0x7f08001f;
        public static final int show_regispass_editpasssize=0x7f080020;
        public static final int show_regispass_phone=0x7f08001d;
        public static final int show_regispass_unpasssize=0x7f080021;
        public static final int show_regispass_updateseuess=0x7f080022;
        public static final int user_good_at=0x7f080042;
        public static final int user_name=0x7f080041;
    }
    public static final class style {
        /**
         Base application theme.
		 */
        public static final int AppBaseTheme=0x7f090000;
        /** Application theme.
		 */
        public static final int AppTheme=0x7f090001;
        public static final int MyDialog=0x7f090002;
        public static final int Transparent=0x7f090003;
        public static final int dialog=0x7f090004;
    }
    public static final class styleable {
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#border_color}
		 * attribute's value can be found in the {@link #CircleImageView} array.
		 *
		 * @attr description
		 * @RES 描边圆的颜色
		 */
        public static final int CircleImageView_border_color=1;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#border_width}
		 * attribute's value can be found in the {@link #CircleImageView} array.
		 *
		 * @attr description
		 * @RES 描边圆的厚度
		 */
        public static final int CircleImageView_border_width=0;
        /** Attributes that can be used with a CircleImageView. */
        public static final int[] CircleImageView={
                0x7f010011, 0x7f010012
        };
        /**
 Attributes that can be used with a roundedimageview.
 <p>Includes the following attributes:</p>
 <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #roundedimageview_behindOffset com.veltatra.mareerappv2:behindOffset}</code></td><td>offset between the side of the screen and the menu (dimension)
<p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), mm (millimeters).
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_behindScrollScale com.veltatra.mareerappv2:behindScrollScale}</code></td><td>sets scroll factor which is applied on the menu, as to achieve <code>ParallaxView</code> effect (float)
<p>Example: 0.25 makes menu move 1/4 of normal speed.
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_behindWidth com.veltatra.mareerappv2:behindWidth}</code></td><td>width of the menu (when open) (dimension or fraction)
<p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), mm (millimeters).
</p><p>Must be a fractional value, which is a floating point number appended with a percent such as "<code>14.5%</code>".
This will be interpreted as the percent value of the size indicated by this fractional value's base.
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_border_inside_color com.veltatra.mareerappv2:border_inside_color}</code></td><td>描边圆的半径<p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), mm (millimeters).
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_border_outside_color com.veltatra.mareerappv2:border_outside_color}</code></td><td>描边外圆的半径<p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), mm (millimeters).
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_border_thickness com.veltatra.mareerappv2:border_thickness}</code></td><td>边缘描边的厚度<p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), mm (millimeters).
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_fadeDegree com.veltatra.mareerappv2:fadeDegree}</code></td><td>how much to fade the sliding menu (float)
<p>Example: 0.25 makes menu fade to 25% of the original color.
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_fadeEnabled com.veltatra.mareerappv2:fadeEnabled}</code></td><td>whether or not to enable the fading effect on the sliding menu (boolean)</td></tr>
  <tr><td><code>{@link #roundedimageview_mode com.veltatra.mareerappv2:mode}</code></td><td>menu draw mode (integer)
<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>left</code></td><td>0</td><td></td></tr>
<tr><td><code>right</code></td><td>1</td><td></td></tr>
<tr><td><code>both</code></td><td>2</td><td></td></tr>
</table>
</td></tr>
  <tr><td><code>{@link #roundedimageview_selectorDrawable com.veltatra.mareerappv2:selectorDrawable}</code></td><td>resource ID of a selector drawable to colorize the TouchMode#SELECTOR_MODE (reference)</td></tr>
  <tr><td><code>{@link #roundedimageview_selectorEnabled com.veltatra.mareerappv2:selectorEnabled}</code></td><td>whether or not to enable the selector drawable which colorizes the TouchMode#SELECTOR_MODE (boolean)</td></tr>
  <tr><td><code>{@link #roundedimageview_shadowDrawable com.veltatra.mareerappv2:shadowDrawable}</code></td><td>resource id of a shadow drawable (reference)</td></tr>
  <tr><td><code>{@link #roundedimageview_shadowWidth com.veltatra.mareerappv2:shadowWidth}</code></td><td>shadow width (dimension)
<p>Must be a dimension value, which is a floating point number appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), mm (millimeters).
</p></td></tr>
  <tr><td><code>{@link #roundedimageview_touchModeAbove com.veltatra.mareerappv2:touchModeAbove}</code></td><td>touch mode of the above view, which decides which views the touchEvent will get triggered on (integer)
<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>margin</code></td><td>0</td><td></td></tr>
<tr><td><code>fullscreen</code></td><td>1</td><td></td></tr>
</table>
</td></tr>
  <tr><td><code>{@link #roundedimageview_touchModeBehind com.veltatra.mareerappv2:touchModeBehind}</code></td><td>whether or not the behind view scrolls in a parallax style  (integer <a href="#touchModeAbove">Enum</a>)
<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>margin</code></td><td>0</td><td></td></tr>
<tr><td><code>fullscreen</code></td><td>1</td><td></td></tr>
</table>
</td></tr>
  <tr><td><code>{@link #roundedimageview_viewAbove com.veltatra.mareerappv2:viewAbove}</code></td><td>content view layout resource id (reference)</td></tr>
  <tr><td><code>{@link #roundedimageview_viewBehind com.veltatra.mareerappv2:viewBehind}</code></td><td>menu view layout layout resource id (reference)</td></tr>
 </table>
 @see #roundedimageview_behindOffset
 @see #roundedimageview_behindScrollScale
 @see #roundedimageview_behindWidth
 @see #roundedimageview_border_inside_color
 @see #roundedimageview_border_outside_color
 @see #roundedimageview_border_thickness
 @see #roundedimageview_fadeDegree
 @see #roundedimageview_fadeEnabled
 @see #roundedimageview_mode
 @see #roundedimageview_selectorDrawable
 @see #roundedimageview_selectorEnabled
 @see #roundedimageview_shadowDrawable
 @see #roundedimageview_shadowWidth
 @see #roundedimageview_touchModeAbove
 @see #roundedimageview_touchModeBehind
 @see #roundedimageview_viewAbove
 @see #roundedimageview_viewBehind
		 */
        public static final int[] roundedimageview={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
                0x7f010010
        };
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#behindOffset}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:behindOffset
		 */
        public static final int roundedimageview_behindOffset=6;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#behindScrollScale}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:behindScrollScale
		 */
        public static final int roundedimageview_behindScrollScale=8;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#behindWidth}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:behindWidth
		 */
        public static final int roundedimageview_behindWidth=7;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#border_inside_color}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:border_inside_color
		 */
        public static final int roundedimageview_border_inside_color=1;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#border_outside_color}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:border_outside_color
		 */
        public static final int roundedimageview_border_outside_color=2;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#border_thickness}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:border_thickness
		 */
        public static final int roundedimageview_border_thickness=0;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#fadeDegree}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:fadeDegree
		 */
        public static final int roundedimageview_fadeDegree=14;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#fadeEnabled}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:fadeEnabled
		 */
        public static final int roundedimageview_fadeEnabled=13;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#mode}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:mode
		 */
        public static final int roundedimageview_mode=3;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#selectorDrawable}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:selectorDrawable
		 */
        public static final int roundedimageview_selectorDrawable=16;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#selectorEnabled}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:selectorEnabled
		 */
        public static final int roundedimageview_selectorEnabled=15;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#shadowDrawable}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:shadowDrawable
		 */
        public static final int roundedimageview_shadowDrawable=11;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#shadowWidth}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:shadowWidth
		 */
        public static final int roundedimageview_shadowWidth=12;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#touchModeAbove}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:touchModeAbove
		 */
        public static final int roundedimageview_touchModeAbove=9;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#touchModeBehind}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:touchModeBehind
		 */
        public static final int roundedimageview_touchModeBehind=10;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#viewAbove}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:viewAbove
		 */
        public static final int roundedimageview_viewAbove=4;
        /**
		 * <p>This symbol is the offset where the {@link com.veltatra.mareerappv2.R.attr#viewBehind}
		 * attribute's value can be found in the {@link #roundedimageview} array.
		 *
		 * @attr name com.veltatra.mareerappv2:viewBehind
		 */
        public static final int roundedimageview_viewBehind=5;
    };
}
