package com.dalbevio.mobile.goli;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_normal=0x7f020000;
        public static final int about_pressed=0x7f020001;
        public static final int dalbevio=0x7f020002;
        public static final int ballinhole8=0x7f020003;
        public static final int concept=0x7f020004;
        public static final int credits_button=0x7f020005;
        public static final int facebookicon=0x7f020006;
        public static final int followus=0x7f020007;
        public static final int goli=0x7f020008;
        public static final int golicopyrights=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int launch_screen=0x7f02000b;
        public static final int loading_screen=0x7f02000c;
        public static final int preferencesbg=0x7f02000d;
        public static final int settings_button=0x7f02000e;
        public static final int settings_normal=0x7f02000f;
        public static final int settings_pressed=0x7f020010;
        public static final int start_button=0x7f020011;
        public static final int start_normal=0x7f020012;
        public static final int start_pressed=0x7f020013;
        public static final int trans=0x7f020014;
        public static final int twittericon=0x7f020015;
        public static final int version=0x7f020016;
    }
    public static final class id {
        public static final int TextView01=0x7f080001;
        public static final int TextView02=0x7f080002;
        public static final int TextView03=0x7f080003;
        public static final int TextView06=0x7f080004;
        public static final int TextView07=0x7f080007;
        public static final int creditbutton=0x7f08000a;
        public static final int facebook=0x7f080005;
        public static final int myWebView=0x7f08000b;
        public static final int myWebView1=0x7f08000c;
        public static final int setting=0x7f080009;
        public static final int start=0x7f080008;
        public static final int twitter=0x7f080006;
        public static final int widget43=0x7f080000;
    }
    public static final class layout {
        public static final int credits=0x7f030000;
        public static final int goli_launcher=0x7f030001;
        public static final int main=0x7f030002;
        public static final int webview=0x7f030003;
    }
    public static final class raw {
        public static final int bal2ball=0x7f050000;
        public static final int button_woosh=0x7f050001;
        public static final int goliinhole=0x7f050002;
        public static final int golistart=0x7f050003;
        public static final int jubiliation=0x7f050004;
        public static final int mainfast=0x7f050005;
        public static final int maintrack=0x7f050006;
        public static final int marble1=0x7f050007;
        public static final int pause=0x7f050008;
        public static final int rumble=0x7f050009;
        public static final int test=0x7f05000a;
        public static final int test20levels=0x7f05000b;
    }
    public static final class string {
        public static final int Close_button_text=0x7f060009;
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int pref_game_timed=0x7f060005;
        public static final int pref_help=0x7f060006;
        public static final int pref_help_text=0x7f060007;
        public static final int pref_sound_on_head=0x7f060004;
        public static final int pref_sound_on_hint=0x7f060002;
        public static final int pref_timer_on_hint=0x7f060003;
        public static final int resolution_not_supported=0x7f060008;
    }
    public static final class style {
        public static final int RunesDialog=0x7f070001;
        public static final int Theme=0x7f070000;
        public static final int Theme_Transparent=0x7f070002;
    }
    public static final class xml {
        public static final int circle5=0x7f040000;
        public static final int preferences=0x7f040001;
    }
}
