package com.jalnevia.mindpower.feature.wishBoard;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int big_compass = 2131230871;
        public static int career = 2131230880;
        public static int family = 2131231067;
        public static int glory = 2131231072;
        public static int health = 2131231075;
        public static int ic_collage = 2131231128;
        public static int ic_compass = 2131231130;
        public static int ic_delete = 2131231135;
        public static int ic_edit = 2131231144;
        public static int ic_grid = 2131231161;
        public static int ic_list = 2131231202;
        public static int kids = 2131231436;
        public static int love = 2131231441;
        public static int travel = 2131231610;
        public static int wealth = 2131231611;
        public static int wisdom = 2131231616;
    }

    public static final class raw {
        private raw() {}

        public static int blur_background = 2131886080;
    }

    public static final class string {
        private string() {}

        public static int bagua_sector_career = 2131951673;
        public static int bagua_sector_family = 2131951674;
        public static int bagua_sector_glory = 2131951675;
        public static int bagua_sector_health = 2131951676;
        public static int bagua_sector_hobby = 2131951677;
        public static int bagua_sector_love = 2131951678;
        public static int bagua_sector_travel = 2131951679;
        public static int bagua_sector_wealth = 2131951680;
        public static int bagua_sector_wisdom = 2131951681;

        public static int bagua_short_world_side_career = 2131951682;
        public static int bagua_short_world_side_family = 2131951683;
        public static int bagua_short_world_side_glory = 2131951684;
        public static int bagua_short_world_side_health = 2131951685;
        public static int bagua_short_world_side_hobby = 2131951686;
        public static int bagua_short_world_side_love = 2131951687;
        public static int bagua_short_world_side_travel = 2131951688;
        public static int bagua_short_world_side_wealth = 2131951689;
        public static int bagua_short_world_side_wisdom = 2131951690;

        public static int bagua_world_side_career = 2131951691;
        public static int bagua_world_side_family = 2131951692;
        public static int bagua_world_side_glory = 2131951693;
        public static int bagua_world_side_health = 2131951694;
        public static int bagua_world_side_hobby = 2131951695;
        public static int bagua_world_side_love = 2131951696;
        public static int bagua_world_side_travel = 2131951697;
        public static int bagua_world_side_wealth = 2131951698;
        public static int bagua_world_side_wisdom = 2131951699;

        public static int sphere_title = 2131952537;

        public static int wb_dialog_btn_cancel = 2131952652;
        public static int wb_dialog_btn_delete = 2131952653;
        public static int wb_dialog_delete_images = 2131952654;
        public static int wb_dialog_delete_wish = 2131952655;
        public static int wb_dialog_title_delete_images = 2131952656;
        public static int wb_dialog_title_delete_wish = 2131952657;

        public static int wish_board_add_images = 2131952659;
        public static int wish_board_btn_next = 2131952660;
        public static int wish_board_btn_ready = 2131952661;
        public static int wish_board_cancel = 2131952662;
        public static int wish_board_delete_share = 2131952663;
        public static int wish_board_my_images = 2131952664;
        public static int wish_board_name_label = 2131952665;
        public static int wish_board_select_image = 2131952666;
        public static int wish_board_selected_images = 2131952667;
        public static int wish_board_share = 2131952668;
        public static int wish_board_title = 2131952669;
        public static int wishes_c_add_wishes = 2131952682;
        public static int wishes_c_input_label = 2131952688;
    }
}
