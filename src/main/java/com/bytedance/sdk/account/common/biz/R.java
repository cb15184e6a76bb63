package com.bytedance.sdk.account.common.biz;

public final class R {
    
    private R() {
    }

    
    public static final class drawable {

        
        public static final int close_popup_textpage = 2131165692;

        
        private drawable() {
        }
    }

    
    public static final class layout {

        
        public static final int activity_show_dialog = 2131492916;

        
        private layout() {
        }
    }

    
    public static final class string {

        
        public static final int app_name = 2131821254;

        
        public static final int config_api_error = 2131821945;

        
        public static final int hours_ago = 2131822860;

        
        public static final int invoke_api_error = 2131822920;

        
        public static final int just_now = 2131822928;

        
        public static final int minutes_ago = 2131823328;

        
        public static final int sdk_version_params_error = 2131824724;

        
        public static final int token_host_list_is_not_added = 2131825088;

        
        private string() {
        }
    }
}
