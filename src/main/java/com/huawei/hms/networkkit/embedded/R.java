package com.huawei.hms.networkkit.embedded;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int huawei_module_network_services = 2130903045;

        private array() {
        }
    }

    public static final class string {
        public static final int aimodule_exclude_domain = 2131820616;
        public static final int networkkit_httpdns_domain = 2131821259;
        public static final int spec_ip_0 = 2131821402;
        public static final int spec_ip_1 = 2131821403;
        public static final int spec_ip_2 = 2131821404;

        private string() {
        }
    }
}
