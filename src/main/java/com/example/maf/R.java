package com.example.maf;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int back_anim = 2130771980;
        public static int card_flip = 2130771993;
        public static int front_anim = 2130771999;
        public static int item_animation_fall_down = 2130772001;
        public static int layout_animation_fall_down = 2130772000;
        public static int slide_up_fade = 2130772016;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034208;
        public static int light_gray = 2131034209;
        public static int red = 2131035045;
        public static int white = 2131035060;
        public static int yellow = 2131035061;

        private color() {
        }
    }

    public static final class drawable {
        public static int bc_1 = 2131165306;
        public static int blackcircle = 2131165307;
        public static int bottom_sheet = 2131165308;
        public static int card_bottom_scrim = 2131165317;
        public static int chip_active = 2131165318;
        public static int chip_dark = 2131165319;
        public static int chip_idle = 2131165320;
        public static int chip_red = 2131165321;
        public static int chip_yellow = 2131165322;
        public static int circle_shape = 2131165323;
        public static int counter_bg = 2131165324;
        public static int counter_btn_bg = 2131165325;
        public static int dialbg = 2131165331;
        public static int drag_handle_shape = 2131165332;
        public static int faction_pill_bg = 2131165333;
        public static int ic_arrow_back = 2131165334;
        public static int ic_down = 2131165344;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int ic_shuffle = 2131165359;
        public static int icon_btn_bg = 2131165360;
        public static int maff2 = 2131165373;
        public static int mf = 2131165384;
        public static int nav_tab_active = 2131165422;
        public static int nav_tab_idle = 2131165423;
        public static int redcircle = 2131165438;
        public static int role_citizen = 2131165451;
        public static int role_doctor = 2131165452;
        public static int role_don = 2131165453;
        public static int role_mafioso = 2131165454;
        public static int role_maniac = 2131165455;
        public static int role_picker_bg = 2131165439;
        public static int role_sheriff = 2131165456;
        public static int round_corners = 2131165440;
        public static int splash_glow = 2131165441;
        public static int stripe_shape = 2131165442;
        public static int tag_bg_dark = 2131165443;
        public static int tag_bg_red = 2131165444;
        public static int tag_bg_yellow = 2131165445;
        public static int text_gradient_scrim = 2131165447;
        public static int yelcircle = 2131165450;

        private drawable() {
        }
    }

    public static final class font {
        public static int bpgla = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int backImage = 2131296349;
        public static int btnAll = 2131296362;
        public static int btnBackToSetup = 2131296363;
        public static int btnIndependent = 2131296364;
        public static int btnMafia = 2131296365;
        public static int btnMinus = 2131296366;
        public static int btnNegative = 2131296367;
        public static int btnNext = 2131296368;
        public static int btnPlus = 2131296369;
        public static int btnPositive = 2131296370;
        public static int btnPrev = 2131296371;
        public static int btnVillager = 2131296372;
        public static int cardBack = 2131296377;
        public static int cardDisplaySection = 2131296378;
        public static int cardFront = 2131296379;
        public static int cardFrontStripe = 2131296380;
        public static int charImage = 2131296390;
        public static int charName = 2131296391;
        public static int characterImage = 2131296392;
        public static int colorBullet = 2131296403;
        public static int dealProgressBar = 2131296421;
        public static int dialogMessage = 2131296433;
        public static int dialogTitle = 2131296434;
        public static int distributeBtn = 2131296443;
        public static int factionPill = 2131296471;
        public static int factionStripe = 2131296472;
        public static int filterDivider = 2131296478;
        public static int filterScroll = 2131296479;
        public static int main = 2131296537;
        public static int mainNavBar = 2131296538;
        public static int modalBullet = 2131296567;
        public static int modalDescription = 2131296568;
        public static int modalImage = 2131296569;
        public static int modalName = 2131296570;
        public static int modalRoleText = 2131296571;
        public static int modalStripe = 2131296572;
        public static int navDistribution = 2131296603;
        public static int navRoles = 2131296604;
        public static int navRules = 2131296605;
        public static int playerNumberLabel = 2131296662;
        public static int progressFraction = 2131296666;
        public static int recyclerView = 2131296672;
        public static int roleCount = 2131296680;
        public static int roleListContainer = 2131296681;
        public static int roleName = 2131296682;
        public static int roleNameText = 2131296683;
        public static int roleStripe = 2131296684;
        public static int rootLayout = 2131296685;
        public static int setupSection = 2131296711;
        public static int setupSectionWrapper = 2131296712;
        public static int totalCounter = 2131296792;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_distribution = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_rules = 2131492894;
        public static int activity_splash = 2131492895;
        public static int dialog = 2131492912;
        public static int item_character = 2131492915;
        public static int item_role_picker = 2131492916;
        public static int modal_character = 2131492938;
        public static int rule_bullet = 2131492977;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int Base_Theme_Maf = 2131820633;
        public static int CardText = 2131820836;
        public static int CustomAlertDialog = 2131820840;
        public static int CustomAlertDialogButton = 2131820841;
        public static int FilterButton = 2131820842;
        public static int RoundedImage = 2131820883;
        public static int RuleBodyStyle = 2131820901;
        public static int RuleHeaderStyle = 2131820902;
        public static int Theme_Maf = 2131821172;
        public static int TopRoundedCard = 2131821370;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
