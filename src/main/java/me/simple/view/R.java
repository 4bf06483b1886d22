package me.simple.view;

public final class R {
    private R() {}

    public static final class attr {
        public static final int ngv_itemGap = 0x7f04030c;

        public static final int ngv_maxCount = 0x7f04030d;

        public static final int ngv_spanCount = 0x7f04030e;

        private attr() {}
    }

    public static final class drawable {
        public static final int ngv_sp_extra = 0x7f080152;

        private drawable() {}
    }

    public static final class id {
        public static final int imageView = 0x7f0901d9;

        public static final int tvExtra = 0x7f0904b9;

        public static final int tvItem = 0x7f0904bb;

        private id() {}
    }

    public static final class layout {
        public static final int ngv_item_extra = 0x7f0c00e4;

        public static final int ngv_item_image = 0x7f0c00e5;

        public static final int ngv_item_in_edit_mode = 0x7f0c00e6;

        public static final int ngv_item_single = 0x7f0c00e7;

        private layout() {}
    }

    public static final class styleable {
        /** Attributes of NineGridView; the NineGridView_* fields are indices into this array. */
        public static final int[] NineGridView = {
            0x7f04030c, 0x7f04030d, 0x7f04030e
        };

        public static final int NineGridView_ngv_itemGap = 0;

        public static final int NineGridView_ngv_maxCount = 1;

        public static final int NineGridView_ngv_spanCount = 2;

        private styleable() {}
    }
}
