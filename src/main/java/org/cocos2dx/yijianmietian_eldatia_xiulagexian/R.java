package org.cocos2dx.yijianmietian_eldatia_xiulagexian;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int BgColor=0x7f040002;
        public static final int TextColorBlack=0x7f040000;
        public static final int TextColorWhite=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int info=0x7f020003;
        public static final int infoicon=0x7f020004;
        public static final int line=0x7f020005;
        public static final int title=0x7f020006;
    }
    public static final class id {
        public static final int AlipayTitle=0x7f080006;
        public static final int DetailInfoItemCanvas=0x7f080000;
        public static final int body=0x7f080003;
        public static final int menu_settings=0x7f080007;
        public static final int price=0x7f080002;
        public static final int subject=0x7f080001;
        public static final int test_demo_gl_surfaceview=0x7f080005;
        public static final int textField=0x7f080004;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int product_item=0x7f030001;
        public static final int remote_service_binding=0x7f030002;
        public static final int test_demo=0x7f030003;
        public static final int title=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int AppId=0x7f050009;
        public static final int AppKey=0x7f05000a;
        public static final int AreaId=0x7f05000d;
        public static final int ChannelId=0x7f05000b;
        public static final int MerchantId=0x7f05000c;
        public static final int app_name=0x7f050000;
        public static final int check_sign_failed=0x7f050008;
        public static final int confirm_install=0x7f050007;
        public static final int confirm_install_hint=0x7f050006;
        public static final int directory_name=0x7f050004;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int remote_call_failed=0x7f050005;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
