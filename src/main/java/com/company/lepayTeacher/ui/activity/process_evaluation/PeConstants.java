/*
 * Package-wide defaults held in mutable static fields; none is final, so any class can change them
 * while the app runs.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

public class PeConstants {
	public static int scoreTypeA = 2;

	public static String defaultScore = "91";

	public static int scoreTypeC = 2;

	public static String emptyText = "";

	public static int defaultMode = 1;

	public static boolean enabled = false;
}
