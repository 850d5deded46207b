package com.valralio.lib.qt;

public final class R {

    private R() {
    }

    public static final class array {
        public static final int bundled_libs = 2130903040;
        public static final int load_local_libs = 2130903041;
        public static final int qt_libs = 2130903042;

        private array() {
        }
    }

    public static final class string {
        public static final int bundle_local_qt_libs = 2131951660;
        public static final int static_init_classes = 2131952294;
        public static final int use_local_qt_libs = 2131952315;

        private string() {
        }
    }
}
