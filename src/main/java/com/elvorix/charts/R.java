package com.elvorix.charts;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int backColor = 2130968650;
        public static final int barShowNumber = 2130968657;
        public static final int borderColor = 2130968673;
        public static final int bottomTextSpace = 2130968680;
        public static final int circleStrokeWidth = 2130968747;
        public static final int classNumber = 2130968752;
        public static final int dataBackColor = 2130968842;
        public static final int dataTextColor = 2130968843;
        public static final int dataTextSize = 2130968844;
        public static final int descriptionTextColor = 2130968850;
        public static final int descriptionTextSize = 2130968851;
        public static final int isClickAnimation = 2130969076;
        public static final int itemTextColor = 2130969098;
        public static final int itemTextSize = 2130969099;
        public static final int labelTextColor = 2130969140;
        public static final int labelTextSize = 2130969141;
        public static final int leftTextSpace = 2130969226;
        public static final int lineColor = 2130969231;
        public static final int pieLineColor = 2130969324;
        public static final int polygonNumber = 2130969325;
        public static final int showNumber = 2130969688;
        public static final int title = 2130969886;
        public static final int titleTextColor = 2130969906;
        public static final int titleTextSize = 2130969907;
        public static final int topTextSpace = 2130969922;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886144;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] barCharts = new int[]{2130968657, 2130968673, 2130968680, 2130968843, 2130968844, 2130968850, 2130968851, 2130969076, 2130969140, 2130969141, 2130969226, 2130969231, 2130969886, 2130969906, 2130969907, 2130969922};
        public static final int barCharts_barShowNumber = 0;
        public static final int barCharts_borderColor = 1;
        public static final int barCharts_bottomTextSpace = 2;
        public static final int barCharts_dataTextColor = 3;
        public static final int barCharts_dataTextSize = 4;
        public static final int barCharts_descriptionTextColor = 5;
        public static final int barCharts_descriptionTextSize = 6;
        public static final int barCharts_isClickAnimation = 7;
        public static final int barCharts_labelTextColor = 8;
        public static final int barCharts_labelTextSize = 9;
        public static final int barCharts_leftTextSpace = 10;
        public static final int barCharts_lineColor = 11;
        public static final int barCharts_title = 12;
        public static final int barCharts_titleTextColor = 13;
        public static final int barCharts_titleTextSize = 14;
        public static final int barCharts_topTextSpace = 15;
        public static final int[] pieCharts = new int[]{2130968650, 2130968747, 2130969324};
        public static final int pieCharts_backColor = 0;
        public static final int pieCharts_circleStrokeWidth = 1;
        public static final int pieCharts_pieLineColor = 2;
        public static final int[] radarCharts = new int[]{2130968752, 2130968842, 2130969098, 2130969099, 2130969325, 2130969688};
        public static final int radarCharts_classNumber = 0;
        public static final int radarCharts_dataBackColor = 1;
        public static final int radarCharts_itemTextColor = 2;
        public static final int radarCharts_itemTextSize = 3;
        public static final int radarCharts_polygonNumber = 4;
        public static final int radarCharts_showNumber = 5;
    }
}
